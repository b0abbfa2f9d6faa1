package com.taltaria.gamebox.domain;

/**
 * 查询绑定状态实体类
 */
public class CheckBindResult {
}
