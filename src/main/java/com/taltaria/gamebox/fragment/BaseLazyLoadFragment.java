/*
 * Inflates the subclass layout once, caches the root in mRootView, and defers the subclass init()
 * until the fragment is first shown. If setUserVisibleHint is ever called, as a pager does, init
 * runs on the first visible hint once the view exists, or in onActivityCreated when that hint came
 * earlier; otherwise onActivityCreated runs it directly. isLazyLoad keeps initLazyLoad from
 * running init more than once per instance, and later visible hints call onRestart instead.
 */
package com.taltaria.gamebox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltaria.gamebox.ui.BaseActivity;

public abstract class BaseLazyLoadFragment<A extends BaseActivity> extends BaseFragment {
    protected String TAG;
    protected String SUCCESS = "1";
    private boolean isFragmentVisible;//当前Fragment是否可见
    private boolean isReplaceFragment;//是否采用replace
    private A mActivity;//上下文
    protected boolean isLoad = false;
    private boolean isLazyLoad;
    protected View mRootView;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mActivity = (A) requireActivity();
    }

    protected boolean isLazyLoad() {
        return isLazyLoad;
    }

    public A getAttachActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            int layoutId = getLayoutId();
            // Inflating with a null parent drops the root element's layout_ attributes; a layout
            // id of 0 or less leaves mRootView null for the lines below.
            if (layoutId > 0) mRootView = inflater.inflate(layoutId, null);
        }

        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) parent.removeView(mRootView);
        return mRootView;
    }

    /**
     * 返回布局文件的ID
     */
    protected abstract int getLayoutId();

    @Override
    public View getView() {
        return mRootView;
    }


    /**
     * 初始化懒加载
     */
    protected void initLazyLoad() {
        if (!isLazyLoad) {
            // The flag is set before initFragment so a call back into this method from init does
            // not run it a second time.
            isLazyLoad = true;
            initFragment();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Example: a pager sends hint true before the view exists, so the hint handler skips
        // because mRootView is null; here isFragmentVisible is true and init runs.
        if (isReplaceFragment) {
            if (isFragmentVisible) initLazyLoad();
        } else {
            initLazyLoad();
        }
    }

    /**
     * 初始化方法
     */
    protected void initFragment() {
        init();
    }

    /**
     * 子类复写
     */
    protected void onRestart() {
    }

    /**
     * 初始化布局
     */
    protected abstract void init();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any call, even with false, switches the fragment to visibility-driven loading for the
        // rest of its life.
        isReplaceFragment = true;
        isFragmentVisible = isVisibleToUser;
        if (isVisibleToUser && mRootView != null) {
            if (!isLazyLoad) {
                initLazyLoad();
            } else {
                onRestart();
            }
        }
    }


    @SuppressWarnings("unchecked")
    protected <V extends View> V findViewById(int viewId) {
        return (V) mRootView.findViewById(viewId);
    }

}
