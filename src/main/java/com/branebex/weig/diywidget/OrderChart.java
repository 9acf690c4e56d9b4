/*
 * Draws the paid and shipped counts of recent days as two lines through Chart, both scaled to
 * their shared maximum.
 */
package com.branebex.weig.diywidget;

import android.content.Context;
import android.graphics.Color;

import com.branebex.weig.entlty.OrderData;

/**
 * 近七天的付款量和发货量折线图。
 */
public class OrderChart extends Chart {

	public OrderChart(Context context, OrderData orderData) {
		super(context, orderData.getDate_list(), new String[] { "付款", "发货" },
				new int[][] { orderData.getPay_list(), orderData.getShip_list() },
				new int[] { Color.rgb(0x2E, 0x7D, 0x32), Color.rgb(0xEF, 0x6C, 0x00) });
	}
}
