/*
 * Holds the detail reply for one mall goods: a status string a and a list c whose first CBean
 * carries the goods. Nothing in the class assigns these private fields, so they stay null unless
 * filled reflectively.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * Mall goods detail; the goods is the first entry of c.
 */
public class MallDetialResult {

    private String a;
    /**
     * Per the class rule the goods is entry 0, so a null or empty list leaves no goods to show.
     */
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {

        private String name;
        private String image;
        private String price;
        private String quantity;
        /**
         * details is the only field here that MallResult.CBean lacks, and gid is absent.
         */
        private String details;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getDetails() {
            return details;
        }
    }
}
