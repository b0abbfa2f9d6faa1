/*
 * Grid items for the mall: each product shows its image with rounded corners, its name, its price
 * in 金币 and its remaining quantity in 件. Implementing LoadMoreModule lets the adapter library
 * attach its paging support to this list.
 */
package com.taltaria.gamebox.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.MallResult;

import java.util.List;

public class MallListAdapter extends BaseQuickAdapter<MallResult.CBean, BaseViewHolder> implements LoadMoreModule {

    public MallListAdapter(@Nullable List<MallResult.CBean> data) {
        super(R.layout.activity_mall_gv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallResult.CBean item) {
        // The corner radius is read from dp_10 as a pixel size, so it scales with screen density;
        // the same square drawable covers both loading and failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.square_placeholder)
                .error(R.drawable.square_placeholder)
                .transform(new RoundedCorners(getContext().getResources().getDimensionPixelSize(R.dimen.dp_10)));
        Glide.with(getContext())
                .load(item.getImage())
                .apply(options)
                .into(helper.<ImageView>getView(R.id.mall_item_sdv));
        // The price and quantity get their units appended, so a price of 50 and a quantity of 3
        // show as "50金币" and "3件".
        helper.setText(R.id.mall_item_tv_name, item.getName())
                .setText(R.id.mall_item_tv_score, item.getPrice() + "金币")
                .setText(R.id.mall_item_tv_surplus, item.getQuantity() + "件");
    }


}
