/*
 * Holds one game entry as strings, ints and a string list, with getters and setters that store and
 * return values unchanged. It does not implement Serializable, unlike LookupGameResult and
 * GameDetail. It therefore cannot be written with Java object serialization or passed where a
 * Serializable is required.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

public class LookUpHotResult {

    private int id;
    private String pic1;
    private String gamename;
    /**
     * An int, so it holds at most 2147483647 and reads 0 when unset.
     */
    private int downloadnum;
    private String welfare;
    private String content;
    private String gamesize;
    private String apkname;
    private String ios_apkname;
    private String excerpt;
    private String typeword;
    private String weburl;
    private int game_hit;
    /**
     * game_tag is a single String here, while CBean, LookupGameResult and
     * RankingListResult.ListsBean hold a field of that name as List<String>. A list-shaped value
     * has to be joined or split by the caller.
     */
    private String game_tag;
    /**
     * box_discount is a String here and an int in RankingListResult.ListsBean, so moving values
     * between them needs parsing.
     */
    private String box_discount;
    private String istype;
    /**
     * h5 is an int here but a String in CBean and ListsBean, so a check on it here is numeric and
     * it defaults to 0 when unset.
     */
    private int h5;
    /**
     * Null until set. The setter keeps the caller's list, so later edits to that list show through
     * getFuli.
     */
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

    public int getDownloadnum() {
        return downloadnum;
    }

    public void setDownloadnum(int downloadnum) {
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

    public String getTypeword() {
        return typeword;
    }

    public void setTypeword(String typeword) {
        this.typeword = typeword;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public int getGame_hit() {
        return game_hit;
    }

    public void setGame_hit(int game_hit) {
        this.game_hit = game_hit;
    }

    public String getGame_tag() {
        return game_tag;
    }

    public void setGame_tag(String game_tag) {
        this.game_tag = game_tag;
    }

    public String getBox_discount() {
        return box_discount;
    }

    public void setBox_discount(String box_discount) {
        this.box_discount = box_discount;
    }

    public String getIstype() {
        return istype;
    }

    public void setIstype(String istype) {
        this.istype = istype;
    }

    public int getH5() {
        return h5;
    }

    public void setH5(int h5) {
        this.h5 = h5;
    }

    public List<String> getFuli() {
        return fuli;
    }

    public void setFuli(List<String> fuli) {
        this.fuli = fuli;
    }
}
