/*
 * Hosts CouponPreFragment as the whole content view. The fragment is added only on a fresh start,
 * because after recreation the fragment manager restores it.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;

import com.taltaria.gamebox.fragment.CouponPreFragment;

/**
 * 648充值卡页，内容全在 CouponPreFragment
 */
public class CouponPreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new CouponPreFragment()).commit();
        }
    }
}
