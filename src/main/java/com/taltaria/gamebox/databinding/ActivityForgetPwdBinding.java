/*
 * Holds the six id-bearing views of the password reset form, set once by the generated
 * implementation's constructor.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.view.CountdownView;

/**
 * Binding for R.layout.activity_forget_pwd. ForgetPwdActivity reads and wires these views itself;
 * the layout declares no variables.
 */
public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final CountdownView btnVerify;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordConfirm;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etVerify;

    /**
     * Parameters come in the same alphabetical order as the fields, not layout order; the
     * implementation picks each one's array slot, e.g. btnConfirm from slot 6.
     */
    protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, CountdownView btnVerify, EditText etPassword, EditText etPasswordConfirm, EditText etPhone, EditText etVerify) {
        // _localFieldCount goes straight to ViewDataBinding; the implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is final and set here, so the views stay fixed for the binding's life.
        this.btnConfirm = btnConfirm;
        this.btnVerify = btnVerify;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.etPhone = etPhone;
        this.etVerify = etVerify;
    }
}
