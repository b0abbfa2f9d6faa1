/*
 * Paged list of games, each showing a cover, a name and benefit labels; the caller chooses the row
 * layout, which must contain game_icon, game_name and ll_benefit.
 */
package com.taltaria.gamebox.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.RecycleGameResult;
import com.taltaria.gamebox.util.Util;

import java.util.List;

public class RecycleGameAdapter extends BaseQuickAdapter<RecycleGameResult.CBean, BaseViewHolder> implements LoadMoreModule {

    public RecycleGameAdapter(int layoutResId, @Nullable List<RecycleGameResult.CBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecycleGameResult.CBean item) {
        // The same square drawable is shown while the image loads and when it fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.square_placeholder)
                .error(R.drawable.square_placeholder);
        Glide.with(getContext())
                .load(item.getPic1())
                .apply(options)
                .into(helper.<ImageView>getView(R.id.game_icon));
        helper.setText(R.id.game_name, item.getGamename());
        LinearLayout llBenefit = helper.getView(R.id.ll_benefit);
        // removeAllViews runs before the loop so a recycled row never keeps the previous game's
        // labels; with a null or empty fuli list the row ends up with no labels.
        llBenefit.removeAllViews();
        if (item.getFuli() != null && item.getFuli().size() > 0) {
            for (int i = 0; i < item.getFuli().size(); i++) {
                Util.addBenefitWord(getContext(), i, item.getFuli().get(i), llBenefit);
            }
        }
    }


}
