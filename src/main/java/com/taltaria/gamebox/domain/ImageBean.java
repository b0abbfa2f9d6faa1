/*
 * Wraps one url fixed at construction; Serializable, so instances can be serialized with Java
 * object streams.
 */
package com.taltaria.gamebox.domain;

import java.io.Serializable;

/**
 * 图片查看实体类
 */
public class ImageBean implements Serializable {

    private String url;

    public ImageBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
