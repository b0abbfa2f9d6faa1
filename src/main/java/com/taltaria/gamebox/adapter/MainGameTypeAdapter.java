/*
 * Shows each game category in item_home_type as either an icon or a text label, chosen by whether
 * the category has a picture URL.
 */
package com.taltaria.gamebox.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.MainDataResult;

import java.util.List;

/**
 * 所有游戏类型的adapter
 */
public class MainGameTypeAdapter extends BaseQuickAdapter<MainDataResult.GamestypesallBean, BaseViewHolder> {

    public MainGameTypeAdapter(@Nullable List<MainDataResult.GamestypesallBean> data) {
        super(R.layout.item_home_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.GamestypesallBean item) {

        // With a non-empty pic, iv is shown and tv1 is hidden; with a null or empty pic, iv is
        // hidden and tv1 shows the name instead, while tv always gets the name.
        helper
                .setText(R.id.tv, item.getName())
                .setText(R.id.tv1, item.getName())
                .setGone(R.id.iv, TextUtils.isEmpty(item.getPic()))
                .setGone(R.id.tv1, !TextUtils.isEmpty(item.getPic()));
        Glide.with(getContext())
                .load(item.getPic())
                .into(helper.<ImageView>getView(R.id.iv));
    }


}
