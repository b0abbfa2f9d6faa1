package com.taltaria.gamebox.domain;

/**
 * 省钱卡（月卡）状态：a 为 1 时已开通，c 为到期时间；未开通时 b 为提示
 */
public class VipStatus {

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
