/*
 * View holder that attaches data binding to its item view at construction, so rows can be filled
 * through the binding.
 */
package com.taltaria.gamebox.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.databinding.ItemTaskBinding;

public class ItemTaskHolder extends BaseViewHolder {
    ItemTaskBinding binding;

    public ItemTaskHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }

    public ItemTaskBinding getDataBinding() {
        return binding;
    }

    public void setBinding(ItemTaskBinding binding) {
        this.binding = binding;
    }
}
