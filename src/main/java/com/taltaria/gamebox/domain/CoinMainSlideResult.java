package com.taltaria.gamebox.domain;

/**
 * 夺宝首页轮播图实体类
 */
public class CoinMainSlideResult {
}
