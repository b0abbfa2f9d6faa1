/*
 * Paged list of recycle records. Each row shows the game image, the status text, the time, the
 * game name, the account nickname, the title and the price, then chooses which action buttons to
 * show from the numeric status. Only tv_redeem, tv_off and tv_modify change per status; every
 * other view is plain text set from the record.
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
import com.taltaria.gamebox.domain.RecycleRecordResult;

import java.util.List;

public class RecycleRecordAdapter extends BaseQuickAdapter<RecycleRecordResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    public RecycleRecordAdapter(int layoutResId, @Nullable List<RecycleRecordResult.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecycleRecordResult.CBean.ListsBean item) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.square_placeholder)
                .error(R.drawable.square_placeholder);
        Glide.with(getContext())
                .load(item.getPic1())
                .apply(options)
                .into(helper.<ImageView>getView(R.id.game_icon));
        // The price gets a "￥" prefix, so a price of 30 shows as "￥30".
        helper.setText(R.id.tv_status, item.getStatus_str())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.game_name, item.getGamename())
                .setText(R.id.account_name, item.getNickname())
                .setText(R.id.account_title, item.getTitle())
                .setText(R.id.account_price, "￥" + item.getPrices());

        // Status -1 or 0 shows off and modify; 2 or 4 shows none of the three; 3 shows only
        // redeem; any other value, such as 1, falls to default and shows only modify. Placing
        // default between the cases does not change matching, because Java checks every case label
        // before using default.
        switch (item.getStatus()){
            case -1:
            case 0:
                helper.setVisible(R.id.tv_redeem,false)
                        .setVisible(R.id.tv_off,true)
                        .setVisible(R.id.tv_modify,true);
                break;
            default:
                helper.setVisible(R.id.tv_modify,true)
                        .setVisible(R.id.tv_off,false)
                        .setVisible(R.id.tv_redeem,false);
                break;
            case 2:
            case 4:
                helper.setVisible(R.id.tv_redeem,false)
                        .setVisible(R.id.tv_off,false)
                        .setVisible(R.id.tv_modify,false);
                break;
            case 3:
                helper.setVisible(R.id.tv_redeem,true)
                        .setVisible(R.id.tv_off,false)
                        .setVisible(R.id.tv_modify,false);
                break;
        }
    }


}
