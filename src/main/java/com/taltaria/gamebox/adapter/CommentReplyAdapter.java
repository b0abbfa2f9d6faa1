/*
 * Shows each reply in an item_comments_reply row as the replier's name next to the reply content.
 */
package com.taltaria.gamebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.CommentsResult;

import java.util.List;

public class CommentReplyAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean.listscomments, BaseViewHolder> implements LoadMoreModule {
    public CommentReplyAdapter(List<CommentsResult.CBean.ListsBean.listscomments> data) {
        super(R.layout.item_comments_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsResult.CBean.ListsBean.listscomments item) {
        // The content gets a full-width colon in front, so a reply reading hi shows as the name
        // followed by ：hi.
        helper.setText(R.id.reply_name, item.getFull_name()).setText(R.id.reply_content, "：" + item.getContent());
    }
}
