/*
 * Binds each short video to one full-page item: game name, description, like count, game icon and
 * video thumbnail. Tapping the like count starts a VideoGood task, which calls setVideoGood in the
 * background and, on success, stores and shows the count the server returned. One DanmakuContext
 * is created per adapter and exposed so the pages' players can share it.
 */
package com.taltaria.gamebox.ui.video;

import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ABCResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.util.Util;

import java.util.List;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/**
 * 短视频列表，每项一页：播放器、弹幕、游戏、点赞数、评论和分享。所有页共用一个弹幕样式
 */
public class VideoAdapter extends BaseQuickAdapter<VideoResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Created once with the adapter, so every page that uses getDanmakuContext gets the same
     * instance.
     */
    private final DanmakuContext danmakuContext = DanmakuContext.create();

    public VideoAdapter(List<VideoResult.CBean.ListsBean> data) {
        super(R.layout.item_video, data);
    }

    public DanmakuContext getDanmakuContext() {
        return danmakuContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoResult.CBean.ListsBean item) {
        helper.setText(R.id.tv_game, "@" + item.getGamename())
                .setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_good, String.valueOf(item.getGood()));

        // The same placeholder covers both images while they load and when they fail.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.square_placeholder)
                .error(R.drawable.square_placeholder);
        Glide.with(getContext()).load(item.getPic1()).apply(options).into((ImageView) helper.getView(R.id.iv_game));
        Glide.with(getContext()).load(item.getVideo_pic()).apply(options).into((ImageView) helper.getView(R.id.thumbImage));

        // Each tap starts a new task for the item and like view of this bind, so repeated taps
        // send repeated requests.
        helper.getView(R.id.tv_good).setOnClickListener(v -> new VideoGood(item, helper.getView(R.id.tv_good)).execute());
    }

    /**
     * 点赞，成功后显示服务器给的点赞数
     */
    class VideoGood extends AsyncTask<Void, Void, ABCResult> {
        private final VideoResult.CBean.ListsBean item;
        private final TextView tvGood;

        VideoGood(VideoResult.CBean.ListsBean item, TextView tvGood) {
            this.item = item;
            this.tvGood = tvGood;
        }

        @Override
        protected ABCResult doInBackground(Void... voids) {
            return GetDataImpl.getInstance(getContext()).setVideoGood(item.getId());
        }

        @Override
        protected void onPostExecute(ABCResult result) {
            // A null reply leaves the count unchanged.
            if (result == null) return;
            Util.toast(getContext(), result.getB());
            // Only status "1" updates the count; c must be an integer string, since
            // Integer.parseInt throws on anything else.
            if ("1".equals(result.getA())) {
                // The item is updated as well as the view, so a later rebind shows the new count.
                item.setGood(Integer.parseInt(result.getC()));
                tvGood.setText(result.getC());
            }
        }
    }
}
