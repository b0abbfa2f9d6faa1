/*
 * Page of games in a category: total_number, now_page and total_page describe the paging, and
 * lists holds the items. Each item carries the game's listing fields, several in two forms, such
 * as game_tag_array as a String beside game_tag as a list, and fuli_array beside fuli, so readers
 * must pick the form they need. Only the nested item is Serializable, so single items can go
 * through Java serialization while the page wrapper cannot.
 */
package com.taltaria.gamebox.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 游戏分类列表实体类
 */
public class ClassificationResult {

    /**
     * Reads 0 when unset; nothing here relates it to total_page.
     */
    private int total_number;
    private int now_page;
    private int total_page;
    private List<ListsBean> lists;

    public int getTotal_number() {
        return total_number;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }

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
     * Java serialization of an item succeeds only when its Object and List<?> fields hold
     * serializable values at runtime; a welfare or gametype1 value of another type would throw
     * NotSerializableException.
     */
    public static class ListsBean implements Serializable {

        private int id;
        private int sort;
        private String apkname;
        /**
         * Here downloadnum is an int, unlike the String form in the full game list, so a text
         * value that is not a whole number cannot be held in this field.
         */
        private int downloadnum;
        /**
         * Int form of h5; reads 0 when unset, the same as an explicit 0.
         */
        private int h5;
        private String gamename;
        /**
         * A double score, so 4.5 is held exactly and values like 8.3 only to double precision.
         */
        private double scoreavg;
        /**
         * Tags as one String, kept beside game_tag, the list form; this class does not sync the
         * two, so setting one leaves the other unchanged.
         */
        private String game_tag_array;
        /**
         * Same split as the game tags: fuli_array is a String and fuli a list of unknown element
         * type, and each is set independently.
         */
        private String fuli_array;
        private String gamesize;
        /**
         * Loosely typed so any value fits; check the runtime type before casting.
         */
        private Object welfare;
        private String gametype;
        private String typeword_array;
        /**
         * Both extra type fields are Object while gametype is a String, so they may hold a String,
         * a number or null and need a type check before use.
         */
        private Object gametype1;
        private Object gametype2;
        private String cover;
        private String hot_cover;
        private String screenshot;
        private String pic1;
        private String groom;
        private String and_dow_address;
        private String ios_game_address;
        private String weburl;
        private String video;
        private String video_url;
        private String video_cover;
        /**
         * Int version value; reads 0 when unset.
         */
        private int sdk_version;
        /**
         * An int here, unlike the String box_discount in the full list entry, so a fractional
         * discount such as 0.5 cannot be held in it.
         */
        private int box_discount;
        /**
         * Elements are untyped and come back as Object.
         */
        private List<?> fuli;
        /**
         * Tags as a list of strings; null until set, so iterate only after a null check.
         */
        private List<String> game_tag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getApkname() {
            return apkname;
        }

        public void setApkname(String apkname) {
            this.apkname = apkname;
        }

        public int getDownloadnum() {
            return downloadnum;
        }

        public void setDownloadnum(int downloadnum) {
            this.downloadnum = downloadnum;
        }

        public int getH5() {
            return h5;
        }

        public void setH5(int h5) {
            this.h5 = h5;
        }

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public double getScoreavg() {
            return scoreavg;
        }

        public void setScoreavg(double scoreavg) {
            this.scoreavg = scoreavg;
        }

        public String getGame_tag_array() {
            return game_tag_array;
        }

        public void setGame_tag_array(String game_tag_array) {
            this.game_tag_array = game_tag_array;
        }

        public String getFuli_array() {
            return fuli_array;
        }

        public void setFuli_array(String fuli_array) {
            this.fuli_array = fuli_array;
        }

        public String getGamesize() {
            return gamesize;
        }

        public void setGamesize(String gamesize) {
            this.gamesize = gamesize;
        }

        public Object getWelfare() {
            return welfare;
        }

        public void setWelfare(Object welfare) {
            this.welfare = welfare;
        }

        public String getGametype() {
            return gametype;
        }

        public void setGametype(String gametype) {
            this.gametype = gametype;
        }

        public String getTypeword_array() {
            return typeword_array;
        }

        public void setTypeword_array(String typeword_array) {
            this.typeword_array = typeword_array;
        }

        public Object getGametype1() {
            return gametype1;
        }

        public void setGametype1(Object gametype1) {
            this.gametype1 = gametype1;
        }

        public Object getGametype2() {
            return gametype2;
        }

        public void setGametype2(Object gametype2) {
            this.gametype2 = gametype2;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getHot_cover() {
            return hot_cover;
        }

        public void setHot_cover(String hot_cover) {
            this.hot_cover = hot_cover;
        }

        public String getScreenshot() {
            return screenshot;
        }

        public void setScreenshot(String screenshot) {
            this.screenshot = screenshot;
        }

        public String getPic1() {
            return pic1;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }

        public String getGroom() {
            return groom;
        }

        public void setGroom(String groom) {
            this.groom = groom;
        }

        public String getAnd_dow_address() {
            return and_dow_address;
        }

        public void setAnd_dow_address(String and_dow_address) {
            this.and_dow_address = and_dow_address;
        }

        public String getIos_game_address() {
            return ios_game_address;
        }

        public void setIos_game_address(String ios_game_address) {
            this.ios_game_address = ios_game_address;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public void setVideo_cover(String video_cover) {
            this.video_cover = video_cover;
        }

        public int getSdk_version() {
            return sdk_version;
        }

        public void setSdk_version(int sdk_version) {
            this.sdk_version = sdk_version;
        }

        public int getBox_discount() {
            return box_discount;
        }

        public void setBox_discount(int box_discount) {
            this.box_discount = box_discount;
        }

        public List<?> getFuli() {
            return fuli;
        }

        public void setFuli(List<?> fuli) {
            this.fuli = fuli;
        }

        public List<String> getGame_tag() {
            return game_tag;
        }

        public void setGame_tag(List<String> game_tag) {
            this.game_tag = game_tag;
        }
    }
}
