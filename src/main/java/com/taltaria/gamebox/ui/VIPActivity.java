/*
 * Shows the money card's status and its price tiers. init sets up the price adapter, then starts
 * two independent requests: the status through an AsyncTask on GetDataImpl and the prices through
 * a NetWork callback. Each fills its own view, so the order in which they return does not matter.
 */
package com.taltaria.gamebox.ui;

import android.os.AsyncTask;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.ActivityVipBinding;
import com.taltaria.gamebox.domain.VipStatus;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;

import java.util.List;

import okhttp3.Request;

/**
 * 省钱卡（会员）：当前开通状态和各档价格
 */
public class VIPActivity extends BaseDataBindingActivity<ActivityVipBinding> {
    /**
     * Kept as a field because the price callback fills it after init has returned.
     */
    private BaseQuickAdapter<VipPrice, BaseViewHolder> priceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void init() {
        mBinding.navigation.setFinish(this);
        priceAdapter = new BaseQuickAdapter<VipPrice, BaseViewHolder>(android.R.layout.simple_list_item_2) {
            @Override
            protected void convert(BaseViewHolder helper, VipPrice item) {
                // A tier of day 30 and money "9.9" shows "30天省钱卡" over "￥9.9".
                helper.setText(android.R.id.text1, item.getDay() + "天省钱卡")
                        .setText(android.R.id.text2, "￥" + item.getMoney());
            }
        };
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.setAdapter(priceAdapter);
        getStatus();
        getPrice();
    }

    private void getPrice() {
        NetWork.getInstance().getVipPriceList(new OkHttpClientManager.ResultCallback<List<VipPrice>>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed price request only logs; the list stays as it was.
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(List<VipPrice> response) {
                priceAdapter.setNewInstance(response);
            }
        });
    }

    /**
     * 月卡状态在后台线程查询，结果回到主线程显示
     */
    private void getStatus() {
        new AsyncTask<Void, Void, VipStatus>() {
            @Override
            protected VipStatus doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).getVipStatus();
            }

            @Override
            protected void onPostExecute(VipStatus status) {
                // A null reply means the request failed; status 1 shows c as the expiry; any other
                // status shows b as sent.
                if (status == null) {
                    mBinding.tvStatus.setText("网络异常，请稍候再试");
                } else if (status.getA() == 1) {
                    mBinding.tvStatus.setText("省钱卡有效期至：" + status.getC());
                } else {
                    mBinding.tvStatus.setText(status.getB());
                }
            }
        }.execute();
    }

    /**
     * 省钱卡价格：day 天数，money 价格（元）
     */
    public static class VipPrice {
        private int day;
        private String money;

        public int getDay() {
            return day;
        }

        public String getMoney() {
            return money;
        }
    }
}
