package com.taltaria.gamebox.domain;

/**
 * 夺宝首页列表实体类
 */
public class CoinMainResult {
}
