/*
 * One game entry with no paging wrapper: an int id, name, pic1, weburl, an h5 kept as text, and
 * loosely typed welfare and fuli.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

public class ChangeGameResult {

    private int id;
    private String gamename;
    /**
     * Typed as Object so it can hold whatever value arrives, string or otherwise; callers must
     * check the runtime type before casting.
     */
    private Object welfare;
    private String pic1;
    private String weburl;
    private String h5;
    /**
     * The element type is unknown, so elements come back as Object and must be checked before use.
     */
    private List<?> fuli;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public Object getWelfare() {
        return welfare;
    }

    public void setWelfare(Object welfare) {
        this.welfare = welfare;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public List<?> getFuli() {
        return fuli;
    }

    public void setFuli(List<?> fuli) {
        this.fuli = fuli;
    }
}
