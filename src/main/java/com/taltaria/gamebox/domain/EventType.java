/*
 * Enum of three event kinds whose constants are named with Chinese identifiers.
 */
package com.taltaria.gamebox.domain;

/**
 * 事件分发枚举类
 */
public enum EventType {
    登录,登出,首页切换,
}
