package com.taltaria.gamebox.domain;

/**
 * 我的夺宝记录实体类
 */
public class CoinMyRecordResult {
}
