/*
 * Room database with only the Account table at schema version 1; accountDao() is its one accessor.
 */
package com.taltaria.gamebox.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.taltaria.gamebox.domain.Account;

/**
 * 本机登录过的账号（数据库名 "Account"）
 */
@Database(entities = {Account.class}, version = 1, exportSchema = false)
public abstract class AccountDatabase extends RoomDatabase {

    public abstract AccountDao accountDao();
}
