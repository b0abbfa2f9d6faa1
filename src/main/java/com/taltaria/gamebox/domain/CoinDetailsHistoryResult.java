package com.taltaria.gamebox.domain;

/**
 * 夺宝往期记录实体类
 */
public class CoinDetailsHistoryResult {
}
