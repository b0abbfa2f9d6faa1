// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer): a plain view that keeps url and play state, decodes nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * init inflates getLayoutId() and looks up, by name, the views with ids start (play button),
 * thumb (cover layout), title, back and fullscreen.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected View mStartButton;
    protected ViewGroup mThumbImageViewLayout;
    protected String mUrl;
    protected boolean mIsTouchWiget = true;
    private View mTitleTextView;
    private View mBackButton;
    private View mFullscreenButton;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    protected void init(Context context) {
        if (getLayoutId() != 0) LayoutInflater.from(context).inflate(getLayoutId(), this);
        mStartButton = find("start");
        mThumbImageViewLayout = (ViewGroup) find("thumb");
        mTitleTextView = find("title");
        mBackButton = find("back");
        mFullscreenButton = find("fullscreen");
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> {
                if (mCurrentState == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                    onVideoResume();
                } else {
                    startPlayLogic();
                }
            });
        }
    }

    private View find(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    public int getLayoutId() {
        // With no default layout, 0 inflates nothing and every view lookup gives null unless a
        // subclass overrides this. The library supplies its own standard layout.
        return 0;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        if (mTitleTextView instanceof TextView) {
            ((TextView) mTitleTextView).setText(title);
        }
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        if (mUrl == null || mUrl.isEmpty()) {
            setState(CURRENT_STATE_ERROR);
        } else {
            // The state jumps straight to playing. The library first passes through its preparing
            // state while the player loads.
            setState(CURRENT_STATE_PLAYING);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) setState(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) setState(CURRENT_STATE_PLAYING);
    }

    /** Called when the video plays to its end; nothing here plays, so only a subclass or test calls it. */
    public void onAutoCompletion() {
        setState(CURRENT_STATE_NORMAL);
    }

    public void release() {
        setState(CURRENT_STATE_NORMAL);
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        // The flag is only stored, since there are no touch gestures here to turn off. In the
        // library it governs the seek, volume and brightness drags.
        mIsTouchWiget = isTouchWiget;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getTitleTextView() {
        return mTitleTextView;
    }

    public View getBackButton() {
        return mBackButton;
    }

    /** The cover shows unless playing or paused. */
    protected void setState(int state) {
        mCurrentState = state;
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE
                    ? View.INVISIBLE : View.VISIBLE);
        }
        updateStartImage();
    }

    protected void updateStartImage() {
    }
}
