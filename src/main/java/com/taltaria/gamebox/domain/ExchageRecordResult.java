package com.taltaria.gamebox.domain;

/**
 * 兑换记录实体类
 */
public class ExchageRecordResult {
}
