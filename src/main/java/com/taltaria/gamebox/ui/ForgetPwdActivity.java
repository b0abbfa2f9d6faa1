/*
 * Resets a password for a phone number. One button requests an SMS code, and the other submits
 * that code with the new password. Both clicks go through onClick, which checks the phone number
 * first and only then branches on the view id. The code request uses a NetWork callback, while the
 * reset runs in an AsyncTask and closes the screen on success.
 */
package com.taltaria.gamebox.ui;

import android.os.AsyncTask;
import android.view.View;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.ActivityForgetPwdBinding;
import com.taltaria.gamebox.domain.YzmResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.APPUtil;

import okhttp3.Request;

/**
 * 忘记密码：手机号收验证码后设置新密码
 */
public class ForgetPwdActivity extends BaseDataBindingActivity<ActivityForgetPwdBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void init() {
        mBinding.btnVerify.setOnClickListener(this);
        mBinding.btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = mBinding.etPhone.getText().toString();
        // The number must be 11 digits starting with 1. An invalid number resets the verify button
        // even when the confirm button was the one pressed.
        if (!phone.matches("^1[0-9]{10}$")) {
            mBinding.btnVerify.resetState();
            toast(phone.isEmpty() ? "请输入手机号" : "请输入正确手机号");
            return;
        }
        if (v.getId() == R.id.btn_verify) {
            // The code type is sent as "4". The button is reset on a network error, a null body or
            // any status other than "1", so the user can ask again.
            NetWork.getInstance().requestYzmUrl(phone, "4", new OkHttpClientManager.ResultCallback<YzmResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    mBinding.btnVerify.resetState();
                }

                @Override
                public void onResponse(YzmResult result) {
                    if (result == null) {
                        mBinding.btnVerify.resetState();
                        return;
                    }
                    toast(result.getB());
                    if (!"1".equals(result.getA())) mBinding.btnVerify.resetState();
                }
            });
            return;
        }
        String code = mBinding.etVerify.getText().toString();
        String password = mBinding.etPassword.getText().toString();
        String repassword = mBinding.etPasswordConfirm.getText().toString();
        // The checks run in order and stop at the first failure: the code, then the new password,
        // then whether the two passwords match.
        if (code.isEmpty()) {
            toast("请输入验证码");
        } else if (password.isEmpty()) {
            toast("请输入新密码");
        } else if (!password.equals(repassword)) {
            toast("请保证前后输入的密码一致");
        } else {
            new AsyncTask<Void, Void, YzmResult>() {
                @Override
                protected YzmResult doInBackground(Void... voids) {
                    return GetDataImpl.getInstance(ForgetPwdActivity.this).requestForgetPwdUrl(phone, code, password,
                            repassword, APPUtil.getAgentId(ForgetPwdActivity.this));
                }

                @Override
                protected void onPostExecute(YzmResult result) {
                    // A null result or a missing status shows nothing. Otherwise the server's
                    // message appears, and a status of "1" closes the screen.
                    if (result == null || result.getA() == null) return;
                    toast(result.getB());
                    if ("1".equals(result.getA())) finish();
                }
            }.execute();
        }
    }
}
