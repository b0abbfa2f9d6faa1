/*
 * Abstract base activity that locks the screen to portrait, binds ButterKnife views, styles the
 * status and navigation bars, then hands off to subclass hooks. onCreate sets the content view
 * from getLayoutId before binding, then calls init followed by onEvent. onDestroy releases the
 * binding.
 */
package com.taltaria.gamebox.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taltaria.gamebox.util.APPUtil;

public abstract class MyBaseActivity extends AppCompatActivity {
    public Activity activity;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Binding needs the layout already set. The Unbinder is kept so onDestroy can release the
        // bound views.
        unbinder = ButterKnife.bind(this);
        activity = this;
        APPUtil.settoolbar(getWindow(), this);
        APPUtil.setNavigationBar(getWindow(), this);
        init(savedInstanceState);
        onEvent();
    }

    protected abstract int getLayoutId();


    protected abstract void init(Bundle savedInstanceState);

    protected abstract void onEvent();


    public MyBaseActivity() {
        super();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }


}
