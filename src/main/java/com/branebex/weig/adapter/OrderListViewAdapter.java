/*
 * Binds orders to list rows, each showing the order number, a formatted add time and one nested
 * goods row per goods entry. On every bind the row's goods container is emptied and refilled, so a
 * recycled row shows only the current order's goods. Each goods row is filled by initUIOrderList,
 * which loads pictures through Volley's ImageLoader on the application request queue. addNewsList
 * and emptyList change the held list in place and getList returns that same list. Neither method
 * notifies the list view, so callers refresh it themselves.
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
import com.branebex.weig.entlty.Order;
import com.branebex.weig.util.BitmapCache;
import com.branebex.weig.util.MyApplication;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderListViewAdapter extends BaseAdapter {
	/* 上下文 */
	private Context context;
	// 列表集合
	private List<Order> orderList;
	/**
	 * Inflater made once from the constructor context and used for the nested goods rows.
	 */
	private LayoutInflater inflater;
	private RequestQueue queue;
	private ImageLoader imageLoader;

	public OrderListViewAdapter(Context context, List<Order> orderList) {
		this.orderList = orderList;
		this.context = context;
		inflater = LayoutInflater.from(context);
		// 初始化volley
		queue = ((MyApplication) context.getApplicationContext()).getRequestQueue();
		imageLoader = new ImageLoader(queue, new BitmapCache());
	}

	@Override
	public int getCount() {
		return null == orderList ? 0 : orderList.size();
	}

	@Override
	public Object getItem(int position) {
		return null == orderList ? null : orderList.get(position);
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
			viewholder.order_ll_addView = (LinearLayout) convertView
					.findViewById(R.id.order_ll_addView);// 每条订单商品展示（可能多种商品）
			viewholder.order_tv_sn = (TextView) convertView
					.findViewById(R.id.order_tv_sn);// 订单号
			viewholder.order_tv_time = (TextView) convertView
					.findViewById(R.id.order_tv_time);// 订单时间
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		Order order = orderList.get(position);
		List<Order.goods> goodsList = order.getGoodss();
		// 订单删除商品布局
		viewholder.order_ll_addView.removeAllViews();
		// Nested goods rows are not recycled: each bind inflates a fresh view for every goods
		// entry, so an order with three goods adds three views.
		for (int i = 0; i < goodsList.size(); i++) {
			Order.goods goodsInfo = goodsList.get(i);
			final View goodsView = inflater.inflate(
					R.layout.order_listview_item_goodsinfo, null);
			initUIOrderList(goodsView, goodsInfo,order.getOrder_status());
			viewholder.order_ll_addView.addView(goodsView);
		}
		viewholder.order_tv_sn.setText(order.getOrder_sn());
		// The add time is read as a string of seconds and multiplied by 1000 to get milliseconds,
		// so "1000" becomes 1000000 ms. The result is formatted in the device's default time zone.
		// A null or non-numeric value makes parseLong throw.
		SimpleDateFormat time=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 String orderTime=time.format(Long.parseLong(order.getAdd_time())*1000);
		viewholder.order_tv_time.setText(orderTime);

		return convertView;
	}

	// 订单列表商品信息实例化
	public void initUIOrderList(View view, final Order.goods goodsInfo,String status) {
		NetworkImageView order_iv_pic;
		TextView order_tv_name;
		TextView order_tv_status;
		TextView order_tv_cost;
		TextView order_tv_count;
		TextView order_tv_commission;

		// These ids belong to the goods row layout, the same layout that OrderItemAdapter binds.
		order_iv_pic = (NetworkImageView) view.findViewById(R.id.order_iv_img);// 商品图片
		order_tv_name = (TextView) view.findViewById(R.id.order_tv_Name);// 商品名称
		order_tv_status = (TextView) view.findViewById(R.id.order_tv_status);// 订单状态
		order_tv_cost = (TextView) view.findViewById(R.id.order_tv_cost);// 商品价格
		order_tv_count = (TextView) view.findViewById(R.id.order_tv_count);// 商品数量
		order_tv_commission = (TextView) view
				.findViewById(R.id.order_tv_commission);// 佣金

		String imgUrl = goodsInfo.getPic();
		if (imgUrl != null && !imgUrl.equals("")) {
			order_iv_pic
					.setDefaultImageResId(R.drawable.ic_londing);
			order_iv_pic.setErrorImageResId(R.drawable.ic_londing);
			order_iv_pic.setImageUrl(imgUrl,imageLoader);
		}

		order_tv_name.setText(goodsInfo.getGoods_name());
		// The status comes from the order, so every goods row of one order shows the same status.
		order_tv_status.setText(status);
		order_tv_cost.setText("价格：￥"+goodsInfo.getCost_price());
		order_tv_count.setText("数量：x"+goodsInfo.getNumber());
		order_tv_commission.setText("佣金：￥"+goodsInfo.getCommission());
	}

	/**
	 * 上拉添加新数据
	 * 
	 * @param list
	 */
	public void addNewsList(List<Order> list) {
		// Appends to the held list and throws if that list is null. The new rows appear only after
		// the list view is notified.
		orderList.addAll(list);
	}

	/** 清空list */
	public void emptyList() {
		// The constructor keeps the caller's list reference, so clearing here also empties the
		// caller's list.
		orderList.clear();
	}

	/** 获取list */
	public List<Order> getList() {
		// Returns the live list, not a copy, so changes made through it show in the adapter.
		return orderList;
	}

	// item实例化组件
	private class ViewHolder {
		private TextView order_tv_sn;
		private TextView order_tv_time;
		private LinearLayout order_ll_addView;
	}

}
