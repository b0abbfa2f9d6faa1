package com.taltaria.gamebox.domain;

/**
 * 邀请信息实体类
 */
public class InvateMessageResult {
}
