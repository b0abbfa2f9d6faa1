package com.taltaria.gamebox.domain;

/**
 * Topic detail.
 */
public class TopicResult {
}
