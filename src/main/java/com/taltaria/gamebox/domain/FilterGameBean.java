/*
 * Holds a CBean whose lists carry ListsBean items with title, game name, two pictures, price,
 * hint, an int sell and a time. The item fields match DealBean's listing except that there is no
 * id, and there are no paging fields.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * 交易筛选游戏实体类
 */
public class FilterGameBean {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        /**
         * lists is null when never set, so check it before iterating.
         */
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {

            private String title;
            private String gamename;
            private String pic1;
            private String gamepic;
            /**
             * prices is a string; parse it before any arithmetic.
             */
            private String prices;
            private String hint;
            private int sell;
            private String time;

            public String getTitle() {
                return title;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic1() {
                return pic1;
            }

            public String getGamepic() {
                return gamepic;
            }

            public String getPrices() {
                return prices;
            }

            public String getHint() {
                return hint;
            }

            public int getSell() {
                return sell;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
