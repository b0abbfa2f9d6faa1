/*
 * Gson reply model for one page of the user's vouchers. c holds the paging counters and the list
 * of games, each with its remaining amount as a string.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * 我的代金券：每款游戏剩余的代金券金额，分页
 */
public class VoucherResult {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        /**
         * Both counters are ints, so a reply that omits either leaves it at 0 rather than null.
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

        public static class ListsBean {

            private String gamename;
            private String money;

            public String getGamename() {
                return gamename;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
