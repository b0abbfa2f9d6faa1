/*
 * Room entity for a stored login: one row per username, which is the non-null primary key, holding
 * the password and a login time as a long.
 */
package com.taltaria.gamebox.domain;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class Account {
	@PrimaryKey @NonNull
	public String username;
	public String pwd;
	public long loginTime;

	public Account(String username, String pwd, long loginTime) {
		this.username = username;
		this.pwd = pwd;
		this.loginTime = loginTime;
	}

	@Ignore
	public Account(String username, String pwd) {
		this.username = username;
		this.pwd = pwd;
		this.loginTime = 0;
	}
}
