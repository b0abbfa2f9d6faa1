/*
 * Binds one server-opening entry on the home page. It shows the game icon (with the square
 * placeholder on error), the game tag, game name and server name, and the start time followed by a
 * localized schedule suffix.
 */
package com.taltaria.gamebox.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.MainDataResult;

import java.util.List;

/**
 * 首页的开服数据
 */
public class MainServerAdapter extends BaseQuickAdapter<MainDataResult.GetserverBean, BaseViewHolder> {

    public MainServerAdapter(@Nullable List<MainDataResult.GetserverBean> data) {
        super(R.layout.main_server_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.GetserverBean item) {
        ImageView imageView = helper.getView(R.id.game_icon);
        RequestBuilder<Drawable> load = Glide.with(getContext()).
                load(item.getPic1()).
                error(R.drawable.square_placeholder);
        load.into(imageView);
        // The vip_text badge is hidden entirely when game_tag is null or empty, so no blank badge
        // appears; the start time and the suffix string are joined by a single space.
        helper.setText(R.id.vip_text,item.getGame_tag())
        .setGone(R.id.vip_text, TextUtils.isEmpty(item.getGame_tag())).setText(R.id.game_name,item.getGamename())
        .setText(R.id.start_number,item.getServername()).setText(R.id.start_time,item.getStart_time()+ " " +getContext().getResources().getString(R.string.main_item_text_server_schedule));
    }
}
