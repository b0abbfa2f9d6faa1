/*
 * Binds each activity entry to a row showing its key text in the type label and its post title,
 * with no click handling or state of its own.
 */
package com.taltaria.gamebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.NewActivityResult;

import java.util.List;

public class DetailsActivityAdapter extends BaseQuickAdapter<NewActivityResult.CBean, BaseViewHolder> {

    public DetailsActivityAdapter(int layoutResId, List<NewActivityResult.CBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewActivityResult.CBean item) {
        helper.setText(R.id.tv_type,item.getF_key());
        helper.setText(R.id.tv_title, item.getPost_title());
    }
}
