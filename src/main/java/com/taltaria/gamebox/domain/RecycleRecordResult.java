/*
 * One page of account recycle records. It holds an int status a, message b and c, whose CBean
 * carries now_page, total_page and lists. Each ListsBean record has an int status that decides
 * which actions the user may take next, and a status_str text for display.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * Account recycle records.
 */
public class RecycleRecordResult {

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

        /**
         * Record; status -1 or 0 can be taken down or modified, 3 can be redeemed, 2 and 4 are closed.
         */
        public static class ListsBean {

            private String id;
            private String pic1;
            private String gamename;
            private String nickname;
            private String title;
            /**
             * prices stays a string, so parse it before any arithmetic.
             */
            private String prices;
            private String time;
            /**
             * As an int, a missing status reads as 0, which falls in the group that can be taken
             * down or modified.
             */
            private int status;
            /**
             * Display text for the state; the allowed actions follow status, not this string.
             */
            private String status_str;

            public String getId() {
                return id;
            }

            public String getPic1() {
                return pic1;
            }

            public String getGamename() {
                return gamename;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTitle() {
                return title;
            }

            public String getPrices() {
                return prices;
            }

            public String getTime() {
                return time;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_str() {
                return status_str;
            }
        }
    }
}
