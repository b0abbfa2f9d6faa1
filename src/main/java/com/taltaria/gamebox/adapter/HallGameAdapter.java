/*
 * Binds game hall rows in two layouts chosen by each item's type: type 1 uses the top layout with
 * an extra banner image, type 0 the plain one. Rows show the icon, name, joined tags and benefit
 * words. The showScore flag shows either the download button or the score. H5 games get the start
 * label and an intro without the game size.
 */
package com.taltaria.gamebox.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.AllGameResult;
import com.taltaria.gamebox.util.Util;

public class HallGameAdapter extends BaseMultiItemQuickAdapter<AllGameResult.ListsBean, BaseViewHolder> implements LoadMoreModule {

    private boolean showScore = false;

    /**
     * Item type 1 maps to the top layout and type 0 to the plain one. Items of any other type have
     * no layout here.
     */
    public HallGameAdapter() {
        addItemType(1, R.layout.item_hall_game_top);
        addItemType(0, R.layout.item_hall_game);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllGameResult.ListsBean item) {
        helper.setText(R.id.tv_game_name,item.getGamename());

        ImageView gameItemSdv = helper.getView(R.id.game_item_sdv);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.square_placeholder)
                .error(R.drawable.square_placeholder);
        Glide.with(getContext()).load(item.getPic1())
                .apply(requestOptions)
                .into(gameItemSdv);
        // Tags are joined with commas; for example, ["a", "b"] gives "a,b". The tag list must not
        // be null.
        String tag="";
        for (int j = 0; j < item.getGame_tag().size(); j++) {
            if (j!=0){
                tag=tag+",";
            }
            tag=tag+item.getGame_tag().get(j);
        }
        // The discount view is hidden when the item has no tags.
        helper.setGone(R.id.game_item_discount,item.getGame_tag().size()==0).setText(R.id.game_item_discount,tag); //折扣

        // showScore shows the score and hides the download button; false does the reverse.
        helper.setGone(R.id.tv_download,showScore);
        helper.setGone(R.id.tv_score,!showScore).setText(R.id.tv_score,item.getScoreavg()+"分");
        // An H5 value of 1 gets the start label and an intro without the game size. Other games
        // get the download label and their size.
        if (item.getH5()==1){
            helper.setText(R.id.tv_download,"开始");
            helper.setText(R.id.game_intro,item.getTypeword()+" "+item.getDownloadnum()+"人在玩");
        }else {
            helper.setText(R.id.tv_download,"下载");
            helper.setText(R.id.game_intro,item.getTypeword()+" "+item.getGamesize()+" "+item.getDownloadnum()+"人在玩");
        }

        LinearLayout ll_benefit = helper.getView(R.id.ll_benefit);
        // Clears benefit words left from the previous item bound to this recycled row.
        ll_benefit.removeAllViews();
        if (item.getFuli()!=null&&item.getFuli().size()>0){
            for (int i = 0; i < item.getFuli().size(); i++) {
                Util.addBenefitWord(getContext(),i,item.getFuli().get(i),ll_benefit);
            }
        }
        // Only type 1 rows load pic4 into the banner, since only the top layout is bound with it
        // here.
        if (item.getItemType()==1){
            ImageView banner=helper.getView(R.id.banner);
            Glide.with(getContext()).load(item.getPic4())
                    .apply(requestOptions)
                    .into(banner);
        }

    }

    /**
     * The new flag applies to rows as they are next bound; nothing is refreshed here.
     */
    public void setShowScore(boolean showScore) {
        this.showScore = showScore;
    }

}
