/*
 * Binds rows exactly as DealAdapter does, but from FilterGameBean entries: cover image, game name,
 * title, price and a status-coloured time line. With the item_deal_market layout it also loads the
 * game icon and shows a struck-through reference price. The layout given to the constructor fixes
 * that choice for every row.
 */
package com.taltaria.gamebox.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.FilterGameBean;

import java.util.List;

public class DealAdapter2 extends BaseQuickAdapter<FilterGameBean.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    private final boolean isHome;

    public DealAdapter2(int layoutResId, @Nullable List<FilterGameBean.CBean.ListsBean> data) {
        super(layoutResId, data);
        // Computed once here. Every other layout skips the icon and price-hint block.
        isHome = layoutResId == R.layout.item_deal_market;
    }

    /**
     * Both image loads fall back to square_placeholder while loading and on error.
     */
    @Override
    protected void convert(BaseViewHolder helper, FilterGameBean.CBean.ListsBean item) {
        // 故事介绍图
        Glide.with(getContext())
                .load(item.getPic1())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.square_placeholder)
                        .error(R.drawable.square_placeholder))
                .into((ImageView) helper.getView(R.id.iv));
        // 游戏名称
        helper.setText(R.id.tv_game, item.getGamename());
        // 标题
        helper.setText(R.id.tv_title, item.getTitle());
        // 价格
        helper.setText(R.id.tv_price, "￥" + item.getPrices());

        // 判断是挂售中还是已出售
        if (item.getSell() == 1) {
            // Only sell value 1 gets the primary colour. Every other value gets color_text_3.
            helper.setText(R.id.tv_time, "成交时间 : " + item.getTime());
            helper.setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setText(R.id.tv_time, "上架时间:" + item.getTime());
            helper.setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.color_text_3));
        }

        if (isHome) {
            // 游戏图标
            Glide.with(getContext())
                    .load(item.getGamepic())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.square_placeholder)
                            .error(R.drawable.square_placeholder))
                    .into((ImageView) helper.getView(R.id.iv_game));
            // 价格提示
            helper.setText(R.id.tv_price_hint, "￥" + item.getHint())
                    .setGone(R.id.tv_price_hint, Double.valueOf(item.getHint()) < Double.valueOf(item.getPrices()));
            // The hint is hidden when it is below the price. For example, hint 20 with price 45
            // hides it. Both values are parsed with Double.valueOf, which throws on text that is
            // not a number. The strike-through flag is then OR-ed onto the existing flags.
            TextView tvPriceHint = helper.getView(R.id.tv_price_hint);
            // 为 价格提示 添加 中划线
            tvPriceHint.setPaintFlags(tvPriceHint.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
