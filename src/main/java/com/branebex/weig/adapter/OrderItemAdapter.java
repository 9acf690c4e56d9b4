/*
 * Binds one order's goods to list rows, one goods entry per row, showing picture, name, a shared
 * status text, price, quantity and commission. Rows are recycled through a ViewHolder kept in each
 * row's tag. Pictures are fetched by Volley's ImageLoader over the application's request queue.
 */
package com.branebex.weig.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.branebex.weig.R;
import com.branebex.weig.entlty.Order;
import com.branebex.weig.util.BitmapCache;
import com.branebex.weig.util.MyApplication;

import java.util.List;

public class OrderItemAdapter extends BaseAdapter {
	// 上下文
	private Context context;
	/**
	 * Goods shown by the adapter. It may be null, in which case the list reports no rows.
	 */
	private List<Order.goods> goodsList;
	private RequestQueue queue;
	/**
	 * Status text given at construction and shown alike on every row.
	 */
	private String status;
	/**
	 * Built in the constructor, so every row picture of this adapter goes through this one loader
	 * and its cache.
	 */
	private ImageLoader imageLoader;

	public OrderItemAdapter(Context context, List<Order.goods> goodsList,String status) {
		this.goodsList = goodsList;
		this.context = context;
		this.status = status;
		// Each adapter loads through the app's Volley request queue, and its image loader keeps
		// bitmaps in the BitmapCache created here.
		queue = ((MyApplication) context.getApplicationContext()).getRequestQueue();
		imageLoader = new ImageLoader(queue, new BitmapCache());
	}

	@Override
	public int getCount() {
		return null == goodsList ? 0 : goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return null == goodsList ? null : goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder;
		// A new row is inflated and its child views are looked up once. Later calls reuse the
		// holder stored in the tag, so recycled rows skip findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.order_listview_item_goodsinfo, null);
			viewholder = new ViewHolder();
			viewholder.order_iv_pic = (NetworkImageView) convertView
					.findViewById(R.id.order_iv_img);// 商品图片
			viewholder.order_tv_name = (TextView) convertView
					.findViewById(R.id.order_tv_Name);// 商品名称
			viewholder.order_tv_status = (TextView) convertView
					.findViewById(R.id.order_tv_status);// 订单状态
			viewholder.order_tv_cost = (TextView) convertView
					.findViewById(R.id.order_tv_cost);// 商品价格
			viewholder.order_tv_count = (TextView) convertView
					.findViewById(R.id.order_tv_count);// 商品数量
			viewholder.order_tv_commission = (TextView) convertView
					.findViewById(R.id.order_tv_commission);// 佣金
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		// The list asks only for positions below getCount, which is zero for a null list, so
		// goodsList is non-null here.
		Order.goods goodsInfo = goodsList.get(position);
		String imgUrl = goodsInfo.getPic();
		// A picture request is made only for a non-null, non-empty URL; otherwise a recycled row
		// drops the previous goods' picture.
		if (imgUrl != null && !imgUrl.equals("")) {
			viewholder.order_iv_pic
					.setDefaultImageResId(R.drawable.ic_londing);
			// The same drawable serves as the placeholder while loading and as the image when the
			// request fails.
			viewholder.order_iv_pic.setErrorImageResId(R.drawable.ic_londing);
			viewholder.order_iv_pic.setImageUrl(imgUrl,imageLoader);
		} else {
			viewholder.order_iv_pic.setDefaultImageResId(0);
			viewholder.order_iv_pic.setImageUrl(null,imageLoader);
		}
		viewholder.order_tv_name.setText(goodsInfo.getGoods_name());
		viewholder.order_tv_status.setText(status);
		// Each label is a fixed prefix joined with the raw value, so the value appears exactly as
		// the getter returns it, with no number formatting.
		viewholder.order_tv_cost.setText("价格：￥"+goodsInfo.getCost_price());
		viewholder.order_tv_count.setText("数量：x"+goodsInfo.getNumber());
		viewholder.order_tv_commission.setText("佣金：￥"+goodsInfo.getCommission());

		return convertView;
	}

	/**
	 * Holds the six row views found at inflation, so each bind only sets content.
	 */
	public class ViewHolder {
		private NetworkImageView order_iv_pic;
		private TextView order_tv_name;
		private TextView order_tv_status;
		private TextView order_tv_cost;
		private TextView order_tv_count;
		private TextView order_tv_commission;
	}
}
