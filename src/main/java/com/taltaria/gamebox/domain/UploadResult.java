package com.taltaria.gamebox.domain;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reply of an image upload.
 */
public class UploadResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** The server path a reply gives, or null for a reply that can't be read or has none. */
    public static String filepath(String json) {
        try {
            UploadResult result = new Gson().fromJson(json, UploadResult.class);
            return result == null || result.getData() == null ? null : result.getData().getFilepath();
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static class DataBean {

        private String filepath;

        public String getFilepath() {
            return filepath;
        }
    }
}
