/*
 * Holds int a, string b and a CBean whose only field is a code string; c and code stay null if
 * never set.
 */
package com.taltaria.gamebox.domain;

/**
 * 领取礼包码实体类
 */
public class GiftCode {

    private int a;
    private String b;
    private CBean c;

    public int getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private String code;

        public String getCode() {
            return code;
        }
    }
}
