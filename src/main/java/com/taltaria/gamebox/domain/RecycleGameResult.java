package com.taltaria.gamebox.domain;

import java.util.List;

/**
 * Games whose accounts can be recycled.
 */
public class RecycleGameResult {

    public static class CBean {

        private String gamename;
        private String pic1;
        private List<String> fuli;

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public List<String> getFuli() {
            return fuli;
        }
    }
}
