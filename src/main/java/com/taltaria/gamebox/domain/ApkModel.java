/*
 * Serializable holder for an app package: icon URL, name, id, url and package name, with priority
 * starting at 50.
 */
package com.taltaria.gamebox.domain;

import java.io.Serializable;

public class ApkModel implements Serializable {
    private static final long serialVersionUID = 1L;
    public String iconUrl;
    public String name;
    public String id;
    public String url;
    public int priority = 50;
    public String packagename;
}
