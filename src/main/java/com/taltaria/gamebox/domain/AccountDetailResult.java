package com.taltaria.gamebox.domain;

/**
 * 小号详情实体类
 */
public class AccountDetailResult {
}
