/*
 * Hosts the welfare-centre web page in a WebView and connects it to native screens. The page URL
 * carries the agent id and login token and is loaded again on every resume. A "welfare" bus event
 * also reloads it, once for each time the "load" flag is set. The page calls the JsInterface
 * object, exposed as "android", to open other web pages through Util.openWeb, open SafeActivity or
 * start an identity check. That check runs isBinding to fetch the user record and show an
 * IdentifyDialog; a submitted name and id card go to identify, which then calls isBinding again so
 * the dialog shows the new state.
 */
package com.taltaria.gamebox.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.tools.SPUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.dialog.IdentifyDialog;
import com.taltaria.gamebox.domain.CheckResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.ui.SafeActivity;
import com.taltaria.gamebox.ui.post.MyResult;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.LiveEventBus;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

public class WebWelfareFragment extends Fragment {

    private WebView webview;
    private LinearLayout ll_title;
    private View view;
    private String TAG = "WebWelfareFragment";

    private ImageView iv_back;
    private String url = "";
    private MyResult myResult;

    @Override
    public void onResume() {
        super.onResume();
        // onResume always follows onCreateView, so webview is set by now. The token is read again
        // on every resume, so a login or logout between visits shows up in the query. Example:
        // agent id A and token T give Weburl +
        // "fulicenter-andriod-page?comtype=andriod&pid=A&token=T".
        String web = HttpUrl.Weburl;
        web = web + "fulicenter-andriod-page?" +
                    "comtype=andriod&pid=" + APPUtil.getAgentId(getActivity()) + "&token=" + Util.getToken(getActivity());
        web = HttpUrl.Weburl + "fulicenter-andriod-page?" +
                "comtype=andriod&pid=" + APPUtil.getAgentId(getActivity()) + "&token=" + Util.getToken(getActivity());
        webview.loadUrl(web);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_web_welfare, container, false);
        // The observer is tied to the fragment view's lifecycle. It reloads only
        // while the "load" preference is true and then clears it, so one flag gives one reload.
        LiveEventBus.get()
                .with("welfare", Boolean.class)
                .observe(getViewLifecycleOwner(), aBoolean -> {
                    String token = Util.getToken(getActivity());
                    if (SPUtils.getInstance().getBoolean("load")){
                        webview.reload();
                        SPUtils.getInstance().put("load",false);
                    }
                });
        webview = view.findViewById(R.id.webview);
        ll_title = view.findViewById(R.id.ll_title);
        iv_back = view.findViewById(R.id.iv_back);

