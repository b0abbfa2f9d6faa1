package com.taltaria.gamebox.domain;

/**
 * 客服信息实体类
 */
public class CustomerResult {
}
