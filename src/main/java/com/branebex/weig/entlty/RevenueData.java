/*
 * Holds seven-day revenue data: a total as text, plus a date label and an integer commission
 * amount for each day, starting at "0", blank labels and zeros until set.
 */
package com.branebex.weig.entlty;

public class RevenueData {
	private String total = "0";
	private String[] date_list = {"","","","","","",""};//近七天的日期
	private int[] commission_list = new int[7];//近7天的佣金
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public String[] getDate_list() {
		return date_list;
	}
	public void setDate_list(String[] date_list) {
		this.date_list = date_list;
	}
	public int[] getCommission_list() {
		return commission_list;
	}
	public void setCommission_list(int[] commission_list) {
		this.commission_list = commission_list;
	}
}
