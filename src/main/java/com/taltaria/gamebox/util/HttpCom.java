package com.taltaria.gamebox.util;

/**
 * 接口签名常量
 */
public class HttpCom {

    /**
     * Appended to the sorted parameter values before GetDataImpl.setMD5 hashes them.
     */
    public static String MD5Key = "gamebox";
}
