package com.taltaria.gamebox.domain;

/**
 * Download address of a game: a below 0 is an error told in b, else c is the URL.
 */
public class NewDownloadBean {

    private String a;
    private String b;
    private String c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }
}
