/*
 * One page of new games grouped by launch date, reached through c and then data. Each DataBean is
 * a group with a title and its list of games. Each ListBean carries the game's id, icon, name,
 * type name, dow_num and tags. The lists nest two levels deep, so a single game is found by a
 * group index and an index within that group.
 */
package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * One page of new games, grouped by launch date.
 */
public class NewGameResult {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * title labels the group, such as its launch date.
             */
            private String title;
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String id;
                private String icon;
                private String game_names;
                private String game_type_name;
                private String dow_num;
                /**
                 * Holds any number of tags and is null if never set, so check it before iterating.
                 */
                private List<String> tag_name;

                public String getId() {
                    return id;
                }

                public String getIcon() {
                    return icon;
                }

                public String getGame_names() {
                    return game_names;
                }

                public String getGame_type_name() {
                    return game_type_name;
                }

                public String getDow_num() {
                    return dow_num;
                }

                public List<String> getTag_name() {
                    return tag_name;
                }
            }
        }
    }
}
