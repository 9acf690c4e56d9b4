/*
 * Shows details of the goods held by the application object: its name twice, then its profit and
 * cost, with two switchable tabs. Each tab has a label, an underline view and a content layout.
 * Tapping a label turns it red and shows its underline and layout. The other label then turns
 * black, its underline becomes invisible and its layout is removed.
 */
package com.branebex.weig.ui.marketactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branebex.weig.R;
import com.branebex.weig.util.MyApplication;

/**
 * 名称：MarketGridViewItemActivity.java\n
 * 描述： TODO比较资料页
  * 
 * <p>
 */
public class MarketGridViewItemActivity extends Activity implements View.OnClickListener{
	private TextView item_tv_goodsname,item_tv_goodsname1,item_tv_profit,item_tv_casts,item_tv_Particulars,item_tv_Particulars_write,item_tv_show,item_tv_show_write;
	private Button item_btn_close;
	private LinearLayout item_layout_Particulars,item_layout_show;
	MyApplication app;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.market_mar_goods_gridview_item);
		// app must be set before initData, which reads every value from app.getGoods().
		app = (MyApplication) getApplication().getApplicationContext();
		// 方法的定义
		//initViews
		initViews();
		//initData 
		initData();

	}

	/*
	 * 控件的初始化
	 */
	private void initViews() {
		item_btn_close = (Button) this.findViewById(R.id.item_btn_close);
		item_tv_goodsname = (TextView) this.findViewById(R.id.item_tv_goodsname);
		item_tv_goodsname1 = (TextView) this.findViewById(R.id.item_tv_goodsname1);
		item_tv_profit = (TextView) this.findViewById(R.id.item_tv_profit);
		item_tv_casts = (TextView) this.findViewById(R.id.item_tv_casts);
		item_tv_Particulars = (TextView) this.findViewById(R.id.item_tv_Particulars);
		item_tv_show = (TextView) this.findViewById(R.id.item_tv_show);
		item_tv_Particulars_write = (TextView) this.findViewById(R.id.item_tv_Particulars_write);
		item_tv_show_write = (TextView) this.findViewById(R.id.item_tv_show_write);
		item_layout_Particulars = (LinearLayout) this.findViewById(R.id.item_layout_Particulars);
		item_layout_show = (LinearLayout) this.findViewById(R.id.item_layout_show);
	}
	
	/*
	 * 初始化数据和点击事件
	 */
	private void initData() {
		String goodsname = app.getGoods().getGoodsName();
		double profit = app.getGoods().getProfit();
		double casts = app.getGoods().getCasts();
		item_tv_goodsname.setText(goodsname);
		item_tv_goodsname1.setText(goodsname);
		// Each double is appended to the fixed prefix character through Java's string conversion,
		// so a profit of 3 shows as "3.0" and 12.5 as "12.5".
		item_tv_profit.setText("\uffe5" + profit);
		item_tv_casts.setText("\uffe5" + casts);

		item_btn_close.setOnClickListener(this);
		item_tv_Particulars.setOnClickListener(this);
		item_tv_show.setOnClickListener(this);
		
		
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_btn_close:
			onBackPressed();
			break;
		case R.id.item_tv_Particulars:
			item_tv_Particulars.setTextColor(this.getResources().getColor(R.color.red));
			item_tv_Particulars_write.setVisibility(View.VISIBLE);
			item_layout_Particulars.setVisibility(View.VISIBLE);
			item_tv_show.setTextColor(this.getResources().getColor(R.color.black));
			// INVISIBLE keeps the underline's space in the layout, whereas GONE takes the inactive
			// content out of the layout entirely.
			item_tv_show_write.setVisibility(View.INVISIBLE);
			item_layout_show.setVisibility(View.GONE);
			break;
		case R.id.item_tv_show:
			item_tv_show.setTextColor(this.getResources().getColor(R.color.red));
			item_tv_show_write.setVisibility(View.VISIBLE);
			item_layout_show.setVisibility(View.VISIBLE);
			item_tv_Particulars.setTextColor(this.getResources().getColor(R.color.black));
			item_tv_Particulars_write.setVisibility(View.INVISIBLE);
			item_layout_Particulars.setVisibility(View.GONE);
			break;
		default:
			break;
		}

	}
}
