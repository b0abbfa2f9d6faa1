package com.taltaria.gamebox.ui.post;

/**
 * Post list.
 */
public class PostListResult {
}
