/*
 * Login reply with four parts: a is the status, "1" on success; b is the message; c is the user
 * profile; d is the token. The user CBean gives id, username, nicename, avatar and isrealname, all
 * as strings.
 */
package com.taltaria.gamebox.domain;

/**
 * Login reply: a is "1" on success, b the message, c the user, d the token.
 */
public class RealLoginResult {

    /**
     * a is a string, so compare it to "1" with equals rather than as a number.
     */
    private String a;
    private String b;
    private CBean c;
    /**
     * d is the token returned with the login.
     */
    private String d;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public static class CBean {

        private String id;
        private String username;
        private String nicename;
        private String avatar;
        private String isrealname;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getNicename() {
            return nicename;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getIsrealname() {
            return isrealname;
        }
    }
}
