/*
 * Holds one order: its number, its status, the time it was placed as seconds in a string, and its
 * goods lines. Each line keeps its picture, name, price, quantity and commission as strings. The
 * line type is a static nested class. This lets other types extend it, as the earning goods line
 * does, and lets code build lines without an enclosing Order.
 */
package com.branebex.weig.entlty;

import java.util.List;

/**
 * One order of the store with its goods. add_time is in seconds.
 */
public class Order {
	private String order_sn; //"订单号",
	private String order_status; //"订单状态",
	private String add_time; //"下单时间（秒）",
	private List<goods> goodss; //"订单商品",
	public String getOrder_sn() {
		return order_sn;
	}
	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}
	public String getOrder_status() {
		return order_status;
	}
	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public List<goods> getGoodss() {
		return goodss;
	}
	public void setGoodss(List<goods> goodss) {
		this.goodss = goodss;
	}

	/**
	 * One goods line of an order.
	 */
	public static class goods {
		private String pic; //"商品缩略图",
		private String goods_name; //"商品名称",
		private String cost_price; //"价格",
		/**
		 * Every value is text, so a reader that does arithmetic must parse it first.
		 */
		private String number; //"数量",
		private String commission; //"佣金",
		public String getPic() {
			return pic;
		}
		public void setPic(String pic) {
			this.pic = pic;
		}
		public String getGoods_name() {
			return goods_name;
		}
		public void setGoods_name(String goods_name) {
			this.goods_name = goods_name;
		}
		public String getCost_price() {
			return cost_price;
		}
		public void setCost_price(String cost_price) {
			this.cost_price = cost_price;
		}
		public String getNumber() {
			return number;
		}
		public void setNumber(String number) {
			this.number = number;
		}
		public String getCommission() {
			return commission;
		}
		public void setCommission(String commission) {
			this.commission = commission;
		}
	}
}
