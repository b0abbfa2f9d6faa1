/*
 * Adapter that fills each past-topic row with the post title only; the caller picks the row
 * layout, which must hold a view with id tv_title.
 */
package com.taltaria.gamebox.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.PastTopicResult;

import java.util.List;

/**
 * 往期话题，每行显示话题标题
 */
public class TopicAdapter extends BaseQuickAdapter<PastTopicResult.PostsBean, BaseViewHolder> {

    /**
     * data may be null; the list goes to BaseQuickAdapter as given.
     */
    public TopicAdapter(int layoutResId, @Nullable List<PastTopicResult.PostsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PastTopicResult.PostsBean item) {
        helper.setText(R.id.tv_title, item.getPost_title());
    }
}
