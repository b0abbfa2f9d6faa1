package com.taltaria.gamebox.domain;

/**
 * Try-play tasks.
 */
public class TaskTryResult {
}
