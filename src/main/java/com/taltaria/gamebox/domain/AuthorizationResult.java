/*
 * Response of an integer status a and a payload c carrying a login token and a numeric user id;
 * there is no message field.
 */
package com.taltaria.gamebox.domain;

/**
 * 第三方授权登录实体类
 */
public class AuthorizationResult {

    private int a;
    private CBean c;

    public int getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private String token;
        private int user_id;

        public String getToken() {
            return token;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
