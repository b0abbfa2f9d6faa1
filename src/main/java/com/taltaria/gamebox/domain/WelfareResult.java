/*
 * Gson reply model for a game's welfare page. a is the reply's status string, and c bundles the
 * rebate text in fanli, the box welfare text, the free and paid gift lists and the coupon list.
 * The two gift classes are the only ones with a setter. That lets a gift's status be changed in
 * place after parsing, while every other field keeps what the reply held.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * Welfare of a game: gifts, paid gifts, coupons, rebate and box welfare text.
 */
public class WelfareResult {

    private String a;
    private CBean c;

    public String getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    /**
     * cardpay is shown with the same adapter as card, so it holds CardBean too.
     */
    public static class CBean {

        /**
         * Plain text fields that stay null when the reply omits them.
         */
        private String fanli;
        private String box_content;
        /**
         * Gson leaves a list null, not empty, when the reply has no such key, so code iterating
         * card, cardpay or coupons checks for null first.
         */
        private List<CardBean> card;
        private List<CardBean> cardpay;
        /**
         * Each coupon keeps coupon_money, pay_money and time as strings, so any sum or comparison
         * needs parsing first.
         */
        private List<CouponsBean> coupons;

        public String getFanli() {
            return fanli;
        }

        public String getBox_content() {
            return box_content;
        }

        public List<CardBean> getCard() {
            return card;
        }

        public List<CardBean> getCardpay() {
            return cardpay;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        /**
         * Gift; status "1" once the user has claimed it.
         */
        public static class CardBean {

            private String id;
            private String name;
            private String excerpt;
            private String end_time;
            /**
             * A count here is text: a value such as "12" has to be parsed before it can be
             * compared.
             */
            private String remain_num;
            /**
             * The one mutable field. setStatus can set it to "1" once a claim succeeds, so the
             * list shows the gift as claimed without a new request.
             */
            private String status;
            /**
             * card_image and card_context are the two fields that CardpayBean lacks, so a CardBean
             * can carry entries of either gift list.
             */
            private String card_image;
            private String card_context;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getExcerpt() {
                return excerpt;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getRemain_num() {
                return remain_num;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCard_image() {
                return card_image;
            }

            public String getCard_context() {
                return card_context;
            }
        }

        /**
         * Paid gift; status "1" once the user has claimed it.
         */
        public static class CardpayBean {

            private String id;
            private String name;
            private String excerpt;
            private String end_time;
            private String remain_num;
            private String status;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getExcerpt() {
                return excerpt;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getRemain_num() {
                return remain_num;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }

        public static class CouponsBean {

            private String id;
            private String coupon_money;
            private String pay_money;
            private String time;

            public String getId() {
                return id;
            }

            public String getCoupon_money() {
                return coupon_money;
            }

            public String getPay_money() {
                return pay_money;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
