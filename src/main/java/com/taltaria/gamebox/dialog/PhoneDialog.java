/*
 * Binds a phone number to the account, or unbinds the current one once setPhoneNumber has run. The
 * phone field chooses the mode for both steps: sendCode asks the server for a code through a
 * callback, and submit sends the code in a background task and reports the result on the main
 * thread. The send button is reset on every failed send so it can be tapped again, and the
 * listener hears only of a successful bind or unbind.
 */
package com.taltaria.gamebox.dialog;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.TextView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.BindResult;
import com.taltaria.gamebox.domain.CancelBind;
import com.taltaria.gamebox.domain.YzmResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.CountdownView;

import okhttp3.Request;

/**
 * 手机绑定对话框：未绑定时输入手机号和验证码绑定；setPhoneNumber 后为解绑，验证码发到已绑定的手机。
 * 成功后通知 listener 刷新状态
 */
public class PhoneDialog extends BaseDialog {

    private final EditText etPhone;
    private final EditText etVerify;
    private final CountdownView btnVerify;
    /**
     * Null in bind mode; once set, sendCode and submit both take the unbind path.
     */
    private String phone;
    private OnListener listener;

    public PhoneDialog(Context context) {
        super(context, 0);
        setContentView(R.layout.dialog_phone);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        etPhone = findViewById(R.id.et_phone);
        etVerify = findViewById(R.id.et_verify);
        btnVerify = findViewById(R.id.btn_verify);
        btnVerify.setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> submit());
    }

    /**
     * 已绑定的手机号，对话框改为解绑
     */
    public PhoneDialog setPhoneNumber(String phone) {
        this.phone = phone;
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.phone_title_unbind);
        etPhone.setText(phone);
        etPhone.setEnabled(false);
        return this;
    }

    public PhoneDialog setOnListener(OnListener listener) {
        this.listener = listener;
        return this;
    }

    private void sendCode() {
        // Shared by both code requests. An error, a null reply or a status other than "1" resets
        // the button; the server's message is shown whenever a reply arrives.
        OkHttpClientManager.ResultCallback<YzmResult> callback = new OkHttpClientManager.ResultCallback<YzmResult>() {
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
                Util.toast(getContext(), result.getB());
                if (!"1".equals(result.getA())) btnVerify.resetState();
            }
        };
        // Unbind mode sends the code to the stored number without checking its format.
        if (phone != null) {
            NetWork.getInstance().requestYzmbindUrl(phone, callback);
            return;
        }
        String number = etPhone.getText().toString();
        // Accepts exactly 11 digits starting with 1, such as 12345678901; a leading country code
        // or a space fails.
        if (!number.matches("^1[0-9]{10}$")) {
            btnVerify.resetState();
            Util.toast(getContext(), "请输入正确手机号");
            return;
        }
        NetWork.getInstance().requestYzmUrl(number, "4", callback);
    }

    private void submit() {
        final String number = etPhone.getText().toString();
        final String code = etVerify.getText().toString();
        // The format is checked only in bind mode, since unbinding ignores the typed number.
        if (phone == null && !number.matches("^1[0-9]{10}$")) {
            Util.toast(getContext(), "请输入正确手机号");
            return;
        }
        if (code.isEmpty()) {
            Util.toast(getContext(), "请输入验证码");
            return;
        }
        // The request runs off the main thread; onPostExecute runs on it, so the toasts and
        // dismiss happen there.
        new AsyncTask<Void, Void, String[]>() {
            @Override
            protected String[] doInBackground(Void... voids) {
                if (phone == null) {
                    BindResult result = GetDataImpl.getInstance(getContext()).getBindingUrl(MyApplication.id, number, code);
                    // Both result types are reduced to status and message so onPostExecute handles
                    // either mode the same way.
                    return new String[]{result.getA(), result.getB()};
                }
                CancelBind result = GetDataImpl.getInstance(getContext()).getcancelBindingUrl(code);
                return new String[]{result.getA(), result.getB()};
            }

            @Override
            protected void onPostExecute(String[] result) {
                // The message is shown on success and failure alike; only status "1" closes the
                // dialog and notifies the listener.
                if (result[1] != null) Util.toast(getContext(), result[1]);
                if ("1".equals(result[0])) {
                    dismiss();
                    if (listener != null) listener.onSuccess();
                }
            }
        }.execute();
    }

    public interface OnListener {
        void onSuccess();
    }
}
