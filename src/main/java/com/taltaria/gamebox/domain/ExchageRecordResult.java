/*
 * Holds strings a and b and a CBean page: now_page, total_page and lists of ListsBean entries.
 * ListsBean is declared on the outer class, not inside CBean, so its full name is
 * ExchageRecordResult.ListsBean.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * 兑换记录实体类
 */
public class ExchageRecordResult {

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

        private int now_page;
        private int total_page;
        private List<ListsBean> lists;

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<ListsBean> getLists() {
            return lists;
        }
    }

    /**
     * One exchange: the good, the gold it cost and when.
     */
    public static class ListsBean {

        private String name;
        /**
         * price and addtime are strings; parse them before doing arithmetic or sorting by time.
         */
        private String price;
        private String addtime;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
