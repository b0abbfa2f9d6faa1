/*
 * Two-string response holder with getters only; nothing in this class sets its fields.
 */
package com.taltaria.gamebox.domain;

/**
 * 通用返回实体类：a 状态码，b 提示信息
 */
public class ABResult {

    private String a;
    private String b;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }
}
