package com.taltaria.gamebox.util;

/**
 * 客服配置
 */
public class Constant {

    /**
     * "1" opens SERVICE_URL in the web page, anything else a QQ chat with serverQQ.
     */
    public static String SERVICE_SWITCH = "0";
    public static String SERVICE_URL = "";
    public static String serverQQ = "";
}
