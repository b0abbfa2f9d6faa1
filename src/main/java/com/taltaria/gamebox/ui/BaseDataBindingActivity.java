package com.taltaria.gamebox.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Screen whose content view comes from a data-binding layout, exposed as mBinding. init() runs
 * once the binding exists.
 */
public abstract class BaseDataBindingActivity<B extends ViewDataBinding> extends BaseActivity {
    protected B mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        init();
    }

    /**
     * 返回布局文件的ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化布局
     */
    protected abstract void init();
}
