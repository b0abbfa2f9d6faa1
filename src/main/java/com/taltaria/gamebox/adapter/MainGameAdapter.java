/*
 * Binds one home-page game to a card row. Each time the adapter library calls convert for a
 * position, it loads the game's cover with Glide, fills in the name, type, download count and
 * score, and then rebuilds the row of benefit labels. The two constructors differ only in whether
 * they also record the isH5 flag; both pass the layout and data list on to the base adapter.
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
 * 首页游戏列表
 */
public class MainGameAdapter extends BaseQuickAdapter<MainDataResult.NewgameBean, BaseViewHolder> {

    /**
     * The caller supplies the layout resource, so this binding works with any layout that contains
     * the view ids used in convert.
     */
    public MainGameAdapter(int layoutResId, @Nullable List<MainDataResult.NewgameBean> data) {
        super(layoutResId, data);
    }

    public MainGameAdapter(int layoutResId, @Nullable List<MainDataResult.NewgameBean> data, boolean isH5) {
        super(layoutResId, data);
        this.isH5 = isH5;
    }

    private boolean isH5 = false;

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.NewgameBean item) {
        //图片
        ImageView imageView = helper.getView(R.id.game_item_sdv);
        // If the pic1 load fails, Glide shows the square placeholder instead; no placeholder is
        // set for the loading period.
        RequestBuilder<Drawable> load = Glide.with(getContext()).
                load(item.getPic1()).
                error(R.drawable.square_placeholder);
        load.into(imageView);
        //游戏名
        helper.setText(R.id.tv_game_name, item.getGamename());
        //游戏类型
        helper.setText(R.id.game_type, item.getTypeword());
        //下载人数
        helper.setText(R.id.game_number, item.getDownloadnum() + getContext().getResources().getString(R.string.game_item_download_num));
        //游戏打分
        helper.setText(R.id.game_score, item.getScoreavg() + getContext().getResources().getString(R.string.game_item_score));
        // Rows are recycled, so labels left from the previously bound game must be removed first;
        // without this they would pile up on every rebind.
        LinearLayout llBenefit = helper.getView(R.id.ll_benefit);
        llBenefit.removeAllViews();
        if (item.getFuli() != null && item.getFuli().size() > 0) {
            for (int i = 0; i < item.getFuli().size(); i++) {
                // Each benefit string is passed with its index i and the container, in list order;
                // a null or empty fuli list leaves the container empty.
                Util.addBenefitWord(getContext(), i, item.getFuli().get(i), llBenefit);
            }
        }
    }
}
