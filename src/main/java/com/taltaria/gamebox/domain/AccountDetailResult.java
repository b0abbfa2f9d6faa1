/*
 * Response holding an integer status a, a message b and a list c of accounts in one game, each
 * with an id, a nickname, a total recharge and a price.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * 小号详情实体类：用户在某个游戏里可回收的小号
 */
public class AccountDetailResult {

    private int a;
    private String b;
    private List<CBean> c;

    public int getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public List<CBean> getC() {
        return c;
    }

    /**
     * 小号：recharge 累计充值，prices 回收可得平台币
     */
    public static class CBean {

        private String id;
        private String nickname;
        private String recharge;
        /**
         * prices is an int while recharge is kept as a String, so only prices can be used directly
         * in arithmetic.
         */
        private int prices;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRecharge() {
            return recharge;
        }

        public int getPrices() {
            return prices;
        }
    }
}
