/*
 * Shows a full-width recycle sale confirmation with the earning from the arguments, a code field,
 * a notice checkbox and buttons to send a code, cancel or confirm. onCreate reads the earning and
 * builds a 60-second BtnSendTimer that ticks each second. initViews wires the buttons to onClick
 * and lets the checkbox recolour the send button and toggle whether confirm is clickable. Sending
 * requests a code through NetWork with MyApplication.id and starts the timer at once, which greys
 * the send button and counts down on it until onFinish restores it; onDestroy cancels the timer.
 */
package com.taltaria.gamebox.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ABCResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.MyApplication;

import okhttp3.Request;

public class DialogRecycleSure extends DialogFragment implements View.OnClickListener{

    public static final String TAG_EARNING = "EARNING";

    public static DialogRecycleSure showDialog(FragmentTransaction transaction, Bundle bundle) {
        DialogRecycleSure dialogRecycleSell = generateInstance(bundle);
        dialogRecycleSell.show(transaction, DialogRecycleSure.class.getName());
        return dialogRecycleSell;
    }

    public static DialogRecycleSure generateInstance(Bundle bundle) {
        DialogRecycleSure dialogRecycleSell = new DialogRecycleSure();
        dialogRecycleSell.setArguments(bundle);
        return dialogRecycleSell;
    }

    private int earning = 0;
    private OnSellListener listener;
    private TextView textEarning;
    private Button btnSend;
    private Button btnCancel;
    private Button btnSure;
    private EditText editYzm;
    private CheckBox checkKnow;
    private BtnSendTimer mBtnSendTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            earning = bundle.getInt(TAG_EARNING);
        }

        // Built once here and reused by every send; onDestroy cancels it.
        mBtnSendTimer = new BtnSendTimer(60000,1000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_recycle_sure, container, false);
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
        // A missing EARNING key leaves earning at 0, so the text then shows 0.
        textEarning.setText(String.format("本次出售可得%d平台币", earning));
        btnSend = view.findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        btnSure = view.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(this);
        editYzm = view.findViewById(R.id.edit_yzm);
        checkKnow = view.findViewById(R.id.check_know);
        checkKnow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Ticking recolours only the send button and makes confirm clickable; it does not
                // change whether send can be tapped, and during a countdown the next tick turns
                // the send button grey again.
                if(b) {
                    btnSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                    btnSure.setClickable(true);
                } else {
                    btnSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
                    btnSure.setClickable(false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                // onClick still checks the box, since the confirm button is clickable until the
                // checkbox first changes.
                if(checkKnow.isChecked()) {
                    // Without a listener, as after the dialog is recreated, the tap does nothing.
                    // The code is passed on without a length check, and the dialog stays
                    // open.
                    if (listener != null) {
                        listener.onSell(editYzm.getText().toString());
                    }
                } else {
                    Toast.makeText(getContext(), "请同意卖家须知", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_send:
                // The timer starts right after the request is sent, whatever the reply, and
                // whether or not the notice is ticked.
                getYZM();
                mBtnSendTimer.start();
                break;
        }
    }
    /**
     * 获取验证码
     */
    private void getYZM() {
        NetWork.getInstance().requestDealsellYZM(MyApplication.id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // The context check skips the toast when the callback arrives after the fragment
                // has detached.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "验证码发送失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(ABCResult abcResult) {
                // Only a reply whose getA() equals "error" shows its getB() text; any other reply,
                // or null, shows nothing.
                if (abcResult != null && "error".equals(abcResult.getA())) {
                    Toast.makeText(getContext(), abcResult.getB(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    public void setListener(OnSellListener listener) {
        this.listener = listener;
    }

    public interface OnSellListener {
        public void onSell(String code);
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops further ticks, which would otherwise keep updating btnSend and
        // reading resources after the fragment is gone.
        mBtnSendTimer.cancel();
        super.onDestroy();
    }

    /**
     * Inner class so its callbacks can reach btnSend and getResources() of the enclosing fragment.
     */
    class BtnSendTimer extends CountDownTimer {
        public BtnSendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick reapplies the unclickable state and grey tint, undoing any recolouring by
            // the checkbox listener; 42700 ms left shows 42 seconds, since the division truncates.
            btnSend.setClickable(false);
            btnSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
            btnSend.setText(String.format("%d秒", millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Makes the send button clickable again, with the primary colour and its original
            // label, once the 60 seconds are up.
            btnSend.setClickable(true);
            btnSend.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            btnSend.setText("发送验证码");
        }
    }
}
