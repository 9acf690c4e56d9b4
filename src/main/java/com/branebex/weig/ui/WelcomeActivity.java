/*
 * Shows a three-page swipeable image carousel with a row of radio buttons as page indicators, plus
 * buttons that lead to login or registration. onCreate may jump straight to login when the
 * application object reports a saved password and a login count of zero. The pager and the radio
 * group are kept in step by two listeners: swiping checks the matching radio button, and checking
 * a button moves the pager without animation. Leaving with the back key takes two presses within
 * two seconds.
 */
package com.branebex.weig.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.branebex.weig.R;
import com.branebex.weig.adapter.WelcomeViewPageImgAdapter;
import com.branebex.weig.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：WelcomeActivity.java\n
 * 描述： 欢迎页面，图片左右滑动展示，提供登录和注册入口；
 *  已保存密码且未登录过时直接进入登录页面。
  * 
 */
public class WelcomeActivity extends Activity implements View.OnClickListener{
	
	//申明控件
	private Button welcome_btn_login,welcome_btn_register;
	private ViewPager viewpager_img;
	private RadioGroup rg_img;
	//上次点击返回键的时间，用于再次点击退出
	private long lastTime;
	MyApplication app;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		app = (MyApplication) getApplicationContext();
		//已保存密码且还未登录过时，直接进入登录页面
		if(!"".equals(app.getPswd()) && app.getLoginnum() == 0 ){
			Intent intent = new Intent(this,LoginActivity.class) ;
			startActivity(intent);
			// finish() only schedules the close, so onCreate keeps running and the views below are
			// still built.
			WelcomeActivity.this.finish();
		}
		
		
		//下面声明自定义方法，主要用来获取控件ID和数据，让方便组件陈列
		initViews(); 	//获取控件ID
		
		// Must run after initViews, because it attaches listeners to the buttons that initViews
		// looks up.
		initData();
		
		// Looks up the pager and the radio group itself.
		welcomeImg();

		
	}


	private void initViews() {
		welcome_btn_login = (Button) findViewById(R.id.welcome_btn_login);
		welcome_btn_register = (Button) findViewById(R.id.welcome_btn_register);
	}
	//方法定义区

	private void initData() {
		//绑定Button事件
		welcome_btn_login.setOnClickListener(this);
		welcome_btn_register.setOnClickListener(this);
	}



	@Override
	public void onClick(View v) {	//根据控件ID来绑定事件
		switch (v.getId()) {
		case R.id.welcome_btn_login:
			Intent login = new Intent(this,LoginActivity.class);
			startActivity(login);
			// Login finishes the welcome screen so that back from login does not return here,
			// while registration leaves it on the back stack.
			WelcomeActivity.this.finish();
			break;
		case R.id.welcome_btn_register:
			Intent register = new Intent(this,RegisterActivity.class);
			startActivity(register);
			break;
		default:
		}
	}
	
	
	
	
	/*
	 * onKeyDown监控实体Button
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK://返回按钮
			long currentTime = System.currentTimeMillis();
			// A first press (lastTime still 0), or one more than 2000 ms after the last toast,
			// records the time, shows the toast and consumes the key. With presses at 1000 ms and
			// then 2500 ms, the second press falls through to super, which does the default back
			// handling. A press exactly 2000 ms later also falls through, because the test is
			// strictly greater. lastTime is only updated on the toast path.
			if(lastTime == 0  || (currentTime- lastTime) > 2000){
				lastTime = currentTime;
				Toast.makeText(this, "再次点击退出程序", Toast.LENGTH_SHORT).show();
				return true;
			}
			break;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	
	/**
	 * 说明：图片广播，左右滑动
	 */
	private void welcomeImg() {
		// 1.加载图片布局(将图标当做一个布局添加到list里即可)
		List<View> list = new ArrayList<View>();
		View view1 = getLayoutInflater().inflate(R.layout.welcome_img_1, null);
		list.add(view1);
		View view2 = getLayoutInflater().inflate(R.layout.welcome_img_2, null);
		list.add(view2);
		View view3 = getLayoutInflater().inflate(R.layout.welcome_img_3, null);
		list.add(view3);

		// 2.获取控件
		viewpager_img = (ViewPager) findViewById(R.id.viewpager_img);
		rg_img = (RadioGroup) findViewById(R.id.rg_img);

		// 3.为viewpaper准备适配器
		WelcomeViewPageImgAdapter welcomeimg = new WelcomeViewPageImgAdapter(
				list);
		viewpager_img.setAdapter(welcomeimg);

		// 4.填充RdioGroup
		// 布局填充器
		LayoutInflater inflater = LayoutInflater.from(this);
		// 将list遍历
		for (int i = 0; i < list.size(); i++) {
			RadioButton rediobutton = (RadioButton) inflater.inflate(
					R.layout.welcome_imgs_button, null);
			// 给单选按钮设置ID
			rediobutton.setId(i);
			// 遍历list有多少个图片，就添加多少个单选按钮
			rg_img.addView(rediobutton);
		}
		((RadioButton) rg_img.getChildAt(0)).setChecked(true);

		// 5.viewpaper页面改变监听事件，让单选按钮跟随页面切换
		viewpager_img.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int pos) {
				((RadioButton) rg_img.getChildAt(pos)).setChecked(true);

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// 6.单选按钮选择改变时监听事件，让图片和单选按钮一起改变(即单选按钮滑动图片也动)
		rg_img.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				viewpager_img.setCurrentItem(checkedId, false);

			}
		});
	}
	
	
	
}
