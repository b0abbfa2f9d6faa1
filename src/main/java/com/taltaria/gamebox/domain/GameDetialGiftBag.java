package com.taltaria.gamebox.domain;

/**
 * 游戏详情礼包实体类
 */
public class GameDetialGiftBag {
}
