/*
 * Gives empty bodies for all three callbacks, so a subclass overrides only the ones it needs.
 */
package com.taltaria.gamebox.myinterface;

public abstract class OnItemClickListenerImp implements OnItemClickListener {
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemClick(String url) {

    }

    @Override
    public void onItemLongClick() {

    }
}
