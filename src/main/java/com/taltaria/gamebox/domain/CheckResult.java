/*
 * Read-only holder of a single string b, exposed through getB.
 */
package com.taltaria.gamebox.domain;

/**
 * 实名认证返回实体类
 */
public class CheckResult {

    private String b;

    public String getB() {
        return b;
    }
}
