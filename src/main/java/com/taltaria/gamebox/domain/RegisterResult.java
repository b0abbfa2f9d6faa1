/*
 * Registration reply: int status a, message b, and c carrying the new account's username and
 * password.
 */
package com.taltaria.gamebox.domain;

/**
 * Account registration reply: a is 1 on success, else b tells why.
 */
public class RegisterResult {

    /**
     * Defaults to 0 if missing, which is not 1 and so reads as a failure.
     */
    private int a;
    private String b;
    private CBean c;

    public int getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private String username;
        /**
         * The password as sent back in the reply.
         */
        private String password;

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }
    }
}
