/*
 * Holds the detail of one listing as nested beans: c carries a GameinfoBean with the game's id,
 * name, size, type and device_type2, and a TransactionInfoBean with the listing's ids, names,
 * text, price and hint fields, its picture list and its status. Reads go c, then getGameinfo or
 * getTransaction_info, and any level can be null. statusText is the only mutable field.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * 交易详情实体类
 */
public class DealDetail {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private GameinfoBean gameinfo;
        private TransactionInfoBean transaction_info;

        public GameinfoBean getGameinfo() {
            return gameinfo;
        }

        public TransactionInfoBean getTransaction_info() {
            return transaction_info;
        }

        public static class GameinfoBean {

            private String id;
            private String gamename;
            private String gamesize;
            private String gametype;
            /**
             * device_type2 is a plain string returned unchanged, with no parsing here.
             */
            private String device_type2;

            public String getId() {
                return id;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGamesize() {
                return gamesize;
            }

            public String getGametype() {
                return gametype;
            }

            public String getDevice_type2() {
                return device_type2;
            }
        }

        public static class TransactionInfoBean {

            private String id;
            private String xiaohao_id;
            private String nickname;
            private String server;
            private String title;
            private String describe;
            /**
             * prices and gathering are strings; parse them before any arithmetic, as a null or
             * non-numeric value fails there.
             */
            private String prices;
            private String gathering;
            private String hint;
            private String day;
            private String deviceinfo;
            private String secondary_code;
            /**
             * pic can be null or empty, so check it before reading pic.get(0).
             */
            private List<String> pic;
            /**
             * status is an int while statusText is a separate string; setting statusText leaves
             * status unchanged and nothing here derives one from the other.
             */
            private int status;
            private String statusText;

            public String getId() {
                return id;
            }

            public String getXiaohao_id() {
                return xiaohao_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getServer() {
                return server;
            }

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }

            public String getPrices() {
                return prices;
            }

            public String getGathering() {
                return gathering;
            }

            public String getHint() {
                return hint;
            }

            public String getDay() {
                return day;
            }

            public String getDeviceinfo() {
                return deviceinfo;
            }

            public String getSecondary_code() {
                return secondary_code;
            }

            public List<String> getPic() {
                return pic;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusText() {
                return statusText;
            }

            /**
             * The only setter in this file, so callers can replace the displayed text in place
             * without touching any other field.
             */
            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }
        }
    }
}
