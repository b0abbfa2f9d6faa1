/*
 * Shows a full-width notice of the sale fee terms that cannot be cancelled and can only be left by
 * ticking the checkbox and pressing the button. The fee and minimum fee are static, so values
 * given through setFee and setMin_dfee on any instance are what the next initViews formats into
 * the text. The checkbox listener tracks mIsChecked and recolours the button, and the button's
 * click handler dismisses only while that flag is true.
 */
package com.taltaria.gamebox.fragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.taltaria.gamebox.R;

public class DialogDealSellNotice extends DialogFragment {

    /**
     * Shows a new instance from getInstance() rather than this object; the fee text still comes
     * out because fee and min_dfee are static.
     */
    public void showDialog(FragmentManager fragmentManager) {
        getInstance().show(fragmentManager, DialogDealSellNotice.class.getName());
    }

    public static DialogDealSellNotice getInstance() {
        return new DialogDealSellNotice();
    }

    public static DialogDealSellNotice getInstance(Bundle bundle) {
        return getInstance().setBundle(bundle);
    }

    /**
     * Static, so shared by every instance and kept after a dialog closes; a value never set
     * appears as "null" in the text.
     */
    private static String fee;
    private static String min_dfee;
    private TextView tv_service_charge;
    private CheckBox checkBox;
    private boolean mIsChecked = false;
    private Button button;

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setMin_dfee(String min_dfee) {
        this.min_dfee = min_dfee;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_dealsell_notice, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(view);
        // With cancelling off, back presses and taps outside leave the dialog open, so the button
        // is the only way out.
        setCancelable(false);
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
        tv_service_charge = view.findViewById(R.id.tv_service_charge);
        checkBox = view.findViewById(R.id.rb_select);
        // The listener below reads button, which is assigned only after registration; the callback
        // runs on a later user tap, by which time the field is set.
        tv_service_charge.setText("出售成功将收取" + fee + "%的手续费（最低" + min_dfee + "元），剩余收益以平台币形式转至您的账号下。");
        // 当checkbox 勾选时按钮变为绿色
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mIsChecked = b;
                if (b) {
                    button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_base_green)));
                } else {
                    button.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
                }
            }
        });
        button = view.findViewById(R.id.verity_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps while unchecked do nothing, since the flag starts false and only the
                // checkbox listener changes it.
                if (mIsChecked) {
                    dismiss();
                }
            }
        });
    }

    public DialogDealSellNotice setBundle(@Nullable Bundle bundle) {
        setArguments(bundle);
        return this;
    }


}
