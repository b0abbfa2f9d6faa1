/*
 * Rebate list for two tabs that share one item type. The CBeans in c implement the adapter
 * library's MultiItemEntity, so one list view can pick a layout for each item from getItemType.
 * The reply leaves itemType unset; the screen sets 0 for rebates that can be applied for and 1 for
 * applied ones.
 */
package com.taltaria.gamebox.domain;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Rebates that can be applied for (item type 0) or applied rebates (item type 1).
 */
public class RebateResult {

    /**
     * Null if the reply has no c.
     */
    private List<CBean> c;

    public List<CBean> getC() {
        return c;
    }

    /**
     * itemType is not sent by the server: the screen sets it from the selected tab.
     */
    public static class CBean implements MultiItemEntity {

        private String gid;
        private String gamename;
        private String image;
        private String h5;
        private String date;
        private String time;
        private String uptime;
        private String addition;
        private String user_amount;
        private String money;
        private String state;
        private String ext_pt;
        /**
         * An int that defaults to 0, so an item whose type is never set counts as a rebate that
         * can be applied for.
         */
        private int itemType;

        public String getGid() {
            return gid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getImage() {
            return image;
        }

        public String getH5() {
            return h5;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getUptime() {
            return uptime;
        }

        public String getAddition() {
            return addition;
        }

        public String getUser_amount() {
            return user_amount;
        }

        public String getMoney() {
            return money;
        }

        public String getState() {
            return state;
        }

        public String getExt_pt() {
            return ext_pt;
        }

        @Override
        public int getItemType() {
            // The multi-item adapter reads this to choose the row layout; it returns whatever
            // setItemType last stored.
            return itemType;
        }

        /**
         * Set on each item before display, since the value never comes from the reply.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
