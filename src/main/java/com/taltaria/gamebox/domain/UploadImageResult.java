package com.taltaria.gamebox.domain;

/**
 * c is the URL images are uploaded to.
 */
public class UploadImageResult {

    private String c;

    public String getC() {
        return c;
    }
}
