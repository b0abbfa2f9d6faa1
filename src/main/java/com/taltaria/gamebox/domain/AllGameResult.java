/*
 * Gson-shaped page of the full game list: the outer object carries the current and total page
 * numbers plus the items, and each item carries one game's display fields. Items also serve as
 * entries for a multi-type list adapter through getItemType, and gotoGame lets a tapped view open
 * the game through Util.skipGame. Both the page and its items are Serializable, so the whole page
 * can be written with Java serialization as long as the lists it holds are serializable.
 */
package com.taltaria.gamebox.domain;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.taltaria.gamebox.util.Util;

import java.io.Serializable;
import java.util.List;

/**
 * 所有游戏列表实体类
 */
public class AllGameResult implements Serializable{

    /**
     * Paging values are plain ints taken as given; nothing checks that now_page stays within
     * 1..total_page, and both read 0 when unset.
     */
    private int now_page;
    private int total_page;
    /**
     * Null until set, so callers must check before iterating.
     */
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
     * One game entry; every field except h5, itemType and the two lists is a String, so counts,
     * scores and sizes arrive as text and must be parsed by whoever needs numbers.
     */
    public static class ListsBean implements Serializable, MultiItemEntity{

        /**
         * Gson fills id from whichever of id, gameid, gameId or gid the JSON holds, so responses
         * that name the key differently share this class; if several appear, the one read last
         * wins.
         */
        @SerializedName(value = "id", alternate = {"gameid", "gameId", "gid"})
        private String id;
        private String pic1;
        private String pic4;
        private String downloadnum;
        private String welfare;
        private String gamename;
        private String scoreavg;
        private String gamesize;
        private String content;
        private String apkname;
        private String ios_apkname;
        private String excerpt;
        private String box_discount;
        private String gameDownUrl;
        private String gametype;
        private String gametype1;
        private String gametype2;
        private String updatetime;
        private String weburl;
        private String lastid;
        /**
         * Read as a flag: gotoGame treats exactly 1 as true, so 0, 2 or any other value means
         * false.
         */
        private int h5;
        private String typeword;
        private List<String> game_tag;
        private List<String> fuli;

        /**
         * Stays 0 until setItemType assigns a view type, so items left unset all report type 0 to
         * the adapter.
         */
        private int itemType;

        /**
         * Opens this game from a tapped view: the view supplies the Context, id names the game,
         * and h5 == 1 is passed as the boolean argument; when id is null or empty the call does
         * nothing, so entries without an id are silently ignored.
         */
        public void gotoGame(View v) {
            if (!TextUtils.isEmpty(id)) {
                Util.skipGame(v.getContext(), id, h5 == 1);
            }
        }

        public List<String> getGame_tag() {
            return game_tag;
        }

        public void setGame_tag(List<String> game_tag) {
            this.game_tag = game_tag;
        }

        public int getH5() {
            return h5;
        }

        public void setH5(int h5) {
            this.h5 = h5;
        }

        public String getTypeword() {
            return typeword;
        }

        public void setTypeword(String typeword) {
            this.typeword = typeword;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPic1() {
            return pic1;
        }

        public void setPic1(String pic1) {
            this.pic1 = pic1;
        }

        public String getPic4() {
            return pic4;
        }

        public void setPic4(String pic4) {
            this.pic4 = pic4;
        }

        public String getDownloadnum() {
            return downloadnum;
        }

        public void setDownloadnum(String downloadnum) {
            this.downloadnum = downloadnum;
        }

        public String getGamename() {
            return gamename;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public String getWelfare() {
            return welfare;
        }

        public void setWelfare(String welfare) {
            this.welfare = welfare;
        }

        public String getGamesize() {
            return gamesize;
        }

        public void setGamesize(String gamesize) {
            this.gamesize = gamesize;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getApkname() {
            return apkname;
        }

        public void setApkname(String apkname) {
            this.apkname = apkname;
        }

        public String getIos_apkname() {
            return ios_apkname;
        }

        public void setIos_apkname(String ios_apkname) {
            this.ios_apkname = ios_apkname;
        }

        public String getExcerpt() {
            return excerpt;
        }

        public void setExcerpt(String excerpt) {
            this.excerpt = excerpt;
        }

        public String getBox_discount() {
            return box_discount;
        }

        public void setBox_discount(String box_discount) {
            this.box_discount = box_discount;
        }

        public String getGameDownUrl() {
            return gameDownUrl;
        }

        public void setGameDownUrl(String gameDownUrl) {
            this.gameDownUrl = gameDownUrl;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }

        public String getLastid() {
            return lastid;
        }

        public void setLastid(String lastid) {
            this.lastid = lastid;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public void setFuli(List<String> fuli) {
            this.fuli = fuli;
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

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getScoreavg() {
            return scoreavg;
        }

        public void setScoreavg(String scoreavg) {
            this.scoreavg = scoreavg;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * Required by MultiItemEntity; the adapter reads it to choose the layout for this entry,
         * and it returns whatever setItemType last stored.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
