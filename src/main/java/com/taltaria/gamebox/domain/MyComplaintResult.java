/*
 * One page of the user's complaints, with the paging counters now_page and total_page. Each entry
 * in the list gives the game name, the description and the time added.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * One page of the user's complaints.
 */
public class MyComplaintResult {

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
        private String description;
        /**
         * addtime stays the reply's string; no date parsing happens here.
         */
        private String addtime;

        public String getGamename() {
            return gamename;
        }

        public String getDescription() {
            return description;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
