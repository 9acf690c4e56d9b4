/*
 * Feeds a list of Client entries to a list view, one row per client with avatar, nickname, level
 * and phone number. getView inflates a row only when no recycled view is passed in, keeps the
 * row's child views in a ViewHolder stored as its tag, and rebinds every field on each call. The
 * list given to the constructor is held by reference, so addNewsList and emptyList change the
 * caller's list in place. Neither of them calls notifyDataSetChanged, so the caller has to refresh
 * the view afterwards.
 */
package com.branebex.weig.adapter;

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
import com.branebex.weig.entlty.Client;
import com.branebex.weig.util.BitmapCache;
import com.branebex.weig.util.MyApplication;

import java.util.List;

/**
 * Binds Client rows. Each adapter instance loads the avatars through the app's request queue into a
 * bitmap cache of its own.
 */
public class ClientListViewAdapter extends BaseAdapter {
	private List<Client> list;
	private Context context;
	private ImageLoader imageLoader;
	private RequestQueue queue;

	public ClientListViewAdapter(Context context, List<Client> list) {
		this.list = list;
		this.context = context;
		// The application object must be a MyApplication, otherwise this cast throws
		// ClassCastException.
		queue = ((MyApplication) context.getApplicationContext()).getRequestQueue();
		imageLoader = new ImageLoader(queue, new BitmapCache());
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so getView is never asked for a position in that case.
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
					R.layout.listitem_client, null);
			viewholder = new ViewHolder();
			viewholder.client_iv_touxiang = (NetworkImageView) convertView
					.findViewById(R.id.client_iv_touxiang);
			viewholder.client_tv_nickname = (TextView) convertView
					.findViewById(R.id.client_tv_nickname);
			viewholder.client_tv_grade = (TextView) convertView
					.findViewById(R.id.client_tv_grade);
			viewholder.client_tv_phone = (TextView) convertView
					.findViewById(R.id.client_tv_phone);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		Client client = list.get(position);
		String imgUrl = client.getLogo();
		// The background is set on every bind because a recycled row keeps the colour of its
		// previous position: positions 0, 2, 4 get gray and 1, 3, 5 get white.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.color.bg_gray);
		} else {
			convertView.setBackgroundResource(R.color.white);
		}
		if (imgUrl != null && !imgUrl.equals("")) {
			// Clears the placeholder background that the no-logo branch may have left on this
			// recycled view.
			viewholder.client_iv_touxiang.setBackgroundResource(0);
			viewholder.client_iv_touxiang
					.setDefaultImageResId(R.drawable.ic_londing);
			viewholder.client_iv_touxiang
					.setErrorImageResId(R.drawable.appkefu_pic_thumb_bg);
			viewholder.client_iv_touxiang.setImageUrl(
					"http://images.example/" + imgUrl, imageLoader);
		} else {
			// A recycled row drops the previous client's picture, so the icon below shows.
			viewholder.client_iv_touxiang.setDefaultImageResId(0);
			viewholder.client_iv_touxiang.setImageUrl(null, imageLoader);
			viewholder.client_iv_touxiang
					.setBackgroundResource(R.drawable.appkefu_app_panel_friendcard_icon);
		}
		viewholder.client_tv_nickname.setText(client.getNick_name());
		// The level is appended after the "V", so level 3 shows as "等级 V3".
		viewholder.client_tv_grade.setText("等级 V" + client.getLevel());
		// Calling equals on the literal cannot throw, so a null mobile passes the first test,
		// fails the second, and gets the no-phone text.
		if (!"".equals(client.getMobile()) && client.getMobile() != null) {
			viewholder.client_tv_phone.setText("手机号："
					+ client.getMobile());
		} else {
			viewholder.client_tv_phone.setText("没有绑定手机号");
		}

		return convertView;
	}

	private class ViewHolder {
		public NetworkImageView client_iv_touxiang;
		public TextView client_tv_nickname;
		public TextView client_tv_grade;
		public TextView client_tv_phone;
	}

	/**
	 * Needs a non-null list from the constructor. The rows appear only after the caller calls
	 * notifyDataSetChanged.
	 */
	public void addNewsList(List<Client> goodsList) {
		this.list.addAll(goodsList);
	}

	public void emptyList() {
		this.list.clear();
	}

}
