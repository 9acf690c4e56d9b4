package com.branebex.weig.entlty;

/**
 * A client of the store. logo is the avatar's path on the image host.
 */
public class Client {
	private String logo; //"头像",
	private String nick_name; //"昵称",
	private String level; //"等级",
	private String mobile; //"手机号",
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getNick_name() {
		return nick_name;
	}
	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
