/*
 * Binds cloud-game tiles on the home screen, loading the icon with a placeholder on error and
 * showing the type word and name.
 */
package com.taltaria.gamebox.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.MainDataResult;

public class HomeCloudAdapter extends BaseQuickAdapter<MainDataResult.NewgameBean, BaseViewHolder> {
    public HomeCloudAdapter() {
        super(R.layout.item_home_cloud);
    }



    @Override
    protected void convert(@NonNull BaseViewHolder holder,MainDataResult.NewgameBean item) {
        ImageView   imageView=holder.getView(R.id.game_icon);
        Glide.with(getContext()).load(item.getPic1())
                .error(R.drawable.square_placeholder)
                .into(imageView);


        // The start_number view receives the game's type word.
        holder.setText(R.id.start_number,item.getTypeword()).setText(R.id.game_name,item.getGamename());

    }


}
