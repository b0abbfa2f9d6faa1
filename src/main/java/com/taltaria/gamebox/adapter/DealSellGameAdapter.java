/*
 * Binds DealsellGame entries to rows that show a game icon and a game name.
 */
package com.taltaria.gamebox.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.DealsellGame;

import java.util.List;

public class DealSellGameAdapter extends BaseQuickAdapter<DealsellGame.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public DealSellGameAdapter(int layoutResId, @Nullable List<DealsellGame.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealsellGame.ListsBean item) {
        // A new options object is built for each row. The same placeholder drawable covers both
        // loading and failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.square_placeholder)
                .error(R.drawable.square_placeholder);

        // Any exception from the image load is caught and ignored, so the game name below is still
        // set.
        try {
            // 游戏图标
            Glide.with(getContext()).load(item.getPic()).apply(options).into((ImageView) helper.getView(R.id.image_game));
        } catch (Exception e) {

        }

        // 游戏名称
        helper.setText(R.id.text_game, item.getGamename());
    }
}
