/*
 * Binds one editor-recommended game inside a group's nested list: cover image, name, an
 * introduction line, score and benefit labels. The introduction line depends on the game kind: H5
 * games show type and downloads, while other games also show their size.
 */
package com.taltaria.gamebox.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.MainDataResult;
import com.taltaria.gamebox.util.Util;

import java.util.List;

/**
 * 编辑推荐的游戏
 */
public class RecommendGameAdapter extends BaseQuickAdapter<MainDataResult.EditorBean, BaseViewHolder> {

    public RecommendGameAdapter(@Nullable List<MainDataResult.EditorBean> data) {
        super(R.layout.recommend_game_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.EditorBean item) {
        ImageView imageView = helper.getView(R.id.game_item_sdv);
        RequestBuilder<Drawable> load = Glide.with(getContext()).
                load(item.getPic1()).
                error(R.drawable.square_placeholder);
        load.into(imageView);
        //游戏名
        helper.setText(R.id.tv_game_name, item.getGamename());
        //游戏类型
        if ("1".equals(item.getH5())) {
            helper.setText(R.id.tv_introduce, item.getGametype() + " "
                    + item.getDownloadnum() + getContext().getResources().getString(R.string.game_item_download_num));
        } else {
            helper.setText(R.id.tv_introduce, item.getGametype() + " "
                    + item.getGamesize() + " " + item.getDownloadnum() + getContext().getResources().getString(R.string.game_item_download_num));
        }
        //游戏打分
        helper.setText(R.id.game_score, item.getScoreavg() + getContext().getResources().getString(R.string.game_item_score));
        LinearLayout llBenefit = helper.getView(R.id.ll_benefit);
        // Clears labels left by a recycled row before adding this game's benefits in list order; a
        // null or empty fuli list leaves the row with no labels.
        llBenefit.removeAllViews();
        if (item.getFuli() != null && item.getFuli().size() > 0) {
            for (int i = 0; i < item.getFuli().size(); i++) {
                Util.addBenefitWord(getContext(), i, item.getFuli().get(i), llBenefit);
            }
        }
    }
}
