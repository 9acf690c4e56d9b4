/*
 * Lists earning records, each shown as a row with an order number, a formatted time and a nested
 * block of goods rows. getView recycles the outer row through a ViewHolder. The inner block is
 * rebuilt on every bind: it is cleared, and then one goods sub-layout is inflated per EamingGoods
 * and filled by initUIOrderList with the order's status. Goods pictures load through a Volley
 * ImageLoader that the constructor builds from the application's request queue, backed by a
 * BitmapCache that belongs to this adapter. addNewsList and emptyList change the caller's list in
 * place and do not notify the view.
 */
package com.branebex.weig.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.branebex.weig.R;
import com.branebex.weig.entlty.Eaming;
import com.branebex.weig.entlty.EamingGoods;
import com.branebex.weig.util.BitmapCache;
import com.branebex.weig.util.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class EarningAdapter extends BaseAdapter {
	private List<Eaming> eamings;
	private Context context;
	private RequestQueue queue;
	private ImageLoader imageLoader;
	private LayoutInflater inflater;

	public EarningAdapter(Context context, List<Eaming> eamings) {
		this.eamings = eamings;
		this.context = context;
		// This inflater is used for the per-goods sub-layouts. The outer row is inflated through
		// LayoutInflater.from in getView.
		inflater = LayoutInflater.from(context);
		// 图片加载器
		queue = ((MyApplication) context.getApplicationContext()).getRequestQueue();
		imageLoader = new ImageLoader(queue, new BitmapCache());
	}

	@Override
	public int getCount() {
		return eamings == null ? 0 : eamings.size();
	}

	@Override
	public Object getItem(int position) {
		return eamings == null ? null : eamings.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.order_listview_item, null);
			viewholder = new ViewHolder();
			viewholder.order_ll_addview = (LinearLayout) convertView
					.findViewById(R.id.order_ll_addView);
			viewholder.order_tv_sn = (TextView) convertView
					.findViewById(R.id.order_tv_sn);

			viewholder.order_tv_time = (TextView) convertView
					.findViewById(R.id.order_tv_time);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		Eaming order = eamings.get(position);
		ArrayList<EamingGoods> goodss = order
				.getEamingGoodsList();
		// 每件商品单独加载一个子布局，添加到父布局中
		viewholder.order_ll_addview.removeAllViews();
		// The block is emptied first because a recycled row still holds the previous order's goods
		// views. Each goods item is freshly inflated, so an order with three goods adds three
		// child views on every bind.
		for (int i = 0; i < goodss.size(); i++) {
			EamingGoods goodsInfo = goodss.get(i);
			View goodsView = inflater.inflate(
					R.layout.order_listview_item_goodsinfo, null);
			// The status comes from the order, so every goods row of one order shows the same
			// status text.
			initUIOrderList(goodsView, goodsInfo, order.getOrder_status());
			viewholder.order_ll_addview.addView(goodsView);
		}
		viewholder.order_tv_sn.setText(order.getOrder_sn());

		// 强转成Long类型
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// add_time is a string of seconds, and it is multiplied into milliseconds before
		// formatting. For example "1500" becomes 1500000 ms. A non-numeric string makes
		// Long.parseLong throw NumberFormatException.
		String orderTime = time.format(Long.parseLong(order.getAdd_time())
				* 1000);
		viewholder.order_tv_time.setText(orderTime);

		return convertView;
	}
	/*
	 * orderlist中获取数据并加载
	 */

	public void initUIOrderList(View view, EamingGoods goodsInfo,
			String status) {
		// Looks up the fields inside one goods sub-layout and fills them from goodsInfo, so the
		// view must be inflated from order_listview_item_goodsinfo.
		NetworkImageView order_iv_pic = (NetworkImageView) view
				.findViewById(R.id.order_iv_img);
		final TextView order_tv_name = (TextView) view
				.findViewById(R.id.order_tv_Name);
		final TextView order_tv_status = (TextView) view
				.findViewById(R.id.order_tv_status);
		final TextView order_tv_cost = (TextView) view
				.findViewById(R.id.order_tv_cost);
		final TextView order_tv_count = (TextView) view
				.findViewById(R.id.order_tv_count);
		final TextView order_tv_commission = (TextView) view
				.findViewById(R.id.order_tv_commission);

		// 加载网络图片
		String imgUrl = goodsInfo.getPic();
		// With no picture the image view is left as inflated. Nothing stale can show, because
		// every goods view is new.
		if (imgUrl != null && !imgUrl.equals("")) {
			order_iv_pic.setDefaultImageResId(R.drawable.ic_londing);
			order_iv_pic.setErrorImageResId(R.drawable.ic_londing);
			order_iv_pic.setImageUrl(imgUrl, imageLoader);
		}
		order_tv_name.setText(goodsInfo.getGoods_name());
		order_tv_status.setText(status);
		// Values are appended to the label as they are, so a cost price of 12.5 shows as
		// "价格：￥12.5".
		order_tv_cost.setText("价格：￥" + goodsInfo.getCost_price());
		order_tv_count.setText("数量：x" + goodsInfo.getNumber());
		order_tv_commission.setText("佣金：￥" + goodsInfo.getCommission());
	}

	private class ViewHolder {
		private LinearLayout order_ll_addview;
		private TextView order_tv_sn;
		private TextView order_tv_time;

	}

	/**
	 * Appends in place. The view refreshes only when the caller calls notifyDataSetChanged.
	 */
	public void addNewsList(List<Eaming> orders) {
		this.eamings.addAll(orders);
	}

	public void emptyList() {
		this.eamings.clear();
	}
}
