package com.taltaria.gamebox.domain;

/**
 * Account recycle records.
 */
public class RecycleRecordResult {

    public static class CBean {

        /**
         * Record; status -1 or 0 can be taken down or modified, 3 redeemed, 2 and 4 are closed.
         */
        public static class ListsBean {

            private String pic1;
            private String gamename;
            private String nickname;
            private String title;
            private String prices;
            private String time;
            private int status;
            private String status_str;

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
