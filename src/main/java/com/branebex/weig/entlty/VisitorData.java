/*
 * Holds seven-day visitor statistics: page-view and unique-visitor totals as text, and a date
 * label, a unique-visitor count and a page-view count for each day, plus a ranked list of url and
 * title entries. Totals start at "0", arrays at seven blanks or zeros, and ranklist at null until
 * a setter fills it.
 */
package com.branebex.weig.entlty;

import java.util.List;

public class VisitorData {
	
	private String total_pv = "0";
	private String total_ip = "0";
	private String[] date_list = {"","","","","","",""};//近七天的日期
	private int[] ip_list = new int[7];//近7天的独立访客
	private int[] pv_list = new int[7];//近7天的浏览量
	private List<Ranking> ranklist = null;
	
	/**
	 * Ranking is a non-static inner class, so creating one needs an enclosing VisitorData
	 * instance.
	 */
	public class Ranking{
		private String url;
		private String title;
		public String getUrl() {
			return url;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		
	}

	public String getTotal_pv() {
		return total_pv;
	}

	public void setTotal_pv(String total_pv) {
		this.total_pv = total_pv;
	}

	public String getTotal_ip() {
		return total_ip;
	}

	public void setTotal_ip(String total_ip) {
		this.total_ip = total_ip;
	}

	public String[] getDate_list() {
		return date_list;
	}

	public void setDate_list(String[] date_list) {
		this.date_list = date_list;
	}

	public int[] getIp_list() {
		return ip_list;
	}

	public void setIp_list(int[] ip_list) {
		this.ip_list = ip_list;
	}

	public int[] getPv_list() {
		return pv_list;
	}

	public void setPv_list(int[] pv_list) {
		this.pv_list = pv_list;
	}

	public List<Ranking> getRanklist() {
		return ranklist;
	}

	public void setRanklist(List<Ranking> ranklist) {
		this.ranklist = ranklist;
	}
	
	
}
