/*
 * Shows a WelfareFragment filling the window; it is only added on first creation, since after
 * recreation the fragment manager restores it.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;

import com.taltaria.gamebox.fragment.WelfareFragment;

/**
 * 福利中心：WelfareFragment（原生福利入口）全屏显示
 */
public class WelfareActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new WelfareFragment()).commit();
        }
    }
}
