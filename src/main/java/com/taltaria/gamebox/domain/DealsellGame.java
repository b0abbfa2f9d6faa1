/*
 * Only nests ListsBean, a read-only pair of game name and picture string; the outer class has no
 * fields.
 */
package com.taltaria.gamebox.domain;

/**
 * 出售小号可选游戏实体类
 */
public class DealsellGame {

    public static class ListsBean {

        private String gamename;
        private String pic;

        public String getGamename() {
            return gamename;
        }

        public String getPic() {
            return pic;
        }
    }
}
