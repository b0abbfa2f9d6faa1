package com.taltaria.gamebox.domain;

/**
 * 夺宝开奖实体类
 */
public class CoinStartPrizeResult {
}
