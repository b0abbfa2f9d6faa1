package com.taltaria.gamebox.domain;

/**
 * 平台币查询实体类
 */
public class CheckPtbResult {
}
