package com.taltaria.gamebox.domain;

/**
 * Rebate application data.
 */
public class RebateBean {
}
