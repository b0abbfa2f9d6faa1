/*
 * Contract for objects that write themselves to a JSONObject and restore from one, with a short
 * name used for saving.
 */
package com.taltaria.gamebox.myinterface;

import android.content.Context;

import org.json.JSONObject;

public interface JsonParseInterface {
    /**
     * 简写用以保存
     */
    String getShotName();

    /**
     * 构建json
     */
    JSONObject buildJson(Context mContext);

    /**
     * 还原数据
     */
    void parseJson(JSONObject jsonObject);
}
