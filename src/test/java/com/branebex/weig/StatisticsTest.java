/*
 * Checks each store statistics page adapter the same way. It inflates the page layout, hosts it in
 * a ViewPager inside a started LoginActivity, feeds it a data object and reads back the texts, the
 * chart and the ranking list. Every test follows one order: show the adapter, call setData, then
 * run the main looper so layout happens before anything is measured. Charts are checked by drawing
 * them onto a bitmap canvas and reading the recorded circles and texts from Robolectric's canvas
 * shadow. Point positions are therefore compared with each other rather than with fixed pixel
 * values.
 */
package com.branebex.weig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.branebex.weig.adapter.OrderChartAdapter;
import com.branebex.weig.adapter.RevenueChartAdapter;
import com.branebex.weig.adapter.VisitorChartAdapter;
import com.branebex.weig.diywidget.Chart;
import com.branebex.weig.entlty.OrderData;
import com.branebex.weig.entlty.RevenueData;
import com.branebex.weig.entlty.VisitorData;
import com.branebex.weig.ui.LoginActivity;
import com.branebex.weig.ui.storeactivity.StoreEarningActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The store statistics pages, as a store screen pages through them. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

	/**
	 * Seven dates, one per chart point; assertChart expects every series to hold exactly seven
	 * values in this order.
	 */
	private static final String[] DATES = { "12-01", "12-02", "12-03", "12-04", "12-05", "12-06", "12-07" };

	private Activity screen;

	@Before
	public void openStoreScreen() {
		// A fresh LoginActivity is built and set up before each test; show replaces its content
		// with the pager, and it is also the activity whose started intents the revenue test
		// inspects.
		screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	private View inflate(int layout) {
		// No parent is given, so the page has none until something adds it to a view tree.
		return screen.getLayoutInflater().inflate(layout, null);
	}

	/** Shows the pages in a pager on the adapter, as the store screen does. */
	private void show(PagerAdapter adapter) {
		// The pager becomes the content before the adapter is set, so the pages it shows belong to
		// a window and can be laid out.
		ViewPager pager = new ViewPager(screen);
		screen.setContentView(pager);
		pager.setAdapter(adapter);
		// Runs the queued layout work; without it the chart could still have zero width or height,
		// and Bitmap.createBitmap in draw would throw.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/**
	 * Depth-first search that returns the first Chart met in child order, or null when the subtree
	 * holds none.
	 */
	private static Chart chart(View view) {
		if (view instanceof Chart) {
			return (Chart) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				Chart chart = chart(((ViewGroup) view).getChildAt(i));
				if (chart != null) {
					return chart;
				}
			}
		}
		return null;
	}

	/** Draws the page's chart; what it drew stands in the canvas's history. */
	private static ShadowLegacyCanvas draw(Chart chart) {
		// The bitmap matches the chart's laid-out size; a chart with zero width or height makes
		// createBitmap throw IllegalArgumentException.
		Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(),
				Bitmap.Config.ARGB_8888));
		chart.draw(canvas);
		// The canvas's shadow records each drawText and drawCircle call in the order it was made.
		return Shadow.extract(canvas);
	}

	/**
	 * Checks the chart's dates and its points: one a value of each series, the largest at the top
	 * of the plot and a zero on its bottom axis.
	 */
	private static void assertChart(Chart chart, int[]... series) {
		ShadowLegacyCanvas drawn = draw(chart);
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
			texts.add(drawn.getDrawnTextEvent(i).text);
		}
		// Every date label must have been drawn, in any order and among any other texts.
		assertTrue(texts.containsAll(Arrays.asList(DATES)));
		// The largest value across all series, which the chart must also print as text; for the
		// visitor data this is 120, the last pv_list value.
		int max = 0;
		for (int[] values : series) {
			for (int value : values) {
				max = Math.max(max, value);
			}
		}
		assertTrue(texts.contains(String.valueOf(max)));
		// One circle per value, in series order and then in date order, so circle s*7+i belongs to
		// series s on date i.
		assertEquals(series.length * 7, drawn.getCirclePaintHistoryCount());
		// Both start at the first circle, so if no value is zero, bottom stays there and the final
		// check then decides whether that circle lies below the max point.
		float top = drawn.getDrawnCircle(0).centerY, bottom = top;
		for (int s = 0; s < series.length; s++) {
			for (int i = 0; i < 7; i++) {
				ShadowCanvas.CirclePaintHistoryEvent point = drawn.getDrawnCircle(s * 7 + i);
				if (series[s][i] == max) {
					top = point.centerY;
				} else if (series[s][i] == 0) {
					bottom = point.centerY;
				}
			}
		}
		for (int s = 0; s < series.length; s++) {
			for (int i = 0; i < 7; i++) {
				// The scale is linear between the zero point and the max point. Say bottom is 400
				// and top is 100: a visitor value of 60 out of 120 is expected at 400 - 300 * 60 /
				// 120 = 250, within half a pixel.
				float expected = bottom - (bottom - top) * series[s][i] / max;
				assertEquals(expected, drawn.getDrawnCircle(s * 7 + i).centerY, 0.5f);
			}
		}
		// Screen y grows downward, so the max point must sit above the zero point for the scale to
		// run upward.
		assertTrue(bottom > top);
	}

	/**
	 * Builds visitor figures with a fixed pv total and fixed lists: ip_list starts at 0 to give
	 * the zero point, and pv_list ends at 120 to give the max. Each title adds one ranking row
	 * whose url is "/" plus the title.
	 */
	private static VisitorData visitors(String ip, String... titles) {
		VisitorData data = new VisitorData();
		data.setTotal_ip(ip);
		data.setTotal_pv("300");
		data.setDate_list(DATES);
		data.setIp_list(new int[] { 0, 10, 20, 30, 40, 50, 60 });
		data.setPv_list(new int[] { 5, 15, 25, 35, 45, 55, 120 });
		List<VisitorData.Ranking> ranks = new ArrayList<>();
		for (String title : titles) {
			// Ranking is an inner class, so each row is created on the data object.
			VisitorData.Ranking rank = data.new Ranking();
			rank.setTitle(title);
			rank.setUrl("/" + title);
			ranks.add(rank);
		}
		data.setRanklist(ranks);
		return data;
	}

	@Test
	public void visitorPageShowsTotalsChartAndPageRanking() {
		View page = inflate(R.layout.store_daystatus_visitor);
		VisitorChartAdapter adapter = new VisitorChartAdapter(Arrays.asList(page), screen);
		show(adapter);
		VisitorData data = visitors("120", "首页", "商品页");
		adapter.setData(data);
		// The ranking ListView creates its row views only in a layout pass, so the looper must run
		// before its children are counted.
		idle();
		assertEquals("120", text(page, R.id.visitor_tv_ip));
		assertEquals("300", text(page, R.id.visitor_tv_pv));
		assertChart(chart(page.findViewById(R.id.visitor_ll_add)), data.getIp_list(), data.getPv_list());
		ListView ranking = page.findViewById(R.id.visitor_lv_ranking);
		assertEquals(2, ranking.getChildCount());
		assertEquals("商品页", text(ranking.getChildAt(1), R.id.ranking_item__tv_title));
		assertEquals("/商品页", text(ranking.getChildAt(1), R.id.ranking_item__tv_url));
	}

	@Test
	public void setDataReplacesWhatThePageShows() {
		View page = inflate(R.layout.store_daystatus_visitor);
		VisitorChartAdapter adapter = new VisitorChartAdapter(Arrays.asList(page), screen);
		show(adapter);
		adapter.setData(visitors("120", "首页", "商品页"));
		idle();
		// Kept so the second setData can be shown to put a new chart in place of this one.
		Chart before = chart(page);

		VisitorData data = visitors("7", "活动页");
		// A new ip_list with its zero on the second date; pv_list still supplies the max of 120.
		data.setIp_list(new int[] { 7, 0, 1, 2, 3, 4, 5 });
		adapter.setData(data);
		idle();
		assertEquals("7", text(page, R.id.visitor_tv_ip));
		ViewGroup chartHolder = page.findViewById(R.id.visitor_ll_add);
		// Exactly one chart remains in the holder, so the old chart was removed rather than
		// stacked beside the new one.
		assertEquals(1, chartHolder.getChildCount());
		assertNotSame(before, chart(chartHolder));
		assertChart(chart(chartHolder), data.getIp_list(), data.getPv_list());
		ListView ranking = page.findViewById(R.id.visitor_lv_ranking);
		assertEquals(1, ranking.getChildCount());
		assertEquals("活动页", text(ranking.getChildAt(0), R.id.ranking_item__tv_title));
	}

	@Test
	public void orderPageShowsTotalsChartAndNumberedGoodsRanking() {
		View page = inflate(R.layout.store_daystatus_order);
		OrderChartAdapter adapter = new OrderChartAdapter(Arrays.asList(page), screen);
		show(adapter);
		// Before any figures, a null ranking shows no rows.
		assertEquals(0, ((ListView) page.findViewById(R.id.order_lv_ranking)).getChildCount());

		OrderData data = new OrderData();
		data.setTotal_pay("35");
		data.setTotal_ship("30");
		data.setDate_list(DATES);
		// pay_list peaks at 12 and ship_list starts at 0, which gives the chart its top and bottom
		// points.
		data.setPay_list(new int[] { 1, 2, 3, 4, 5, 8, 12 });
		data.setShip_list(new int[] { 0, 2, 3, 4, 5, 6, 10 });
		List<OrderData.OrderRanking> ranks = new ArrayList<>();
		for (String name : new String[] { "橙子", "苹果" }) {
			OrderData.OrderRanking rank = data.new OrderRanking();
			rank.setGoods_name(name);
			ranks.add(rank);
		}
		data.setOrderRank(ranks);
		adapter.setData(data);
		idle();
		assertEquals("35", text(page, R.id.order_tv_pay));
		assertEquals("30", text(page, R.id.order_tv_ship));
		assertChart(chart(page.findViewById(R.id.order_ll_add)), data.getPay_list(), data.getShip_list());
		ListView ranking = page.findViewById(R.id.order_lv_ranking);
		assertEquals(2, ranking.getChildCount());
		// The rank numbers follow the row position, starting at 1, because no rank is set on the
		// ranking objects.
		assertEquals("1", text(ranking.getChildAt(0), R.id.ranking_item__tv_rank));
		assertEquals("2", text(ranking.getChildAt(1), R.id.ranking_item__tv_rank));
		assertEquals("苹果", text(ranking.getChildAt(1), R.id.ranking_item__tv_goodsname));
	}

	@Test
	public void revenuePageShowsTotalChartAndOpensEarnings() {
		View page = inflate(R.layout.store_daystatus_revenue);
		RevenueChartAdapter adapter = new RevenueChartAdapter(Arrays.asList(page), screen);
		show(adapter);
		RevenueData data = new RevenueData();
		data.setTotal("88");
		data.setDate_list(DATES);
		// A single series: 31 gives the top point and the leading 0 gives the bottom.
		data.setCommission_list(new int[] { 0, 3, 9, 27, 12, 6, 31 });
		adapter.setData(data);
		idle();
		assertEquals("88", text(page, R.id.revenue_tv_total));
		assertChart(chart(page.findViewById(R.id.revenue_ll_add)), data.getCommission_list());

		// getNextStartedActivity removes the intent it returns, so each pass checks only the
		// activity its own click started.
		for (int row : new int[] { R.id.revenue__rl_detail, R.id.revenue__rl_getMoney }) {
			page.findViewById(row).performClick();
			assertEquals(StoreEarningActivity.class.getName(),
					shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
