/*
 * Exposes methods that JavaScript in a WebView can call, through the JavascriptInterface
 * annotation, to reach native screens and other apps from the held activity. Most calls open a
 * native activity with extras, open another in-app web page through Util.openWeb, launch an
 * outside app or the dialer, or finish the activity.
 */
package com.taltaria.gamebox.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.luck.picture.lib.tools.ToastUtils;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.ui.GameDetailActivity;
import com.taltaria.gamebox.ui.LoginActivity;
import com.taltaria.gamebox.ui.MainActivity;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.LiveEventBus;
import com.taltaria.gamebox.util.Util;

public class AndroidInterface {
    private Activity activity;
    private String TAG ="AndroidInterface";

    public AndroidInterface(Activity activity) {
        this.activity = activity;
    }


    @JavascriptInterface
    public void launcherWX() {
        Log.i(TAG, "微信");
        PackageManager pm = activity.getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, and in that case nothing happens.
        Intent backIntent = pm.getLaunchIntentForPackage("com.tencent.mm");
        if (backIntent != null) {
            activity.startActivity(backIntent);
        }
    }

    @JavascriptInterface
    public void kefuPhone(String tel) {
        Log.i(TAG, "js交互拉起电话：" + tel);
        // ACTION_DIAL only fills the number into the dialer; the user still has to place the call.
        Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tel));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(phoneIntent);
    }

    @JavascriptInterface
    public void sy_small_serviceQQ(String QQ) {
        Log.e(TAG, "执行了QQ , QQ = " + QQ);
        OpenQQ(QQ);
    }

    private void OpenQQ(String QQ) {
        // Checking first avoids starting an intent that no app may handle, which startActivity
        // would report by throwing ActivityNotFoundException.
        if (checkApkExist(activity, "com.tencent.mobileqq")) {
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + QQ + "&version=1";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } else {
            ToastUtils.s(activity, "本机未安装QQ应用");
        }
    }

    @JavascriptInterface
    public void vuecallAndroid(String agentId) {
        Log.e(TAG, "执行了客服");
        String url = HttpUrl.getMode() + "server/index.html?pid=" + APPUtil.getAgentId(activity) + "&comtype=andriod&is_app=1";
        Util.openWeb(activity, "客服中心",url);
    }

    /**
     * Returns true when the package manager knows the package. The flag also counts packages that
     * were uninstalled but kept their data. A null or empty name returns false without asking.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @JavascriptInterface
    public void scancode() {
    }

    //我要回收
    @JavascriptInterface
    public void vuecallAndroidRecyle(String gid, String id, String name, String uid) {
        // Only name goes through Uri.encode, so spaces or non-ASCII characters in a game name stay
        // inside its query value.
        String url = HttpUrl.Weburl + "personal-page/recycle/add?gid=" + gid + "&id="  +id + "&name="  +Uri.encode(name) + "&uid=" + uid + "&comtype=andriod";
        Util.openWeb(activity, "我要回收", url);
    }

    @JavascriptInterface
    public void pay_state(int flag) {  //充值回调   1成功 其他失败
        // A flag of 1 returns to MainActivity with the "pay" extra and posts an empty value on
        // LiveEventBus's "pay" channel. Any other value closes the activity.
        if (flag == 1) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("flag", "pay");
            activity.startActivity(intent);
            LiveEventBus.get().with("pay").postValue("");
        } else {
            activity.finish();
        }
    }
    @JavascriptInterface
    public void vuecallAndroidCJJL(String v) {
        String url = HttpUrl.Weburl + "personal-page/shop/record/sr?pid=" + APPUtil.getAgentId(activity) + "&comtype=andriod";
        Util.openWeb(activity, "金币明细", url);
    }

    @JavascriptInterface
    public void vuecallAndroidLogin(String from) {  //Login
        Intent intent = new Intent(activity, LoginActivity.class);
        String str;
        // Only "gologincoupon" maps to "coupon". Every other value of from, including an empty
        // one, opens login with the flag "648".
        if (from.equals("gologincoupon")) {
            str = "coupon";
        } else {
            str = "648";
        }
        intent.putExtra("flag", str);
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void vuecallAndroidSWRWXQ(String tid) {  //任务详情
        String url = HttpUrl.Weburl + "personal-page/trygame/details?tid=" + tid + "&pid=" + APPUtil.getAgentId(activity) + "&comtype=andriod";
        Util.openWeb(activity, "任务详情", url);
    }

    @JavascriptInterface
    public void back() {
        activity.finish();
    }
    @JavascriptInterface
    public void vuecallAndroidGameDetail(String gid) {  //gid
        Intent intent = new Intent(activity, GameDetailActivity.class);
        // The gid is passed unchanged as a string extra for GameDetailActivity.
        intent.putExtra("gid", gid);
        activity.startActivity(intent);
    }
}
