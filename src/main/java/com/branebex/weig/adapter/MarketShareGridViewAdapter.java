/*
 * Fills a grid of Goods cells, each showing name, price, commission, a fixed local picture and a
 * share button. getView recycles cells through a ViewHolder and rebinds the text on every call.
 * Tapping a cell's share button builds a FenXiang from the adapter's context and that activity's
 * parent, and shows its popup anchored at the tapped button.
 */
package com.branebex.weig.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branebex.weig.R;
import com.branebex.weig.entlty.Goods;
import com.branebex.weig.util.FenXiang;

import java.util.List;

public class MarketShareGridViewAdapter extends BaseAdapter {
	private List<Goods> list;
	private Context context;

	public MarketShareGridViewAdapter(Context context, List<Goods> list) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as zero cells.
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
					R.layout.market_share_goods_gridview, null);
			viewholder = new ViewHolder();
			viewholder.share_gv_GoodsName = (TextView) convertView
					.findViewById(R.id.share_gv_GoodsName);
			viewholder.share_gv_money = (TextView) convertView
					.findViewById(R.id.share_gv_money);
			viewholder.share_gv_commission = (TextView) convertView
					.findViewById(R.id.share_gv_commission);
			viewholder.share_gv_img = (ImageView) convertView
					.findViewById(R.id.share_gv_img);
			viewholder.goods_gv_share = (Button) convertView
					.findViewById(R.id.goods_gv_share);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		Goods goods = this.list.get(position);

		viewholder.share_gv_GoodsName.setText(goods.getGoodsName());
		// The value is appended after the currency sign, so a price of 9.9 shows as "￥9.9".
		viewholder.share_gv_money.setText("￥" + goods.getProposeMoney());
		viewholder.share_gv_commission.setText("￥" + goods.getCommission());
		// Every cell gets the same drawable as its background, whatever goods it shows.
		viewholder.share_gv_img.setBackgroundResource(R.drawable.data);
		/**
		 * 分享
		 */
		viewholder.goods_gv_share.setOnClickListener(new View.OnClickListener() {
			// Only the context and the parent activity go to FenXiang; the cell's goods is not
			// passed. The context must be an Activity for this cast. getParent returns null unless
			// that activity is embedded in another.
			@Override
			public void onClick(View v) {
				FenXiang share = new FenXiang(context, ((Activity) context)
						.getParent());
				share.showPopupWindow(v);
			}
		});

		return convertView;
	}

	private class ViewHolder {
		public TextView share_gv_GoodsName;
		public TextView share_gv_money;
		public TextView share_gv_commission;
		public ImageView share_gv_img;
		public Button goods_gv_share;
	}
}
