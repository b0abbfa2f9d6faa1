package com.taltaria.gamebox.domain;

/**
 * Tasks that earn mall points.
 */
public class MallTaskResult {
}
