/*
 * Selling conditions for account trading: status a, message b and c. c's CBean joins the trading
 * fee settings with the user's games, each game holding its sub-accounts. The game and sub-account
 * beans are Serializable and carry picker state (flag, check, group_position) beside the reply
 * data, so a serialized selection keeps the picker's choices. The fee values are strings and need
 * parsing before any fee is worked out.
 */
package com.taltaria.gamebox.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Selling conditions: trading fees and the user's games with their sub-accounts (小号).
 */
public class ServiceChargeResult {

    private String a;
    private String b;
    private CBean c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {

        /**
         * Fee rules for selling; null when the reply has no config.
         */
        private TransactionConfigBean transaction_config;
        /**
         * One entry per game; each game's sub-accounts sit in its acconut list.
         */
        private List<XiaohaoListBean> xiaohao_list;

        public TransactionConfigBean getTransaction_config() {
            return transaction_config;
        }

        public List<XiaohaoListBean> getXiaohao_list() {
            return xiaohao_list;
        }

        /**
         * fee is a percentage, min_dfee the least fee in platform coins, min_price the least price.
         */
        public static class TransactionConfigBean {

            /**
             * A percentage as a string. For example, fee "5" on a price of 100 gives 5 coins; with
             * min_dfee "10" the least fee of 10 applies instead.
             */
            private String fee;
            private String min_dfee;
            /**
             * The least price allowed, kept as a string.
             */
            private String min_price;

            public String getFee() {
                return fee;
            }

            public String getMin_dfee() {
                return min_dfee;
            }

            public String getMin_price() {
                return min_price;
            }
        }

        /**
         * A game with the user's sub-accounts; flag marks the expanded game in the picker.
         */
        public static class XiaohaoListBean implements Serializable {

            private String gid;
            private String gamename;
            private String pic;
            private List<AcconutBean> acconut;
            /**
             * Picker state only: true on the expanded game and false by default.
             */
            private boolean flag;

            public String getGid() {
                return gid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPic() {
                return pic;
            }

            public List<AcconutBean> getAcconut() {
                return acconut;
            }

            public boolean isFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }

            /**
             * Sub-account; check and group_position are the picker's selection state.
             */
            public static class AcconutBean implements Serializable {

                private String id;
                private String accountname;
                /**
                 * Picker selection, false until set.
                 */
                private boolean check;
                /**
                 * Set by the picker, not the reply; defaults to 0 until set.
                 */
                private int group_position;

                public String getId() {
                    return id;
                }

                public String getAccountname() {
                    return accountname;
                }

                public boolean isCheck() {
                    return check;
                }

                /**
                 * Changes only this object's selection state.
                 */
                public void setCheck(boolean check) {
                    this.check = check;
                }

                public int getGroup_position() {
                    return group_position;
                }

                public void setGroup_position(int group_position) {
                    this.group_position = group_position;
                }
            }
        }
    }
}
