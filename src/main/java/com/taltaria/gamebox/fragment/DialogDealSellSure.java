/*
 * Shows a full-width sale confirmation: the expected earning and fee terms from the arguments, a
 * verification code field, a notice checkbox, and buttons to request a code, cancel or confirm.
 * onCreate reads the Bundle, and initViews fills the texts and routes all three buttons to
 * onClick. Requesting a code and confirming both require the checkbox; confirming also needs at
 * least four characters and then passes the code to OnSellListener without dismissing. The code
 * request goes through NetWork with MyApplication.id, and its callback toasts the reply and calls
 * resetState on the verify view when the reply is missing or its getA() is not "1".
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ABCResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.CountdownView;

import okhttp3.Request;

public class DialogDealSellSure extends DialogFragment implements View.OnClickListener{

    /**
     * Key for the earning int; the fee texts use the literal keys "free" and "min_free" read in
     * onCreate.
     */
    public static final String TAG_EARNING = "EARNING";
    private String free;
    private String min_free;
    public static DialogDealSellSure showDialog(FragmentTransaction transaction, Bundle bundle) {
        DialogDealSellSure dialogRecycleSell = generateInstance(bundle);
        dialogRecycleSell.show(transaction, DialogDealSellSure.class.getName());
        return dialogRecycleSell;
    }

    public static DialogDealSellSure generateInstance(Bundle bundle) {
        DialogDealSellSure dialogRecycleSell = new DialogDealSellSure();
        dialogRecycleSell.setArguments(bundle);
        return dialogRecycleSell;
    }

    private int earning = 0;
    private OnSellListener listener;
    private TextView textEarning;
    private CountdownView btnVerify;
    private Button btnCancel;
    private Button btnSure;
    private EditText editYzm;
    private CheckBox checkKnow;
    private TextView tv_sell;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            earning = bundle.getInt(TAG_EARNING);
            // Missing keys give null strings, which then appear as "null" in tv_sell's text; a
            // missing earning gives 0.
            free = bundle.getString("free");
            min_free = bundle.getString("min_free");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_dealsell_sure, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    private void initViews(View view) {
        textEarning = view.findViewById(R.id.text_earning);
        // The earning is formatted with %d, so 250 appears in the sentence as 250; a missing key
        // shows 0.
        textEarning.setText(String.format("本次出售可得%d平台币", earning));
        btnVerify = view.findViewById(R.id.btn_verify);
        btnVerify.setOnClickListener(this);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnSure = view.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(this);
        editYzm = view.findViewById(R.id.edit_yzm);
        checkKnow = view.findViewById(R.id.check_know);
        tv_sell = view.findViewById(R.id.tv_sell);
        tv_sell.setText("出售可得(手续费" + free + "%,最低" + min_free + "平台币)");
    }

    @Override
    public void onClick(View view) {
       switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                // Length is checked before the checkbox, so a short code gets the code toast even
                // when the notice is unticked; three characters fail, four or more pass on.
                if (editYzm.getText().length() < 4) {
                    Util.toast(getContext(), "请填写正确的验证码");
                } else {
                    if (checkKnow.isChecked()) {
                        // The dialog is not dismissed here; with no listener set the tap has no
                        // effect.
                        if (listener != null) {
                            listener.onSell(editYzm.getText().toString());
                        }
                    } else {
                        Util.toast(getContext(), "请先同意卖家须知");
                    }
                }
                break;
            case R.id.btn_verify:
                // A code is requested only after the notice is ticked; otherwise only the toast
                // appears.
                if (checkKnow.isChecked()) {
                    getYZM();
                } else {
                    Util.toast(getContext(), "请先同意卖家须知");
                }
                break;
        }
    }

    /**
     *     出售获取验证码
     */
    private void getYZM() {
        NetWork.getInstance().requestDealsellYZM(MyApplication.id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Toast and log are wrapped so any exception thrown by them is logged instead of
                // escaping the callback.
                try {
                    Util.toast(getActivity(), "验证码发送失败，请稍后再试");
                    LogUtils.e(e.getLocalizedMessage());
                } catch (Exception mE) {
                    LogUtils.e(mE.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(ABCResult abcResult) {
                if (null != abcResult) {
                    try {
                        Util.toast(getActivity(), abcResult.getB());
                        // Only the exact string "1" from getA() leaves the verify view as it is;
                        // any other value, null included, calls resetState.
                        if (!"1".equals(abcResult.getA())) {
                            btnVerify.resetState();
                        }

                    } catch (Exception e) {
                        LogUtils.e(e.getLocalizedMessage());
                    }
                } else {
                    Util.toast(getActivity(), "验证码发送失败，请稍后再试");
                    btnVerify.resetState();
                }
            }
        });
    }
    public void setListener(OnSellListener listener) {
        this.listener = listener;
    }

    public interface OnSellListener {
        void onSell(String code);
    }

}
