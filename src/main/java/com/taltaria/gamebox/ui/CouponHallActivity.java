/*
 * Lists claimable deduction coupons page by page and claims one when a logged-in user taps it.
 * getData fetches the page in the page field and raises it only after a response arrives, so a
 * failed request leaves page unchanged and the next load-more asks for the same page again. Claims
 * run in an AsyncTask that calls GetDataImpl off the main thread and then reports the server's
 * message. The navigation's more button opens the user's coupon records through
 * Util.skipWithLogin.
 */
package com.taltaria.gamebox.ui;

import android.os.AsyncTask;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.ActivityCouponHallBinding;
import com.taltaria.gamebox.domain.ABCResult;
import com.taltaria.gamebox.domain.CounponHallResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import okhttp3.Request;

/**
 * 领券中心：分页列出可领的抵扣券，点击领取；右上角进入我的抵扣券
 */
public class CouponHallActivity extends BaseDataBindingActivity<ActivityCouponHallBinding> {
    private ListAdapter listAdapter;
    /**
     * Next page to request. It starts at 1 and goes up by one after each response; for example,
     * after the first load it is 2.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_hall;
    }

    @Override
    protected void init() {
        mBinding.navigation.setFinish(this);
        mBinding.navigation.setMoreClickListener(v -> Util.skipWithLogin(this, MyCouponRecordActivity.class));
        listAdapter = new ListAdapter();
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.setAdapter(listAdapter);
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        // Login is checked when the tap happens, using MyApplication.isLogined; a logged-out user
        // only gets a toast and no request is sent.
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (MyApplication.isLogined) {
                receive(listAdapter.getItem(position).getId());
            } else {
                toast("需要登录后才可领取抵扣券。");
            }
        });
        listAdapter.setEmptyView(R.layout.layout_empty);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getCounponHallData(page + "", new OkHttpClientManager.ResultCallback<CounponHallResult>() {
            @Override
            public void onError(Request request, Exception e) {
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CounponHallResult response) {
                // page still holds the requested page at this point, so page 1 replaces the list
                // and later pages are appended.
                if (page == 1) {
                    listAdapter.setNewInstance(response.getLists());
                } else {
                    listAdapter.addData(response.getLists());
                }
                page++;
                // A now_page at or past total_page ends load-more; otherwise the module waits for
                // the next scroll to the bottom.
                if (response.getNow_page() >= response.getTotal_page()) {
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * 领取在后台线程进行，结果提示服务器返回的信息
     */
    private void receive(String cid) {
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... voids) {
                // ReceiveDjq runs here in the background, and its result, or null, goes to
                // onPostExecute on the main thread.
                return GetDataImpl.getInstance(context).ReceiveDjq(cid);
            }

            @Override
            protected void onPostExecute(ABCResult result) {
                // A null result is reported as a network problem; any other result shows the
                // server's message in b.
                toast(result == null ? "网络异常，请稍候再试" : result.getB());
            }
        }.execute();
    }

    class ListAdapter extends BaseQuickAdapter<CounponHallResult.ListsBean, BaseViewHolder> implements LoadMoreModule {
        ListAdapter() {
            super(R.layout.discount_item2);
        }

        @Override
        protected void convert(BaseViewHolder helper, CounponHallResult.ListsBean item) {
            helper.setText(R.id.coupon_number, item.getCoupon_money());
            // The condition and game lines wrap the server values in four string resources, so
            // their wording is changed in the resources, not here.
            helper.setText(R.id.need_number, getString(R.string.coupon_adapter_condition_1) + item.getPay_money() + getString(R.string.coupon_adapter_condition_2));
            helper.setText(R.id.discount_name, item.getCoupon_name());
            helper.setText(R.id.endtime, item.getTime());
            helper.setText(R.id.game_name, getString(R.string.coupon_adapter_condition_3) + item.getGamename() + getString(R.string.coupon_adapter_condition_4));
        }
    }
}
