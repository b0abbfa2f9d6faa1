/*
 * One page of the user's messages: status a, message b and the list c. In each CBean, read_or_not
 * is the only field with a setter, so a message can be marked read on this object without
 * reloading the page.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * One page of the user's messages.
 */
public class MessageResult {

    private String a;
    private String b;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public List<CBean> getC() {
        return c;
    }

    /**
     * Message; read_or_not is 1 while unread.
     */
    public static class CBean {

        private String id;
        private String title;
        private String content;
        /**
         * Per the rule above, 1 is unread; as an int it defaults to 0 if not set.
         */
        private int read_or_not;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getRead_or_not() {
            return read_or_not;
        }

        /**
         * Only updates this in-memory object.
         */
        public void setRead_or_not(int read_or_not) {
            this.read_or_not = read_or_not;
        }
    }
}
