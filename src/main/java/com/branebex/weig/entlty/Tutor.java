package com.branebex.weig.entlty;

/**
 * A tutor of the store keeper. logo is the avatar's full URL.
 */
public class Tutor {
	private String logo; //"头像",
	private String nick_name; //"昵称",
	private String name; //"商家名称",
	private String level; //"等级",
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
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLevel() {
		return level;
	}
	public void setLevel(String level) {
		this.level = level;
	}
}
