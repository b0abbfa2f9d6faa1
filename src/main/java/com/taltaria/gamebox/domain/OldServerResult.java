package com.taltaria.gamebox.domain;

/**
 * Opened servers.
 */
public class OldServerResult {
}
