/*
 * Posts a sticky home-switch event with value 2, then shows a VideoSumFragment filling the window.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;

import com.taltaria.gamebox.domain.EventBean;
import com.taltaria.gamebox.domain.EventType;
import com.taltaria.gamebox.fragment.VideoSumFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 短视频：VideoSumFragment（推荐视频和我的足迹）全屏显示
 */
public class VideoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 与首页切到视频页相同（2），视频页据此自动播放第一个视频
        EventBus.getDefault().postSticky(new EventBean(EventType.首页切换, 2));
        // The event is sticky, so the fragment created below still receives it when it registers;
        // it is posted on every creation, including recreation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new VideoSumFragment()).commit();
        }
    }
}
