package com.taltaria.gamebox.domain;

/**
 * 图片返回实体类
 */
public class ImgResult {
}
