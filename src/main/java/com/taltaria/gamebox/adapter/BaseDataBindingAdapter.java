/*
 * Generic adapter for data-binding rows. For each row it first runs an optional per-row callback.
 * It then puts the item into the binding's data variable and flushes the bindings at once.
 */
package com.taltaria.gamebox.adapter;

import android.util.Log;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public class BaseDataBindingAdapter<T, BD extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<BD>> implements LoadMoreModule {

    /**
     * Set only by the two-argument constructor. It stays null with the one-argument constructor,
     * and convert then skips it.
     */
    fun mCallback;

    public BaseDataBindingAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BaseDataBindingAdapter(int layoutResId, fun callback) {
        super(layoutResId);
        mCallback = callback;
    }

    public interface fun<BD extends ViewDataBinding, T> {
        void extra(BaseDataBindingHolder<BD> holder, T item);
    }


    @Override
    protected void convert(BaseDataBindingHolder<BD> helper, T item) {
        // A row with no binding gets nothing at all: no callback and no data variable.
        if (helper.getDataBinding() != null) {
            if (mCallback != null) {
                try {
                    // Runs before the data variable is set. Any exception it throws is logged and
                    // swallowed, so the item is still bound.
                    mCallback.extra(helper, item);
                } catch (Exception e) {
                    Log.e("Adapter", "convert: ", e);
                }
            }

            helper.getDataBinding().setVariable(com.chad.library.BR.data, item);
            // Executing now instead of on the next frame stops a reused row from briefly showing
            // the previous item's values.
            helper.getDataBinding().executePendingBindings();
        }
    }
}
