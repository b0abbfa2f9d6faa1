package com.taltaria.gamebox.domain;

/**
 * 邀请好友实体类
 */
public class InvateResult {
}
