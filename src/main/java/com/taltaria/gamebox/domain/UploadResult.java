package com.taltaria.gamebox.domain;

/**
 * Reply of an image upload.
 */
public class UploadResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String filepath;

        public String getFilepath() {
            return filepath;
        }
    }
}
