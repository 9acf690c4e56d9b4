/*
 * Search screen with a back button and a button that opens a popup of search conditions anchored
 * to the pressed view.
 */
package com.branebex.weig.ui.marketactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.branebex.weig.R;
import com.branebex.weig.util.SearchTerm;

//市场搜索页面，可弹出条件选择框
public class MarketSeekActivity extends Activity implements View.OnClickListener{
	private Button market_btn_back,seek_btn_term;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.market_activity_seek);
		//方法的定义
		initViews();
		
		initData();
		
	}
	/**
	 * 名称：void
	 * 描述：根据控件ID，来获取组件
	 * 参数说明：
	 */
	private void initViews() {
		market_btn_back = (Button) this.findViewById(R.id.market_btn_back);
		seek_btn_term = (Button) this.findViewById(R.id.seek_btn_term);
	}

	/**
	 * 名称：void
	 * 描述：数据初始化，并绑定事件
	 * 参数说明：
	 */
	private void initData() {
		market_btn_back.setOnClickListener(this);
		seek_btn_term.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.market_btn_back:
			onBackPressed();
			break;
		case R.id.seek_btn_term:
			// A new SearchTerm is built on each tap with the activity and the filter button. It is
			// shown anchored at the tapped view v, which here is that same button.
			SearchTerm searchterm = new SearchTerm(this,seek_btn_term);
			searchterm.showPopupWindow(v);
			break;
		default:
			break;
		}
		
	}
	
}
