/*
 * Binds trade listings to rows with a listing image, game icon, game name, title, price, a time
 * line coloured by sale state and a struck-through comparison price.
 */
package com.taltaria.gamebox.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.FilterGameBean;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterGameBean.CBean.ListsBean, BaseViewHolder> {
    public FilterAdapter(int layoutResId, List<FilterGameBean.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterGameBean.CBean.ListsBean item) {
        // The same placeholder is used while loading and on error, so a recycled row does not show
        // the previous listing's picture in the meantime.
        Glide.with(getContext()).load(item.getPic1()).apply(new RequestOptions().placeholder(R.drawable.square_placeholder).error(R.drawable.square_placeholder)).into((ImageView)helper.getView(R.id.iv));
        helper.setText(R.id.tv_game,item.getGamename());
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_price,"￥"+item.getPrices());
        // A sell value of 1 shows the time as the deal time in the primary colour. Any other value
        // shows it as the listing time in the muted text colour.
        if (item.getSell()==1){
            helper.setText(R.id.tv_time,"成交时间 : "+item.getTime());
            helper.setTextColor(R.id.tv_time,getContext().getResources().getColor(R.color.colorPrimary));
        }else {
            helper.setText(R.id.tv_time,"上架时间:"+item.getTime());
            helper.setTextColor(R.id.tv_time,getContext().getResources().getColor(R.color.color_text_3));
        }
        //加入游戏图片
        Glide.with(getContext()).load(item.getGamepic()).apply(new RequestOptions().placeholder(R.drawable.square_placeholder).error(R.drawable.square_placeholder)).into((ImageView)helper.getView(R.id.iv_game));
        // Both values must parse as numbers. The hint is hidden when it is below the price, so 120
        // against 100 stays visible while 80 against 100 is hidden.
        helper.setText(R.id.tv_price_hint,"￥"+item.getHint()).setGone(R.id.tv_price_hint,Double.valueOf(item.getHint())<Double.valueOf(item.getPrices()));
        TextView view = helper.getView(R.id.tv_price_hint);
        // The strike-through flag is OR-ed onto the existing paint flags, so setting it again on a
        // recycled view changes nothing.
        view.setPaintFlags(view.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
