/*
 * Paged response for bookable games: an integer status a, a message b and a page c with the
 * current page number, the page count and the items. Each item is read-only except booking, whose
 * setter lets a shown list record a new booking in place.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * 预约游戏列表实体类
 */
public class BookGameListResult {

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

        /**
         * Page counters as sent by the server; the class does no paging itself.
         */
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
         * 可预约的游戏：start_time 首发时间，booking 为 1 表示用户已预约
         */
        public static class ListsBean {

            private String id;
            private String gamename;
            private String pic1;
            private String typeword;
            private String start_time;
            private int booking;

            public String getId() {
                return id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic1() {
                return pic1;
            }

            public String getTypeword() {
                return typeword;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getBooking() {
                return booking;
            }

            /**
             * The only setter in the file, so booking is the one field code can change after
             * parsing.
             */
            public void setBooking(int booking) {
                this.booking = booking;
            }
        }
    }
}
