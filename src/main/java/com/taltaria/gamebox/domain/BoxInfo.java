/*
 * Holds four string settings, each exposed through a plain getter and setter with no checks, so
 * every value reads null until its setter is called; the upper-case field names are kept as is in
 * the accessor names.
 */
package com.taltaria.gamebox.domain;

/**
 * 盒子信息实体类
 */
public class BoxInfo {

    //游戏id
    private String WANCMS_GAMEID;
    //WAN游戏APPID
    private String WANCMS_APPID;
    //WAN推广ID
    private String WANCMS_AGENT;
    //WAN游戏APPKEY
    private String APPKEY;

    public String getWANCMS_GAMEID() {
        return WANCMS_GAMEID;
    }

    public void setWANCMS_GAMEID(String WANCMS_GAMEID) {
        this.WANCMS_GAMEID = WANCMS_GAMEID;
    }

    public String getWANCMS_APPID() {
        return WANCMS_APPID;
    }

    public void setWANCMS_APPID(String WANCMS_APPID) {
        this.WANCMS_APPID = WANCMS_APPID;
    }

    public String getWANCMS_AGENT() {
        return WANCMS_AGENT;
    }

    public void setWANCMS_AGENT(String WANCMS_AGENT) {
        this.WANCMS_AGENT = WANCMS_AGENT;
    }

    public String getAPPKEY() {
        return APPKEY;
    }

    public void setAPPKEY(String APPKEY) {
        this.APPKEY = APPKEY;
    }
}
