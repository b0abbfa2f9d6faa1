/*
 * Shows the user's gold balance above two pages, one that exchanges gold for deduction coupons and
 * one that exchanges it for vouchers. getGold fetches the balance off the main thread, stores it
 * in the gold field and writes it to tvGold.
 */
package com.taltaria.gamebox.ui;

import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.ActivityGoldBinding;
import com.taltaria.gamebox.domain.GoldCoinResult;
import com.taltaria.gamebox.fragment.GoldCouponFragment;
import com.taltaria.gamebox.fragment.GoldVoucherFragment;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.util.CommonFragmentAdapter;

import java.util.Arrays;

/**
 * 金币兑换：顶部显示金币余额，下面两页分别兑换抵扣券和代金券
 */
public class GoldActivity extends BaseDataBindingActivity<ActivityGoldBinding> {
    /**
     * 金币余额，两个兑换页提交前用它校验
     */
    public int gold;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold;
    }

    @Override
    protected void init() {
        mBinding.navigation.setFinish(this);
        mBinding.vp.setAdapter(new CommonFragmentAdapter<>(getSupportFragmentManager(),
                Arrays.<Fragment>asList(new GoldCouponFragment(), new GoldVoucherFragment()), Arrays.asList("兑换抵扣券", "兑换代金券")));
        // The tabs take their titles from the adapter's title list, in the same order as the
        // fragments.
        mBinding.tab.setupWithViewPager(mBinding.vp);
        getGold();
    }

    /**
     * 重新查询金币余额，兑换成功后也调用
     */
    public void getGold() {
        new AsyncTask<Void, Void, GoldCoinResult>() {
            @Override
            protected GoldCoinResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).getCoinUrl();
            }

            @Override
            protected void onPostExecute(GoldCoinResult result) {
                if (result != null && result.getC() != null) {
                    // On a null result or a missing c, gold keeps its last value, which is 0
                    // before any success, and that value is still shown.
                    gold = result.getC().getGold();
                }
                mBinding.tvGold.setText("金币余额：" + gold);
            }
        }.execute();
    }
}
