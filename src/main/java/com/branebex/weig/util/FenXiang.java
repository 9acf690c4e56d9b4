/*
 * Builds a share panel as a PopupWindow at the bottom of an activity and dims that activity's
 * window while the panel is open. showPopupWindow inflates the menu layout and wires a close
 * button that dismisses the panel. It also wires eight share-target buttons, each of which shows a
 * toast with its own label. It then shows the panel anchored at the bottom of the window.
 * backgroundAlpha sets the activity window's alpha. It is called with 0.8 just before showing and
 * with 1 from poponDismissListener when the panel closes, so the dimming is tied to the panel's
 * lifetime.
 */
package com.branebex.weig.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.branebex.weig.R;

/**
 * 这是微信分享框  
 * 
 */
public class FenXiang {

	/**
	 * Used to inflate the layout, load the background drawable and show the toasts.
	 */
	private Context mContext;
	/**
	 * Only its window is used, as the target that backgroundAlpha dims and restores.
	 */
	private Activity activity;

	public FenXiang(Context mContext, Activity activity) {
		this.mContext = mContext;
		this.activity = activity;

	}

	public void showPopupWindow(View view) {

		// 一个自定义的布局，作为显示的内容
		View contentView = LayoutInflater.from(mContext).inflate(
				R.layout.activity_menu, null);
		// Matches the screen width and wraps its content height. The last argument makes it
		// focusable, so it takes key events such as Back and can be closed by an outside tap.
		final PopupWindow popupWindow = new PopupWindow(contentView,
				LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, true);

		// button1 is the panel's close button; dismissing here also fires the dismiss listener,
		// which restores full opacity.
		Button button = (Button) contentView.findViewById(R.id.button1);
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});

		Button btn_WXhaoyou = (Button) contentView
				.findViewById(R.id.btn_WXhaoyou);
		//微信好友
		btn_WXhaoyou.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(mContext, "微信好友", Toast.LENGTH_SHORT).show();
			}
		});
		
		Button btn_WXpengyou = (Button) contentView
				.findViewById(R.id.btn_WXpengyou);
		//微信朋友圈
		btn_WXpengyou.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(mContext, "微信朋友圈", Toast.LENGTH_SHORT).show();
			}
		});
		
		Button btn_XLweibo = (Button) contentView.findViewById(R.id.btn_XLweibo);
		//新浪微博
		btn_XLweibo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(mContext, "新浪微博", Toast.LENGTH_SHORT).show();
			}
		});
		
		Button btn_QQhaoyou = (Button) contentView.findViewById(R.id.btn_QQhaoyou);
		//QQ好友
		btn_QQhaoyou.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(mContext, "QQ", Toast.LENGTH_SHORT).show();
			}
		});
		
		Button btn_QQkongjian = (Button) contentView.findViewById(R.id.btn_QQkongjian);
		//QQ空间
		btn_QQkongjian.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(mContext, "QQ空间", Toast.LENGTH_SHORT).show();
			}
		});
		
		Button btn_SJhaoyou = (Button) contentView.findViewById(R.id.btn_SJhaoyou);
		//手机联系人
		btn_SJhaoyou.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(mContext, "手机联系人", Toast.LENGTH_SHORT).show();
			}
		});
		
		Button btn_LaoKeHu = (Button) contentView.findViewById(R.id.btn_LaoKeHu);
		//老客户
		btn_LaoKeHu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(mContext, "老客户", Toast.LENGTH_SHORT).show();
			}
		});
		
		Button btn_ErWeiMa = (Button)contentView.findViewById(R.id.btn_ErWeiMa);
		//二维码
		btn_ErWeiMa.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(mContext, "二维码", Toast.LENGTH_SHORT).show();
			}
		});
		
		Button btn_LianJian = (Button)contentView.findViewById(R.id.btn_LianJian);
		//复制链接
		btn_LianJian.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(mContext, "复制链接", Toast.LENGTH_SHORT).show();
			}
		});


		
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		// The dimming is applied before the panel is shown; it is undone only by the dismiss
		// listener set at the end of this method.
		backgroundAlpha(0.8f);
		popupWindow.setTouchable(true);

		// Returning false hands every touch on to the popup's normal handling, so outside taps
		// still reach the dismiss logic.
		popupWindow.setTouchInterceptor(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		// 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
		// 设置好参数之后再show
		popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.abc_ab_share_pack_holo_light));
		// Gravity.BOTTOM with zero offsets puts the panel at the bottom edge of the window that
		// holds view. The view only picks that window.
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		// Set after showing, but it still fires on every later dismissal, whether by button1, Back
		// or an outside tap.
		popupWindow.setOnDismissListener(new poponDismissListener());

	}

	/**
	 * The value is the activity window's opacity: 0.8 makes it 80% opaque behind the panel, and 1
	 * makes it fully opaque again.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		activity.getWindow().setAttributes(lp);
		activity.getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	/**
	 * Restores full opacity once the panel closes, by any route.
	 */
	class poponDismissListener implements PopupWindow.OnDismissListener {

		@Override
		public void onDismiss() {
			backgroundAlpha(1f);

		}

	}
}
