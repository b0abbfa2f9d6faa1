/*
 * Holds a game's rating summary and one page of its comments under c. CBean pairs a GameBean of
 * scores with a CommentsBean page, whose ListsBeanX items are comments that each carry a nested
 * lists of ListsBean name and content pairs. Reads go c, then getGame or getComments, then
 * getLists, with any level possibly null.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * 游戏详情评论实体类
 */
public class GameDtailsCommentResult {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private GameBean game;
        private CommentsBean comments;

        public GameBean getGame() {
            return game;
        }

        public CommentsBean getComments() {
            return comments;
        }

        public static class GameBean {

            /**
             * scoreavg and scorenumber1 are doubles while scorenumbertotal is an int, so mixing
             * them in one expression promotes the int to double.
             */
            private double scoreavg;
            private int scorenumbertotal;
            private double scorenumber1;

            public double getScoreavg() {
                return scoreavg;
            }

            public int getScorenumbertotal() {
                return scorenumbertotal;
            }

            public double getScorenumber1() {
                return scorenumber1;
            }
        }

        public static class CommentsBean {

            private int now_page;
            private int total_page;
            /**
             * A nested type may not share its enclosing type's name, so this list type and the
             * pair type declared inside it need different names.
             */
            private List<ListsBeanX> lists;

            public int getNow_page() {
                return now_page;
            }

            public int getTotal_page() {
                return total_page;
            }

            public List<ListsBeanX> getLists() {
                return lists;
            }

            public static class ListsBeanX {

                private String id;
                private String full_name;
                private String avatar;
                private String content;
                private String createtime;
                private String good;
                /**
                 * Unlike CommentsResult's items, these carry no isgood, number_reply or score
                 * field and no setters, so good here is read-only.
                 */
                private int supermemberlevel;
                /**
                 * lists holds nested name and content pairs; it can be null, so check before
                 * iterating.
                 */
                private List<ListsBean> lists;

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

                public int getSupermemberlevel() {
                    return supermemberlevel;
                }

                public List<ListsBean> getLists() {
                    return lists;
                }

                public static class ListsBean {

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
}
