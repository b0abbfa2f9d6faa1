/*
 * Read-only holder of int a and strings b and c; no method here assigns them.
 */
package com.taltaria.gamebox.domain;

/**
 * 平台币查询实体类：a 状态，b 提示信息，c 平台币余额
 */
public class CheckPtbResult {

    private int a;
    private String b;
    private String c;

    public int getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }
}
