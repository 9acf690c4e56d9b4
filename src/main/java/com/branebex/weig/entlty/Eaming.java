package com.branebex.weig.entlty;

import java.util.ArrayList;

/**
 * One earning order with its goods. add_time is in seconds.
 */
public class Eaming {
	private String order_sn; //"订单号",
	private String order_status; //"订单状态",
	private String add_time; //"下单时间（秒）",
	private ArrayList<EamingGoods> eamingGoodsList; //"订单商品",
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
	public ArrayList<EamingGoods> getEamingGoodsList() {
		return eamingGoodsList;
	}
	public void setEamingGoodsList(ArrayList<EamingGoods> eamingGoodsList) {
		this.eamingGoodsList = eamingGoodsList;
	}
}
