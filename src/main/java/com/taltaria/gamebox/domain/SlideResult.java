/*
 * Advert slide: a picture and the game_id it points to, both strings.
 */
package com.taltaria.gamebox.domain;

/**
 * Advert slide shown after start.
 */
public class SlideResult {

    private String pic;
    /**
     * game_id is kept as a string.
     */
    private String game_id;

    public String getPic() {
        return pic;
    }

    public String getGame_id() {
        return game_id;
    }
}
