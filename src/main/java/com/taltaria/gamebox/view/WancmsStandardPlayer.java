/*
 * Provides the full-size video player with a cover image and a sound toggle icon. Init marks the
 * icon selected and wires its clicks to setVoice, which sets the mute flag on the GSYVideoManager
 * instance. updateStartImage then picks the start button image for each playback state and keeps
 * the voice icon in step.
 */
package com.taltaria.gamebox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.taltaria.gamebox.R;

/**
 * Full player. The voice icon follows playback: selected while playing unmuted, cleared when paused or
 * stopped, unchanged on error.
 */
public class WancmsStandardPlayer extends StandardGSYVideoPlayer {
    private ImageView mCoverImage;
    private ImageView ivVoice;

    public WancmsStandardPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public WancmsStandardPlayer(Context context) {
        super(context);
    }

    public WancmsStandardPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = findViewById(R.id.thumbImage);
        ivVoice = findViewById(R.id.iv_voice);
        // The icon starts selected, meaning sound on. Each click flips it and passes the new state
        // to setVoice, so selected maps to mute false.
        ivVoice.setSelected(true);
        ivVoice.setOnClickListener(view -> {
            ivVoice.setSelected(!ivVoice.isSelected());
            setVoice(ivVoice.isSelected());
        });
        // The cover is made visible while in state -1, the normal state or the error state.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(View.VISIBLE);
        }
    }

    public void loadCoverImage(String url, int res) {
        // frame(1000000) requests the video frame at one second, as Glide takes the value in
        // microseconds. res is both the placeholder and the error image.
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(1000000)
                                .centerCrop()
                                .error(res)
                                .placeholder(res))
                .load(url)
                .into(mCoverImage);
    }

    //切换播放状态的图标
    @Override
    protected void updateStartImage() {
        ImageView imageView = (ImageView) mStartButton;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.mipmap.ic_video_pause);
            // The mute flag is read back from the manager rather than from this view, so the icon
            // reflects whatever mute state the manager currently holds.
            ivVoice.setSelected(!GSYVideoManager.instance().isNeedMute());
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.drawable.video_click_error_selector);
        } else {
            imageView.setImageResource(R.mipmap.ic_video_play);
            ivVoice.setSelected(false);
        }
    }

    public void setVoice(boolean needvoice) {
        GSYVideoManager.instance().setNeedMute(!needvoice);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_video;
    }
}
