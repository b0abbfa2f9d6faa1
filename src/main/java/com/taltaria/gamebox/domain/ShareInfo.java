/*
 * Mutable holder for share content. Callers fill title, describe, url and imgUrl through setters,
 * and toString prints all four fields in one line.
 */
package com.taltaria.gamebox.domain;

/**
 * What a share sends to WeChat or QQ: title, description, link and picture.
 */
public class ShareInfo {

    /**
     * All four fields start null and stay null unless set.
     */
    private String title;
    private String describe;
    private String url;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String toString() {
        // Null fields print as "null"; for example, setting only the title gives describe=null,
        // url=null, imgUrl=null.
        return "ShareInfo{title=" + title + ", describe=" + describe + ", url=" + url + ", imgUrl=" + imgUrl + "}";
    }
}
