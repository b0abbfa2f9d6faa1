/*
 * Holds two string values, a and b, exposed only through read-only getters.
 */
package com.taltaria.gamebox.domain;

/**
 * 解绑手机返回实体类
 */
public class CancelBind {
    private String a;
    private String b;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }
}
