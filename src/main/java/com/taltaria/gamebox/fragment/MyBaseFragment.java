/*
 * Base for fragments whose views are bound with ButterKnife: a subclass supplies a layout id,
 * registers its listeners in onEvent and sets up its state in init.
 */
package com.taltaria.gamebox.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class MyBaseFragment extends BaseFragment {

    public View rootView;
    public Activity activity;

    private Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view is inflated once and cached. When the fragment's view is created again,
        // the same view is returned and binding, onEvent and init are not repeated. onEvent always
        // runs before init.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            activity = getActivity();
            onEvent();
            init(savedInstanceState);
        }
        return rootView;
    }


    /**
     * 初始化布局 id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化 view
     *
     * @param savedInstanceState 参数
     */
    protected abstract void init(Bundle savedInstanceState);


    /**
     * 事件触发初始化
     */
    protected abstract void onEvent();
}
