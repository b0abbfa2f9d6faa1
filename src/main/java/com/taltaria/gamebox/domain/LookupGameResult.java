/*
 * Holds one game entry with Java serialization support. Most fields are Strings, ints or string
 * lists, but welfare, firstpay, edition and scoreavg are typed Object. Those four accept any
 * value, so readers must test the runtime type with instanceof before casting. Serializing an
 * instance fails with NotSerializableException if one of them, or either list, holds an object
 * that is not serializable.
 */
package com.taltaria.gamebox.domain;

import java.io.Serializable;
import java.util.List;

public class LookupGameResult implements Serializable {

    private int id;
    private String pic1;
    private String gamename;
    /**
     * An int, so it holds at most 2147483647 and reads 0 when unset.
     */
    private int downloadnum;
    private Object welfare;
    private String gamesize;
    private String content;
    private String apkname;
    private String ios_apkname;
    private String excerpt;
    private String typeword;
    private Object firstpay;
    private Object edition;
    /**
     * scoreavg is an Object here, a float in CBean and a double in ListsBean. If it holds a
     * Number, read it through ((Number) v).doubleValue(), because a cast straight to Float fails
     * with ClassCastException when the stored value is a Double, and the reverse.
     */
    private Object scoreavg;
    private String weburl;
    /**
     * box_discount is a String here, as in LookUpHotResult, but an int in
     * RankingListResult.ListsBean.
     */
    private String box_discount;
    /**
     * Both lists are null until set, and the setters keep the caller's list instance rather than a
     * copy.
     */
    private List<String> fuli;
    private List<String> game_tag;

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

    public Object getWelfare() {
        return welfare;
    }

    public void setWelfare(Object welfare) {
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

    public Object getFirstpay() {
        return firstpay;
    }

    public void setFirstpay(Object firstpay) {
        this.firstpay = firstpay;
    }

    public Object getEdition() {
        return edition;
    }

    public void setEdition(Object edition) {
        this.edition = edition;
    }

    public Object getScoreavg() {
        return scoreavg;
    }

    public void setScoreavg(Object scoreavg) {
        this.scoreavg = scoreavg;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getBox_discount() {
        return box_discount;
    }

    public void setBox_discount(String box_discount) {
        this.box_discount = box_discount;
    }

    public List<String> getFuli() {
        return fuli;
    }

    public void setFuli(List<String> fuli) {
        this.fuli = fuli;
    }

    public List<String> getGame_tag() {
        return game_tag;
    }

    public void setGame_tag(List<String> game_tag) {
        this.game_tag = game_tag;
    }
}
