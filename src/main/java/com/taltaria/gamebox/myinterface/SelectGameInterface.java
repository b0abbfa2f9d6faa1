/*
 * Callback that receives a chosen game's id, icon URL, name and welfare text.
 */
package com.taltaria.gamebox.myinterface;

public interface SelectGameInterface {
    public void selectGame(String gameId,String iconUrl,String gameName,String welfare);
}
