package com.taltaria.gamebox.ui.post;

/**
 * Fans / follows list.
 */
public class FansResult {
}
