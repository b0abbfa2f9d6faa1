/*
 * Models a nested list of entries: the root holds a CBean, whose lists hold ListsBean items, each
 * carrying author, text, counts and its own listscomments sub-list of name and content pairs.
 * Every level is reached through getters, and any level can be null if it was never set, so
 * callers walk c, then lists, then listscomments with null checks.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * 评论/问答列表实体类
 */
public class CommentsResult {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {

            private String id;
            private String full_name;
            private String avatar;
            private String content;
            private String createtime;
            private String good;
            /**
             * isgood is an int while good is a String, so the two are read and updated separately;
             * setIsgood does not change good.
             */
            private int isgood;
            private String number_reply;
            private String score;
            private int supermemberlevel;
            private List<listscomments> listscomments;

            public String getId() {
                return id;
            }

            public String getFull_name() {
                return full_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getContent() {
                return content;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getGood() {
                return good;
            }

            /**
             * good and isgood are the only fields with setters, so an item can be updated in place
             * after it is read without rebuilding the list.
             */
            public void setGood(String good) {
                this.good = good;
            }

            public int getIsgood() {
                return isgood;
            }

            public void setIsgood(int isgood) {
                this.isgood = isgood;
            }

            public String getNumber_reply() {
                return number_reply;
            }

            public String getScore() {
                return score;
            }

            public int getSupermemberlevel() {
                return supermemberlevel;
            }

            public List<listscomments> getListscomments() {
                return listscomments;
            }

            public static class listscomments {

                private String full_name;
                private String content;

                public String getFull_name() {
                    return full_name;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
