/*
 * Lists a game's activity posts: status a and a list c. Each entry has an id, an f_key and a post
 * title.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * Activities (news posts) of a game.
 */
public class NewActivityResult {

    private String a;
    private List<CBean> c;

    public String getA() {
        return a;
    }

    public List<CBean> getC() {
        return c;
    }

    public static class CBean {

        /**
         * id and f_key are both kept as strings.
         */
        private String id;
        private String f_key;
        private String post_title;

        public String getId() {
            return id;
        }

        public String getF_key() {
            return f_key;
        }

        public String getPost_title() {
            return post_title;
        }
    }
}
