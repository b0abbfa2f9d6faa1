package com.taltaria.gamebox.domain;

/**
 * Vouchers.
 */
public class VoucherResult {
}
