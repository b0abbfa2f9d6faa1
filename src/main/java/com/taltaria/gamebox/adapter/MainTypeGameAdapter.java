/*
 * Shows each game of a recommended category as a small tile with its icon and name, using
 * main_type_game_item.
 */
package com.taltaria.gamebox.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.MainDataResult;

import java.util.List;

public class MainTypeGameAdapter extends BaseQuickAdapter<MainDataResult.GetrecommendationBean.GamesBean , BaseViewHolder>{
    public MainTypeGameAdapter(@Nullable List<MainDataResult.GetrecommendationBean.GamesBean> data) {
        super(R.layout.main_type_game_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.GetrecommendationBean.GamesBean item) {
        //图片
        ImageView imageView = helper.getView(R.id.game_icon);
        // If pic1 fails to load, Glide swaps in the square placeholder; the name is set right
        // after, regardless of the image result, because the load runs asynchronously.
        RequestBuilder<Drawable> load = Glide.with(getContext()).
                load(item.getPic1()).
                error(R.drawable.square_placeholder);
        load.into(imageView);
        helper.setText(R.id.game_name,item.getGamename());
    }
}
