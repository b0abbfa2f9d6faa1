/*
 * Callback for an item click that carries no position or data.
 */
package com.taltaria.gamebox.myinterface;

public interface MyOnItemClickListener {
    void onItemClick();
}
