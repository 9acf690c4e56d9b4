/*
 * Lists MarketGoods rows showing a picture, name, sell price, cost price and commission. Each row
 * has an add button that opens GoodsBianjiActivity with type "add", the item and its list index as
 * "location". When has_add is "1", a second button is shown instead of the add button. When the
 * app's isUP flag is 0, the add button is made invisible. delData, setStatus and getGoods all take
 * that same list position, so they reach the clicked item only while the list keeps its order.
 * addNewsList, delData and setStatus refresh the view; emptyList does not.
 */
package com.branebex.weig.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.branebex.weig.R;
import com.branebex.weig.entlty.MarketGoods;
import com.branebex.weig.ui.marketactivity.GoodsBianjiActivity;
import com.branebex.weig.util.BitmapCache;
import com.branebex.weig.util.MyApplication;

import java.util.List;

public class MarketShareListViewAdapter extends BaseAdapter {
	private List<MarketGoods> list;
	private Context context;
	private ImageLoader imageLoader;
	private RequestQueue queue;
	private MyApplication app;

	public MarketShareListViewAdapter(Context context, List<MarketGoods> list) {
		this.list = list;
		this.context = context;
		// The application object must be a MyApplication. It supplies the request queue below and
		// the edit permission read in getView.
		app = (MyApplication) context.getApplicationContext();

		// 图片加载器
		queue = app.getRequestQueue();
		// Each adapter gets its own BitmapCache, so cached pictures are not shared with other
		// adapters.
		imageLoader = new ImageLoader(queue, new BitmapCache());

	}

	@Override
	public int getCount() {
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

	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.market_share_goods_listview, null);
			viewholder = new ViewHolder();
			viewholder.marketlv_iv_img = (NetworkImageView) convertView
					.findViewById(R.id.marketlv_iv_img);
			viewholder.marketlv_tv_Name = (TextView) convertView
					.findViewById(R.id.marketlv_tv_Name);
			viewholder.marketlv_tv_sellprice = (TextView) convertView
					.findViewById(R.id.marketlv_tv_sellprice);
			viewholder.marketlv_tv_costprice = (TextView) convertView
					.findViewById(R.id.marketlv_tv_costprice);
			viewholder.marketlv_tv_profit = (TextView) convertView
					.findViewById(R.id.marketlv_tv_profit);
			viewholder.marketlv_btn_add = (Button) convertView
					.findViewById(R.id.marketlv_btn_add);
			viewholder.marketlv_btn_yetadd = (Button) convertView
					.findViewById(R.id.marketlv_btn_yetadd);

			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		MarketGoods goods = this.list.get(position);
		final int index = position;
		String imgUrl = goods.getPic();
		// The picture value is used as a full URL, with no host prepended.
		if (imgUrl != null && !imgUrl.equals("")) {
			viewholder.marketlv_iv_img.setDefaultImageResId(R.drawable.ic_londing);
			viewholder.marketlv_iv_img.setErrorImageResId(R.drawable.ic_londing);
			viewholder.marketlv_iv_img.setImageUrl(
					imgUrl, imageLoader);
		} else {
			// A recycled row drops the previous goods' picture.
			viewholder.marketlv_iv_img.setDefaultImageResId(0);
			viewholder.marketlv_iv_img.setImageUrl(null, imageLoader);
		}
		viewholder.marketlv_tv_Name.setText(goods.getName());
		viewholder.marketlv_tv_sellprice.setText("￥" + goods.getSell_price());
		viewholder.marketlv_tv_costprice.setText("￥" + goods.getCost_price());
		// The profit field shows the goods' commission.
		viewholder.marketlv_tv_profit.setText("￥" + goods.getCommission());

		viewholder.marketlv_btn_add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, GoodsBianjiActivity.class);
				// FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
				// Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("type", "add");
				Bundle bundle = new Bundle();
				// The item is read from the list at click time, so it is whatever sits at that index
				// then.
				bundle.putSerializable("marketgoods",
						MarketShareListViewAdapter.this.list
								.get(index));
				intent.putExtras(bundle);
				// The index is passed back to the edit screen so that its result can be mapped to
				// delData, setStatus or getGoods at the same position.
				intent.putExtra("location", index);
				context.startActivity(intent);
			}
		});

		// has_add must be non-null. Only the exact string "1" counts as added, so any other value,
		// such as "0", shows the add button.
		if (goods.getHas_add().equals("1")) {
			viewholder.marketlv_btn_add.setVisibility(View.GONE);
			viewholder.marketlv_btn_yetadd.setVisibility(View.VISIBLE);
		} else {
			viewholder.marketlv_btn_add.setVisibility(View.VISIBLE);
			viewholder.marketlv_btn_yetadd.setVisibility(View.GONE);
		}

		// 如果没有修改权限
		if (app.getIsUP() == 0) {
			// This runs after the has_add branch and overrides it. INVISIBLE keeps the button's
			// layout space, unlike GONE.
			viewholder.marketlv_btn_add.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	private class ViewHolder {
		public NetworkImageView marketlv_iv_img;
		public TextView marketlv_tv_Name;
		public TextView marketlv_tv_sellprice;
		public TextView marketlv_tv_costprice;
		public TextView marketlv_tv_profit;
		public Button marketlv_btn_add;
		public Button marketlv_btn_yetadd;

	}

	// 加载更多时，添加集合数据
	public void addNewsList(List<MarketGoods> goodsList) {
		this.list.addAll(goodsList);
		this.notifyDataSetChanged();
	}

	public void emptyList() {
		// Does not notify, so the view keeps showing old rows until the caller refreshes it.
		this.list.clear();
	}

	// 删除指定的position数据
	public void delData(int location) {
		// remove(int) shifts every later item down by one. After removing position 2, the item
		// that was at 3 is at 2, so an index captured earlier for a later row now points at the
		// next item.
		this.list.remove(location);
		this.notifyDataSetChanged();
	}

	// 将指定position标记为已添加并刷新
	public void setStatus(int location) {
		// After the refresh, this row shows the second button in place of the add button.
		this.list.get(location).setHas_add("1");
		this.notifyDataSetChanged();
	}

	public String getGoods(int location) {
		// Returns the goods id at that position; an out-of-range position throws
		// IndexOutOfBoundsException.
		return this.list.get(location).getId();
	}
}
