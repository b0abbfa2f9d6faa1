package com.taltaria.gamebox.domain;

/**
 * Hot games of the home list.
 */
public class SyGameResult {
}
