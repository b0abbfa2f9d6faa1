/*
 * Holds strings a and b and a CBean with an int gold; gold reads 0 when never set, and c itself
 * can be null.
 */
package com.taltaria.gamebox.domain;

/**
 * 金币信息实体类：c.gold 为金币余额
 */
public class GoldCoinResult {

    private String a;
    private String b;
    private CBean c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private int gold;

        public int getGold() {
            return gold;
        }
    }
}
