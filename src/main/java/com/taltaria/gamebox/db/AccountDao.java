/*
 * Room data access for the Account table: fetch one row by username, list every row newest login
 * first, and insert, update or delete a row matched by its primary key.
 */
package com.taltaria.gamebox.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.taltaria.gamebox.domain.Account;

import java.util.List;

@Dao
public interface AccountDao {

    /**
     * Returns null when no row has that username.
     */
    @Query("SELECT * FROM Account WHERE username = :username")
    Account getAccount(String username);

    /**
     * 最近登录的在前
     */
    @Query("SELECT * FROM Account ORDER BY loginTime DESC")
    List<Account> getAllAccount();

    @Insert
    void insert(Account account);

    @Update
    void updateUser(Account account);

    @Delete
    void deleteUser(Account account);
}
