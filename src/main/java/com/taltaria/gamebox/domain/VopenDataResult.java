/*
 * Gson reply model for the first-start advert: c carries the picture in data and the game's id in
 * game_id, both as strings.
 */
package com.taltaria.gamebox.domain;

/**
 * First-start download advert: picture and game.
 */
public class VopenDataResult {

    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {

        private String data;
        private String game_id;

        public String getData() {
            return data;
        }

        public String getGame_id() {
            return game_id;
        }
    }
}
