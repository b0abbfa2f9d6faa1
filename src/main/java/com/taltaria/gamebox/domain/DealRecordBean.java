/*
 * Holds a string a and a CBean page of records: now_page, total_page and lists of ListsBean items
 * with an int id, status, title, game name, picture and price.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * 交易记录实体类
 */
public class DealRecordBean {

    private String a;
    private CBean c;

    public String getA() {
        return a;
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

        public static class ListsBean {

            /**
             * id is an int and stays 0 if never set.
             */
            private int id;
            /**
             * status is a String here, unlike DealDetail's int status, and it is the only record
             * field with a setter, so callers can rewrite it in place after reading.
             */
            private String status;
            private String title;
            private String gamename;
            private String pic1;
            private String prices;

            public int getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic1() {
                return pic1;
            }

            public String getPrices() {
                return prices;
            }
        }
    }
}
