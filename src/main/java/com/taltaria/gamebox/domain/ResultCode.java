package com.taltaria.gamebox.domain;

import org.json.JSONObject;

/**
 * Reply of a payment order or a mall task, read by hand from the a/b/c reply: code is a, msg is
 * b and data is c as text (an object in c comes as its JSON text). A missing key stays null.
 */
public class ResultCode {

    public String code;
    public String msg;
    public String data;

    public void parseAlipayJson(JSONObject json) {
        code = json.optString("a", null);
        msg = json.optString("b", null);
        data = json.optString("c", null);
    }

    /**
     * The WeChat order reply has the same a/b/c shape.
     */
    public void parseWXJson(JSONObject json) {
        parseAlipayJson(json);
    }

    /**
     * The mall task reply has the same a/b/c shape.
     */
    public void parseGetMallJson(JSONObject json) {
        parseAlipayJson(json);
    }
}
