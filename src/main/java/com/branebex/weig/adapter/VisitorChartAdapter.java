/*
 * Pages a fixed list of prepared views in a ViewPager. Each page gets a visitor Chart, IP and
 * page-view totals, and a ranking list bound through the inner RankAdapter. setData swaps the
 * VisitorData and notifies the pager. Because getItemPosition reports every page as changed, the
 * pager rebuilds its pages, so the chart, totals and ranking show the new data. Before setData is
 * called, the empty VisitorData made in the constructor is shown.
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
import com.branebex.weig.diywidget.Chart;
import com.branebex.weig.entlty.VisitorData;

import java.util.ArrayList;
import java.util.List;

public class VisitorChartAdapter extends PagerAdapter {

	List<View> viewLists;
	Context context;
	/**
	 * Read by the chart, the totals and the ranking adapter of every page, and replaced as a whole
	 * by setData.
	 */
	private VisitorData visitorData;

	public VisitorChartAdapter(List<View> vs, Context context) {
		this.viewLists = vs;
		this.context = context;
		visitorData=new VisitorData();
	}

	@Override
	public int getCount() {
		return viewLists.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView(viewLists.get(position));
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate pages
		// instead of keeping the old ones.
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView(viewLists.get(position), 0);
		LinearLayout add=(LinearLayout) view.findViewById(R.id.visitor_ll_add);
		initActivity(add);
		TextView  visitor_tv_ip= (TextView) view.findViewById(R.id.visitor_tv_ip);
		visitor_tv_ip.setText(visitorData.getTotal_ip());
		TextView visitor_tv_pv= (TextView) view.findViewById(R.id.visitor_tv_pv);
		visitor_tv_pv.setText(visitorData.getTotal_pv());
		// The ranking list is looked up on this position's page view, and it gets a new
		// RankAdapter each time the page is built.
		ListView list =(ListView) viewLists.get(position).findViewById(R.id.visitor_lv_ranking);
		list.setAdapter(new RankAdapter(visitorData.getRanklist()));
		return viewLists.get(position);
	}
	
	/**
	 * 	填充数据
	 * @param visitorData
	 */
	public  void setData(VisitorData visitorData){
		this.visitorData=visitorData;
		notifyDataSetChanged();
	}
	 
	@SuppressWarnings("deprecation")
	private void initActivity(LinearLayout add) {
		// Removing the old children first keeps a single chart in the container across rebuilds.
		add.removeAllViews();
		View content = LayoutInflater.from(context).inflate(
				R.layout.activity_multi_touch, null);
		DisplayMetrics dm =context.getResources().getDisplayMetrics();
		// The chart takes the full display size.
		int scrWidth = dm.widthPixels;
		int scrHeight = dm.heightPixels;

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				scrWidth, scrHeight);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

		RelativeLayout chartLayout = new RelativeLayout(context);
		// The chart reads the visitor data held at this call, so a later setData shows only after
		// the page is rebuilt.
		chartLayout.addView(new Chart(context, visitorData), layoutParams);
		((ViewGroup) content).addView(chartLayout);
	
		add.addView(content);
	}
	
	

	/**
	 * Binds ranking entries to rows showing a title and a URL, recycling rows through a ViewHolder
	 * kept in each row's tag.
	 */
	public class RankAdapter extends BaseAdapter {
		/**
		 * The constructor replaces this empty default, so a null argument leaves ranks null and
		 * the list shows no rows.
		 */
		List<VisitorData.Ranking> ranks=new ArrayList<>();
		public RankAdapter(List<VisitorData.Ranking> ranks) {
			this.ranks = ranks;
		}

		@Override
		public int getCount() {
			return ranks == null ?0:ranks.size();
		}

		@Override
		public Object getItem(int position) {
			return ranks == null ?null:ranks.get(position);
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
						R.layout.list_item_ranking, null);
				viewholder = new ViewHolder();
				// 初始化组件
				viewholder.ranking_item__tv_title = (TextView) convertView
						.findViewById(R.id.ranking_item__tv_title);
				viewholder.ranking_item__tv_url = (TextView) convertView
						.findViewById(R.id.ranking_item__tv_url);
				//打标签
				convertView.setTag(viewholder);
			} else {
				viewholder = (ViewHolder) convertView.getTag();
			}
			// Only positions below getCount are requested, so ranks is non-null here.
			VisitorData.Ranking rank = ranks.get(position);
			viewholder.ranking_item__tv_title.setText(rank.getTitle());
			viewholder.ranking_item__tv_url.setText(rank.getUrl());
			return convertView;
		}
		
		/**
		 * item实例化组件
		 */
		private class ViewHolder {
			public TextView ranking_item__tv_title;// 商品名称
			public TextView ranking_item__tv_url;// 商品地址
		}
	}
}
