/*
 * Drives the market and trends screens under Robolectric. Each test takes an activity through full
 * start-up, clicks its views, and reads texts, colours, visibilities, toasts, started intents and
 * broadcasts recorded by Robolectric's shadows. The goods editor is started with extras like those
 * the market list's add button sends, and it replies with a broadcast before it finishes. The
 * brand grid and the detail screen both read one goods object that is set on the application
 * before the screen starts.
 */
package com.branebex.weig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.branebex.weig.entlty.Goods;
import com.branebex.weig.entlty.GoodsInfo;
import com.branebex.weig.entlty.MarketGoods;
import com.branebex.weig.entlty.StoreGoods;
import com.branebex.weig.ui.marketactivity.GoodsBianjiActivity;
import com.branebex.weig.ui.marketactivity.MarketBrandListViewActivity;
import com.branebex.weig.ui.marketactivity.MarketGridViewItemActivity;
import com.branebex.weig.ui.marketactivity.MarketSeekActivity;
import com.branebex.weig.ui.marketactivity.MarketShareFilterActivity;
import com.branebex.weig.ui.trendsactivity.TreandsGoodsManagerSeekActivity;
import com.branebex.weig.ui.trendsactivity.TrendsGoodsManagerActivity;
import com.branebex.weig.util.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The market and trends screens. */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static <T extends Activity> T start(Class<T> screen) {
		// The intent names the screen itself and carries no extras, for screens that need none.
		return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	@Test
	public void seekTermPopupHighlightsTheChoiceAndTakesAPick() {
		MarketSeekActivity seek = start(MarketSeekActivity.class);
		Button term = seek.findViewById(R.id.seek_btn_term);
		term.performClick();
		PopupWindow popup = latestPopup();
		assertTrue(popup.isShowing());
		TextView single = popup.getContentView().findViewById(R.id.tv_search_xh);
		TextView brand = popup.getContentView().findViewById(R.id.tv_search_fx);
		assertEquals(Color.BLACK, single.getCurrentTextColor());
		// Before any pick the brand entry is red, so brand is the starting choice.
		assertEquals(Color.RED, brand.getCurrentTextColor());

		// A pick toasts the long label, puts the short one on the button, and closes the popup.
		single.performClick();
		assertEquals("竞选单品", ShadowToast.getTextOfLatestToast());
		assertEquals("单品", term.getText().toString());
		assertFalse(popup.isShowing());

		term.performClick();
		popup = latestPopup();
		// The colours are now swapped, so the highlight follows the last pick.
		assertEquals(Color.RED, ((TextView) popup.getContentView().findViewById(R.id.tv_search_xh))
				.getCurrentTextColor());
		assertEquals(Color.BLACK, ((TextView) popup.getContentView().findViewById(R.id.tv_search_fx))
				.getCurrentTextColor());
		popup.getContentView().findViewById(R.id.tv_search_fx).performClick();
		assertEquals("品牌特卖", ShadowToast.getTextOfLatestToast());
		assertEquals("品牌", term.getText().toString());

		seek.findViewById(R.id.market_btn_back).performClick();
		assertTrue(seek.isFinishing());
	}

	private static MarketGoods marketGoods() {
		MarketGoods goods = new MarketGoods();
		goods.setId("42");
		goods.setName("橙子");
		goods.setCost_price("6");
		goods.setPrice("8");
		goods.setSell_price("10");
		return goods;
	}

	private GoodsBianjiActivity addMode() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsBianjiActivity.class);
		intent.putExtra("type", "add");
		// The goods is put as a Serializable extra, and location 3 stands in for the row position
		// the list would pass.
		intent.putExtra("marketgoods", marketGoods());
		intent.putExtra("location", 3);
		return start(GoodsBianjiActivity.class, intent);
	}

	private static List<Intent> broadcasts() {
		// Every broadcast sent during the test, in the order sent.
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
	}

	@Test
	public void addModeShowsTheGoodsAndBroadcastsThePriceAtTheSellPrice() {
		GoodsBianjiActivity editor = addMode();
		assertEquals("橙子", text(editor, R.id.bianji_tv_goodsname));
		assertEquals("6", text(editor, R.id.bianji_tv_cbj));
		assertEquals("8", text(editor, R.id.bianji_tv_scj));
		assertEquals("10", text(editor, R.id.bianji_tv_lsj));
		// The price field starts at the sell price, 10.
		assertEquals("10", text(editor, R.id.bianji_et_diy));

		editor.findViewById(R.id.bianji_btn_tijiao).performClick();
		// Submitting the unchanged price broadcasts addGoods with the id, the price text and the
		// location passed in, then finishes.
		Intent sent = broadcasts().get(0);
		assertEquals("com.branebex.weig.addGoods", sent.getAction());
		assertEquals("42", sent.getStringExtra("goodsid"));
		assertEquals("10", sent.getStringExtra("diy_price"));
		assertEquals(3, sent.getIntExtra("location", -1));
		assertTrue(editor.isFinishing());
	}

	@Test
	public void aPriceBelowTheSellPriceIsRefused() {
		GoodsBianjiActivity editor = addMode();
		((EditText) editor.findViewById(R.id.bianji_et_diy)).setText("9.5");
		editor.findViewById(R.id.bianji_btn_tijiao).performClick();
		// 9.5 is below the sell price of 10, so it is refused: a toast, no broadcast, and the
		// editor stays open.
		assertEquals("价格不能低于建议零售价", ShadowToast.getTextOfLatestToast());
		assertTrue(broadcasts().isEmpty());
		assertFalse(editor.isFinishing());

		// An emptied price is refused with a message too.
		((EditText) editor.findViewById(R.id.bianji_et_diy)).setText("");
		editor.findViewById(R.id.bianji_btn_tijiao).performClick();
		assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
		assertTrue(broadcasts().isEmpty());
		assertFalse(editor.isFinishing());
	}

	@Test
	public void editModeBroadcastsTheGoodsWithItsNewPrice() {
		GoodsInfo info = new GoodsInfo();
		info.setName("苹果");
		info.setCost_price("3");
		info.setPrice("4");
		info.setSell_price("5");
		StoreGoods goods = new StoreGoods();
		goods.setGoodsinfo(info);
		// In edit mode the field starts at diy_price 6, not at the sell price 5.
		goods.setDiy_price("6");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsBianjiActivity.class);
		intent.putExtra("type", "bianji");
		intent.putExtra("goods", goods);
		intent.putExtra("is_on_sale", "1");
		intent.putExtra("location", 2);
		GoodsBianjiActivity editor = start(GoodsBianjiActivity.class, intent);
		assertEquals("苹果", text(editor, R.id.bianji_tv_goodsname));
		assertEquals("5", text(editor, R.id.bianji_tv_lsj));
		assertEquals("6", text(editor, R.id.bianji_et_diy));

		((EditText) editor.findViewById(R.id.bianji_et_diy)).setText("7");
		editor.findViewById(R.id.bianji_btn_tijiao).performClick();
		// 7 is not below the sell price of 5, so it is accepted: the whole StoreGoods goes back
		// with its new price, along with the is_on_sale and location that came in.
		Intent sent = broadcasts().get(0);
		assertEquals("com.branebex.weig.setGoods", sent.getAction());
		// StoreGoods travels as a Serializable extra, so its non-transient GoodsInfo field must
		// serialize too.
		StoreGoods changed = (StoreGoods) sent.getSerializableExtra("goods");
		assertEquals("7", changed.getDiy_price());
		assertEquals("苹果", changed.getGoodsinfo().getName());
		assertEquals("1", sent.getStringExtra("is_on_sale"));
		assertEquals(2, sent.getIntExtra("location", -1));
		assertTrue(editor.isFinishing());
	}

	@Test
	public void filterRowsToggleAndClearEmptiesThePrices() {
		MarketShareFilterActivity filter = start(MarketShareFilterActivity.class);
		ListView classes = filter.findViewById(R.id.filter_lv_class);
		// Five class rows; row 2 is named "2".
		assertEquals(5, classes.getAdapter().getCount());
		View row = classes.getChildAt(2);
		TextView name = row.findViewById(R.id.filter_listview_tv_category);
		CheckBox check = row.findViewById(R.id.filter_listview_cb_checks);
		assertEquals("2", name.getText().toString());

		row.performClick();
		// Clicking a row toggles its Type and the list redraws on idle, so the row is fetched
		// again instead of reusing the old reference.
		shadowOf(filter.getMainLooper()).idle();
		row = classes.getChildAt(2);
		assertTrue(((CheckBox) row.findViewById(R.id.filter_listview_cb_checks)).isChecked());
		// Type keeps "#ff0000" when checked, which parses to Color.RED; unchecked it keeps
		// "#000000", which is Color.BLACK.
		assertEquals(Color.RED, ((TextView) row.findViewById(R.id.filter_listview_tv_category))
				.getCurrentTextColor());

		row.performClick();
		shadowOf(filter.getMainLooper()).idle();
		row = classes.getChildAt(2);
		assertFalse(((CheckBox) row.findViewById(R.id.filter_listview_cb_checks)).isChecked());
		assertEquals(Color.BLACK, ((TextView) row.findViewById(R.id.filter_listview_tv_category))
				.getCurrentTextColor());

		EditText min = filter.findViewById(R.id.filter_et_min_money);
		EditText max = filter.findViewById(R.id.filter_et_max_money);
		min.setText("1");
		max.setText("99");
		// Clearing empties both price fields.
		filter.findViewById(R.id.filter_btn_remove).performClick();
		assertEquals("", min.getText().toString());
		assertEquals("", max.getText().toString());

		filter.findViewById(R.id.filter_btn_back).performClick();
		assertTrue(filter.isFinishing());
	}

	private static void setGoods() {
		((MyApplication) RuntimeEnvironment.getApplication())
				.setGoods(new Goods("橙子", 12.5, 3.0, 9.5, 1.5, "1"));
	}

	@Test
	public void brandGridShowsTenCellsThatOpenTheDetail() {
		setGoods();
		MarketBrandListViewActivity brands = start(MarketBrandListViewActivity.class);
		GridView grid = brands.findViewById(R.id.brand_gv_goods);
		// All ten cells are laid out, and cell 9 shows the goods from the application.
		assertEquals(10, grid.getChildCount());
		View cell = grid.getChildAt(9);
		assertEquals("橙子", ((TextView) cell.findViewById(R.id.brand_lv_item_tv_goodsname)).getText());
		assertEquals("￥12.5", ((TextView) cell.findViewById(R.id.brand_lv_item_tv_goodsmoney))
				.getText().toString());

		// Position 9 with id 9 opens the detail screen.
		grid.performItemClick(cell, 9, 9);
		assertEquals(MarketGridViewItemActivity.class.getName(),
				shadowOf(brands).getNextStartedActivity().getComponent().getClassName());

		brands.findViewById(R.id.market_brands_back).performClick();
		assertTrue(brands.isFinishing());
	}

	@Test
	public void detailShowsTheGoodsAndSwitchesTabs() {
		setGoods();
		MarketGridViewItemActivity detail = start(MarketGridViewItemActivity.class);
		assertEquals("橙子", text(detail, R.id.item_tv_goodsname));
		assertEquals("橙子", text(detail, R.id.item_tv_goodsname1));
		// 3.0 and 9.5 are the third and fourth constructor arguments, shown as Double's text after
		// ￥.
		assertEquals("￥3.0", text(detail, R.id.item_tv_profit));
		assertEquals("￥9.5", text(detail, R.id.item_tv_casts));

		TextView particulars = detail.findViewById(R.id.item_tv_Particulars);
		TextView show = detail.findViewById(R.id.item_tv_show);
		show.performClick();
		assertTabs(detail, show, R.id.item_tv_show_write, R.id.item_layout_show,
				particulars, R.id.item_tv_Particulars_write, R.id.item_layout_Particulars);
		particulars.performClick();
		assertTabs(detail, particulars, R.id.item_tv_Particulars_write, R.id.item_layout_Particulars,
				show, R.id.item_tv_show_write, R.id.item_layout_show);

		detail.findViewById(R.id.item_btn_close).performClick();
		assertTrue(detail.isFinishing());
	}

	/**
	 * The selected tab has red text, a visible marker and a visible section. The other tab has
	 * black text, an INVISIBLE marker that keeps its space in the tab row, and a GONE section.
	 */
	private static void assertTabs(Activity detail, TextView on, int onMarker, int onSection,
			TextView off, int offMarker, int offSection) {
		assertEquals(Color.RED, on.getCurrentTextColor());
		assertEquals(View.VISIBLE, detail.findViewById(onMarker).getVisibility());
		assertEquals(View.VISIBLE, detail.findViewById(onSection).getVisibility());
		assertEquals(Color.BLACK, off.getCurrentTextColor());
		assertEquals(View.INVISIBLE, detail.findViewById(offMarker).getVisibility());
		assertEquals(View.GONE, detail.findViewById(offSection).getVisibility());
	}

	@Test
	public void goodsManagerOpensItsSeekScreenAndBothGoBack() {
		TrendsGoodsManagerActivity manager = start(TrendsGoodsManagerActivity.class);
		manager.findViewById(R.id.goodsmanager_layout_seek).performClick();
		Intent seek = shadowOf(manager).getNextStartedActivity();
		assertEquals(TreandsGoodsManagerSeekActivity.class.getName(), seek.getComponent().getClassName());

		// The seek screen starts from the intent the manager sent; finishing it leaves the manager
		// open.
		TreandsGoodsManagerSeekActivity seekScreen = start(TreandsGoodsManagerSeekActivity.class, seek);
		seekScreen.findViewById(R.id.goodsmanager_seek_btn_back).performClick();
		assertTrue(seekScreen.isFinishing());
		assertFalse(manager.isFinishing());

		manager.findViewById(R.id.goodsmanager_btn_back).performClick();
		assertTrue(manager.isFinishing());
	}
}
