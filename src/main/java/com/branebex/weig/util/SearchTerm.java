/*
 * Shows a small drop-down PopupWindow under an anchor view for choosing between two search modes,
 * single item and brand sale. The choice is written into the button passed to the constructor.
 * Each option shows a toast, sets the button text to 单品 or 品牌, and closes the popup. Before
 * showing, the option that matches the button's current text is coloured red and the other black,
 * so the popup marks the last choice.
 */
package com.branebex.weig.util;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.branebex.weig.R;

/**
 * 这是搜索条件里的单品，品牌特卖 
 * 
 */
public class SearchTerm {

	private Context mContext;
	private Button btn;

	public SearchTerm(Context mContext, Button btn) {
		this.mContext = mContext;
		this.btn = btn;

	}

	public void showPopupWindow(View view) {

		// 一个自定义的布局，作为显示的内容
		View contentView = LayoutInflater.from(mContext).inflate(
				R.layout.activity_search_term, null);
		// Focusable and sized to its content; together with the background set below, this lets
		// Back and outside taps close it.
		final PopupWindow popupWindow = new PopupWindow(contentView,
				LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, true);

		TextView tv_search_xh = (TextView) contentView
				.findViewById(R.id.tv_search_xh);
		tv_search_xh.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(mContext, "竞选单品", Toast.LENGTH_SHORT).show();
				btn.setText("单品");
				popupWindow.dismiss();
			}
		});

		TextView tv_search_fx = (TextView) contentView
				.findViewById(R.id.tv_search_fx);
		tv_search_fx.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(mContext, "品牌特卖", Toast.LENGTH_SHORT).show();
				btn.setText("品牌");
				popupWindow.dismiss();
			}
		});

		// Only the exact text 单品 highlights the single-item option. Any other text, including 品牌
		// or an empty label, highlights the brand option.
		if ("单品".equals(btn.getText())) {
			tv_search_xh.setTextColor(Color.parseColor("#FF0000"));
			tv_search_fx.setTextColor(Color.parseColor("#000000"));
		} else {
			tv_search_xh.setTextColor(Color.parseColor("#000000"));
			tv_search_fx.setTextColor(Color.parseColor("#FF0000"));
		}

		
		
		popupWindow.setTouchable(true);

		// Returning false lets all touches continue to the popup's own handling, so an outside tap
		// can still dismiss it.
		popupWindow.setTouchInterceptor(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		// 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
		// 设置好参数之后再show
		 popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.abc_popup_background_mtrl_mult));
			// Drops below view with its top-left corner moved 10 px right and 10 px up from the
			// anchor's bottom-left corner.
			popupWindow.showAsDropDown(view,10,-10);
		popupWindow.setOnDismissListener(new poponDismissListener());

	}

	/**
	 * Nothing is dimmed or changed when this popup opens, so there is nothing to undo when it
	 * closes.
	 */
	class poponDismissListener implements PopupWindow.OnDismissListener {

		@Override
		public void onDismiss() {

		}

	}
}
