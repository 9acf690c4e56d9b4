/*
 * Filter screen with a price range entered in two text fields and a list of classes. onCreate
 * looks up the views, attaches the click handlers, then fills the list with five sample types. The
 * back button leaves the screen, and the remove button empties both price fields.
 */
package com.branebex.weig.ui.marketactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.branebex.weig.R;
import com.branebex.weig.adapter.MarketShareFilterListViewAdapter;
import com.branebex.weig.entlty.Type;

import java.util.ArrayList;
import java.util.List;

// 共享首页的弹出框：condition(条件)筛选

public class MarketShareFilterActivity extends Activity implements View.OnClickListener{
private Button filter_btn_back,filter_btn_remove;
private EditText filter_et_min_money,filter_et_max_money;
private ListView filter_lv_class;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.market_share_filter);
		//控件的获取
		initViews();
		//点击事件和list数据
		initData();
		
		List<Type> listType = new ArrayList<Type>();
		for(int i =0;i<5;i++){
			// Sample entries named "0" to "4", each unselected and with the colour string
			// "#000000".
			Type type = new Type(""+i,false,"#000000");
			listType.add(type);
		}
		MarketShareFilterListViewAdapter sharefilterlvadapter = new MarketShareFilterListViewAdapter(this,listType);
		filter_lv_class.setAdapter(sharefilterlvadapter);
	}

	/**
	 * 名称：void
	 * 描述：控件的获取
	 * 参数说明：
	 */
	private void initViews() {
		filter_btn_back = (Button) this.findViewById(R.id.filter_btn_back);
		filter_et_min_money = (EditText) this.findViewById(R.id.filter_et_min_money);
		filter_et_max_money = (EditText) this.findViewById(R.id.filter_et_max_money);
		filter_lv_class = (ListView) this.findViewById(R.id.filter_lv_class);
		filter_btn_remove = (Button) this.findViewById(R.id.filter_btn_remove);
	}

	/**
	 * 名称：void
	 * 描述：点击事件和list数据
	 * 参数说明：
	 */
	private void initData() {
		filter_btn_remove.setOnClickListener(this);
		filter_btn_back.setOnClickListener(this);
		
		filter_lv_class.setOnItemClickListener(new  AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
			}
			
		});
		
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.filter_btn_back:
			onBackPressed();
			break;
		case R.id.filter_btn_remove:
			// setText(null) leaves the field empty. Only the two price fields are cleared; the
			// class list is left as it is.
			filter_et_min_money.setText(null);
			filter_et_max_money.setText(null);
			break;
		default:
			break;
		}
		
	}

}
