package com.taltaria.gamebox.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_gold_voucher. et takes the number of vouchers, tvNumber shows
 * the gold they cost, and onClick gets the clicks of the game picker, submit and "my vouchers".
 */
public abstract class FragmentGoldVoucherBinding extends ViewDataBinding {
    @NonNull
    public final EditText et;
    @NonNull
    public final TextView tvGame;
    @NonNull
    public final TextView tvNumber;
    @Bindable
    protected View.OnClickListener mOnClick;

    protected FragmentGoldVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText et, TextView tvGame, TextView tvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.et = et;
        this.tvGame = tvGame;
        this.tvNumber = tvNumber;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener OnClick);
}
