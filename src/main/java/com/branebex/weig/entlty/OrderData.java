/*
 * Holds seven-day order statistics: paid and shipped totals as text, a date label, a paid count
 * and a shipped count for each day, and a goods ranking. Totals start at "0", arrays at seven
 * blanks or zeros, and the ranking at null.
 */
package com.branebex.weig.entlty;

import java.util.List;

public class OrderData {
	private String total_pay = "0";
	private String total_ship = "0";
	private String[] date_list = {"","","","","","",""};//近七天的日期
	private int[] pay_list = new int[7];//近7天付款量
	private int[] ship_list = new int[7];//近7天发货量
	private List<OrderRanking> orderRank = null;// 商品排行
	public String getTotal_pay() {
		return total_pay;
	}
	public void setTotal_pay(String total_pay) {
		this.total_pay = total_pay;
	}
	public String getTotal_ship() {
		return total_ship;
	}
	public void setTotal_ship(String total_ship) {
		this.total_ship = total_ship;
	}
	public String[] getDate_list() {
		return date_list;
	}
	public void setDate_list(String[] date_list) {
		this.date_list = date_list;
	}
	public int[] getPay_list() {
		return pay_list;
	}
	public void setPay_list(int[] pay_list) {
		this.pay_list = pay_list;
	}
	public int[] getShip_list() {
		return ship_list;
	}
	public void setShip_list(int[] ship_list) {
		this.ship_list = ship_list;
	}
	public List<OrderRanking> getOrderRank() {
		return orderRank;
	}
	public void setOrderRank(List<OrderRanking> orderRank) {
		this.orderRank = orderRank;
	}
	/**
	 * OrderRanking is a non-static inner class, so each instance belongs to an OrderData instance
	 * and is created as orderData.new OrderRanking().
	 */
	public class OrderRanking{
		private String goods_id; //"商品id"
		private String goods_name; //"商品名称"

		public String getGoods_id() {
			return goods_id;
		}

		public void setGoods_id(String goods_id) {
			this.goods_id = goods_id;
		}

		public String getGoods_name() {
			return goods_name;
		}

		public void setGoods_name(String goods_name) {
			this.goods_name = goods_name;
		}
		
	}
	/**
	 * getRanklist and setRanklist read and write the same orderRank field as getOrderRank and
	 * setOrderRank.
	 */
	public List<OrderRanking> getRanklist() {
		return orderRank;
	}
	public void setRanklist(List<OrderRanking> orderRank) {
		this.orderRank = orderRank;
	}
	
}
