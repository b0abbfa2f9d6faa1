package com.taltaria.gamebox.domain;

/**
 * 夺宝详情列表实体类
 */
public class CoinDetalisResult {
}
