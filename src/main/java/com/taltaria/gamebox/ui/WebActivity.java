/*
 * Shows one WebView page whose header, status bar colour and page top margin are picked from the
 * "title" intent extra, and whose start URL is the "url" extra with the agent id and token
 * appended. The header's right-hand text swaps the WebView to a record page built from
 * HttpUrl.Weburl. The back arrow and the system back key both walk WebView history and restore the
 * transparent header for a few titles. A WebViewClient sends wallet, mail and phone links to other
 * apps and can run a page script after a filter reload. onResume polls a payment result when the
 * title is "微信支付". The handlers share url, title, flag2, flag and id as fields.
 */
package com.taltaria.gamebox.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.dialog.WaitDialog;
import com.taltaria.gamebox.domain.ResultCode2;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.DisplayUtils;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.web.AndroidInterface;
import com.taltaria.gamebox.web.MyWebChromeClient;

/**
 * Every branch below and in the handlers compares title with equals, so the "title" extra must be
 * present or these calls throw a NullPointerException.
 */
public class WebActivity extends BaseActivity {
    private ImageView iv_back;
    private TextView navigation_title, tv_more;
    private LinearLayout ll_title;
    private RelativeLayout rl_title;
    private WebView wv;
    /**
     * url starts as the page given by the caller and is overwritten by each header-text click, so
     * after a record page loads it no longer holds the starting address.
     */
    private String url, title;
    /**
     * Set only by the second "小号回收" click ("筛选"). onPageFinished then runs the page's sxAction
     * script once and clears the flag.
     */
    private boolean flag2;
    /**
     * Read from the intent only for "返利活动" and used as gid in that record page's query string.
     */
    private String id;
    private WaitDialog waitDialog;
    /**
     * Counts onResume calls. The payment check uses it to tell the first resume after launch
     * (value 1) from later returns (2 and up).
     */
    private int flag;
    /**
     * Holds the title that was showing when a record page was loaded.
     */
    private String old_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //显示状态栏
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
        setContentView(R.layout.activity_web_c);
        ll_title = this.findViewById(R.id.ll_title);
        rl_title = this.findViewById(R.id.rl_title);
        iv_back = this.findViewById(R.id.iv_back);
        navigation_title = this.findViewById(R.id.navigation_title);
        tv_more = this.findViewById(R.id.tv_more);
        wv = this.findViewById(R.id.wv);
        waitDialog = new WaitDialog(WebActivity.this);
        //根据title判断布局显示
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url") + "&pid=" + APPUtil.getAgentId(WebActivity.this) + "&token=" + Util.getToken(WebActivity.this);

        // Branches fall into two styles. The green style sets an opaque green header and status
        // bar, shows the header text and calls setTitle so the page sits 75dp below the header.
        // The other style hides the centred title and keeps the layout's own margin, so the page
        // draws under the transparent header.
        if (title.equals("用户协议")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();

            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        } else if (title.equals("隐私协议")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();

            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        } else if (title.equals("游戏任务")) {
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText("记录");
            navigation_title.setVisibility(View.INVISIBLE);
        } else if (title.equals("抽奖")) {
            navigation_title.setVisibility(View.INVISIBLE);
        }else if (title.equals("领券中心")) {
            navigation_title.setVisibility(View.INVISIBLE);
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText("我的抵扣劵");
        }else if (title.equals("省钱卡")) {
            navigation_title.setVisibility(View.INVISIBLE);
            tv_more.setVisibility(View.VISIBLE);
        }else if (title.equals("签到")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();

            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        }else if (title.equals("任务中心")) {
            navigation_title.setVisibility(View.INVISIBLE);
        }else if (title.equals("金币商城")) {
            navigation_title.setVisibility(View.INVISIBLE);
        }else if (title.equals("邀请好友")) {
            navigation_title.setVisibility(View.INVISIBLE);
        }else if (title.equals("转游中心")) {
            navigation_title.setVisibility(View.INVISIBLE);
        }else if (title.equals("小号回收")) {
            navigation_title.setVisibility(View.INVISIBLE);
            tv_more.setVisibility(View.GONE);
            tv_more.setText("记录");
        } else if (title.equals("平台币兑换")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        } else if (title.equals("折扣充值")) {
            navigation_title.setVisibility(View.INVISIBLE);
        } else if (title.equals("我的游戏")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        } else if (title.equals("我的礼包")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        } else if (title.equals("精彩活动")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            setTitle();

        } else if (title.equals("抵扣劵")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        } else if (title.equals("平台规则")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        } else if (title.equals("问题反馈")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText("反馈记录");
            setTitle();
        } else if (title.equals("客服中心")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        } else if (title.equals("货币明细")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        } else if (title.equals("返利活动")) {
            // The id is read only here, so other titles leave it null.
            id = getIntent().getStringExtra("id");
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText("申请记录");
            setTitle();
        } else if (title.equals("代金券")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        } else if (title.equals("礼包")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        } else if (title.equals("开服表")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        } else if (title.equals("详情")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        } else if (title.equals("平台币充值")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        } else if (title.equals("消息详情")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        } else if (title.equals("详情")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        } else if (title.equals("活动详情")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        } else if (title.equals("返利记录")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            tv_more.setVisibility(View.VISIBLE);
            setTitle();
        }else if(title.equals("VIP之路")){
            navigation_title.setVisibility(View.INVISIBLE);
        }else if(title.equals("省钱卡")){
            navigation_title.setVisibility(View.INVISIBLE);
        }else if(title.equals("试玩任务")){
            navigation_title.setVisibility(View.INVISIBLE);
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setText("记录");
        }else if (title.equals("金币明细")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            setTitle();
        }else if (title.equals("我要回收")) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
            ImmersionBar.with(this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
            setTitle();
        }else if(title.equals("任务详情")){
            navigation_title.setVisibility(View.INVISIBLE);
            tv_more.setVisibility(View.GONE);
        }
        // The text is always the launch title, even when hidden. The back handlers compare this
        // text to decide which header style to restore.
        navigation_title.setText(title);

