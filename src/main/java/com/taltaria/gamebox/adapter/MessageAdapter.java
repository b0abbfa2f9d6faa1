/*
 * Message list rows that show a title, the content and an unread dot, with paging support through
 * LoadMoreModule.
 */
package com.taltaria.gamebox.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.MessageResult;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageResult.CBean, BaseViewHolder> implements LoadMoreModule {

    public MessageAdapter(@Nullable List<MessageResult.CBean> data) {
        super(R.layout.item_message, data);
    }

    /**
     * Title and content; the dot shows while read_or_not is 1 (unread).
     */
    @Override
    protected void convert(BaseViewHolder helper, MessageResult.CBean item) {
        // setGone hides iv_point for any read_or_not other than 1; for example, 0 hides the dot
        // and 2 hides it too.
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setGone(R.id.iv_point, item.getRead_or_not() != 1);
    }


}