        // Steps back only within the WebView's own history; with no history the tap does nothing.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack()){
                    webview.goBack();
                }
            }
        });

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setDomStorageEnabled(true);
        // Page scripts reach the JsInterface methods as window.android, for example
        // android.vuecallAndroid("goTask").
        webview.addJavascriptInterface(new JsInterface(), "android");
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onUnhandledKeyEvent(android.webkit.WebView view,
                                            android.view.KeyEvent event) {
                super.onUnhandledKeyEvent(view, event);
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // The default implementation cancels the load
                super.onReceivedSslError(view, handler, error);
            }

            // Returning true for every URL means link navigations inside the page are dropped and
            // nothing else opens them. The page changes only through loadUrl in onResume or the
            // reload in the bus observer.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                 return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }


        });
        return view;
    }

    /**
     * Does nothing when logged out. Otherwise it fetches the user record off the main thread with
     * the username and agent id, then shows the dialog back on the main thread.
     */
    public void isBinding() {
        if (!MyApplication.isLogined) {
            return;
        }
        new AsyncTask<Void, Void, MyResult>() {
            @Override
            protected MyResult doInBackground(Void... params) {
                GetDataImpl getDataImpl = GetDataImpl.getInstance(getActivity());
                return getDataImpl.requestUserUrl(MyApplication.username, APPUtil.getAgentId(getActivity()));
            }

            @Override
            protected void onPostExecute(MyResult s) {
                super.onPostExecute(s);
                // A null result, or a fragment no longer attached to an activity, ends here, since
                // the dialog needs an activity.
                if (s == null || getActivity() == null) {
                    return;
                }
                // The record decides the dialog. A non-empty id card shows it in identified mode
                // with the stored result, an empty one shows input mode, and a null id card only
                // shows a toast. With no payload from getC, nothing happens.
                if (s.getC() != null) {
                    myResult = s;
                    if (s.getC().getId_card() != null) {
                        if (!s.getC().getId_card().equals("")) {
                            IdentifyDialog identifyDialog = new IdentifyDialog(getActivity());
                            identifyDialog.setIdentified(true, myResult).show();
                        } else {
                            IdentifyDialog identifyDialog = new IdentifyDialog(getActivity());
                            // The dialog's submit callback passes the entered name and id card
                            // straight on to identify.
                            identifyDialog.setListener((real_name, id_card) -> {
                                identify(real_name, id_card);
                            }).show();
                        }
                    } else {
                        ToastUtils.s(getActivity(), "请先登录");
                    }
                }
                    }
                }.execute();
            }

            /**
             * 身份证认证
             *
             * @param real_name
             * @param id_card
             */
            private void identify(String real_name, String id_card) {
                // Sends MyApplication.id, then the id card, then the name, off the main thread.
                new AsyncTask<Void, Void, CheckResult>() {
                    @Override
                    protected CheckResult doInBackground(Void... params) {
                        GetDataImpl getDataImpl = GetDataImpl.getInstance(getActivity());
                        return getDataImpl.setAuthentication(MyApplication.id, id_card, real_name);
                    }

                    @Override
                    protected void onPostExecute(CheckResult checkResult) {
                        super.onPostExecute(checkResult);
                        // A null result gets a generic toast and no retry.
                        if (checkResult == null) {
                            Util.toast(getActivity(), "后台好像开小差了，请稍后再试");
                            return;
                        }
                        // The server's message is shown, then isBinding fetches the record again.
                        // If the id card was accepted the dialog comes back in identified mode;
                        // otherwise the input dialog appears again.
                        Util.toast(getActivity(), checkResult.getB());
                        isBinding();
                    }
                }.execute();
            }

            class JsInterface {

                @JavascriptInterface
                public void vuecallAndroidText(String id){
                        Util.openWeb(getActivity(), "详情", HttpUrl.Weburl + "personal-page/newsdetails?comtype=andriod&id=" + id );
                }

                    @JavascriptInterface
                    public void vuecallAndroid(String key) {
                        if (key.equals("gosmrz")) {
                            isBinding();
                        } else if (key.equals("gousercenter")) {
                            Intent intent = new Intent(getActivity(), SafeActivity.class);
                            startActivity(intent);
                        } else if (key.equals("goTask")) {
                            Util.openWeb(getActivity(), "任务中心", HttpUrl.Weburl + "personal-page/task?comtype=andriod");
                        } else if (key.equals("goShop")) {
                            Util.openWeb(getActivity(), "金币商城", HttpUrl.Weburl + "personal-page/shop?comtype=andriod");
                        } else if (key.equals("goSign")) {
                            Util.openWeb(getActivity(), "签到", HttpUrl.Weburl + "personal-page/task/signin?comtype=andriod");
                        } else if (key.equals("goInvite")) {
                            Util.openWeb(getActivity(), "邀请好友", HttpUrl.Weburl + "personal-page/invite?comtype=andriod");
                        } else if (key.equals("goZYcenter")) {
                            Util.openWeb(getActivity(), "转游中心", HttpUrl.Weburl + "gamezycenter-page?comtype=andriod");
                        } else if (key.equals("goVip")) {
                            Util.openWeb(getActivity(), "省钱卡", HttpUrl.Weburl + "personal-page/vip?comtype=andriod");
                        } else if (key.equals("goxhrececle")) {
                            Util.openWeb(getActivity(), "小号回收", HttpUrl.Weburl + "personal-page/recycle?comtype=andriod");
                        } else if (key.equals("goTrygame")) {
                            Util.openWeb(getActivity(), "试玩任务", HttpUrl.Weburl + "personal-page/trygame?comtype=andriod");
                        }else if (key.equals("goCj")) {
                            Util.openWeb(getActivity(), "抽奖", HttpUrl.Weburl + "fulicenter-page/rotaryDraw?comtype=andriod");
                        }else if (key.equals("goCoupon")) {
                            Util.openWeb(getActivity(), "领券中心", HttpUrl.Weburl + "coupon?comtype=andriod");
                        }else if (key.equals("golibaoCenter")){
                            Util.openWeb(getActivity(), "礼包专区", HttpUrl.Weburl + "lingquanCenter-page?comtype=andriod");

                        }else if (key.equals("goGameCenter")){
                            Util.openWeb(getActivity(), "游戏专区", HttpUrl.Weburl + "gameCenter-page?comtype=andriod");

                        }
                    }
        @JavascriptInterface
        public void vuecallAndroidActivity(String urls){
            Util.openWeb(getActivity(), "活动详情", HttpUrl.Weburl + "fulicenter-page/activitydetails?comtype=andriod&urls=" + urls );
        }



        }
    }
