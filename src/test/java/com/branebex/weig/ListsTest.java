/*
 * Runs the app's list adapters under Robolectric inside a real activity. Each test builds a
 * LoginActivity to host the list, sets a list or grid with the adapter as its content, and drains
 * the main looper so rows are laid out. It then reads the rows' texts, drawables, backgrounds and
 * visibilities, and calls getView by hand to check recycled rows. Helpers build entities with
 * fixed values so each expected string can be traced to its source. Picture tests serve a file
 * from a loopback HTTP server and pump the main looper while Volley's threads work.
 */
package com.branebex.weig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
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
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The list adapters in a screen of the app, the share sheet and the pictures. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	/** A screen of the app showing the adapter in a list, as the app's list screens do. */
	private static <T extends AbsListView> T show(T list, BaseAdapter adapter, Activity screen) {
		screen.setContentView(list);
		list.setAdapter(adapter);
		// Rows are only laid out when the main looper runs; before that getChildAt returns
		// nothing.
		idle();
		return list;
	}

	private static Activity screen() {
		// setup() takes the activity through create, start, resume and visible, so it has a window
		// that content can be attached to.
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The picture an image view shows; null when it shows none. */
	private static Bitmap picture(View row, int id) {
		// The cast expects a BitmapDrawable; a view cleared with setImageBitmap(null) still holds
		// one whose bitmap is null, and that is the null returned.
		return ((BitmapDrawable) ((ImageView) row.findViewById(id)).getDrawable()).getBitmap();
	}

	// The grid's share button opens the sheet for the enclosing activity.
	private static List<Goods> goods() {
		// The cell shows 12.5 as money and 1.5 as commission; the detail screen in the market
		// tests shows 3.0 and 9.5.
		return Arrays.asList(new Goods("橙子", 12.5, 3.0, 9.5, 1.5, "1"));
	}

	private static View shareRow(Activity parent) {
		Activity embedded = screen();
		// The screen that holds the grid is embedded in a parent one (a tab host, say).
		shadowOf(embedded).setParent(parent);
		// The adapter is given the embedded screen as its context, but the dimming checks are made
		// on the parent's window.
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
		// Robolectric records every PopupWindow that is shown; the latest one is the share sheet.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		// A delta of 0 means the alpha must be exactly 0.8.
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
		// Buttons and labels pair by index; each click toasts that button's own label and leaves
		// the sheet open, as checked after the loop.
		for (int i = 0; i < buttons.length; i++) {
			TextView button = sheet.getContentView().findViewById(buttons[i]);
			assertEquals(labels[i], button.getText().toString());
			button.performClick();
			assertEquals(labels[i], ShadowToast.getTextOfLatestToast());
		}
		assertTrue(sheet.isShowing());

		sheet.getContentView().findViewById(R.id.button1).performClick();
		// button1 is the only click that closes the sheet, and closing it sets the parent's alpha
		// back to 1.
		assertFalse(sheet.isShowing());
		assertEquals(1f, parent.getWindow().getAttributes().alpha, 0f);
	}

	private static Tutor tutor(String nick, String logo) {
		Tutor tutor = new Tutor();
		tutor.setNick_name(nick);
		// The name is the nick plus 的店 and the level is 3, so the row reads 小王的店 and 等级 V3.
		tutor.setName(nick + "的店");
		tutor.setLevel("3");
		tutor.setLogo(logo);
		return tutor;
	}

	private static int status(ListView list, int row) {
		// Drawables do not compare by content, so the check uses the resource id the background
		// was created from.
		return shadowOf(list.getChildAt(row).findViewById(R.id.tutorItem_iv_status).getBackground())
				.getCreatedFromResId();
	}

	@Test
	public void tutorRowsShowTheTutorAndOneMarkedRow() {
		Activity screen = screen();
		// An empty logo gives the default icon as a background; the loopback URL is only recorded
		// on the NetworkImageView here.
		List<Tutor> tutors = new ArrayList<>(Arrays.asList(tutor("小王", ""), tutor("小李", "http://127.0.0.1:9/li.png")));
		TutorListViewAdapter adapter = new TutorListViewAdapter(screen, tutors);
		ListView list = show(new ListView(screen), adapter, screen);
		View row = list.getChildAt(0);
		assertEquals("小王", text(row, R.id.tutorItem_tv_nickname));
		assertEquals("小王的店", text(row, R.id.tutorItem_tv_name));
		assertEquals("等级 V3", text(row, R.id.tutorItem_tv_level));
		assertEquals(R.drawable.appkefu_app_panel_friendcard_icon,
				shadowOf(row.findViewById(R.id.tutorItem_iv_touxiang).getBackground()).getCreatedFromResId());
		assertEquals("http://127.0.0.1:9/li.png",
				((NetworkImageView) list.getChildAt(1).findViewById(R.id.tutorItem_iv_touxiang)).getImageURL());
		assertEquals(R.drawable.ssdk_oks_skyblue_platform_checked_disabled, status(list, 0));
		assertEquals(R.drawable.ssdk_oks_skyblue_platform_checked_disabled, status(list, 1));

		// A recycled row keeps neither the other tutor's avatar nor the default icon behind it.
		assertNull(picture(adapter.getView(0, list.getChildAt(1), list), R.id.tutorItem_iv_touxiang));
		assertNull(adapter.getView(1, list.getChildAt(0), list).findViewById(R.id.tutorItem_iv_touxiang)
				.getBackground());

		// Refreshing with the list it already holds keeps its rows.
		tutors.add(tutor("小孙", ""));
		// tutors was changed in place before this call, so the count of 3 comes from the list the
		// adapter already shares.
		adapter.updataList(tutors);
		assertEquals(3, adapter.getCount());

		adapter.setStatus(1);
		// setStatus marks row 1 only; idling lets the list lay out its rows again after the
		// change.
		idle();
		assertEquals(R.drawable.ssdk_oks_skyblue_platform_checked_disabled, status(list, 0));
		assertEquals(R.drawable.ssdk_oks_skyblue_platform_checked, status(list, 1));

		adapter.updataList(new ArrayList<>(Arrays.asList(tutor("小张", ""), tutor("小赵", ""))));
		idle();
		// The new list replaces the rows, and the mark set on row 1 does not carry over to the new
		// tutor there.
		assertEquals("小赵", text(list.getChildAt(1), R.id.tutorItem_tv_nickname));
		assertEquals(R.drawable.ssdk_oks_skyblue_platform_checked_disabled, status(list, 1));
	}

	private static Client client(String nick, String mobile) {
		Client client = new Client();
		client.setNick_name(nick);
		client.setLevel("2");
		client.setMobile(mobile);
		// Every client made here has an empty logo, so the avatar falls back to the default icon
		// unless a test sets one.
		client.setLogo("");
		return client;
	}

	@Test
	public void clientRowsAlternateAndShowThePhoneOrItsAbsence() {
		Activity screen = screen();
		ClientListViewAdapter adapter = new ClientListViewAdapter(screen, new ArrayList<>(Arrays.asList(
				client("甲", "13800000000"), client("乙", null), client("丙", ""))));
		ListView list = show(new ListView(screen), adapter, screen);
		int gray = screen.getColor(R.color.bg_gray);
		int white = screen.getColor(R.color.white);
		int[] backgrounds = { gray, white, gray };
		String[] phones = { "手机号：13800000000", "没有绑定手机号", "没有绑定手机号" };
		for (int i = 0; i < 3; i++) {
			View row = list.getChildAt(i);
			// Backgrounds alternate from gray at row 0: gray, white, gray for three rows.
			assertEquals(backgrounds[i], ((ColorDrawable) row.getBackground()).getColor());
			// A null mobile and an empty one both show the same no-phone text.
			assertEquals(phones[i], text(row, R.id.client_tv_phone));
		}
		assertEquals("甲", text(list.getChildAt(0), R.id.client_tv_nickname));
		assertEquals("等级 V2", text(list.getChildAt(0), R.id.client_tv_grade));

		adapter.addNewsList(Arrays.asList(client("丁", "")));
		// The test calls notifyDataSetChanged itself before reading the list's count.
		adapter.notifyDataSetChanged();
		assertEquals(4, list.getCount());
		adapter.emptyList();
		adapter.notifyDataSetChanged();
		assertEquals(0, list.getCount());
	}

	private static MarketGoods marketGoods(String id, String hasAdd) {
		MarketGoods goods = new MarketGoods();
		goods.setId(id);
		goods.setName("商品" + id);
		goods.setSell_price("10");
		goods.setCost_price("6");
		goods.setCommission("2");
		// has_add "0" shows the add button and "1" shows the already-added mark instead, as the
		// next test asserts.
		goods.setHas_add(hasAdd);
		return goods;
	}

	@Test
	public void marketRowsShowPricesAndTheAddButtonOpensTheEditor() {
		Activity screen = screen();
		MarketGoods pictured = marketGoods("1", "0");
		pictured.setPic("http://127.0.0.1:9/1.png");
		MarketShareListViewAdapter adapter = new MarketShareListViewAdapter(screen,
				new ArrayList<>(Arrays.asList(pictured, marketGoods("2", "1"))));
		ListView list = show(new ListView(screen), adapter, screen);
		View row = list.getChildAt(0);
		assertEquals("商品1", text(row, R.id.marketlv_tv_Name));
		assertEquals("￥10", text(row, R.id.marketlv_tv_sellprice));
		assertEquals("￥6", text(row, R.id.marketlv_tv_costprice));
		assertEquals("￥2", text(row, R.id.marketlv_tv_profit));

		// The click starts the editor with type add, the row's goods as marketgoods, and the row
		// position 0 as location.
		row.findViewById(R.id.marketlv_btn_add).performClick();
		Intent edit = shadowOf(screen).getNextStartedActivity();
		assertEquals(GoodsBianjiActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals("add", edit.getStringExtra("type"));
		assertEquals("1", ((MarketGoods) edit.getSerializableExtra("marketgoods")).getId());
		assertEquals(0, edit.getIntExtra("location", -1));

		// The row recycled for goods without a picture drops the other goods' one.
		assertNull(picture(adapter.getView(1, row, list), R.id.marketlv_iv_img));

		adapter.delData(0);
		// After delData(0) the old second goods is first, so getGoods(0) gives its id, "2".
		assertEquals("2", adapter.getGoods(0));
		adapter.addNewsList(Arrays.asList(marketGoods("3", "0")));
		// Unlike the client list, no notifyDataSetChanged call comes before this count is read.
		assertEquals(2, list.getCount());
		adapter.emptyList();
		adapter.notifyDataSetChanged();
		assertEquals(0, list.getCount());
	}

	private static int add(ListView list, int row) {
		return list.getChildAt(row).findViewById(R.id.marketlv_btn_add).getVisibility();
	}

	@Test
	public void addButtonFollowsHasAddAndIsHiddenWithoutEditRights() {
		Activity screen = screen();
		MarketShareListViewAdapter adapter = new MarketShareListViewAdapter(screen,
				new ArrayList<>(Arrays.asList(marketGoods("1", "0"), marketGoods("2", "1"))));
		ListView list = show(new ListView(screen), adapter, screen);
		assertEquals(View.VISIBLE, add(list, 0));
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.marketlv_btn_yetadd).getVisibility());
		assertEquals(View.GONE, add(list, 1));
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.marketlv_btn_yetadd).getVisibility());

		// Status 0 hides the add button even on goods not yet added.
		adapter.setStatus(0);
		idle();
		assertEquals(View.GONE, add(list, 0));

		((MyApplication) RuntimeEnvironment.getApplication()).setIsUP(0);
		adapter.addNewsList(Arrays.asList(marketGoods("3", "0")));
		idle();
		// After setIsUP(0) on the shared application, a row added later has its add button
		// INVISIBLE rather than GONE, so the button keeps its space.
		assertEquals(View.INVISIBLE, add(list, 2));
	}

	/**
	 * Generic so the same values fill both order lines and earning lines: price 10, quantity 2 and
	 * commission 1.5 show as 价格：￥10, 数量：x2 and 佣金：￥1.5.
	 */
	private static <T extends Order.goods> T goodsLine(T line, String name) {
		line.setGoods_name(name);
		line.setCost_price("10");
		line.setNumber("2");
		line.setCommission("1.5");
		line.setPic("");
		return line;
	}

	private static Order order(String sn, int goodsCount) {
		Order order = new Order();
		order.setOrder_sn(sn);
		order.setOrder_status("已付款");
		// Seconds; the expected time below is this value times 1000 as milliseconds, formatted in
		// the default zone.
		order.setAdd_time("1500000000");
		List<Order.goods> lines = new ArrayList<>();
		for (int i = 0; i < goodsCount; i++) {
			lines.add(goodsLine(new Order.goods(), "商品" + i));
		}
		order.setGoodss(lines);
		return order;
	}

	private static void assertGoodsLine(View line, String name, String status) {
		assertEquals(name, text(line, R.id.order_tv_Name));
		assertEquals(status, text(line, R.id.order_tv_status));
		assertEquals("价格：￥10", text(line, R.id.order_tv_cost));
		assertEquals("数量：x2", text(line, R.id.order_tv_count));
		assertEquals("佣金：￥1.5", text(line, R.id.order_tv_commission));
	}

	@Test
	public void orderRowsShowTheNumberTimeAndOneViewAGoods() {
		// Pins the default zone so the formatted time does not depend on the machine running the
		// test.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		Activity screen = screen();
		OrderListViewAdapter adapter = new OrderListViewAdapter(screen,
				new ArrayList<>(Arrays.asList(order("SN1", 2), order("SN2", 1))));
		ListView list = show(new ListView(screen), adapter, screen);
		View row = list.getChildAt(0);
		assertEquals("SN1", text(row, R.id.order_tv_sn));
		// add_time is in seconds.
		assertEquals("2017-07-14 02:40:00", text(row, R.id.order_tv_time));
		LinearLayout lines = row.findViewById(R.id.order_ll_addView);
		// One goods view is added under order_ll_addView for each goods line, and each view shows
		// the order's status.
		assertEquals(2, lines.getChildCount());
		assertGoodsLine(lines.getChildAt(1), "商品1", "已付款");

		adapter.addNewsList(Arrays.asList(order("SN3", 1)));
		// addNewsList and emptyList act on the same list that getList returns.
		assertEquals(3, adapter.getList().size());
		adapter.emptyList();
		assertTrue(adapter.getList().isEmpty());
	}

	@Test
	public void aRecycledOrderRowShowsOnlyItsOwnGoods() {
		Activity screen = screen();
		OrderListViewAdapter adapter = new OrderListViewAdapter(screen,
				new ArrayList<>(Arrays.asList(order("SN1", 3), order("SN2", 1))));
		ListView list = show(new ListView(screen), adapter, screen);
		// Row 0, which held three goods views, is passed as convertView; the refilled row must
		// keep only SN2's single goods view.
		View recycled = adapter.getView(1, list.getChildAt(0), list);
		assertEquals("SN2", text(recycled, R.id.order_tv_sn));
		assertEquals(1, ((LinearLayout) recycled.findViewById(R.id.order_ll_addView)).getChildCount());
	}

	@Test
	public void orderItemRowsAllShowTheGivenStatus() {
		Activity screen = screen();
		List<Order.goods> lines = order("SN1", 2).getGoodss();
		lines.get(0).setPic("http://127.0.0.1:9/0.png");
		// The order was made as 已付款, but each line shows the status passed to the adapter, 已发货.
		OrderItemAdapter adapter = new OrderItemAdapter(screen, lines, "已发货");
		ListView list = show(new ListView(screen), adapter, screen);
		assertEquals(2, list.getChildCount());
		assertGoodsLine(list.getChildAt(0), "商品0", "已发货");
		assertGoodsLine(list.getChildAt(1), "商品1", "已发货");

		// The row recycled for goods without a picture drops the other goods' one.
		assertNull(picture(adapter.getView(1, list.getChildAt(0), list), R.id.order_iv_img));
	}

	@Test
	public void earningRowsShowTheOrderAndItsGoods() {
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		Eaming eaming = new Eaming();
		eaming.setOrder_sn("E1");
		eaming.setOrder_status("已完成");
		eaming.setAdd_time("1500000000");
		// Eaming takes its number, status and time from Order, but its goods from eamingGoodsList,
		// and each line shows the status 已完成.
		eaming.setEamingGoodsList(new ArrayList<>(Arrays.asList(goodsLine(new EamingGoods(), "甲"),
				goodsLine(new EamingGoods(), "乙"))));
		Activity screen = screen();
		EarningAdapter adapter = new EarningAdapter(screen, new ArrayList<>(Arrays.asList(eaming)));
		ListView list = show(new ListView(screen), adapter, screen);
		View row = list.getChildAt(0);
		assertEquals("E1", text(row, R.id.order_tv_sn));
		assertEquals("2017-07-14 02:40:00", text(row, R.id.order_tv_time));
		LinearLayout lines = row.findViewById(R.id.order_ll_addView);
		assertEquals(2, lines.getChildCount());
		assertGoodsLine(lines.getChildAt(0), "甲", "已完成");

		adapter.emptyList();
		adapter.notifyDataSetChanged();
		assertEquals(0, list.getCount());
	}

	/** Waits for Volley's threads; the main looper's clock goes on with the real one. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Polls at most 200 times, 50 ms apart, which is about 10 s. Sleeping lets Volley's
		// threads run, and advancing the main looper by the same 50 ms delivers their posted
		// results.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		// This fails the test if the condition never held within the limit.
		assertTrue(done.getAsBoolean());
	}

	/** The goods picture that came over the network, or null while the loading one shows. */
	private static Bitmap loaded(View row) {
		Drawable picture = ((ImageView) row.findViewById(R.id.order_iv_img)).getDrawable();
		// The loading picture shown while the request is in flight counts as not loaded; any other
		// drawable must be a BitmapDrawable.
		return picture == null || shadowOf(picture).getCreatedFromResId() == R.drawable.ic_londing ? null
				: ((BitmapDrawable) picture).getBitmap();
	}

	private static long volleyThreads() {
		// Counts live Volley dispatcher threads across the whole JVM, by their type.
		return Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t instanceof NetworkDispatcher || t instanceof CacheDispatcher).count();
	}

	@Test
	public void aGoodsPictureLoadsFromItsUrlAndIsKeptInTheCache() throws Exception {
		// Serves the app's own data.png, so the decoded width is known in advance: 48.
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/data.png"));
		AtomicInteger requests = new AtomicInteger();
		// Port 0 lets the system choose a free port, and the URL below is built from the port
		// actually bound.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/goods.png", exchange -> {
			// Counts fetches, so the cache check can tell whether a second request reached the
			// server.
			requests.incrementAndGet();
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		try {
			Order order = order("SN1", 1);
			order.getGoodss().get(0).setPic("http://127.0.0.1:" + server.getAddress().getPort() + "/goods.png");
			Activity screen = screen();
			OrderItemAdapter adapter = new OrderItemAdapter(screen, order.getGoodss(), "已付款");
			ListView list = show(new ListView(screen), adapter, screen);
			View row = list.getChildAt(0);
			waitFor(() -> loaded(row) != null);
			Bitmap picture = loaded(row);
			assertEquals(48, picture.getWidth());

			// A second list on the same adapter takes the picture from the adapter's cache.
			View again = show(new ListView(screen), adapter, screen).getChildAt(0);
			assertSame(picture, loaded(again));
			assertEquals(1, requests.get());

			// Lists made again share the app's request queue and start no more threads.
			long threads = volleyThreads();
			// If a queue were started for each adapter, its cache and network dispatcher threads
			// would raise the count.
			new OrderItemAdapter(screen, order.getGoodss(), "已付款");
			new OrderListViewAdapter(screen, new ArrayList<>());
			assertEquals(threads, volleyThreads());
		} finally {
			// This runs even when an assert fails, and the 0 stops the server without waiting.
			server.stop(0);
		}
	}

	@Test
	public void aClientAvatarShowsItsErrorPictureWhenItsHostCannotBeReached() throws Exception {
		Activity screen = screen();
		Client client = client("甲", "");
		// A bare file name: the adapter prefixes the image host, and that combined URL is asserted
		// below.
		client.setLogo("a.png");
		ClientListViewAdapter adapter = new ClientListViewAdapter(screen,
				new ArrayList<>(Arrays.asList(client, client("乙", ""))));
		ListView list = show(new ListView(screen), adapter, screen);
		NetworkImageView avatar = list.getChildAt(0).findViewById(R.id.client_iv_touxiang);
		assertEquals("http://images.example/a.png", avatar.getImageURL());
		// The request fails, and the view switches to its error drawable; waitFor keeps pumping
		// the looper until it does.
		waitFor(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() == R.drawable.appkefu_pic_thumb_bg);

		// The row recycled for a client without a logo shows the default icon, not this picture.
		adapter.getView(1, list.getChildAt(0), list);
		// After reuse the image bitmap is cleared, while the default icon is set as the background
		// rather than the image.
		assertNull(picture(list.getChildAt(0), R.id.client_iv_touxiang));
		assertEquals(R.drawable.appkefu_app_panel_friendcard_icon,
				shadowOf(avatar.getBackground()).getCreatedFromResId());
	}
}
