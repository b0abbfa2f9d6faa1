/*
 * Holds a CBean with one logo string; c and logo stay null if never set.
 */
package com.taltaria.gamebox.domain;

/**
 * 登录页 logo 实体类
 */
public class LoginResult {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private String logo;

        public String getLogo() {
            return logo;
        }
    }
}
