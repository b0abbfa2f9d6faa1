/*
 * Registration screen with two modes chosen by tab: phone number plus SMS-style verification code,
 * or account name. Horizontal swipes on the root view also switch tabs. Confirm validates the
 * inputs into the username, verifyCode and password fields, then runs phoneRegister or
 * normalRegister on an AsyncTask. On success it posts a sticky Account on EventBus and finishes
 * the host activity; otherwise it toasts the server's message. The verify button requests a code
 * for the phone field and resets its CountdownView when that request fails.
 */
package com.taltaria.gamebox.fragment;

import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.Account;
import com.taltaria.gamebox.domain.RegisterResult;
import com.taltaria.gamebox.domain.YzmResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.CountdownView;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class RegisterFragment extends BaseLazyLoadFragment implements View.OnClickListener {
    /**
     * Mirrors the selected tab, where position 0 is phone mode. onClick reads it to pick the
     * validation rules and the register call.
     */
    private boolean isPhone = true;
    private TabLayout tab;
    private EditText etPhone;
    private EditText etUsername;
    private LinearLayout llCode;
    private EditText etVerify;
    private CountdownView btnVerify;
    private EditText etPassword;
    private EditText etPasswordConfirm;
    private TextView btnConfirm;
    private AppCompatCheckBox checkbox;
    private TextView tvUser;
    private TextView tvPrivacy;
    /**
     * username, verifyCode and password are written by onClick just before a request starts. The
     * background tasks read them when they run.
     */
    private String username;
    private String verifyCode;
    private String password;
    /**
     * Touch-down coordinates recorded by setSlide and compared on release.
     */
    private float x;
    private float y;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void init() {
        tab = (TabLayout) findViewById(R.id.tab);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etUsername = (EditText) findViewById(R.id.et_username);
        llCode = (LinearLayout) findViewById(R.id.ll_code);
        etVerify = (EditText) findViewById(R.id.et_verify);
        btnVerify = (CountdownView) findViewById(R.id.btn_verify);
        etPassword = (EditText) findViewById(R.id.et_password);
        etPasswordConfirm = (EditText) findViewById(R.id.et_password_confirm);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        checkbox = (AppCompatCheckBox) findViewById(R.id.checkbox);
        tvUser = (TextView) findViewById(R.id.tv_user);
        tvPrivacy = (TextView) findViewById(R.id.tv_privacy);
        btnVerify.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        tvUser.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        // Only selection matters here. It swaps the phone and username inputs and shows the code
        // row in phone mode only.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isPhone = tab.getPosition() == 0;
                if (isPhone) {
                    etPhone.setVisibility(View.VISIBLE);
                    etUsername.setVisibility(View.GONE);
                    llCode.setVisibility(View.VISIBLE);
                } else {
                    etPhone.setVisibility(View.GONE);
                    etUsername.setVisibility(View.VISIBLE);
                    llCode.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setSlide();
    }

    private void setSlide() {
        // Returning true also for ACTION_DOWN is what lets this view receive the later ACTION_UP
        // that decides the swipe.
        getView().setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: // 按下处理
                    x = motionEvent.getX();
                    y = motionEvent.getY();
                    break;
                case MotionEvent.ACTION_UP: // 离开处理
                    // Only horizontal travel of more than 150 counts. Down at x=100 and up at
                    // x=300 gives 200, which selects tab 0 (phone). Down at 300 and up at 100
                    // selects tab 1. A travel of 150 or less changes nothing, and y is stored but
                    // never compared.
                    if (motionEvent.getX() - x > 150) {//right
                        tab.getTabAt(0).select();
                        etPhone.requestFocus();
                    } else if (x - motionEvent.getX() > 150) {//left
                        tab.getTabAt(1).select();
                        etUsername.requestFocus();
                    }
                    break;
                default:
                    break;
            }

            return true;
        });
    }

    private void getVerifyCode() {
        // Sends the phone number held in username. The button state is reset on a network error,
        // on a null result, or when result A is not "1". On "1" the countdown is left running.
        NetWork.getInstance().requestYzmUrl(username, "4", new OkHttpClientManager.ResultCallback<YzmResult>() {
            @Override
            public void onError(Request request, Exception e) {
                btnVerify.resetState();
            }

            @Override
            public void onResponse(YzmResult result) {
                if (result == null) {
                    btnVerify.resetState();
                    return;
                }
                Util.toast(getAttachActivity(), result.getB());
                if (!"1".equals(result.getA())) {
                    btnVerify.resetState();
                }
            }
        });
    }

    private void normalRegister() {
        new AsyncTask<Void, Void, RegisterResult>() {
            @Override
            protected RegisterResult doInBackground(Void... voids) {
                // Runs off the main thread and reads the username and password fields set by
                // onClick.
                return GetDataImpl.getInstance(getAttachActivity()).requestNormalRegisterUrl(username,
                        password, APPUtil.getAgentId(getAttachActivity()));
            }

            @Override
            protected void onPostExecute(RegisterResult result) {
                super.onPostExecute(result);
                if (result == null) {
                    return;
                }
                // Here the success code is compared as the int 1, while the phone path compares
                // the string "1".
                if (result.getA() == 1) {
                    // The account comes from the credentials the server returns in C. A sticky
                    // post lets a subscriber that registers later still receive it.
                    EventBus.getDefault().postSticky(new Account(result.getC().getUsername(), result.getC().getPassword()));
                    getAttachActivity().finish();
                } else {
                    Util.toast(getAttachActivity(), result.getB());
                }
            }
        }.execute();
    }

    private void phoneRegister() {

        new AsyncTask<Void, Void, YzmResult>() {
            @Override
            protected YzmResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(getAttachActivity()).requestPhoneResgisterUrl(username,
                        verifyCode, password, APPUtil.getAgentId(getAttachActivity()));
            }

            @Override
            protected void onPostExecute(YzmResult result) {
                super.onPostExecute(result);
                if (result == null) {
                    return;
                }
                if ("1".equals(result.getA())) {
                    // Unlike the account-name path, this posts the locally entered username and
                    // password.
                    EventBus.getDefault().postSticky(new Account(username, password));
                    getAttachActivity().finish();
                } else {
                    Util.toast(getAttachActivity(), result.getB());
                }
            }

        }.execute();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The agreement checkbox is checked before any input, so nothing is validated or
                // sent until it is ticked.
                if (!checkbox.isChecked()) {
                    Util.toast(getAttachActivity(), "请先同意用户协议及隐私协议");
                    return;
                }
                if (isPhone) {
                    username = etPhone.getText().toString();
                    // The phone number must be exactly 11 characters and the code exactly 6. Only
                    // length is checked, not content.
                    if (username.length() != 11) {
                        Util.toast(getAttachActivity(), "请输入正确的手机号码");
                        return;
                    }
                    verifyCode = etVerify.getText().toString();
                    if (verifyCode.length() != 6) {
                        Util.toast(getAttachActivity(), "请输入正确的验证码");
                        return;
                    }

                } else {
                    username = etUsername.getText().toString();
                    // The account name only needs at least 6 characters at this point.
                    if (username.length() < 6) {
                        Util.toast(getAttachActivity(), "账号只能由6到12位英文或数字组成");
                        return;
                    }
                }
                password = etPassword.getText().toString();
                // The password needs at least 6 characters and must equal the confirmation field
                // exactly.
                if (password.length() < 6) {
                    Util.toast(getAttachActivity(), "密码只能由6到12位小写英文或数字组成");
                    return;
                }
                if (!password.equals(etPasswordConfirm.getText().toString())) {
                    Util.toast(getAttachActivity(), "请保证前后输入的密码一致");
                    return;
                }
                if (isPhone) {
                    phoneRegister();
                } else {
                    normalRegister();
                }

                break;
            case R.id.btn_verify:
                // The verify button always reads the phone field, whichever tab is selected, and
                // needs exactly 11 characters before requesting a code.
                username = etPhone.getText().toString();
                if (username.length() != 11) {
                    Util.toast(getAttachActivity(), "请输入正确的手机号码");

                    return;
                }
                getVerifyCode();
                break;
            case R.id.tv_user:
                // The agreement links open pages in the in-app web view, with a title and a URL
                // from HttpUrl.
                Util.openWeb(getAttachActivity(), "用户协议", HttpUrl.agreement_url);
                break;
            case R.id.tv_privacy:
                Util.openWeb(getAttachActivity(), "隐私协议", HttpUrl.privacy_url);
                break;
        }
    }
}
