/*
 * Explains what cancelling an account means and sends the user to the customer-service web page to
 * request it.
 */
package com.taltaria.gamebox.ui;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.ActivityCancellationBinding;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.Util;

/**
 * 注销账号：说明注销后果，由客服办理
 */
public class CancellationActivity extends BaseDataBindingActivity<ActivityCancellationBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void init() {
        // The service URL joins the HttpUrl.getMode() base, the server page path and this app's
        // agent id as pid.
        mBinding.btnService.setOnClickListener(v -> Util.openWeb(this, "客服中心",
                HttpUrl.getMode() + "server/index.html?pid=" + APPUtil.getAgentId(this) + "&comtype=andriod&is_app=1"));
    }
}
