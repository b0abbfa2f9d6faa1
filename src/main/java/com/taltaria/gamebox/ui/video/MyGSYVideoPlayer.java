/*
 * A StandardGSYVideoPlayer with its own layout, a danmaku overlay, a callback when playback
 * completes and its own play and pause icons. The danmaku context and view are set from outside
 * and must both be present before setDanmus shows anything.
 */
package com.taltaria.gamebox.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.taltaria.gamebox.R;

import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 短视频播放器：带弹幕，播放完成时通知 FinishListener
 */
public class MyGSYVideoPlayer extends StandardGSYVideoPlayer {
    private DanmakuContext danmakuContext;
    private DanmakuView mDanmakuView;
    private FinishListener finishListener;

    public MyGSYVideoPlayer(Context context) {
        super(context);
    }

    public MyGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_video;
    }

    public void setDanmakuContext(DanmakuContext danmakuContext) {
        this.danmakuContext = danmakuContext;
    }

    public void setmDanmakuView(DanmakuView danmakuView) {
        mDanmakuView = danmakuView;
    }

    /**
     * 评论作为弹幕，每隔两秒一条。需先 setDanmakuContext 和 setmDanmakuView
     */
    public void setDanmus(List<String> danmus) {
        // Without a view the call does nothing; the context must already be set because prepare
        // uses it.
        if (mDanmakuView == null) return;
        // Clears the previous video's comments before the new ones are added.
        mDanmakuView.removeAllDanmakus(true);
        if (!mDanmakuView.isPrepared()) {
            mDanmakuView.prepare(danmakuContext);
        }
        if (danmus == null) return;
        for (int i = 0; i < danmus.size(); i++) {
            // The second argument is i * 2000, so the comment at i = 2 gets 4000.
            mDanmakuView.addDanmaku(new BaseDanmaku(danmus.get(i), i * 2000L));
        }
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Runs after the superclass's completion handling; a null listener is allowed.
        if (finishListener != null) finishListener.onFinish();
    }

    //切换播放状态的图标
    @Override
    protected void updateStartImage() {
        ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                ? R.mipmap.ic_video_pause : R.mipmap.ic_video_play);
    }

    public interface FinishListener {
        void onFinish();
    }
}
