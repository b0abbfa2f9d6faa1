/*
 * Holds a string a and a list of CBean games, each an id and name, where toString returns the
 * name.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * 金币兑换代金券可选游戏实体类
 */
public class ExchangeGameResult {

    private String a;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {

        private String id;
        private String gamename;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        // 选择器列表显示游戏名
        @Override
        public String toString() {
            // Returns null when gamename was never set.
            return gamename;
        }
    }
}
