/*
 * Games whose accounts can be recycled: a numeric status a, message b and list c. Each CBean gives
 * a game id, name, picture and a fuli list of strings.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * Games whose accounts can be recycled.
 */
public class RecycleGameResult {

    /**
     * This a is an int, unlike the string a in most replies here, so it is compared as a number
     * and defaults to 0.
     */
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

    public static class CBean {

        private String id;
        private String gamename;
        private String pic1;
        /**
         * fuli is a list of strings.
         */
        private List<String> fuli;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public List<String> getFuli() {
            return fuli;
        }
    }
}
