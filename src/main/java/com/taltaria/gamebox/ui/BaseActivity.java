package com.taltaria.gamebox.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ABCResult;
import com.taltaria.gamebox.domain.MessageReadBean;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.MyApplication;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Request;

/**
 * Base for screens that set their own layout in onCreate. It offers the title bar, status-bar
 * helpers, toasts and switchable logging; context is this activity once onCreate has run.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUnreadMessage();
    }

    /**
     * 每次回到页面时调用，消息页复写。登录后查询未读消息，以粘性 MessageReadBean 通知首页消息图标
     */
    protected void getUnreadMessage() {
        if (!MyApplication.isLogined) return;
        NetWork.getInstance().getUnreadMessage(new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(ABCResult response) {
                if (response == null || !"1".equals(response.getA())) return;
                // c 为未读条数
                EventBus.getDefault().postSticky(new MessageReadBean("0".equals(response.getC())));
            }
        });
    }

    /**
     * 标题栏：navigation_title 显示标题，iv_back 关闭页面
     */
    public void initTitle(String title) {
        initTitle(R.id.navigation_title, R.id.iv_back, title);
    }

    public void initTitle(int titleId, int backId, String title) {
        ((TextView) findViewById(titleId)).setText(title);
        findViewById(backId).setOnClickListener(v -> finish());
    }

    /**
     * 沉浸式状态栏，color 为颜色资源
     */
    public void immersion(int color, boolean darkFont) {
        ImmersionBar.with(this).statusBarColor(color).statusBarDarkFont(darkFont).init();
    }

    /**
     * Same as BaseFragment's variant: the view's parent must take FrameLayout params, and the top
     * margin is overwritten with the status bar height.
     */
    public void setViewFitsSystemWindowsF(View view) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        layoutParams.topMargin = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        view.setLayoutParams(layoutParams);
    }

    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void log(String text) {
        // Logs only when HttpUrl.getLog() is on.
        if (HttpUrl.getLog()) Log.e(getClass().getName(), String.valueOf(text));
    }
}
