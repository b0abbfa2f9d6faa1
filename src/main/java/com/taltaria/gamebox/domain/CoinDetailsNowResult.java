package com.taltaria.gamebox.domain;

/**
 * 夺宝本期详情实体类
 */
public class CoinDetailsNowResult {
}
