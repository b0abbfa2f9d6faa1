package com.taltaria.gamebox.domain;

/**
 * 预约游戏列表实体类
 */
public class BookGameListResult {
}
