package com.taltaria.gamebox.domain;

/**
 * Try-play task detail.
 */
public class TaskDetailResult {
}
