package com.taltaria.gamebox.domain;

/**
 * Whether the user is a VIP.
 */
public class VIPResult {
}
