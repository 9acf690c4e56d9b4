package com.branebex.weig.entlty;

import java.io.Serializable;

/**
 * A goods item of the store: its goods info and the store's own (diy) price.
 */
public class StoreGoods implements Serializable{
	private GoodsInfo goodsinfo; //"商品信息",
	private String diy_price; //"自定义价格",
	public GoodsInfo getGoodsinfo() {
		return goodsinfo;
	}
	public void setGoodsinfo(GoodsInfo goodsinfo) {
		this.goodsinfo = goodsinfo;
	}
	public String getDiy_price() {
		return diy_price;
	}
	public void setDiy_price(String diy_price) {
		this.diy_price = diy_price;
	}
}
