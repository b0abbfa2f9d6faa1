/*
 * Fills trading listing rows from DealBean entries: cover image, game name, title, price and a
 * time line that depends on status. With the item_deal_market layout it also loads the game icon
 * and shows a struck-through reference price. The layout passed at construction decides which path
 * every row takes.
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
import com.taltaria.gamebox.domain.DealBean;

import java.util.List;

public class DealAdapter extends BaseQuickAdapter<DealBean.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    private final boolean isHome;

    public DealAdapter(int layoutResId, @Nullable List<DealBean.CBean.ListsBean> data) {
        super(layoutResId, data);
        // Decided once from the layout id. Any other layout skips the icon and price-hint block
        // for all rows.
        isHome = layoutResId == R.layout.item_deal_market;
    }

    /**
     * Both Glide loads use square_placeholder while loading and on failure, so an empty or broken
     * URL still shows a tile.
     */
    @Override
    protected void convert(BaseViewHolder helper, DealBean.CBean.ListsBean item) {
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
            // A sell value of 1 shows the time in the primary colour. Any other value takes the
            // else branch with the secondary text colour.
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
            // The setGone above hides the hint when it is lower than the price. For example, hint
            // 30 with price 50 hides it, and hint 50 with price 30 shows it. Both strings go
            // through Double.valueOf, which throws on non-numeric text.
            TextView tvPriceHint = helper.getView(R.id.tv_price_hint);
            // 为 价格提示 添加 中划线
            tvPriceHint.setPaintFlags(tvPriceHint.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
