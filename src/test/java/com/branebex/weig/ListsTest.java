package com.branebex.weig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.branebex.weig.adapter.ClientListViewAdapter;
import com.branebex.weig.adapter.EarningAdapter;
import com.branebex.weig.adapter.MarketShareGridViewAdapter;
import com.branebex.weig.adapter.MarketShareListViewAdapter;
import com.branebex.weig.adapter.OrderItemAdapter;
import com.branebex.weig.adapter.OrderListViewAdapter;
import com.branebex.weig.adapter.TutorListViewAdapter;
import com.branebex.weig.entlty.Client;
import com.branebex.weig.entlty.Eaming;
import com.branebex.weig.entlty.EamingGoods;
import com.branebex.weig.entlty.Goods;
import com.branebex.weig.entlty.MarketGoods;
import com.branebex.weig.entlty.Order;
import com.branebex.weig.entlty.Tutor;
import com.branebex.weig.ui.LoginActivity;
import com.branebex.weig.ui.marketactivity.GoodsBianjiActivity;
import com.branebex.weig.util.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 8, 15-22: the list adapters in a screen of the app, the share sheet and the pictures. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	/** A screen of the app showing the adapter in a list, as the app's list screens do. */
	private static <T extends AbsListView> T show(T list, BaseAdapter adapter, Activity screen) {
		screen.setContentView(list);
		list.setAdapter(adapter);
		idle();
		return list;
	}

	private static Activity screen() {
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	// Job 8 and 18: the grid's share button opens the sheet for the enclosing activity.
	private static List<Goods> goods() {
		return Arrays.asList(new Goods("橙子", 12.5, 3.0, 9.5, 1.5, "1"));
	}

	private static View shareRow(Activity parent) {
		Activity embedded = screen();
		// The screen that holds the grid is embedded in a parent one (a tab host, say).
		shadowOf(embedded).setParent(parent);
		GridView grid = show(new GridView(embedded), new MarketShareGridViewAdapter(embedded, goods()),
				embedded);
		return grid.getChildAt(0);
	}

	@Test
	public void shareGridShowsTheGoodsAndItsShareButtonDimsTheParent() {
		Activity parent = screen();
		View cell = shareRow(parent);
		assertEquals("橙子", text(cell, R.id.share_gv_GoodsName));
		assertEquals("￥12.5", text(cell, R.id.share_gv_money));
		assertEquals("￥1.5", text(cell, R.id.share_gv_commission));
		assertEquals(R.drawable.data, shadowOf(((ImageView) cell.findViewById(R.id.share_gv_img))
				.getBackground()).getCreatedFromResId());

		cell.findViewById(R.id.goods_gv_share).performClick();
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		assertEquals(0.8f, parent.getWindow().getAttributes().alpha, 0f);
	}

	@Test
	public void shareSheetButtonsToastTheirLabelsAndButton1ClosesIt() {
		Activity parent = screen();
		shareRow(parent).findViewById(R.id.goods_gv_share).performClick();
		PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		int[] buttons = { R.id.btn_WXhaoyou, R.id.btn_WXpengyou, R.id.btn_XLweibo, R.id.btn_QQhaoyou,
				R.id.btn_QQkongjian, R.id.btn_SJhaoyou, R.id.btn_LaoKeHu, R.id.btn_ErWeiMa,
				R.id.btn_LianJian };
		String[] labels = { "微信好友", "微信朋友圈", "新浪微博", "QQ", "QQ空间", "手机联系人", "老客户", "二维码",
				"复制链接" };
		for (int i = 0; i < buttons.length; i++) {
			TextView button = sheet.getContentView().findViewById(buttons[i]);
			assertEquals(labels[i], button.getText().toString());
			button.performClick();
			assertEquals(labels[i], ShadowToast.getTextOfLatestToast());
		}
		assertTrue(sheet.isShowing());

		sheet.getContentView().findViewById(R.id.button1).performClick();
		assertFalse(sheet.isShowing());
		assertEquals(1f, parent.getWindow().getAttributes().alpha, 0f);
	}
}
