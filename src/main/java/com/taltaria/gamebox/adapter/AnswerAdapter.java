/*
 * Binds each question entry to an item_question_list row. The question text and date are always
 * set; the first reply's text is shown when replies exist, and a placeholder view is shown
 * otherwise.
 */
package com.taltaria.gamebox.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.CommentsResult;

import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public AnswerAdapter(List<CommentsResult.CBean.ListsBean> data) {
        super(R.layout.item_question_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsResult.CBean.ListsBean item) {
        helper.setText(R.id.tv_question, item.getContent())
                .setText(R.id.answer_date, item.getCreatetime());
        // A null list and an empty list both take the else branch, which shows nobody and hides
        // cl_content. Rows are reused, so each branch sets both visibilities.
        if (item.getListscomments() != null && item.getListscomments().size() != 0) {
            helper.getView(R.id.cl_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.nobody).setVisibility(View.GONE);
            // Only the first reply is shown. The cast turns the list element into the
            // listscomments type so its content can be read.
            helper.setText(R.id.tv_answer, ((CommentsResult.CBean.ListsBean.listscomments) item.getListscomments().get(0)).getContent());
        } else {
            helper.getView(R.id.cl_content).setVisibility(View.GONE);
            helper.getView(R.id.nobody).setVisibility(View.VISIBLE);
        }
    }

}
