package com.branebex.weig.diywidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.branebex.weig.entlty.VisitorData;

/**
 * 近七天的折线图：the dates along the bottom and one coloured line a series, all scaled to the
 * largest value. This one draws the visitors' IP and PV; OrderChart and RevenueChart draw theirs
 * through it.
 */
public class Chart extends View {
	private String[] dates;
	private String[] names;
	private int[][] series;
	private int[] colors;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public Chart(Context context, VisitorData visitorData) {
		this(context, visitorData.getDate_list(), new String[] { "IP", "PV" },
				new int[][] { visitorData.getIp_list(), visitorData.getPv_list() },
				new int[] { Color.BLUE, Color.RED });
	}

	protected Chart(Context context, String[] dates, String[] names, int[][] series, int[] colors) {
		super(context);
		this.dates = dates;
		this.names = names;
		this.series = series;
		this.colors = colors;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left = 60, top = 50, right = getWidth() - 30, bottom = getHeight() - 50;
		int max = 1;
		for (int[] values : series) {
			for (int value : values) {
				max = Math.max(max, value);
			}
		}
		float step = (right - left) / Math.max(1, dates.length - 1);
		paint.setStrokeWidth(4);
		// 12sp, smaller where a date would not fit between two points
		paint.setTextSize(Math.min(12 * getResources().getDisplayMetrics().scaledDensity, step / 3));
		paint.setColor(Color.GRAY);
		// 坐标轴、最大值和日期
		canvas.drawLine(left, top, left, bottom, paint);
		canvas.drawLine(left, bottom, right, bottom, paint);
		canvas.drawText(String.valueOf(max), 4, top + 8, paint);
		for (int i = 0; i < dates.length; i++) {
			canvas.drawText(dates[i], left + i * step - paint.measureText(dates[i]) / 2, bottom + 30, paint);
		}
		// 每条折线，图例在上方
		for (int s = 0; s < series.length; s++) {
			paint.setColor(colors[s]);
			canvas.drawText(names[s], left + 20 + s * 4 * paint.getTextSize(), top - 20, paint);
			float lastX = 0, lastY = 0;
			for (int i = 0; i < series[s].length; i++) {
				float x = left + i * step;
				float y = bottom - (bottom - top) * series[s][i] / max;
				if (i > 0) {
					canvas.drawLine(lastX, lastY, x, y, paint);
				}
				canvas.drawCircle(x, y, 6, paint);
				lastX = x;
				lastY = y;
			}
		}
	}
}
