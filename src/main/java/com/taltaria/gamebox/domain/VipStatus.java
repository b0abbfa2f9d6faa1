package com.taltaria.gamebox.domain;

/**
 * VIP status.
 */
public class VipStatus {
}
