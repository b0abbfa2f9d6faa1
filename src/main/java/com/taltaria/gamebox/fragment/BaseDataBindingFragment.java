/*
 * Inflates the subclass layout through data binding once, keeps both the binding and its root
 * view, and hands back that same root on each later onCreateView; the toast helpers use mContext,
 * so they need the fragment to be attached.
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.ui.BaseActivity;

public abstract class BaseDataBindingFragment<DB extends ViewDataBinding, A extends BaseActivity> extends BaseLazyLoadFragment<A> {
    protected DB mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            int layoutId = getLayoutId();
            // getLayoutId must return a positive id on the first call, otherwise mBinding and
            // mRootView stay null when the parent lookup below runs.
            if (layoutId > 0) {
                mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
                mRootView = mBinding.getRoot();
            }
        }
        // A view can have only one parent, so the cached root is detached from the container of an
        // earlier view creation before it is returned again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    public void toast(CharSequence charSequence) {
        Toast.makeText(mContext, charSequence, Toast.LENGTH_SHORT).show();
    }
    public void toast(int charSequence) {
        Toast.makeText(mContext, charSequence, Toast.LENGTH_SHORT).show();
    }
}
