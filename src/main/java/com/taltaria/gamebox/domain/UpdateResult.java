package com.taltaria.gamebox.domain;

/**
 * Update check reply. c is handed to the update library as JSON, so it stays as parsed.
 */
public class UpdateResult {

    private String a;
    private Object c;

    public String getA() {
        return a;
    }

    public Object getC() {
        return c;
    }
}
