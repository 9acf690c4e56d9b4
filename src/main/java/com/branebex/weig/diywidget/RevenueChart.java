/*
 * Draws recent days' commission as one red line through Chart, scaled to its largest value, and
 * never to less than 1.
 */
package com.branebex.weig.diywidget;

import android.content.Context;
import android.graphics.Color;

import com.branebex.weig.entlty.RevenueData;

/**
 * 近七天的佣金折线图。
 */
public class RevenueChart extends Chart {

	public RevenueChart(Context context, RevenueData revenueData) {
		super(context, revenueData.getDate_list(), new String[] { "佣金" },
				new int[][] { revenueData.getCommission_list() },
				new int[] { Color.rgb(0xD3, 0x2F, 0x2F) });
	}
}