        // Same rules as onBackPressed; change both together.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With history available, "签到" still closes the screen. Other titles step back and
                // undo what a header-text click did, and four titles return to the transparent
                // header with zero top margin.
                if (wv.canGoBack()) {
                    if (title.equals("签到")) {
                        finish();
                    } else {
                        wv.goBack();
                        tv_more.setVisibility(View.VISIBLE);
                        //根据title判断布局显示
                        if (navigation_title.getText().toString().equals("领券中心")) {
                            navigation_title.setVisibility(View.INVISIBLE);
                            ImmersionBar.with(WebActivity.this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                            ll_title.setBackgroundColor(getResources().getColor(R.color.transparent));
                            setTitle2();
                        } else if (navigation_title.getText().toString().equals("游戏任务")) {
                            navigation_title.setVisibility(View.INVISIBLE);
                            ImmersionBar.with(WebActivity.this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                            ll_title.setBackgroundColor(getResources().getColor(R.color.transparent));
                            setTitle2();
                        }else if(navigation_title.getText().toString().equals("小号回收")){
                            navigation_title.setVisibility(View.INVISIBLE);
                            ImmersionBar.with(WebActivity.this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                            ll_title.setBackgroundColor(getResources().getColor(R.color.transparent));
                            setTitle2();
                        }else if(navigation_title.getText().toString().equals("试玩任务")){
                            navigation_title.setVisibility(View.INVISIBLE);
                            ImmersionBar.with(WebActivity.this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                            ll_title.setBackgroundColor(getResources().getColor(R.color.transparent));
                            setTitle2();
                        }
                    }
                } else {
                    finish();
                }
            }
        });

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing url first means a title with no record page leaves it empty and the
                // isEmpty check stops the click. Without it, the previous URL would reload with
                // another "&pid" appended.
                url= "";//记得这里置为空！！！
                // Returns before any load, so clicking the header text on this title changes
                // nothing.
                if (title.equals("省钱卡")) {
                    //省钱卡不加载记录页
                    return;
                } else if (title.equals("问题反馈")) {
                    url = HttpUrl.Weburl + "personal-page/feedback/record?comtype=andriod&token=" + Util.getToken(WebActivity.this);
                    tv_more.setVisibility(View.GONE);
                } else if (title.equals("小号回收")) {
                    // A two-step control. The first click ("记录") turns the header green, relabels
                    // it "筛选" and loads the record page. The second click sets flag2 and reloads
                    // the same page so onPageFinished calls sxAction on it.
                    if (tv_more.getText().equals("记录")) {
                        ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
                        ImmersionBar.with(WebActivity.this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
                        tv_more.setVisibility(View.VISIBLE);
                        tv_more.setText("筛选");
                        setTitle();
                        url = HttpUrl.Weburl + "personal-page/recycle/record?comtype=andriod&token=" + Util.getToken(WebActivity.this);
                    } else if (tv_more.getText().equals("筛选")) {
                        flag2 = true;
                        url = HttpUrl.Weburl + "personal-page/recycle/record?comtype=andriod&token=" + Util.getToken(WebActivity.this);
                    }
                } else if (title.equals("金币商城")) {

                } else if (title.equals("试玩任务")) {
                    ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
                    ImmersionBar.with(WebActivity.this).statusBarColor(R.color.common_base_green).statusBarDarkFont(true).init();
                    setTitle();
                    url = HttpUrl.Weburl + "personal-page/trygame/record?comtype=andriod&token=" + Util.getToken(WebActivity.this);
                    tv_more.setVisibility(View.GONE);
                } else if (title.equals("问题反馈")) {
                    url = HttpUrl.Weburl + "personal-page/feedback/record?comtype=andriod&token=" + Util.getToken(WebActivity.this);
                    tv_more.setVisibility(View.GONE);
                } else if (title.equals("金币兑换") || title.equals("积分换好礼")) {

                } else if (title.equals("大额好劵")) {
                    url = HttpUrl.Weburl + "coupon/mycoupon/notexpired?comtype=andriod&token=" + Util.getToken(WebActivity.this);
                    tv_more.setVisibility(View.GONE);
                } else if(title.equals("领券中心")){
                    ll_title.setBackgroundColor(getResources().getColor(R.color.common_base_green));
                    setTitle();
                    url = HttpUrl.Weburl + "coupon/mycoupon/notexpired?comtype=andriod&token=" + Util.getToken(WebActivity.this);
                    tv_more.setVisibility(View.GONE);
                }else if(title.equals("返利活动")){
                    url = HttpUrl.Weburl + "personal-page/rebate/record?gid="+id+"&comtype=andriod&token=" + Util.getToken(WebActivity.this);
                    tv_more.setVisibility(View.GONE);
                }else if(title.equals("任务详情")){
                    url = HttpUrl.Weburl + "personal-page/trygame/record?comtype=andriod&token=" + Util.getToken(WebActivity.this);
                    tv_more.setVisibility(View.GONE);
                }
                // Reached with an empty url by titles whose branch sets nothing, such as "金币商城",
                // and by titles not listed at all.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // Each record URL already carries its token, so only pid is added here.
                url = url + "&pid=" + APPUtil.getAgentId(WebActivity.this);

                //记录上一次title
                old_title = title;
                // Makes the centred title visible so the record page shows the header text, which
                // is still the launch title.
                navigation_title.setVisibility(View.VISIBLE);
                wv.loadUrl(url);
            }
        });

        // Clears every cookie held by the process-wide CookieManager before the first load. The
        // page then gets its identity only from the token in the URL.
        removeCookie();
        wv.getSettings().setAllowFileAccess(true);
        // JavaScript must stay enabled for evaluateJavascript in onPageFinished and for the
        // "android" interface added below.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setLoadsImagesAutomatically(true);
        wv.getSettings().setAppCacheEnabled(false);
        wv.getSettings().setDomStorageEnabled(true);

        // The chrome client also receives chooser results through onActivityResult further down.
        wv.setWebChromeClient(new MyWebChromeClient(this));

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
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {

                super.onReceivedSslError(webView, sslErrorHandler, sslError);

            }

            // Returning true consumes the link. Any exception from parsing or from starting the
            // activity, such as no app for the scheme, shows a toast and still returns true, so
            // the WebView does not try to load a scheme it cannot handle. All other links fall
            // through to the default handling and load in place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                //微信、支付宝、邮件、电话等链接交给外部应用打开

                try {
                    if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:") || url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    Util.toast(WebActivity.this, "未找到可打开此链接的应用");
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, url);
            }


            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }


            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

                // The flag is cleared after every finished page, whether or not it was set, so
                // sxAction runs at most once per "筛选" click. The callback re-applies the 75dp
                // margin once the script returns.
                if (flag2) {
                    wv.evaluateJavascript("javascript:sxAction()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            setTitle();
                        }
                    });
                }
                flag2 = false;
            }
        });
        // Loads either the starting URL or, if a header-text click has already run, nothing
        // different, since onCreate runs before any click.
        wv.loadUrl(url);
        // Exposes an AndroidInterface to page scripts under the name "android".
        wv.addJavascriptInterface(new AndroidInterface(this), "android");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Increments on every resume, including the first one right after onCreate.
        flag++;
        // Only for "微信支付": on every resume, the order id from the "value" extra is checked on a
        // background thread. This title is not among the layout branches in onCreate, so the
        // default header is used.
        if (title.equals("微信支付")) {
            final String order_id = getIntent().getStringExtra("value");
            new AsyncTask<Void, Void, ResultCode2>() {

                @Override
                protected ResultCode2 doInBackground(Void... voids) {
                    return GetDataImpl.getInstance(WebActivity.this).result(order_id);
                }

                @Override
                protected void onPostExecute(ResultCode2 resultCode) {
                    super.onPostExecute(resultCode);
                    wv.setVisibility(View.GONE);
                    if (resultCode == null) {
                        Util.toast(context, "服务器错误，请稍后再试");
                    } else {
                        if ("1".equals(resultCode.code)) {
                            if (resultCode.data.equals("1")) {
                                Intent intent = new Intent(context, DealRecordActivity.class);
                                startActivity(intent);
                            } else if (flag > 1) {
                                finish();
                            }
                        }
                    }
                }
            }.execute();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base result handling runs first. Then the static handler on MyWebChromeClient
        // receives the same request code, result code and data.
        super.onActivityResult(requestCode, resultCode, data);
        //网页选图的结果交给 MyWebChromeClient
        MyWebChromeClient.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Mirrors the back-arrow listener in onCreate. navigation_title's text is never changed after
     * onCreate here, so these checks are effectively checks on the launch title.
     */
    @Override
    public void onBackPressed() {
        if (wv.canGoBack()) {
            if (title.equals("签到")) {
                finish();
            } else {
                wv.goBack();
                // Shows the header text again, since a header-text click may have hidden it on the
                // record page.
                tv_more.setVisibility(View.VISIBLE);
                //根据title判断布局显示
                if (navigation_title.getText().toString().equals("领券中心")) {
                    navigation_title.setVisibility(View.INVISIBLE);
                    ImmersionBar.with(WebActivity.this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                    ll_title.setBackgroundColor(getResources().getColor(R.color.transparent));
                    setTitle2();
                } else if (navigation_title.getText().toString().equals("游戏任务")) {
                    navigation_title.setVisibility(View.INVISIBLE);
                    ImmersionBar.with(WebActivity.this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                    ll_title.setBackgroundColor(getResources().getColor(R.color.transparent));
                    setTitle2();
                }else if(navigation_title.getText().toString().equals("小号回收")){
                    navigation_title.setVisibility(View.INVISIBLE);
                    ImmersionBar.with(WebActivity.this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                    ll_title.setBackgroundColor(getResources().getColor(R.color.transparent));
                    setTitle2();
                }else if(navigation_title.getText().toString().equals("试玩任务")){
                    navigation_title.setVisibility(View.INVISIBLE);
                    ImmersionBar.with(WebActivity.this).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                    ll_title.setBackgroundColor(getResources().getColor(R.color.transparent));
                    setTitle2();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Pushes the WebView down 75dp so it starts below the opaque green header. The cast requires
     * the WebView's parent to be a RelativeLayout, otherwise it throws ClassCastException.
     */
    private void setTitle() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) wv.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dip2px(WebActivity.this, 75);
        wv.setLayoutParams(layoutParams);
    }

    /**
     * Resets the top margin to zero so the page draws under the transparent header again. It
     * undoes setTitle when going back.
     */
    private void setTitle2() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) wv.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dip2px(WebActivity.this, 0);
        wv.setLayoutParams(layoutParams);
    }

    /**
     * Sets one cookie for url. It returns true when the CookieManager then reports any cookie for
     * that url, not necessarily the one just set. Before Lollipop, CookieSyncManager must exist
     * before CookieManager is used.
     */
    public boolean syncCookie(String url, String cookie) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(url, cookie);
        String newCookie = cookieManager.getCookie(url);
        return !TextUtils.isEmpty(newCookie);
    }

    /**
     * Removes cookies for every WebView in the process, since CookieManager is a singleton. The
     * same pre-Lollipop CookieSyncManager setup applies.
     */
    public void removeCookie() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(this);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

}
