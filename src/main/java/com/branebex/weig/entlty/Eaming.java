package com.branebex.weig.entlty;

import java.util.ArrayList;

/**
 * One earning order: an order whose goods are earning goods. add_time is in seconds.
 */
public class Eaming extends Order {
	private ArrayList<EamingGoods> eamingGoodsList; //"订单商品",
	public ArrayList<EamingGoods> getEamingGoodsList() {
		return eamingGoodsList;
	}
	public void setEamingGoodsList(ArrayList<EamingGoods> eamingGoodsList) {
		this.eamingGoodsList = eamingGoodsList;
	}
}
