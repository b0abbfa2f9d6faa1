/*
 * Page of filtered game-list results, with the same paging shape as the full list but its own item
 * type. The items differ in field types: id is an int, scoreavg a float, h5 a String and game_tag
 * a single String rather than a list, so data for this screen must match these types and items
 * cannot be swapped with the full list's entries. Neither class here is Serializable, and items
 * carry no adapter item type.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * 所有游戏列表(筛选结果)使用实体类
 */
public class AllGameScreenResult {

    /**
     * Both page counters read 0 when unset; nothing here keeps now_page at or below total_page.
     */
    private int now_page;
    private int total_page;
    private List<ListsBean> lists;

    public int getNow_page() {
        return now_page;
    }

    public void setNow_page(int now_page) {
        this.now_page = now_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * One filtered game; unlike the full list's entry it has no gotoGame, so opening a game from
     * it is left to the caller, which can use getId and getH5.
     */
    public static class ListsBean {

        /**
         * An int id, so a missing or non-numeric id cannot be held here; it reads 0 when unset.
         */
        private int id;
        private String pic1;
        private String downloadnum;
        private String welfare;
        private String gamename;
        /**
         * A float score: 4.5 stays exactly 4.5, but a value like 8.3 is held only to float
         * precision.
         */
        private float scoreavg;
        /**
         * One String of tags, not a list; splitting it, if needed, is up to the reader.
         */
        private String game_tag;
        private String gamesize;
        private String updatetime;
        private String typeword;
        private String gametype;
        private String gametype1;
        private String gametype2;
        /**
         * Kept as text, so comparing it with the number 1 needs a string comparison or a parse
         * first.
         */
        private String h5;
        /**
         * Int value; reads 0 when unset.
         */
        private int game_hit;
        private String weburl;
        private List<String> fuli;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPic1() {
            return pic1;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public void setDownloadnum(String downloadnum) {
            this.downloadnum = downloadnum;
        }

        public String getWelfare() {
            return welfare;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public float getScoreavg() {
            return scoreavg;
        }

        public void setScoreavg(float scoreavg) {
            this.scoreavg = scoreavg;
        }

        public String getGame_tag() {
            return game_tag;
        }

        public void setGame_tag(String game_tag) {
            this.game_tag = game_tag;
        }

        public String getGamesize() {
            return gamesize;
        }

        public void setGamesize(String gamesize) {
            this.gamesize = gamesize;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getTypeword() {
            return typeword;
        }

        public void setTypeword(String typeword) {
            this.typeword = typeword;
        }

        public String getGametype() {
            return gametype;
        }

        public void setGametype(String gametype) {
            this.gametype = gametype;
        }

        public String getGametype1() {
            return gametype1;
        }

        public void setGametype1(String gametype1) {
            this.gametype1 = gametype1;
        }

        public String getGametype2() {
            return gametype2;
        }

        public void setGametype2(String gametype2) {
            this.gametype2 = gametype2;
        }

        public String getH5() {
            return h5;
        }

        public void setH5(String h5) {
            this.h5 = h5;
        }

        public int getGame_hit() {
            return game_hit;
        }

        public void setGame_hit(int game_hit) {
            this.game_hit = game_hit;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public void setFuli(List<String> fuli) {
            this.fuli = fuli;
        }
    }
}
