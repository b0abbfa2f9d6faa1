package com.taltaria.gamebox.domain;

/**
 * Reply of SMS code, phone registration and account changes: a "1" on success, b the message.
 */
public class YzmResult {

    private String a;
    private String b;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }
}
