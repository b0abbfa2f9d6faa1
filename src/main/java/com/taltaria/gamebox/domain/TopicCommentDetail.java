package com.taltaria.gamebox.domain;

/**
 * Comments of a topic.
 */
public class TopicCommentDetail {
}
