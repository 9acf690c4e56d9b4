/*
 * Pages through a fixed list of ready-made views, one view per page. Each page's key is the view
 * itself, so pages are matched by identity. The same view is added to the container when the page
 * is built and removed when it is dropped.
 */
package com.branebex.weig.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages over the welcome pictures, one view a page.
 */
public class WelcomeViewPageImgAdapter extends PagerAdapter {
	private List<View> list;

	public WelcomeViewPageImgAdapter(List<View> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(list.get(position));
		return list.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(list.get(position));
	}
}
