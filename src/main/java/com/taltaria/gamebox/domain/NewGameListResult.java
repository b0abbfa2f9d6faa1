package com.taltaria.gamebox.domain;

/**
 * New game list.
 */
public class NewGameListResult {
}
