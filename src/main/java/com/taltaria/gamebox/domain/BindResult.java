/*
 * Status a and message b, both strings; PhoneDialog reads both after a bind request.
 */
package com.taltaria.gamebox.domain;

/**
 * 绑定手机返回实体类
 */
public class BindResult {
    private String a;
    private String b;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }
}
