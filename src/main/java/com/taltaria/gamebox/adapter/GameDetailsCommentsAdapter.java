/*
 * Binds game comment rows: author, avatar, text, time, reply count, an optional member badge, an
 * optional reward amount and a like counter, plus a nested list of replies. Each bind builds a
 * fresh CommentReplyAdapter and layout manager for the row's inner RecyclerView. Tapping the like
 * area sends the like request on a background thread. On success it raises the item's like count
 * and marks it liked, redrawing the row only if it still shows that comment. The game id given at
 * construction goes with every like request, together with the comment's id.
 */
package com.taltaria.gamebox.adapter;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.domain.CommentsResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public  class GameDetailsCommentsAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Game id sent with each like request, next to the id of the tapped comment.
     */
    private final String gid;

    private boolean ish5 = false;

    public GameDetailsCommentsAdapter(int layoutResId, @Nullable List<CommentsResult.CBean.ListsBean> data,String game_id) {
        super(layoutResId, data);
        this.gid = game_id;
    }

    public GameDetailsCommentsAdapter(int layoutResId, @Nullable List<CommentsResult.CBean.ListsBean> data,String game_id,boolean ish5) {
        super(layoutResId, data);
        this.gid = game_id;
        this.ish5 = ish5;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommentsResult.CBean.ListsBean item) {

        // Empty reply list, used only when the comment has no replies.
        final List<CommentsResult.CBean.ListsBean.listscomments> list = new ArrayList<>();
        AppCompatRatingBar ratingBar=holder.getView(R.id.ratingbar);
        // The rating bar is hidden on every comment row.
        ratingBar.setVisibility(View.GONE);

        holder.setText(R.id.rv_comments_tv_username,item.getFull_name());
        holder.setText(R.id.rv_comments_tv_comments,item.getContent());
        holder.setText(R.id.rv_comments_tv_time,item.getCreatetime());
        holder.setText(R.id.comment_num,item.getNumber_reply());
        CircleImageView   iv_usericon=holder.getView(R.id.rv_comments_iv_usericon);
        Glide.with(getContext()).load(item.getAvatar())
                .apply(new RequestOptions()
                        .error(R.drawable.square_placeholder)
                        .placeholder(R.drawable.square_placeholder)).into(iv_usericon);
        // A level of -1 means no badge, and the image is cleared so a recycled row does not keep
        // an earlier badge. Levels 0 to 5 choose badges 1 to 6; for example, level 2 shows the
        // third.
        if (item.getSupermemberlevel()!=-1){
            ImageView   rv_comments_iv_vip=holder.getView(R.id.rv_comments_iv_vip);
            switch (item.getSupermemberlevel()) {
                case 0:
                    rv_comments_iv_vip.setImageResource(R.mipmap.wan_vip_1);
                    break;
                case 1:
                    rv_comments_iv_vip.setImageResource(R.mipmap.wan_vip_2);
                    break;
                case 2:
                    rv_comments_iv_vip.setImageResource(R.mipmap.wan_vip_3);
                    break;
                case 3:
                    rv_comments_iv_vip.setImageResource(R.mipmap.wan_vip_4);
                    break;
                case 4:
                    rv_comments_iv_vip.setImageResource(R.mipmap.wan_vip_5);
                    break;
                case 5:
                    rv_comments_iv_vip.setImageResource(R.mipmap.wan_vip_6);
                    break;
                default:
                    break;
            }
        } else {
            ((ImageView) holder.getView(R.id.rv_comments_iv_vip)).setImageDrawable(null);
        }
        final RecyclerView rv_reply = holder.getView(R.id.rv_reply);
        if (item.getListscomments()!=null){

            List<CommentsResult.CBean.ListsBean.listscomments> comments = item.getListscomments();
            holder.getView(R.id.ll_reply).setVisibility(View.VISIBLE);

            CommentReplyAdapter replayAdapter=new CommentReplyAdapter(comments);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            rv_reply.setLayoutManager(manager);
            rv_reply.setAdapter(replayAdapter);

        }else {
            holder.getView(R.id.ll_reply).setVisibility(View.GONE);
            CommentReplyAdapter replayAdapter=new CommentReplyAdapter(list);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            rv_reply.setLayoutManager(manager);
            rv_reply.setAdapter(replayAdapter);
        }
        // The extra reply-count view is shown only for 4 or more replies: "0" and "3" hide it,
        // "12" shows it. Any count other than "0" must be numeric text.
        if (!item.getNumber_reply().equals("0")){
            if (Integer.valueOf(item.getNumber_reply())<4){
                holder.getView(R.id.tv_reply_num).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.tv_reply_num).setVisibility(View.VISIBLE);
            }
        }else {
            holder.getView(R.id.tv_reply_num).setVisibility(View.GONE);
        }


        if (item.getScore()!=null){
            // A non-zero score shows the reward row with that amount; "0" hides it.
            if (!item.getScore().equals("0")){
                holder.getView(R.id.rl_reward).setVisibility(View.VISIBLE);
                holder.setText(R.id.rv_comments_tv_coin,item.getScore());
            }else {
                holder.getView(R.id.rl_reward).setVisibility(View.GONE);
            }
        }

        final TextView tvLike = holder.getView(R.id.comment_item_like_num);
        tvLike.setText(item.getGood());
        // The item is stored as the tag, so the like callback can tell whether this view still
        // shows the same comment when the request returns.
        tvLike.setTag(item);

        final ImageView imgLike = holder.getView(R.id.comment_item_like);
        // An isgood value of 1 means the current user has already liked this comment.
        if (item.getIsgood() == 1) {
            imgLike.setImageResource(R.mipmap.ic_new_game_comment_like_select);
        } else {
            imgLike.setImageResource(R.mipmap.ic_new_game_comment_like);
        }

        LinearLayout likeLayout = holder.getView(R.id.comment_item_like_parent);
        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like request runs off the main thread. onPostExecute then updates the
                // captured views on the main thread if they still show this comment.
                new AsyncTask<Void, Void, ABResult>() {
                    @Override
                    protected ABResult doInBackground(Void... params) {
                        return GetDataImpl.getInstance(getContext()).likeCommentUrl(gid, item.getId());
                    }

                    @Override
                    protected void onPostExecute(ABResult abResult) {
                        super.onPostExecute(abResult);
                        // A null result ends the callback without a toast or any change.
                        if (abResult == null) {
                            return;
                        }
                        // An A value of "1" marks success; B holds the message that is toasted in
                        // both cases.
                        if (abResult.getA().equals("1")) {
                            Util.toast(getContext(), abResult.getB());
                            // The new count comes from the item's stored count; for example, "7"
                            // becomes "8".
                            int num = Integer.parseInt(item.getGood());
                            // Reference check: if the row was rebound to another comment while the
                            // request ran, its views are left alone.
                            if (tvLike.getTag() == item) {
                                imgLike.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                                tvLike.setText(Integer.valueOf(num+1)+"");
                            }
                            // The item is updated whether or not a view still shows it, so the
                            // next bind of this comment draws the new count and the liked icon.
                            item.setGood(Integer.valueOf(num+1)+"");
                            item.setIsgood(1);
                        } else {
                            Util.toast(getContext(), abResult.getB());
                        }
                    }
                }.execute();
            }
        });

    }

}
