/*
 * Fills a grid with ten entries built from the goods held by the application object, and opens the
 * comparison screen when any entry is tapped. onCreate runs initData before creating the adapter,
 * so the list is already filled when it is handed over.
 */
package com.branebex.weig.ui.marketactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ScrollView;

import com.branebex.weig.R;
import com.branebex.weig.adapter.MarketBrandListViewGridViewAdapter;
import com.branebex.weig.entlty.Goods;
import com.branebex.weig.ui.BaseActivity;
import com.branebex.weig.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：MarketBrandListViewActivity.java\n
 * 描述： TODO品牌条目
  * 
 * <p>
 */
public class MarketBrandListViewActivity extends BaseActivity {
	private GridView brand_gv_goods;
	private Button market_brands_back;
	private ScrollView brand_scroll;
	MyApplication app;
	/**
	 * A single Goods instance that initData reuses for every list entry.
	 */
	Goods goods = new Goods();
	List<Goods> list = new ArrayList<Goods>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.market_brand_listview);
		app = (MyApplication) getApplication().getApplicationContext();
		
		//initialize
		initViews();
		//onClick listener
		initData();
	
		//GridView
		MarketBrandListViewGridViewAdapter adapter = new MarketBrandListViewGridViewAdapter(this, list);
		brand_gv_goods.setAdapter(adapter);
		
		
	}
	
	
	
	
	

	
	//方法定义区
	private void initViews() {
		brand_gv_goods = (GridView) this.findViewById(R.id.brand_gv_goods);
		market_brands_back = (Button) this.findViewById(R.id.market_brands_back);
		brand_scroll = (ScrollView) this.findViewById(R.id.brand_scroll);
		// Scrolls the page to its top-left corner when the screen starts.
		brand_scroll.smoothScrollTo(0, 0);
	}
	private void initData() {
		// Each pass overwrites the same goods object and adds it again. The list therefore holds
		// ten references to one instance, all showing the application's current goods name and
		// suggested price.
		for (int i = 0; i < 10; i++) {
			goods.setGoodsName(app.getGoods().getGoodsName());
			goods.setProposeMoney(app.getGoods().getProposeMoney());

			list.add(goods);
		}
		
		// A transparent selector removes the pressed highlight from grid items.
		brand_gv_goods.setSelector(new ColorDrawable(Color.TRANSPARENT));
		brand_gv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// The tapped position is not passed on; the target screen reads its goods from the
				// application object.
				Intent intent = new Intent(MarketBrandListViewActivity.this,MarketGridViewItemActivity.class);
				startActivity(intent);
			}
		});
		
		market_brands_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});
		
		
		
	}

	
	
}
