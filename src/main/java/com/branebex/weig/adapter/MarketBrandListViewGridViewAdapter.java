/*
 * Fills each cell of a brand's goods grid. It reuses the parent share adapter's goods list and
 * item lookup, but inflates its own cell layout and wires no share click. Each cell gets a fixed
 * picture, the goods name, and its money with a ￥ prefix. Every field is set again on a recycled
 * cell, so nothing from an earlier cell stays.
 */
package com.branebex.weig.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branebex.weig.R;
import com.branebex.weig.entlty.Goods;

import java.util.List;

/**
 * Grid of a brand's Goods: the share grid's list, shown as picture, name and money with no share
 * button.
 */
public class MarketBrandListViewGridViewAdapter extends MarketShareGridViewAdapter {

	public MarketBrandListViewGridViewAdapter(Context context, List<Goods> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// With no parent given, the root layout params of market_brand_listview_item are
			// dropped.
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.market_brand_listview_item, null);
		}
		Goods goods = (Goods) getItem(position);
		convertView.findViewById(R.id.brand_lv_item_iv_img).setBackgroundResource(R.drawable.data);
		((TextView) convertView.findViewById(R.id.brand_lv_item_tv_goodsname)).setText(goods.getGoodsName());
		((TextView) convertView.findViewById(R.id.brand_lv_item_tv_goodsmoney)).setText("￥" + goods.getProposeMoney());
		return convertView;
	}
}
