/*
 * Plays a web game by loading the url extra in a WebView that ButterKnife binds through
 * MyBaseActivity. JavaScript and DOM storage are switched on for the game. Back steps through the
 * page history first, and the WebView is destroyed together with the screen.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.taltaria.gamebox.R;

/**
 * H5游戏：在 WebView 中打开带授权码的游戏地址（extra url，由 MCUtils 拼好）
 */
public class LoadH5GameActivity extends MyBaseActivity {

    @BindView(R.id.tx_webview)
    WebView txWebview;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_load_h5_game;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        WebSettings settings = txWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        //游戏内跳转仍在本页打开
        txWebview.setWebViewClient(new WebViewClient());
        txWebview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onEvent() {
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only when the WebView has no earlier page to return to.
        if (txWebview.canGoBack()) {
            txWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the activity's own teardown runs.
        txWebview.destroy();
        super.onDestroy();
    }
}
