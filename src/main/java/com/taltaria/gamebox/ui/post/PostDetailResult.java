package com.taltaria.gamebox.ui.post;

/**
 * Post detail.
 */
public class PostDetailResult {
}
