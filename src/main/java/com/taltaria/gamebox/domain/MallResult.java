/*
 * MallResult holds no fields itself; its nested CBean describes one mall goods, and
 * MallExchangeResult pages hold lists of this CBean.
 */
package com.taltaria.gamebox.domain;

/**
 * Mall goods list.
 */
public class MallResult {

    /**
     * Mall goods; price is in gold coins.
     */
    public static class CBean {

        /**
         * Price and quantity stay strings, so any arithmetic on them needs parsing first.
         */
        private String gid;
        private String name;
        private String image;
        private String price;
        private String quantity;

        public String getGid() {
            return gid;
        }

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
    }
}
