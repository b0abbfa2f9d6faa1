package com.taltaria.gamebox.ui.post;

import java.util.List;

/**
 * Fans / follows list: a is the status, c one page of users.
 */
public class FansResult {

    private int a;
    private String b;
    private List<CBean> c;

    public int getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public List<CBean> getC() {
        return c;
    }

    /**
     * A user; care is 1 when the logged-in user follows them.
     */
    public static class CBean {

        private String uid;
        private String nicename;
        private String avatar;
        private int care;

        public String getUid() {
            return uid;
        }

        public String getNicename() {
            return nicename;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCare() {
            return care;
        }

        public void setCare(int care) {
            this.care = care;
        }
    }
}
