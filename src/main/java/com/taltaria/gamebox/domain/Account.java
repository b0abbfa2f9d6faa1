package com.taltaria.gamebox.domain;

public class Account {
	public String username;
	public String pwd;
	public long loginTime;

	public Account(String username, String pwd, long loginTime) {
		this.username = username;
		this.pwd = pwd;
		this.loginTime = loginTime;
	}

	/**
	 * Without a login time, loginTime is set to 0.
	 */
	public Account(String username, String pwd) {
		this.username = username;
		this.pwd = pwd;
		this.loginTime = 0;
	}
}
