/*
 * Shows the goods-manager search screen. onCreate sets the layout, initViews looks up the back
 * button, the search text field and the search button, and initData registers this activity as the
 * click listener for both buttons. onClick then handles the back button by returning through
 * onBackPressed.
 */
package com.branebex.weig.ui.trendsactivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.branebex.weig.R;

public class TreandsGoodsManagerSeekActivity extends Activity implements View.OnClickListener {
	
	private Button goodsmanager_seek_btn_back; //返回
	private EditText manager_et_seek; //搜索
	private Button goodsmanager_seek_btn_seek; //搜索按钮
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trends_activity_goodsmanager_seek);
		// initViews must run before initData, because initData sets listeners on the fields that
		// initViews fills; the other order would throw a NullPointerException.
		initViews();
		initData();
	}
	private void initViews() {
		goodsmanager_seek_btn_back = (Button) findViewById(R.id.goodsmanager_seek_btn_back);
		manager_et_seek = (EditText) findViewById(R.id.manager_et_seek);
		goodsmanager_seek_btn_seek = (Button) findViewById(R.id.goodsmanager_seek_btn_seek);
	}
	private void initData() {
		
		goodsmanager_seek_btn_back.setOnClickListener(this);
		goodsmanager_seek_btn_seek.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.goodsmanager_seek_btn_back:
			//返回
			onBackPressed();
			break;
			
		default:
			break;
		}
		
	}

}
