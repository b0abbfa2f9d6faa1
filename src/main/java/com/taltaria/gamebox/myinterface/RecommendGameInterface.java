/*
 * Read-only view of a recommended game: its id, name, image URL and welfare text.
 */
package com.taltaria.gamebox.myinterface;

public interface RecommendGameInterface {
    public String getGameIdContent();
    public String getGameNameContent();
    public String getImageUrlContent();
    public String getWelfareContent();
}
