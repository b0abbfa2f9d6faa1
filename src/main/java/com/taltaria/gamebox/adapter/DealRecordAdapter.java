/*
 * Fills trade-record rows from DealRecordBean entries with status, cover image, title, game name
 * and sale price. Action blocks the layout offers are hidden on every row.
 */
package com.taltaria.gamebox.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.DealRecordBean;

import java.util.List;

public class DealRecordAdapter extends BaseQuickAdapter<DealRecordBean.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public DealRecordAdapter(int layoutResId, @Nullable List<DealRecordBean.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Unlike DealAdapter, the image loads with no placeholder, and the price text has a sale-price
     * label before the currency sign.
     */
    @Override
    protected void convert(BaseViewHolder helper, DealRecordBean.CBean.ListsBean item) {
        // 交易状态
        helper.setText(R.id.text_status, item.getStatus());
        // The status text always uses color_text_1, whatever the status value is.
        helper.setTextColor(R.id.text_status,getContext().getResources().getColor(R.color.color_text_1));
        // 隐藏多余的部分
        helper.setGone(R.id.text_auditing_remark, true);
        // The auditing remark and the modify, off-shelf and how-to-use blocks are hidden on every
        // row, so only the record fields remain.
        helper.setGone(R.id.ll_modify, true);
        helper.setGone(R.id.ll_offshelf, true);
        helper.setGone(R.id.ll_howtouse, true);
        // 故事介绍图
        Glide.with(getContext()).load(item.getPic1()).into((ImageView) helper.getView(R.id.image_deal));
        // 故事标题
        helper.setText(R.id.text_deal_title, item.getTitle());
        // 游戏名称
        helper.setText(R.id.text_deal_game_name, item.getGamename());
        // 故事售价
        helper.setText(R.id.text_deal_price, "售价：￥" + item.getPrices());
    }
}
