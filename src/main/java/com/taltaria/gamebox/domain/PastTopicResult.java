/*
 * Past topics as a flat list named posts, each entry only an id and a post title, with no paging
 * fields.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * Past topics.
 */
public class PastTopicResult {

    private List<PostsBean> posts;

    public List<PostsBean> getPosts() {
        return posts;
    }

    public static class PostsBean {

        /**
         * id stays a string.
         */
        private String id;
        private String post_title;

        public String getId() {
            return id;
        }

        public String getPost_title() {
            return post_title;
        }
    }
}
