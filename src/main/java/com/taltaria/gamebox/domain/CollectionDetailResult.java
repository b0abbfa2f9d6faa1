package com.taltaria.gamebox.domain;

/**
 * 收藏游戏列表实体类
 */
public class CollectionDetailResult {
}
