/*
 * Binds the login screen's views into fields of a LoginActivity and routes clicks on seven views
 * to its onViewClicked, under ButterKnife's Unbinder contract. The constructor looks up each view
 * by id inside a source view and assigns the matching activity field. For each clickable view it
 * also keeps the view in a private field, so unbind can detach that view's listener later. unbind
 * may run only once: it clears the activity's view fields, then removes and drops the listeners.
 */
package com.taltaria.gamebox.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first by unbind; a null here is how a second unbind call
     * is detected.
     */
    private LoginActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners. Each anonymous
     * listener captures the activity, so leaving them attached would keep the activity reachable
     * from the view tree.
     */
    private View view7f080611;

    private View view7f080633;

    private View view7f0805f8;

    private View view7f08008f;

    private View view7f0805ba;

    private View view7f080604;

    private View view7f080267;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set, or each required lookup fails.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType or findRequiredView call throws if the id is missing from
     * source, and castView throws if the view has another type; the quoted description names the
     * field or method in that error. A failure partway leaves the fields assigned before it in
     * place.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.ll_phone_number = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'll_phone_number'", LinearLayout.class);
        target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
        target.ll_verification_login = Utils.findRequiredViewAsType(source, R.id.ll_verification_login, "field 'll_verification_login'", LinearLayout.class);
        target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
        // Views with a click handler are fetched untyped first, so one lookup serves both the
        // field assignment and the listener.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onViewClicked'");
        target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
        view7f080611 = view;
        // DebouncingOnClickListener drops a click that follows another too closely before calling
        // doClick. All seven listeners call the same onViewClicked, which must tell the views
        // apart by the clicked view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_username = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'll_username'", LinearLayout.class);
        target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
        target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
        target.rb_agreement = Utils.findRequiredViewAsType(source, R.id.rb_agreement, "field 'rb_agreement'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tv_user_agreement' and method 'onViewClicked'");
        target.tv_user_agreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
        view7f080633 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'onViewClicked'");
        target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
        view7f0805f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.b_login, "field 'b_login' and method 'onViewClicked'");
        target.b_login = Utils.castView(view, R.id.b_login, "field 'b_login'", Button.class);
        view7f08008f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onViewClicked'");
        target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
        view7f0805ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
        target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
        view7f080604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back has no field in the activity and is bound only for its click, so unbind has no
        // field to clear for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f080267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Nulling target before the clearing makes any later unbind fail this check instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so its code must not use them once
        // unbound.
        target.iv_logo = null;
        target.tab = null;
        target.ll_phone_number = null;
        target.et_phone_number = null;
        target.ll_verification_login = null;
        target.et_verification_code = null;
        target.tv_send_code = null;
        target.ll_username = null;
        target.et_username = null;
        target.ll_password = null;
        target.et_password = null;
        target.tv_explain = null;
        target.rb_agreement = null;
        target.tv_user_agreement = null;
        target.tv_privacy_policy = null;
        target.b_login = null;
        target.tv_forget_password = null;
        target.tv_register = null;

        // Each stored view loses its listener before the reference is dropped, because the view
        // may outlive this binding and the listener holds the activity.
        view7f080611.setOnClickListener(null);
        view7f080611 = null;
        view7f080633.setOnClickListener(null);
        view7f080633 = null;
        view7f0805f8.setOnClickListener(null);
        view7f0805f8 = null;
        view7f08008f.setOnClickListener(null);
        view7f08008f = null;
        view7f0805ba.setOnClickListener(null);
        view7f0805ba = null;
        view7f080604.setOnClickListener(null);
        view7f080604 = null;
        view7f080267.setOnClickListener(null);
        view7f080267 = null;
    }
}
