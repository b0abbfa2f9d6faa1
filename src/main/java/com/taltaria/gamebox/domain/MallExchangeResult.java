/*
 * One page of mall goods. It wraps status a, message b and c, whose CBean holds the paging
 * counters and the goods list.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * One page of mall goods.
 */
public class MallExchangeResult {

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
        /**
         * Entries reuse MallResult.CBean, so list pages and the plain goods list share one shape
         * with gid, name, image, price and quantity.
         */
        private List<MallResult.CBean> lists;

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<MallResult.CBean> getLists() {
            return lists;
        }
    }
}
