package com.taltaria.gamebox.domain;

/**
 * Recommended game.
 */
public class RecommendResult {
}
