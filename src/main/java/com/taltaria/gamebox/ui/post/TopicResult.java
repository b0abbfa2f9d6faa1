package com.taltaria.gamebox.ui.post;

/**
 * Topics of the community.
 */
public class TopicResult {
}
