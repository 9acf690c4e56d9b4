/*
 * Holds app-wide state for the process: the current user, goods and store-manager objects, a
 * token, two counters and one Volley request queue made on first use. onCreate opens the private
 * "sysini" preferences and loads phone and pswd. The setters for those two write through to the
 * preferences, and their getters read the preferences again instead of the cached fields. The
 * other fields live only in memory and are lost when the process ends.
 */
package com.branebex.weig.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.branebex.weig.entlty.Goods;
import com.branebex.weig.entlty.StoreManager;
import com.branebex.weig.entlty.User;

/**
 * 公用参数
 * 
 */
public class MyApplication extends Application {
	private Goods goods;
	private User user;
	private StoreManager storeManager;
	private String test;
	private SharedPreferences sysInitSharedPreferences;
	private String phone;
	private String pswd;
	/**
	 * loginnum starts at 0 and isUP at 1; both are plain in-memory values changed only through
	 * their setters.
	 */
	private int loginnum=0;
	private int isUP=1;

	public int getLoginnum() {
		return loginnum;
	}

	public void setLoginnum(int loginnum) {
		this.loginnum = loginnum;
	}

	public int getIsUP() {
		return isUP;
	}

	public void setIsUP(int isUP) {
		this.isUP = isUP;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		Token = token;
	}

	/**
	 * Kept in memory only, unlike phone and pswd, so it is empty again after a process restart.
	 */
	private String Token;

	private RequestQueue requestQueue;

	/**
	 * The app's one Volley request queue, started on first use, so that the lists and screens that
	 * load pictures don't each start dispatcher threads that never stop.
	 */
	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(this);
		}
		return requestQueue;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// 全局只加载一次
		sysInitSharedPreferences = getSharedPreferences("sysini",
				Context.MODE_PRIVATE);
		phone = sysInitSharedPreferences.getString("phone", "");
		pswd = sysInitSharedPreferences.getString("pswd", "");
	}

	public String getPhone() {
		// Reads storage directly, so a value saved by setPhone shows here at once; a missing key
		// gives the default passed in.
		return sysInitSharedPreferences.getString("phone", "");
	}

	public void setPhone(String phone) {
		this.phone = phone;
		// commit writes synchronously and blocks the calling thread until the preferences file is
		// saved.
		sysInitSharedPreferences.edit().putString("phone", this.phone)
				.commit();
	}

	public String getPswd() {
		return sysInitSharedPreferences.getString("pswd", "");
	}

	public void setPswd(String pswd) {
		this.pswd = pswd;
		sysInitSharedPreferences.edit().putString("pswd", this.pswd)
				.commit();
	}

	public SharedPreferences getSysInitSharedPreferences() {
		return sysInitSharedPreferences;
	}

	/**
	 * Replacing the preferences also redirects every later phone and pswd read and write to the
	 * new store.
	 */
	public void setSysInitSharedPreferences(
			SharedPreferences sysInitSharedPreferences) {
		this.sysInitSharedPreferences = sysInitSharedPreferences;
	}

	public StoreManager getStoreManager() {
		return storeManager;
	}

	public void setStoreManager(StoreManager storeManager) {
		this.storeManager = storeManager;
	}

	public Goods getGoods() {
		return goods;
	}

	public void setGoods(Goods goods) {
		this.goods = goods;
	}

	/**
	 * Returns the object stored by setUser, which is null until setUser is called.
	 */
	public User getUser_2() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getTest() {
		return test;
	}

	public void setTest(String test) {
		this.test = test;
	}

}
