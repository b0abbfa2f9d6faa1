package com.taltaria.gamebox.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 请求报文编解码：UTF-8 文本与 Base64 互转（GetDataImpl 先 encode 再 gzip，回包 gunzip 后 decode）
 */
public class Encrypt {

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Returns null for null input or text that is not Base64.
     */
    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new String(Base64.decode(text.trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
