package com.taltaria.gamebox.domain;

/**
 * Reply to a comment or question: a "1" on success, b the message.
 */
public class WriteCommentResult {

    private String a;
    private String b;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }
}
