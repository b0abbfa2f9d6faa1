/*
 * Response shape with two string fields and one nested CBean of item details. CBean keeps ids,
 * codes, counts and amounts as ints, and the title, content and three picture paths as strings,
 * all behind plain accessors that validate nothing. Every int reads 0 and every String null until
 * set.
 */
package com.taltaria.gamebox.domain;

/**
 * 赠送金币dialog实体类
 */
public class CoinBuyDialogResult {

    // field names match the server's JSON keys
    private String a;
    private String b;
    private CBean c;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public CBean getC() {
        return c;
    }

    public void setC(CBean c) {
        this.c = c;
    }

    /**
     * Static nested class, so instances need no outer CoinBuyDialogResult and can be created on
     * their own.
     */
    public static class CBean {

        private int id;
        private int treasure_id;
        private String title;
        /**
         * Held as an int, so a code with leading zeros, such as 007, keeps only its value 7.
         */
        private int treasure_code;
        /**
         * Stored as an int, so it can hold at most 2147483647; a millisecond timestamp would not
         * fit.
         */
        private int treasure_time;
        private int qishu;
        /**
         * total, num and max are independent ints; nothing here keeps num within max or total.
         */
        private int total;
        private int num;
        private int max;
        /**
         * gold and usergold are separate ints, and the class does no arithmetic between them; any
         * comparison of the two is up to the caller.
         */
        private int gold;
        /**
         * Three picture fields, each a String read as given.
         */
        private String detail_big_pic;
        private String detail_pic;
        private String detail_small_pic;
        /**
         * Free text; null until set.
         */
        private String content;
        private int usergold;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTreasure_id() {
            return treasure_id;
        }

        public void setTreasure_id(int treasure_id) {
            this.treasure_id = treasure_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTreasure_code() {
            return treasure_code;
        }

        public void setTreasure_code(int treasure_code) {
            this.treasure_code = treasure_code;
        }

        public int getTreasure_time() {
            return treasure_time;
        }

        public void setTreasure_time(int treasure_time) {
            this.treasure_time = treasure_time;
        }

        public int getQishu() {
            return qishu;
        }

        public void setQishu(int qishu) {
            this.qishu = qishu;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public String getDetail_big_pic() {
            return detail_big_pic;
        }

        public void setDetail_big_pic(String detail_big_pic) {
            this.detail_big_pic = detail_big_pic;
        }

        public String getDetail_pic() {
            return detail_pic;
        }

        public void setDetail_pic(String detail_pic) {
            this.detail_pic = detail_pic;
        }

        public String getDetail_small_pic() {
            return detail_small_pic;
        }

        public void setDetail_small_pic(String detail_small_pic) {
            this.detail_small_pic = detail_small_pic;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getUsergold() {
            return usergold;
        }

        public void setUsergold(int usergold) {
            this.usergold = usergold;
        }
    }
}
