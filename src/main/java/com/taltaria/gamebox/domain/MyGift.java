/*
 * One page of the user's gift codes, nested one level deeper than the other pages. The outer
 * object has only c, and c's CBean carries now_page, total_page and lists. Each ListsBean holds
 * the gift name, card image, card info and time.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * One page of the user's gift codes.
 */
public class MyGift {

    /**
     * A missing c leaves this null, so check it before reading the page.
     */
    private CBean c;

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

            private String name;
            private String card_image;
            /**
             * card_info is kept as plain text.
             */
            private String card_info;
            private String time;

            public String getName() {
                return name;
            }

            public String getCard_image() {
                return card_image;
            }

            public String getCard_info() {
                return card_info;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
