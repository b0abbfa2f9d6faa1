/*
 * Drives the settings screen: it shows the app version and current cache size, hides the logout
 * button for guests, and routes every tap through one onClick switch. Taps can open the user
 * agreement or privacy pages with the saved token appended, clear the cache and refresh its size,
 * log out, or close the screen. Five taps on the version row within one second set the global
 * HttpUrl.isDebug flag, tracked in the mHits timestamp window.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

/**
 * Description: 设置
 */


public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private Button relativeLayout;
    private TextView tvCache;
    private ConstraintLayout clClean;
    private ImageView tv_back;
    private TextView textView;
    private TextView tvPrivacy;
    private TextView tvAgreement;
    private TextView setting_tv_version;

    /**
     * Sliding window of the last five tap times for the debug gesture. It is null before the first
     * tap and again after the gesture succeeds.
     */
    private long[] mHits = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }

    private void initView() {
        relativeLayout = findViewById(R.id.btn_logout);
        tv_back = findViewById(R.id.iv_back);
        textView = findViewById(R.id.navigation_title);
        textView.setText(getResources().getString(R.string.system_setting));
        setting_tv_version = findViewById(R.id.setting_tv_version);
        setting_tv_version.setText("V" + APPUtil.getVersionName(this));
        relativeLayout.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        tvCache = findViewById(R.id.tv_cache);
        clClean = findViewById(R.id.cl_clean);
        clClean.setOnClickListener(this);
        try {
            // The cache-size lookup may throw; if it does, the label keeps its layout text.
            tvCache.setText(Util.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvPrivacy = findViewById(R.id.tv_privacy);
        tvPrivacy.setOnClickListener(this);
        tvAgreement = findViewById(R.id.tv_agement);
        tvAgreement.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (!MyApplication.isLogined) {
            relativeLayout.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_logout:
                // Logs out through the application-wide state, then closes settings.
                MyApplication.logout();
                finish();
                break;
            case R.id.tv_agement:
                // Appends the stored token to the agreement URL before opening it through
                // Util.openWeb; the privacy case below builds its URL the same way.
                Util.openWeb(this, "用户协议", HttpUrl.Weburl + "personal-page/agreement/user?comtype=andriod" +"&token="+Util.getToken(this));
                break;
            case R.id.tv_privacy:
                Util.openWeb(this, "隐私协议", HttpUrl.Weburl + "personal-page/agreement/privacy?comtype=andriod"+"&token="+Util.getToken(this));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_clean:
                // Recomputes the size after clearing so the label shows what remains.
                Util.clearAllCache(this);
                try {
                    tvCache.setText(Util.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cl_version:
                // Once debug mode is on, further taps do nothing.
                if (HttpUrl.isDebug) {
                    return;
                }
                if (mHits == null) {
                    mHits = new long[5];
                } else {
                    // Any stored tap older than 1000 ms discards the whole window, so all five
                    // taps must fall within one second.
                    for (long a : mHits) {
                        if (a == 0) {
                            continue;
                        }
                        if (SystemClock.uptimeMillis() - a > 1000) {
                            mHits = new long[5];
                            break;
                        }
                    }
                }
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                //左移后在最后一位记录本次点击时间，5次点击在1秒内即进入debug模式
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                // mHits[0] holds the tap four taps back. Taps at 0, 200, 400, 600 and 800 ms give
                // 800 - 0 = 800 ≤ 1000, which switches debug on. Before five real taps mHits[0] is
                // 0, so the difference equals the uptime and normally exceeds 1000.
                if (SystemClock.uptimeMillis() - mHits[0] <= 1000) {
                    mHits = null;
                    HttpUrl.isDebug = true;
                    LogUtils.e("进入debug模式");
                }
                break;
        }

    }
}
