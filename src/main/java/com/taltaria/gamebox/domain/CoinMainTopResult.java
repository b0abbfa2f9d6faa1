package com.taltaria.gamebox.domain;

/**
 * 夺宝首页公告实体类
 */
public class CoinMainTopResult {
}
