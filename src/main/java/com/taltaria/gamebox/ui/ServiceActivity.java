/*
 * Hosts the customer-service web page in a WebView, loaded from the release base URL with the
 * agent id as the cpsId query parameter. The WebViewClient keeps http and https navigation inside
 * the WebView and hands any other scheme to the system as a VIEW intent. It also closes the screen
 * when the current URL contains one of two fixed path fragments. A separate helper builds a WeChat
 * customer-service chat request through the WeChat open SDK.
 */
package com.taltaria.gamebox.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.view.Navigation;

public class ServiceActivity extends BaseActivity {
    private WebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ImmersionBar.with(this).statusBarColor(R.color.common_base_green).init();
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setTitle("客服中心");
        navigation.setIconTint(getResources().getColor(R.color.colorWhite));
        navigation.setFinish(this);
        wv = findViewById(R.id.JzWeb);
        // JavaScript and DOM storage are enabled for the page's scripts and local storage, while
        // the app cache is turned off.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setAppCacheEnabled(false);
        wv.getSettings().setDomStorageEnabled(true);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                super.onUnhandledKeyEvent(view, event);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时取消加载
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The WebView cannot render non-web schemes, so they are offered to whatever app
                // handles them; if none does, startActivity throws and the link is silently
                // dropped. Returning true stops the WebView from trying to load them, while false
                // lets http and https load in place.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    //处理其他的请求
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Checks wv.getUrl() rather than the url argument. A null URL throws inside the
                // try and is only logged, so the page keeps loading.
                try {
                    if (wv.getUrl().contains("h5/cashierPay.htm") || wv.getUrl().contains("queryordertz.asp")) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The null check is needed because getUrl can return null before any page has been
                // committed.
                if (wv.getUrl() != null && wv.getUrl().contains("queryordertz.asp")) {

                    finish();
                }
                
            }
        });
        wv.loadUrl(HttpUrl.URL_RELEASE + "server/index.html?cpsId=" + APPUtil.getAgentId(this));
    }



    /**
     * Sends the chat request only when the installed WeChat reports an API support value at or
     * above the fixed number; otherwise nothing happens.
     */
    private void kf() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "xxxx";//企业ID
            req.url = "https://work.weixin.qq.com/kfid/kfcxxxxx";//客服url
            api.sendReq(req);
        }
    }
}
