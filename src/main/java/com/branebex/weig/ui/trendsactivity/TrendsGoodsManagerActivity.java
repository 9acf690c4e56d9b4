/*
 * Shows the goods-manager screen and routes taps from it. onCreate sets the layout, finds the back
 * button, the go-store button and the search row, and makes this activity the click listener for
 * all three. In onClick, the back button returns through onBackPressed and the search row opens
 * TreandsGoodsManagerSeekActivity.
 */
package com.branebex.weig.ui.trendsactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.branebex.weig.R;

public class TrendsGoodsManagerActivity extends Activity implements
		View.OnClickListener {

	private Button goodsmanager_btn_back;
	private Button goodsmanager_btn_gostore;
	private LinearLayout goodsmanager_layout_seek;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trends_activity_goodsmanager);
		initViews();
		initData();
	}

	private void initViews() {
		goodsmanager_btn_back = (Button) findViewById(R.id.goodsmanager_btn_back);
		goodsmanager_btn_gostore = (Button) findViewById(R.id.goodsmanager_btn_gostore);
		goodsmanager_layout_seek = (LinearLayout) findViewById(R.id.goodsmanager_layout_seek);
	}

	private void initData() {
		goodsmanager_btn_back.setOnClickListener(this);
		goodsmanager_btn_gostore.setOnClickListener(this);
		goodsmanager_layout_seek.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.goodsmanager_btn_back:
			onBackPressed();
			break;
		// The search row is a clickable LinearLayout, not a text field, so a tap on it opens a
		// separate search screen instead of taking input here.
		case R.id.goodsmanager_layout_seek:
			// An explicit intent naming the class, so the screen started is always
			// TreandsGoodsManagerSeekActivity with no extras passed.
			Intent seek = new Intent(this,
					TreandsGoodsManagerSeekActivity.class);
			startActivity(seek);
			break;
		default:
			break;
		}

	}

}
