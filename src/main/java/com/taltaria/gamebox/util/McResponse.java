package com.taltaria.gamebox.util;

/**
 * get_auth_code 的返回，data 为授权码
 */
public class McResponse {

    public Object data;
}
