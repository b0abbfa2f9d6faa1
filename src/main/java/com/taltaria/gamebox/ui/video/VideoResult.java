/*
 * Holds one page of video data as parsed from the server. c carries the paging numbers and the row
 * list, and each row describes one video and its game. setGood is the only setter, so the like
 * count is the one field callers can change in place.
 */
package com.taltaria.gamebox.ui.video;

import java.util.List;

/**
 * One page of the video feed.
 */
public class VideoResult {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        /**
         * Number of the page just returned. Both list screens stop loading more once it is at
         * least total_page.
         */
        private int now_page;
        private int total_page;
        /**
         * May be null; the list screens treat a null list as a failed load.
         */
        private List<ListsBean> lists;

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        /**
         * Video of a game; comments are the danmaku lines shown over it, id is what a like names.
         */
        public static class ListsBean {

            private String id;
            private String url;
            private String video_pic;
            private String gameid;
            private String gamename;
            private String description;
            private String share_page;
            private List<String> comments;
            private String pic1;
            /**
             * Rendered in the liked-videos grid as the count followed by 赞.
             */
            private int good;

            public String getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public String getVideo_pic() {
                return video_pic;
            }

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getDescription() {
                return description;
            }

            public String getShare_page() {
                return share_page;
            }

            public List<String> getComments() {
                return comments;
            }

            /**
             * The game's icon.
             */
            public String getPic1() {
                return pic1;
            }

            /**
             * How many likes the video has.
             */
            public int getGood() {
                return good;
            }

            /**
             * Changes only the local count; nothing is sent anywhere.
             */
            public void setGood(int good) {
                this.good = good;
            }
        }
    }
}
