/*
 * Hosts a VideoFootFragment titled 我的收藏 inside the shared example layout, replacing whatever is in
 * the body container, which is painted white.
 */
package com.taltaria.gamebox.ui.video;

import android.graphics.Color;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.A1activityExampleBinding;
import com.taltaria.gamebox.ui.BaseDataBindingActivity;

/**
 * 我的收藏：点过赞的短视频（VideoFootFragment）
 */
public class VideoFavoriteActivity extends BaseDataBindingActivity<A1activityExampleBinding> {
    @Override
    protected void init() {
        mBinding.body.setBackgroundColor(Color.WHITE);
        mBinding.navigation.setTitle("我的收藏");
        getSupportFragmentManager().beginTransaction().replace(R.id.body, new VideoFootFragment()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1activity_example;
    }
}
