/*
 * Pages a fixed list of views in a ViewPager and fills each page from one shared OrderData:
 * payment and shipping totals, a chart and a ranking list. setData replaces the OrderData and
 * calls notifyDataSetChanged. Because getItemPosition always returns POSITION_NONE, the pager then
 * drops and re-instantiates its pages, and instantiateItem refills them from the new data.
 * RankAdapter binds the ranking rows, numbered from 1.
 */
package com.branebex.weig.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.weig.R;
import com.branebex.weig.diywidget.OrderChart;
import com.branebex.weig.entlty.OrderData;
import com.branebex.weig.entlty.OrderData.OrderRanking;

import java.util.List;

public class OrderChartAdapter extends PagerAdapter {

	List<View> viewLists;
	Context context;
	OrderData orderData;

	public OrderChartAdapter(List<View> views, Context context) {
		this.viewLists = views;
		this.context = context;
		// Pages built before the first setData are filled from a freshly created OrderData.
		orderData = new OrderData();
	}

	@Override
	public int getCount() {
		return viewLists.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself as its key, so identity comparison is
		// enough.
		return arg0 == arg1;
	}

	/**
	 * Only detaches the page from the pager. viewLists keeps it, so the same view is added again
	 * on the next instantiate.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(viewLists.get(position));
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;// 重写此方法，不然刷新后还是无效果
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView(viewLists.get(position), 0);
		// These lookups search the whole pager rather than only the new page. The page was
		// inserted at child index 0 just above, and the search visits children in order, so it
		// reaches this page's views first.
		TextView order_tv_pay = (TextView) view.findViewById(R.id.order_tv_pay);
		order_tv_pay.setText(orderData.getTotal_pay());
		TextView order_tv_ship = (TextView) view
				.findViewById(R.id.order_tv_ship);
		order_tv_ship.setText(orderData.getTotal_ship());
		LinearLayout add = (LinearLayout) view.findViewById(R.id.order_ll_add);
		initActivity(add);

		// The ranking list is looked up on the page itself. It gets a new RankAdapter over the
		// current data on each instantiate.
		ListView order_lv_ranking = (ListView) viewLists.get(position)
				.findViewById(R.id.order_lv_ranking);
		order_lv_ranking
				.setAdapter(new RankAdapter(orderData.getOrderRank()));

		return viewLists.get(position);
	}

	/**
	 * 更新订单统计数据
	 * 
	 * @param orderData
	 */
	public void setData(OrderData orderData) {
		this.orderData = orderData;
		notifyDataSetChanged();
	}

	/**
	 * Replaces the chart area's content with a new layout holding an OrderChart built from the
	 * current orderData. The chart is sized to 90% of the screen width and 50% of its height, so a
	 * 1080 by 1920 screen gives 972 by 960 pixels. The inflated layout's root must be a ViewGroup
	 * for the cast below to work.
	 */
	private void initActivity(LinearLayout add) {
		add.removeAllViews();
		View content = LayoutInflater.from(context).inflate(
				R.layout.activity_multi_touch, null);

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		int scrWidth = (int) (dm.widthPixels * 0.9);// 宽度占全屏的9/10
		int scrHeight = (int) (dm.heightPixels * 0.5);// 高度占全屏的1/2

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				scrWidth, scrHeight);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		RelativeLayout chartLayout = new RelativeLayout(context);
		// A new chart is created on every instantiate, so it always draws the data present at that
		// moment.
		chartLayout.addView(new OrderChart(context, orderData), layoutParams);
		((ViewGroup) content).addView(chartLayout);

		add.addView(content);

	}

	/**
	 * Treats a null ranking list as empty.
	 */
	public class RankAdapter extends BaseAdapter {

		private List<OrderRanking> orderRank;

		public RankAdapter(List<OrderRanking> orderRank) {
			this.orderRank = orderRank;
		}

		@Override
		public int getCount() {
			return orderRank == null ? 0 : orderRank.size();
		}

		@Override
		public Object getItem(int position) {
			return orderRank == null ? null : orderRank.get(position);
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
						R.layout.list_item_orderranking, null);
				viewholder = new ViewHolder();
				viewholder.ranking_item__tv_rank = (TextView) convertView
						.findViewById(R.id.ranking_item__tv_rank);

				viewholder.ranking_item__tv_goodsname = (TextView) convertView
						.findViewById(R.id.ranking_item__tv_goodsname);
				convertView.setTag(viewholder);
			} else {
				viewholder = (ViewHolder) convertView.getTag();
			}
			OrderRanking rank = orderRank.get(position);
			// Ranks are shown from 1, so position 0 shows "1".
			viewholder.ranking_item__tv_rank.setText(position + 1 + "");
			viewholder.ranking_item__tv_goodsname.setText(rank.getGoods_name());
			return convertView;
		}

		private class ViewHolder {
			public TextView ranking_item__tv_rank;
			public TextView ranking_item__tv_goodsname;

		}
	}

}
