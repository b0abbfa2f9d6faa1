/*
 * Holds one page of results: three int counters plus a list of ListsBean rows. The outer class is
 * not Serializable while ListsBean is, so single rows can go through Java serialization but the
 * whole page cannot. Getters and setters store and return the given values and references without
 * checks.
 */
package com.taltaria.gamebox.domain;

import java.io.Serializable;
import java.util.List;

public class RankingListResult {

    /**
     * The three counters are independent ints that default to 0. Nothing here relates them to each
     * other or to lists.size(), so a test such as whether another page follows is left to callers.
     */
    private int now_page;
    private int total_number;
    private int total_page;
    /**
     * Null until set, so check it before iterating. The stored list is the caller's own instance,
     * not a copy.
     */
    private List<ListsBean> lists;

    public int getNow_page() {
        return now_page;
    }

    public void setNow_page(int now_page) {
        this.now_page = now_page;
    }

    public int getTotal_number() {
        return total_number;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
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
     * One row of the page, serializable on its own. Its Object welfare and wildcard fuli list
     * accept any values, and serializing fails with NotSerializableException if they hold
     * something that is not serializable.
     */
    public static class ListsBean implements Serializable {

        private int id;
        private String apkname;
        private int downloadnum;
        /**
         * A String here, as in CBean, but an int in LookUpHotResult.
         */
        private String h5;
        private String gamename;
        /**
         * A double here, where CBean uses a float and LookupGameResult uses Object for a field of
         * the same name.
         */
        private double scoreavg;
        private String gamesize;
        private Object welfare;
        /**
         * game_tag_array and typeword_array are plain Strings that sit beside the List<String>
         * game_tag and the String typeword. Nothing here keeps the paired fields in agreement, so
         * each is set and read on its own.
         */
        private String game_tag_array;
        /**
         * An int, so it holds at most 2147483647 and defaults to 0 when unset.
         */
        private int updatetime;
        private String typeword_array;
        private String pic1;
        private String gametype;
        private String gametype1;
        private String gametype2;
        private String cover;
        private String hot_cover;
        private String screenshot;
        private String groom;
        private String and_dow_address;
        private String ios_game_address;
        private String weburl;
        private String typeword;
        /**
         * An int here but a String in LookUpHotResult and LookupGameResult, so values from those
         * classes need parsing before they can be set here.
         */
        private int box_discount;
        /**
         * A wildcard list. Elements come back as Object and must be cast by the reader, and the
         * setter accepts a list of any element type.
         */
        private List<?> fuli;
        private List<String> game_tag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getH5() {
            return h5;
        }

        public void setH5(String h5) {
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

        public String getGame_tag_array() {
            return game_tag_array;
        }

        public void setGame_tag_array(String game_tag_array) {
            this.game_tag_array = game_tag_array;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public String getTypeword_array() {
            return typeword_array;
        }

        public void setTypeword_array(String typeword_array) {
            this.typeword_array = typeword_array;
        }

        public String getPic1() {
            return pic1;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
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

        public String getTypeword() {
            return typeword;
        }

        public void setTypeword(String typeword) {
            this.typeword = typeword;
        }

        public int getBox_discount() {
            return box_discount;
        }

        public void setBox_discount(int box_discount) {
            this.box_discount = box_discount;
        }

        /**
         * Returns the stored list as is. Through a List<?> reference, callers cannot add any
         * element other than null.
         */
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
