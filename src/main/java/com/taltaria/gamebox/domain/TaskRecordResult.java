package com.taltaria.gamebox.domain;

/**
 * Try-play task records.
 */
public class TaskRecordResult {
}
