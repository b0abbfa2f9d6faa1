/*
 * Shows EventFragment inside the shared example layout, under the title 活动资讯 and on a white
 * background.
 */
package com.taltaria.gamebox.ui;

import android.graphics.Color;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.A1activityExampleBinding;
import com.taltaria.gamebox.fragment.EventFragment;

/**
 * 活动资讯：EventFragment 的四个标签页（资讯、活动、攻略、美图）
 */
public class EventActivity extends BaseDataBindingActivity<A1activityExampleBinding> {
    @Override
    protected void init() {
        mBinding.body.setBackgroundColor(Color.WHITE);
        mBinding.navigation.setTitle("活动资讯");
        // The fragment replaces whatever the body container holds, so a1activity_example must
        // contain body.
        getSupportFragmentManager().beginTransaction().replace(R.id.body, new EventFragment()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1activity_example;
    }
}
