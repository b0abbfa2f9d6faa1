/*
 * Provides a compact video player with its bottom bar hidden and its own icon for toggling sound.
 * Init wires the voice icon to the mute flag on the GSYVideoManager instance, and loadCoverImage
 * fills the cover thumbnail. updateStartImage swaps the play and pause icons, but in the error
 * state it notifies the listener set through setMyOnItemClickListener instead of changing the
 * icon.
 */
package com.taltaria.gamebox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.myinterface.MyOnItemClickListener;

public class WancmsSimplePlayer extends StandardGSYVideoPlayer {
    private ImageView mCoverImage;
    private ImageView ivVoice;
    private MyOnItemClickListener myOnItemClickListener;
    private LinearLayout layout_bottom;

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public WancmsSimplePlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public WancmsSimplePlayer(Context context) {
        super(context);
    }

    public WancmsSimplePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mCoverImage = findViewById(R.id.thumbImage);
        layout_bottom = findViewById(R.id.layout_bottom);
        layout_bottom.setVisibility(View.GONE);
        ivVoice = findViewById(R.id.iv_simple_voice);
        // The mute state is taken from the icon's selected state as the layout sets it, and only
        // then is the icon forced unselected. Selected means sound on, since setVoice(true) sets
        // mute to false.
        setVoice(ivVoice.isSelected());
        ivVoice.setSelected(false);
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
        // frame(1000000) asks Glide for the frame one second into the video when url points to a
        // video, since the value is in microseconds. res serves as both the placeholder and the
        // error image.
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
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            myOnItemClickListener.onItemClick();
        } else {
            imageView.setImageResource(R.mipmap.ic_video_play);
        }
    }

    public void setVoice(boolean needvoice) {
        // The mute flag is held by the GSYVideoManager instance, not by this view.
        GSYVideoManager.instance().setNeedMute(!needvoice);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_simple_video;
    }
}
