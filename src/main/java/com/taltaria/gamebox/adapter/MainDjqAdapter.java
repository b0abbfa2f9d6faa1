/*
 * Binds coupon rows showing the coupon amount, its minimum spend and its name.
 */
package com.taltaria.gamebox.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.MainDataResult;

import java.util.List;

public class MainDjqAdapter extends BaseQuickAdapter<MainDataResult.CouponsBean, BaseViewHolder> {
    public MainDjqAdapter(List<MainDataResult.CouponsBean> list) {
        super(R.layout.item_coupon_main,list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MainDataResult.CouponsBean item) {

        holder.setText(R.id.money_number,item.getCoupon_money()+"");
        // The minimum spend is wrapped in a fixed phrase; for example, 100 gives 满100元可用.
        holder.setText(R.id.need_money,"满"+item.getPay_money()+"元可用");
        holder.setText(R.id.discount_name,item.getName());
    }
}
