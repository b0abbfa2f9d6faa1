package com.taltaria.gamebox.domain;

/**
 * Rebate records.
 */
public class RebateRecord {
}
