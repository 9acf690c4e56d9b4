/*
 * Shows a list of Type categories, each with a checkbox and a coloured name, and toggles a
 * category when its row is tapped. The tap handler flips the Type's checked flag and sets its
 * colour to red when checked or black when unchecked. It then calls notifyDataSetChanged, so both
 * the checkbox and the text colour are redrawn from the model. The selection lives in the Type
 * objects of the list passed in, so the caller reads the choices back from that same list.
 */
package com.branebex.weig.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.weig.R;
import com.branebex.weig.entlty.Type;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 分类选择页面的adapter
 * 
 */
public class MarketShareFilterListViewAdapter extends BaseAdapter {
	/**
	 * A single field reassigned on each getView call. The click listener does not use it and
	 * relies only on the captured index.
	 */
	ViewHolder viewholder;
	/**
	 * The empty list is replaced in the constructor. getCount does not check for null, so the
	 * constructor needs a non-null list.
	 */
	private List<Type> list = new ArrayList<Type>();
	private Context context;

	public MarketShareFilterListViewAdapter(Context context, List<Type> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.market_share_filter_listview, null);
			viewholder = new ViewHolder();
			viewholder.filter_layout_class = (LinearLayout) convertView
					.findViewById(R.id.filter_layout_class);
			viewholder.filter_listview_tv_category = (TextView) convertView
					.findViewById(R.id.filter_listview_tv_category);
			viewholder.filter_listview_cb_checks = (CheckBox) convertView
					.findViewById(R.id.filter_listview_cb_checks);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		// The listener needs a final copy of the position. A new listener is set on every bind,
		// replacing the one left from the row's previous position.
		final int index = position;
		viewholder.filter_listview_cb_checks.setChecked(list.get(position)
				.isChecked());
		viewholder.filter_listview_tv_category.setText(list.get(position)
				.getTypeName());
		// The stored colour must be a string that Color.parseColor accepts, such as "#ff0000", or
		// this throws IllegalArgumentException.
		viewholder.filter_listview_tv_category.setTextColor(Color.parseColor(list
				.get(position).getColor()));

		viewholder.filter_layout_class.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Changes only the model. The checkbox and colour follow on the redraw that
				// notifyDataSetChanged triggers.
				if (list.get(index).isChecked()) {
					list.get(index).setChecked(false);
					list.get(index).setColor("#000000");
				} else {
					list.get(index).setChecked(true);
					list.get(index).setColor("#ff0000");
				}
				notifyDataSetChanged();
			}
		});

		return convertView;
	}

	private class ViewHolder {
		public LinearLayout filter_layout_class;
		public TextView filter_listview_tv_category;
		public CheckBox filter_listview_cb_checks;
		public Button filter_btn_remove;

	}
}
