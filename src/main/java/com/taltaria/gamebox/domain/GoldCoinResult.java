package com.taltaria.gamebox.domain;

/**
 * 金币信息实体类
 */
public class GoldCoinResult {
}
