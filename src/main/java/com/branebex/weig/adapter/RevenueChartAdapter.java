/*
 * Pages a fixed list of prepared views in a ViewPager. Each page gets the revenue total, two rows
 * that open StoreEarningActivity, and a freshly built RevenueChart. setData swaps the RevenueData
 * and notifies the pager. Because getItemPosition reports every page as changed, the pager re-runs
 * instantiateItem, which rebuilds the chart with the new data. Until setData is called, pages show
 * the empty RevenueData made in the constructor.
 */
package com.branebex.weig.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branebex.weig.R;
import com.branebex.weig.diywidget.RevenueChart;
import com.branebex.weig.entlty.RevenueData;
import com.branebex.weig.ui.storeactivity.StoreEarningActivity;

import java.util.List;

public class RevenueChartAdapter extends PagerAdapter {

	/**
	 * Page views are supplied by the caller and reused. instantiateItem adds a page at index 0 of
	 * the pager, and destroyItem removes it.
	 */
	List<View> viewLists;
	Context context;
	RevenueData revenueData;

	public RevenueChartAdapter(List<View> vs, Context context) {
		this.viewLists = vs;
		this.context = context;
		this.revenueData = new RevenueData();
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
		// Every page counts as changed, so notifyDataSetChanged re-instantiates the pages and the
		// total and chart are redrawn.
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView(viewLists.get(position), 0);
		TextView revenue_tv_total = (TextView) view
				.findViewById(R.id.revenue_tv_total);
		revenue_tv_total.setText(revenueData.getTotal());
		LinearLayout add=(LinearLayout) view.findViewById(R.id.revenue_ll_add);
		RelativeLayout revenue__rl_detail=(RelativeLayout) view.findViewById(R.id.revenue__rl_detail);
		revenue__rl_detail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 新建一个Intent对象  
	            Intent goearning = new Intent(context,StoreEarningActivity.class);  
	            // Starting an activity from a context that is not an activity requires this flag.
	            // Both rows open the same screen.
	            goearning.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
	            context.startActivity(goearning);  
			}
		});
		RelativeLayout revenue__rl_getMoney=(RelativeLayout) view.findViewById(R.id.revenue__rl_getMoney);
		revenue__rl_getMoney.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 新建一个Intent对象  
	            Intent goearning = new Intent(context,StoreEarningActivity.class);  
	            goearning.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
	            context.startActivity(goearning);  
			}
		});
		initActivity(add);
		return viewLists.get(position);
	}
	
	
	/**
	 * 	填充数据
	 * @param revenueData
	 */
	public  void setData(RevenueData revenueData){
		this.revenueData=revenueData;
		notifyDataSetChanged();
	}
	 
	
	@SuppressWarnings("deprecation")
	private void initActivity(LinearLayout add) {
		// The container is emptied first, so a rebuild does not stack a second chart.
		add.removeAllViews();
		View content = LayoutInflater.from(context).inflate(
				R.layout.activity_multi_touch, null);
		DisplayMetrics dm =context.getResources().getDisplayMetrics();
		// The chart takes 90% of the display width and half its height. On a 1080 by 1920 display
		// that is 972 by 960 pixels.
		int scrWidth = (int) (dm.widthPixels * 0.9);
		int scrHeight = (int) (dm.heightPixels * 0.5);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				scrWidth, scrHeight);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

		RelativeLayout chartLayout = new RelativeLayout(context);
		// A new RevenueChart is built from the data held at the moment of this call.
		chartLayout.addView(new RevenueChart(context,revenueData), layoutParams);
		((ViewGroup) content).addView(chartLayout);
	
		add.addView(content);
	}

}
