package com.taltaria.gamebox.domain;

/**
 * 领券中心实体类
 */
public class CounponHallResult {
}
