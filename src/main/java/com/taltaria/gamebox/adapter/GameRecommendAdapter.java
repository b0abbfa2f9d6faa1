/*
 * Binds recommended-game cards: a video player with a cover when the item has a video URL,
 * otherwise a header picture. Each card also shows the game icon, name, type with player count,
 * benefit tags and average score.
 */
package com.taltaria.gamebox.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.MainDataResult;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.WancmsStandardPlayer;

import java.util.List;

public class GameRecommendAdapter extends BaseQuickAdapter<MainDataResult.JpBean, BaseViewHolder> {

    public GameRecommendAdapter(int layoutResId, @Nullable List<MainDataResult.JpBean> data) {
        super(layoutResId, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only delegates to the base class; holder creation is unchanged.
        BaseViewHolder viewHolder= super.onCreateViewHolder(parent, viewType);
        return viewHolder;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder,  MainDataResult.JpBean item) {
        WancmsStandardPlayer player = holder.getView(R.id.player);
        ImageView iv_picheader=holder.getView(R.id.iv_picheader);
        ImageView iv_game=holder.getView(R.id.iv_game);
        // An empty video URL selects the picture header, and the player is then not set up. The
        // URL must not be null for this check.
        if (!item.getVideo_url().equals("")){
            player.setUp(item.getVideo_url(), false, "");
            player.loadCoverImage(item.getVideo_cover(), R.drawable.square_placeholder);
            iv_picheader.setVisibility(View.GONE);
        }else {
            iv_picheader.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.getVideo_cover())
                    .placeholder(R.drawable.square_placeholder)
                    .into(iv_picheader);
        }
        Glide.with(getContext()).load(item.getPic1()).into(iv_game);

        holder.setText(R.id.tv_name,item.getGamename())
                .setText(R.id.tv_type,item.getTypeword()+","+item.getDownloadnum()+"人在玩");

        LinearLayout ll_benefit = holder.getView(R.id.ll_benefit);
        TextView tv_score=holder.getView(R.id.tv_score);
        // Benefit words from the row's previous item are removed before the new ones are added.
        ll_benefit.removeAllViews();
        if (item.getFuli()!=null&&item.getFuli().size()>0){
            for (int i = 0; i < item.getFuli().size(); i++) {
                // The index is passed along with each word, so each word is added knowing its
                // position in the list.
                Util.addBenefitWord(getContext(),i,item.getFuli().get(i),ll_benefit);
            }
        }
        // The average score is followed by the 分 suffix; for example, 8.6 shows as 8.6分.
        tv_score.setText(item.getScoreavg()+"分");
    }
}
