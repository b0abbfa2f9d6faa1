/*
 * Lists the user's liked videos in a two-column grid, loaded page by page from getVideoLikeList;
 * tapping a cell opens that video's game. init builds the grid and loads the first page, and
 * load-more calls getData with the current page. onRestart sets page back to 1 so the next
 * response replaces the grid. getData is the only place page advances, and only after a page has
 * been applied.
 */
package com.taltaria.gamebox.ui.video;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.fragment.BaseLazyLoadFragment;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.BaseActivity;
import com.taltaria.gamebox.util.Util;

import okhttp3.Request;

/**
 * 我的足迹：点过赞的短视频，两列分页；点一项打开它的游戏。每次重新可见时从第一页刷新
 */
public class VideoFootFragment extends BaseLazyLoadFragment<BaseActivity> {
    private FootAdapter footAdapter;
    private int page = 1;

    @Override
    protected void init() {
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(getAttachActivity(), 2));
        footAdapter = new FootAdapter();
        rv.setAdapter(footAdapter);
        footAdapter.setEmptyView(R.layout.layout_empty);
        footAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
        footAdapter.setOnItemClickListener((adapter, view, position) ->
                Util.skipGame(getAttachActivity(), footAdapter.getItem(position).getGameid(), false));
        getData();
    }

    @Override
    protected void onRestart() {
        // Resetting page first sends the response down the setNewInstance path, so the grid is
        // replaced rather than refilled with duplicates.
        page = 1;
        getData();
    }

    private void getData() {
        NetWork.getInstance().getVideoLikeList(page, new OkHttpClientManager.ResultCallback<VideoResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                // page is left unchanged so a retry requests the same page.
                footAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(VideoResult response) {
                if (response == null || response.getC() == null || response.getC().getLists() == null) {
                    footAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Page 1 replaces the list; every later page appends.
                if (page == 1) {
                    footAdapter.setNewInstance(response.getC().getLists());
                } else {
                    footAdapter.addData(response.getC().getLists());
                }
                page++;
                // The footer shows the end once now_page reaches total_page. For example, now_page
                // 2 with total_page 5 keeps load-more active.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    footAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    footAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_foot;
    }

    class FootAdapter extends BaseQuickAdapter<VideoResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

        public FootAdapter() {
            super(R.layout.item_video_foot);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoResult.CBean.ListsBean item) {
            helper.setText(R.id.tv_game_name, item.getGamename())
                    .setText(R.id.tv_good, item.getGood() + "赞");
            // The same placeholder is shown while loading and when loading fails.
            Glide.with(getContext()).load(item.getVideo_pic())
                    .apply(new RequestOptions().placeholder(R.drawable.rectangle_placeholder).error(R.drawable.rectangle_placeholder))
                    .into((ImageView) helper.getView(R.id.iv));
        }
    }
}
