/*
 * Item callbacks by position, by URL string, and for long clicks.
 */
package com.taltaria.gamebox.myinterface;

public interface OnItemClickListener {
    void onItemClick(int position);
    void onItemClick(String url);
    void onItemLongClick();
}
