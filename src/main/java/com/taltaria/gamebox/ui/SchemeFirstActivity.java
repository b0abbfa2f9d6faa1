package com.taltaria.gamebox.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles a deep link whose query holds param1, a screen name, and param2, a JSON object. If
 * param1 is in LINKED_SCREENS and com.taltaria.gamebox.ui.<param1>Activity exists, it builds an
 * intent for that class, copies each non-empty JSON value in as a string extra and starts it in a
 * new task. It finishes itself on every path and shows no UI.
 */
public class SchemeFirstActivity extends Activity {

    /** The screens a link may open: the game page and the pages no screen of the app opens. */
    private static final List<String> LINKED_SCREENS = Arrays.asList("GameDetail", "Gold", "Rank", "NewGame",
            "PastTopic", "Video", "Welfare", "TreasureRule", "Service", "MyGame", "DealGameFilter");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri intentData = intent.getData();
        // Both query parameters must be present; if either is missing, the code skips to finish at
        // the end.
        if(intentData.getQueryParameter("param1") != null && intentData.getQueryParameter("param2") !=null) {
            String param1 = intentData.getQueryParameter("param1"); //activity的名字
            String param2 = intentData.getQueryParameter("param2");//在url后面携带的参数

            Intent noActivity =null;

            //自定义跳转到的界面
            try {
                // The list check comes before Class.forName, so only listed names become class
                // names: "Rank" loads com.taltaria.gamebox.ui.RankActivity, while "rank" is not
                // listed and the activity finishes.
                if (LINKED_SCREENS.contains(param1)) {
                    noActivity = new Intent(SchemeFirstActivity.this,Class.forName("com.taltaria.gamebox.ui."+param1+"Activity"));
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            if (noActivity == null) {
                this.finish();
                return;
            }

            //解析从URL中拿到的json数据
            Object parsed = null;
            try {
                // A JSON array or a plain value is not a Map, and unparsable text leaves parsed
                // null; either way the activity finishes without starting anything.
                parsed = JSON.parse(param2);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            if (!(parsed instanceof Map)) {
                this.finish();
                return;
            }
            Map<String, Object> param2Map = (Map<String, Object>) parsed;
            Set<Map.Entry<String, Object>> set = param2Map.entrySet();
            Iterator<Map.Entry<String, Object>> it = set.iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                // 非空参数作为extra传递
                if (entry.getValue() != null && !entry.getValue().equals("")) {
                    // Values are turned into strings, so {"id":12,"tag":""} gives the extra
                    // id="12" and skips tag because it is empty.
                    noActivity.putExtra(entry.getKey().toString(),entry.getValue().toString());
                }
            }
            // NEW_TASK lets the target start in a new task.
            noActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(noActivity);
        }
        // Reached whenever both parameters were present and a target was started, or when a
        // parameter was missing.
        this.finish();
    }



}
