package com.taltaria.gamebox.domain;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Platform coin records (recharge, spending or vouchers), read by hand from the a/b/c reply: a the
 * status, b the message, c the records.
 */
public class PayRecordsResult {

    private String a;
    private String b;
    private JSONArray c;

    public void parseJson(JSONObject json) {
        a = json.optString("a", null);
        b = json.optString("b", null);
        c = json.optJSONArray("c");
    }

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    /**
     * 每条记录：title 说明，money 金额（带正负号），time 时间
     */
    public JSONArray getC() {
        return c;
    }
}
