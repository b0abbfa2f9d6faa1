/*
 * Shows a vertically paged feed of game videos with danmaku overlays, and loads further pages of
 * the list from the network as the user reaches the end. init registers with EventBus, builds the
 * list and fetches page 1. PagerLayoutManager callbacks then start playback on each page that
 * becomes selected and release the player on each page that leaves. The current page's player and
 * danmaku view are kept in fields, so tab-switch events, the danmaku toggle and onPause can act on
 * them. A tab-switch message of 2 marks this page as visible.
 */
package com.taltaria.gamebox.ui.video;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.FragmentVideo1Binding;
import com.taltaria.gamebox.dialog.ShareDialog;
import com.taltaria.gamebox.fragment.BaseDataBindingFragment;
import com.taltaria.gamebox.domain.EventBean;
import com.taltaria.gamebox.domain.EventType;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.MainActivity;
import com.taltaria.gamebox.ui.video.MyGSYVideoPlayer;
import com.taltaria.gamebox.ui.video.PagerLayoutManager;
import com.taltaria.gamebox.ui.video.VideoAdapter;
import com.taltaria.gamebox.ui.video.VideoCommentDialog;
import com.taltaria.gamebox.ui.video.VideoFavoriteActivity;
import com.taltaria.gamebox.ui.video.VideoResult;
import com.taltaria.gamebox.util.Util;

import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseDataBindingFragment<FragmentVideo1Binding, MainActivity> implements View.OnClickListener {


    VideoAdapter videoAdapter;
    /**
     * Next page to request. It starts at 1 and goes up only after a response that carries a list.
     */
    int page = 1;
    /**
     * Holds the last tab-switch message. onInitComplete starts the first video only when it is 2.
     */
    int tag = 0;//标记：首页还是视频，默认首页
    private MyGSYVideoPlayer player;
    private DanmakuView mDanmakuView;

    @Override
    protected void init() {
        log("eventbus register");
        // The subscription is sticky, so the most recent tab-switch event is delivered right at
        // registration and tag is set before the list first appears.
        EventBus.getDefault().register(this);
        mBinding.setShow(true);
        mBinding.setOnClick(this);
        initRv();
        getData();

    }

    private void initRv() {
        // The adapter starts empty, and the first page replaces its data through setNewInstance.
        videoAdapter = new VideoAdapter(null);
        mBinding.rv.setAdapter(videoAdapter);
        // Load-more asks for whatever page holds at that moment.
        videoAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        videoAdapter.addChildClickViewIds(R.id.tv_share
                , R.id.tv_comment
                , R.id.tv_game
                , R.id.iv_game);
        // position indexes the adapter's data. Game links and the comment dialog both use the
        // item's game id.
        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_game:
                case R.id.iv_game:
                    Util.skipGame(getAttachActivity()
                            , videoAdapter.getItem(position).getGameid()
                            , false);
                    break;
                case R.id.tv_comment:
                    new VideoCommentDialog(getAttachActivity(), videoAdapter.getItem(position).getGameid()).show();
                    break;
                case R.id.tv_share:
                    new ShareDialog(getAttachActivity())
                            .setTitle(videoAdapter.getItem(position).getGamename())
                            .setDescribe(videoAdapter.getItem(position).getDescription())
                            .setUrl(videoAdapter.getItem(position).getShare_page())
                            .setImgUrl(videoAdapter.getItem(position).getVideo_pic())
                            .show();
                    break;
            }
        });
        PagerLayoutManager manager = new PagerLayoutManager(getAttachActivity(), OrientationHelper.VERTICAL);
        mBinding.rv.setLayoutManager(manager);
        manager.setOnViewPagerListener(new PagerLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete(View view) {
                if (tag == 2) {
                    playVideo(0, view);
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View view) {
                // The field is pointed at the leaving page's player so it can be released. It then
                // keeps that reference until the next playVideo replaces it.
                player = view.findViewById(R.id.video_player);
                if (player != null) {
                    player.release();
                }
                if (mDanmakuView != null) {
                    // Danmakus are cleared so comments from the released video do not carry over
                    // to the next one.
                    mDanmakuView.removeAllDanmakus(true);
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View view) {
                playVideo(position, view);
            }
        });
    }

    private void getData() {
        NetWork.getInstance().getVideoList(page, new OkHttpClientManager.ResultCallback<VideoResult>() {
            @Override
            public void onError(Request request, Exception e) {
                videoAdapter.getLoadMoreModule().loadMoreFail();
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(VideoResult response) {
                if (response == null
                        || response.getC() == null
                        || response.getC().getLists() == null) {
                    // A missing list counts as a failure. page is not advanced, so a retry
                    // requests the same page.
                    videoAdapter.getLoadMoreModule().loadMoreFail();
                } else {
                    // Page 1 replaces the list and later pages append to it.
                    if (page == 1) {
                        videoAdapter.setNewInstance(response.getC().getLists());
                    } else {
                        videoAdapter.addData(response.getC().getLists());
                    }
                    page++;
                    // For example, now_page 3 of total_page 3 ends loading for good, while 1 of 3
                    // marks this load complete so more can follow.
                    if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                        videoAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        videoAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }
        });
    }

    private void playVideo(final int position, View view) {
        mDanmakuView = view.findViewById(R.id.danmu);
        player = view.findViewById(R.id.video_player);
        // The adapter's danmaku context and this page's danmaku view are attached before setUp and
        // start.
        player.setDanmakuContext(videoAdapter.getDanmakuContext());
        player.setmDanmakuView(mDanmakuView);
        player.setUp(videoAdapter.getItem(position).getUrl(), false, "");
        //非全屏按钮不显示
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setVisibility(View.GONE);
        player.setIsTouchWiget(false);
        player.startPlayLogic();
        player.setDanmus(videoAdapter.getItem(position).getComments());
        // Visibility follows the binding's show flag, so a toggle carries over to every later
        // page.
        if (mBinding.getShow()) {
            mDanmakuView.show();
        } else {
            mDanmakuView.hide();
        }
        // At position 4 in a list of 10 the feed scrolls to position 5. The last item stays put.
        player.setFinishListener(() -> {
            if (position < videoAdapter.getData().size() - 1) {
                //播放完时，滑动至下一个视频
                mBinding.rv.smoothScrollToPosition(position + 1);
            }
        });
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_favorite) {
            Util.skipWithLogin(getAttachActivity(), VideoFavoriteActivity.class);
        } else if (view.getId() == R.id.iv_danmu) {
            // Only the current danmaku view is changed here. Pages selected later read the flag in
            // playVideo.
            mBinding.setShow(!mBinding.getShow());
            if (mDanmakuView != null) {
                mDanmakuView.setVisibility(mBinding.getShow() ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventComments(EventBean eventBean) {
        // The message is cast to int. A value of 2 resumes the player and danmakus, and any other
        // value pauses them.
        if (eventBean.getEventType() == EventType.首页切换) {
            tag = (int) eventBean.getMessage();
            if ((int) eventBean.getMessage() == 2) {
                if (player != null) player.onVideoResume();
                if (mDanmakuView != null) mDanmakuView.resume();
            } else {
                if (player != null) {
                    player.onVideoPause();
                }
                if (mDanmakuView != null) {
                    mDanmakuView.pause();
                }
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The danmaku view is released only once prepared. The player is paused, not released.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
            mDanmakuView.release();
        }
        if (player != null) {
            player.onVideoPause();
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering only when registered keeps this safe if init never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            log("eventbus unregister");
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_1;
    }
}
