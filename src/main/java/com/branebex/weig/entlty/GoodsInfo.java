/*
 * Serializable record of one goods item as a flat set of text fields covering supplier, category,
 * brand, pictures, sale flags, prices, stock, timestamps and sharing data. Every value is kept as
 * a String, numbers and flags included, so callers parse prices or stock themselves and compare
 * flags such as is_on_sale or exchange against the text "1" or "0". The class has only the
 * implicit no-argument constructor, so an instance starts with every field null and is filled
 * through the setters, which store what they are given without checks.
 */
package com.branebex.weig.entlty;

import java.io.Serializable;

/**
 * Java object serialization can handle the whole object because every field is a String, which is
 * itself serializable.
 */
public class GoodsInfo implements Serializable{
	private String supplier_id; //"供货商id",
	private String cost_price;  //"成本价",
	private String system_category; //平台类型（商城）
	private String brand_id; //商品品牌",
	private String details_mobile;  //"移动端描述",
	private String pic; //"商品缩略图",
	private String is_on_sale; //"是否上架 1.上架 0.下架",
	/**
	 * The id is held as text like the rest, so two ids are compared with equals rather than
	 * numerically, and as strings "10" sorts before "9".
	 */
	private String id; //自增ID",
	private String exchange_price; //"虚拟商品兑换的 价格",
	private String sell_price; //"零售价",
	private String stock; //"库存",
	private String price; //"售价",
	private String update_time;  //"更新时间",
	private String details; //"pc端描述",
	private String supplier_category; //"供货商品的类目（例如水果：一级目录，橙子：二级目录）",
	private String name; //"商品名称",
	private String preferential_id;  //"优惠分享id",
	private String add_time; //"添加时间",
	private String note; //"分享商品的导语",
	/**
	 * Nothing ties exchange_price and exchange_point to the exchange flag; the class holds
	 * whatever combination the caller sets.
	 */
	private String exchange_point; //"虚拟商品兑换的 积分",
	private String exchange; //"是否是虚拟商品（兑换券） 1.是 0.否",
	public String getSupplier_id() {
		return supplier_id;
	}
	public void setSupplier_id(String supplier_id) {
		this.supplier_id = supplier_id;
	}
	public String getCost_price() {
		return cost_price;
	}
	public void setCost_price(String cost_price) {
		this.cost_price = cost_price;
	}
	public String getSystem_category() {
		return system_category;
	}
	public void setSystem_category(String system_category) {
		this.system_category = system_category;
	}
	public String getBrand_id() {
		return brand_id;
	}
	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}
	public String getDetails_mobile() {
		return details_mobile;
	}
	public void setDetails_mobile(String details_mobile) {
		this.details_mobile = details_mobile;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public String getIs_on_sale() {
		return is_on_sale;
	}
	public void setIs_on_sale(String is_on_sale) {
		this.is_on_sale = is_on_sale;
	}
	/**
	 * Returns the stored text unchanged, or null if setId was never called.
	 */
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getExchange_price() {
		return exchange_price;
	}
	public void setExchange_price(String exchange_price) {
		this.exchange_price = exchange_price;
	}
	public String getSell_price() {
		return sell_price;
	}
	public void setSell_price(String sell_price) {
		this.sell_price = sell_price;
	}
	public String getStock() {
		return stock;
	}
	public void setStock(String stock) {
		this.stock = stock;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	public String getDetails() {
		return details;
	}
	public void setDetails(String details) {
		this.details = details;
	}
	public String getSupplier_category() {
		return supplier_category;
	}
	public void setSupplier_category(String supplier_category) {
		this.supplier_category = supplier_category;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPreferential_id() {
		return preferential_id;
	}
	public void setPreferential_id(String preferential_id) {
		this.preferential_id = preferential_id;
	}
	public String getAdd_time() {
		return add_time;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getExchange_point() {
		return exchange_point;
	}
	public void setExchange_point(String exchange_point) {
		this.exchange_point = exchange_point;
	}
	public String getExchange() {
		return exchange;
	}
	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

}
