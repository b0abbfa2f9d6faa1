/*
 * Supplies a banner's link URL and game id as strings.
 */
package com.taltaria.gamebox.myinterface;

public interface BannerDataInterface {
    public String getUrlContent();
    public String getGameIdContent();
}
