/*
 * Helpers used across the app: one asks the server for an auth code and opens an H5 game page
 * built from it, and the others read a device identifier, build a brand-model string, hash text to
 * lowercase hex MD5 and open a QQ chat. getIMEI takes its context from MyApplication, not from a
 * parameter, so that application context has to exist before it is called.
 */
package com.taltaria.gamebox.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.LoadH5GameActivity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Request;

public class MCUtils {

    public static void getAuthCodePlayH5Game(Activity activity, String h5_url, String mUrl) {
        // The reply arrives in this callback; on error only the exception message is shown as a
        // toast.
        GetDataImpl.getInstance(activity).getAuthCode(new OkHttpClientManager.ResultCallback<McResponse>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(McResponse response) {
                // The server's data field is taken as the auth code, and an empty value ends with
                // a toast instead of opening the game.
                String uid = response.data.toString();

                if (!TextUtils.isEmpty(uid)) {
                    //获取授权码并跳转H5游戏到游戏盒子平台
                    String checkUrl = "/mobile/user/check_auth_code_for_box/auth_code/" +
                            Base64.encodeToString(uid.getBytes(),
                                    Base64.NO_WRAP) + "/redirect_url/" +
                            Base64.encodeToString(mUrl.getBytes(),
                                    Base64.NO_WRAP);
                    // The auth code and redirect URL were Base64-encoded with NO_WRAP, which keeps
                    // line breaks out of these path segments; the login token follows them.
                    String url = h5_url + checkUrl + "/token/" + Util.getToken(activity) + "/request_source/app";

                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(activity, LoadH5GameActivity.class);
                        intent.putExtra("url", url);
                        activity.startActivity(intent);
                    }
                } else {
                    Toast.makeText(activity, "校验码为空，加载失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 采集设备标识码
     */
    public static String getIMEI() {
        String deviceId = "";
        // Without READ_PHONE_STATE nothing is read and an empty string is returned; a failure in
        // the reads below is only logged and also returns the empty string.
        if (ContextCompat.checkSelfPermission(MyApplication.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                // From Android 10 the ANDROID_ID setting is read, below Lollipop getDeviceId is
                // used, and in between getImei is found by reflection, so a missing method lands
                // in the catch.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    deviceId = Settings.System.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                } else {
                    TelephonyManager telecomManager = (TelephonyManager) MyApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                        deviceId = telecomManager.getDeviceId();
                    } else {
                        Method method = telecomManager.getClass().getMethod("getImei");
                        deviceId = (String) method.invoke(telecomManager);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deviceId;
    }

    //获取手机型号
    public static String getPhoneModel() {
        StringBuilder sb = new StringBuilder();
        // With BRAND "brandA" and MODEL "m1" the result is "brandA-m1".
        sb.append(Build.BRAND).append("-").append(Build.MODEL);
        return sb.toString();
    }

    /**
     * 字符串 md5 加密
     */
    public static String stringToMD5(String string) {
        byte[] hash = new byte[0];
        try {
            // The text is encoded as UTF-8 before hashing, and either checked exception makes the
            // method return null instead of a hash.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // b & 0xFF turns a signed byte into 0..255, and values under 16 get a leading zero, so
            // 0x0A becomes "0a" and the 16-byte digest becomes 32 characters.
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    public static void toQQChat(Context context, String qq) {
        // An empty or null number only shows a toast; if no app handles the mqqwpa URI,
        // startActivity throws and the catch reports that QQ is not installed.
        if (TextUtils.isEmpty(qq)) {
            Toast.makeText(context, "客服QQ信息为空", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            String url;
            url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "请先安装QQ应用", Toast.LENGTH_SHORT).show();
        }
    }

}
