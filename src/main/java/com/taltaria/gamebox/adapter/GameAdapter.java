/*
 * Binds game entries to rows with name, icon, discount or tag label, intro text, action label and
 * a row of benefit words, and supports load-more paging through LoadMoreModule. A row counts as an
 * H5 game when the adapter was built with isH5 true or the item's h5 value is 1. In that case the
 * discount label is reused to show the game's tags.
 */
package com.taltaria.gamebox.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.AllGameResult;
import com.taltaria.gamebox.util.Util;

import java.util.List;

public class GameAdapter extends BaseQuickAdapter<AllGameResult.ListsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Stays false with the two-argument constructor, which leaves the per-item h5 value to decide.
     */
    private boolean isH5 = false;

    public GameAdapter(int layoutResId, List<AllGameResult.ListsBean> data) {
        super(layoutResId, data);
    }

    public GameAdapter(int layoutResId, List<AllGameResult.ListsBean> data, boolean isH5) {
        super(layoutResId, data);
        this.isH5 = isH5;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllGameResult.ListsBean item) {
        helper.setText(R.id.tv_game_name, item.getGamename());
        ImageView gameIcon = ((ImageView)helper.getView(R.id.game_item_sdv));
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(getContext().getResources().getDrawable(R.drawable.square_placeholder))
                .error(getContext().getResources().getDrawable(R.drawable.square_placeholder));
        Glide.with(getContext()).load(item.getPic1()).apply(requestOptions).into(gameIcon);
        // A null discount and an empty one both hide the label. The H5 branch below may show the
        // same view again with tags.
        if (item.getBox_discount() != null&&!"".equals(item.getBox_discount())) {
            helper.setText(R.id.game_item_discount, item.getBox_discount()).setGone(R.id.game_item_discount, false);
        } else {
            helper.setGone(R.id.game_item_discount, true);
        }
        // A null type word is bound as an empty string, so a recycled row does not keep the
        // previous game's intro.
        if (item.getTypeword() !=null ){
            helper.setText(R.id.game_intro, item.getTypeword());
        }else {
            helper.setText(R.id.game_intro,"");
        }
        //游戏图标的标签
        if (isH5|| item.getH5()==1){
            helper.setText(R.id.tv_download,"开始");
            //设置标签
            String labelString = "";
            // game_tag must be non-null here. The tags are joined with commas, so [a, b, c] gives
            // "a,b,c".
            for (int i = 0; i < item.getGame_tag().size(); i++) {
                if (i == 0) {
                    labelString = labelString + item.getGame_tag().get(i);
                } else {
                    labelString = labelString + "," + item.getGame_tag().get(i);
                }
            }
            // Overwrites the discount text set above, and hides the label when the tag list is
            // empty.
            helper.setGone(R.id.game_item_discount,item.getGame_tag().size() == 0).setText(R.id.game_item_discount, labelString);
        }else {
            helper.setText(R.id.tv_download,"下载");
        }
        // 福利标签
        LinearLayout linearLayout = helper.getView(R.id.ll_benefit);
        // Clearing comes first because recycled rows still hold the benefit views added for the
        // previous game.
        linearLayout.removeAllViews();
        if (item.getFuli() != null && item.getFuli().size() > 0) {
            for (int j = 0; j < item.getFuli().size(); j++) {
                // Each benefit word is added in list order, together with its index.
                Util.addBenefitWord(getContext(),j,item.getFuli().get(j),linearLayout);
            }
        }
    }
}
