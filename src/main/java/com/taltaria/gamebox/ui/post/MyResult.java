/*
 * Holds a parsed user-info reply: a status and one user record with profile fields, balances,
 * counts and a nested object with an avatar and a login field. It only has getters and does no
 * parsing or checks of its own.
 */
package com.taltaria.gamebox.ui.post;

/**
 * User record (user info): a is the status, c the user.
 */
public class MyResult {

    private int a;
    private CBean c;

    public int getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    /**
     * User. money is the platform coin balance, gold the gold coins, collect and fans the
     * follow and fan counts, sqktime the money card's expiry.
     */
    public static class CBean {

        private String nicename;
        private String mobile;
        private String id_card;
        /**
         * Balances and counts are strings, so they are shown as received without number parsing.
         */
        private String money;
        private String gold;
        private String up_level;
        /**
         * Only supermemberlevel and unread_num are numeric fields of the user.
         */
        private int supermemberlevel;
        private String sqktime;
        private String collect;
        private String fans;
        private int unread_num;
        private UinfoBean uinfo;

        public String getNicename() {
            return nicename;
        }

        public String getMobile() {
            return mobile;
        }

        public String getId_card() {
            return id_card;
        }

        public String getMoney() {
            return money;
        }

        public String getGold() {
            return gold;
        }

        public String getUp_level() {
            return up_level;
        }

        public int getSupermemberlevel() {
            return supermemberlevel;
        }

        public String getSqktime() {
            return sqktime;
        }

        public String getCollect() {
            return collect;
        }

        public String getFans() {
            return fans;
        }

        public int getUnread_num() {
            return unread_num;
        }

        public UinfoBean getUinfo() {
            return uinfo;
        }

        /**
         * Nested object of the user holding the avatar and the login strings.
         */
        public static class UinfoBean {

            private String avatar;
            private String login;

            public String getAvatar() {
                return avatar;
            }

            public String getLogin() {
                return login;
            }
        }
    }
}
