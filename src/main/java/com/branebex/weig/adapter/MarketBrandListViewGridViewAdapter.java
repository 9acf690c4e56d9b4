package com.branebex.weig.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branebex.weig.R;
import com.branebex.weig.entlty.Goods;

import java.util.List;

/**
 * Grid of a brand's Goods: picture, name and money. The image is always the same bundled drawable.
 */
public class MarketBrandListViewGridViewAdapter extends BaseAdapter {
	private List<Goods> list;
	private Context context;

	public MarketBrandListViewGridViewAdapter(Context context, List<Goods> list) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.market_brand_listview_item, null);
			viewholder = new ViewHolder();
			viewholder.brand_lv_item_iv_img = (ImageView) convertView
					.findViewById(R.id.brand_lv_item_iv_img);
			viewholder.brand_lv_item_tv_goodsname = (TextView) convertView
					.findViewById(R.id.brand_lv_item_tv_goodsname);
			viewholder.brand_lv_item_tv_goodsmoney = (TextView) convertView
					.findViewById(R.id.brand_lv_item_tv_goodsmoney);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		Goods goods = this.list.get(position);
		viewholder.brand_lv_item_iv_img.setBackgroundResource(R.drawable.data);
		viewholder.brand_lv_item_tv_goodsname.setText(goods.getGoodsName());
		viewholder.brand_lv_item_tv_goodsmoney.setText("￥" + goods.getProposeMoney());
		return convertView;
	}

	private class ViewHolder {
		public ImageView brand_lv_item_iv_img;
		public TextView brand_lv_item_tv_goodsname;
		public TextView brand_lv_item_tv_goodsmoney;
	}
}
