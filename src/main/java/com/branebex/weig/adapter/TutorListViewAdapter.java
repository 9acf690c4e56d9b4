package com.branebex.weig.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.branebex.weig.R;
import com.branebex.weig.entlty.Tutor;
import com.branebex.weig.util.BitmapCache;
import com.branebex.weig.util.MyApplication;

import java.util.List;

/**
 * Tutor list in which at most one row, the one matching index, shows the checked status icon.
 */
public class TutorListViewAdapter extends BaseAdapter{
	/** 上下文 */
	private Context context;
	/** 数据源 */
	private List<Tutor> list;
	/** ImageLoader对象 */
	private ImageLoader imageLoader;
	/** 请求队列 */
	private RequestQueue queue;
	/** listview子项点击状态 */
	private int  index =-1 ;

	/**
	 * 构造方法
	 * @param context
	 * @param list 构造时数据源不能为null
	 */
	public TutorListViewAdapter(Context context, List<Tutor> list) {
		// A null list is shown as empty by getCount and getItem.
		this.list = list;
		this.context = context;
		// 初始化队列
		queue=((MyApplication) context.getApplicationContext()).getRequestQueue();
		imageLoader=new ImageLoader(queue, new BitmapCache());
	}

	@Override
	public int getCount() {
		return null == list ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return null == list ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			// 1.加载布局layout
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listitem_tutor, null);
			holder = new ViewHolder();

			// 初始化组件
			holder.tutorItem_iv_touxiang = (NetworkImageView) convertView
					.findViewById(R.id.tutorItem_iv_touxiang);
			holder.tutorItem_tv_nickname = (TextView) convertView
					.findViewById(R.id.tutorItem_tv_nickname);
			holder.tutorItem_tv_name = (TextView) convertView
					.findViewById(R.id.tutorItem_tv_name);
			holder.tutorItem_tv_level = (TextView) convertView
					.findViewById(R.id.tutorItem_tv_level);
			holder.tutorItem_iv_status=(ImageView) convertView
					.findViewById(R.id.tutorItem_iv_status);
			// 打标签
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Tutor tutor = list.get(position);
		String imgUrl = tutor.getLogo();
		// With no logo, a background drawable is set instead of making an image request, and a
		// recycled row drops the previous tutor's picture.
		if (imgUrl != null && !imgUrl.equals("")) {
			holder.tutorItem_iv_touxiang.setBackgroundResource(0);
			holder.tutorItem_iv_touxiang
					.setDefaultImageResId(R.drawable.ic_londing);
			holder.tutorItem_iv_touxiang
					.setErrorImageResId(R.drawable.ic_londing);
			holder.tutorItem_iv_touxiang.setImageUrl(imgUrl, imageLoader);
		} else {
			holder.tutorItem_iv_touxiang.setDefaultImageResId(0);
			holder.tutorItem_iv_touxiang.setImageUrl(null, imageLoader);
			holder.tutorItem_iv_touxiang
					.setBackgroundResource(R.drawable.appkefu_app_panel_friendcard_icon);
		}
		//设置数据
		holder.tutorItem_tv_nickname.setText(tutor.getNick_name());
		holder.tutorItem_tv_name.setText(tutor.getName());
		holder.tutorItem_tv_level.setText("等级 V"+tutor.getLevel());
		//设置子项点击背景
		if(index==position){
			// Only the row whose position equals index is marked. Index starts at -1 and is reset
			// to -1, so no row is marked until setStatus is called.
			holder.tutorItem_iv_status.setBackground(context.getResources().getDrawable(
					R.drawable.ssdk_oks_skyblue_platform_checked));
		}else{
			holder.tutorItem_iv_status.setBackground(context.getResources().getDrawable(
					R.drawable.ssdk_oks_skyblue_platform_checked_disabled));
		}
		return convertView;
	}
	/**
	 * item实例化组件
	 */
	private class ViewHolder {
		public ImageView tutorItem_iv_status;// 点击状态
		public TextView tutorItem_tv_level;// 等级
		public NetworkImageView tutorItem_iv_touxiang;// 头像
		public TextView tutorItem_tv_nickname;// 昵称
		public TextView tutorItem_tv_name;// 商家名称
	}
	/**
	 * 切换背景色
	 * @param position
	 */
	public void setStatus(int position){
		// Any value is accepted; a position outside the list marks no row.
		this.index = position;
		notifyDataSetChanged();
	}
	/**
	 * 替换数据源并刷新
	 */
	public void updataList(List<Tutor> tutor){
		// A different held list is cleared before the reference is swapped, so the old list object
		// is emptied too; the list already held keeps its data. A null held list throws here.
		if (list != tutor) {
			list.clear();
		}
		list= tutor;
		// Clears the selection for the new data.
		index = -1;
		notifyDataSetChanged();
	}

}
