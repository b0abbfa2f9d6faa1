/*
 * Shows a WebFragment filling the window; it is only added on first creation, since after
 * recreation the fragment manager restores it.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;

import com.taltaria.gamebox.fragment.WebFragment;

/**
 * 夺宝规则：WebFragment（Treasure/rule 页面）全屏显示
 */
public class TreasureRuleActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new WebFragment()).commit();
        }
    }
}
