/*
 * Holds one page of coupon entries: now_page and total_page as ints and lists of ListsBean items,
 * each with an id, game name, coupon name, two money amounts and a time, all kept as strings.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * 领券中心实体类
 */
public class CounponHallResult {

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

    public static class ListsBean {

        private String id;
        private String gamename;
        private String coupon_name;
        /**
         * Amounts are strings, so any arithmetic or comparison needs parsing first; a null or
         * non-numeric value would fail there.
         */
        private String coupon_money;
        private String pay_money;
        private String time;

        public String getId() {
            return id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getCoupon_name() {
            return coupon_name;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getTime() {
            return time;
        }
    }
}
