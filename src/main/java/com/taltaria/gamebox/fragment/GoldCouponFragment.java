/*
 * Lists coupons that can be bought with gold, loads them page by page, and lets the user pick one
 * and exchange it. init resets the price, sets up the list and requests page 1. Each response that
 * carries a c payload moves page forward, and the load-more listener calls getData again for the
 * next page. Tapping an item makes it the single selected coupon and copies its gold cost into the
 * binding's price. submit checks that price against GoldActivity's gold balance before posting the
 * exchange.
 */
package com.taltaria.gamebox.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.BaseDataBindingAdapter;
import com.taltaria.gamebox.databinding.FragmentGoldCouponBinding;
import com.taltaria.gamebox.databinding.ItemGoldCouponBinding;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.domain.CouponBean;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.GoldActivity;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.MyApplication;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class GoldCouponFragment extends BaseDataBindingFragment<FragmentGoldCouponBinding, GoldActivity> {

    /**
     * Next page to request. It starts at 1 and grows by one after each response that carries a c
     * payload.
     */
    int page = 1;
    BaseDataBindingAdapter<CouponBean, ItemGoldCouponBinding> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold_coupon;
    }

    @Override
    protected void init() {
        // The price stays 0 until a coupon is picked.
        mBinding.setPrice(0);
        initRv();

        mBinding.tvSubmit.setOnClickListener(view -> submit());

        getData();
    }

    private void initRv() {
        mAdapter = new BaseDataBindingAdapter<>(R.layout.item_gold_coupon);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Stopping at the first selected item is enough, because in the shown code this
            // handler is the only place that selects, so at most one item is selected at a time.
            for (CouponBean d : mAdapter.getData()) {
                if (d.isSelected()) {
                    d.setSelected(false);
                    break;
                }
            }
            mAdapter.getItem(position).setSelected(true);
            // price now holds the selected coupon's gold cost, which submit reads and sends.
            mBinding.setPrice(mAdapter.getItem(position).getGold());
        });
        mBinding.rv.setAdapter(mAdapter);
        mBinding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The submit button is shown only while the list is not scrolling
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mBinding.tvSubmit.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvSubmit.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getData() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pagecode", page + "");
        params.put("appid", MyApplication.appId);
        params.put("username", MyApplication.username);
        params.put("cpsId", APPUtil.getAgentId(mContext));
        OkHttpClientManager.getAsyn(HttpUrl.URL_GOLD_COUPON, new OkHttpClientManager.ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                mAdapter.getLoadMoreModule().loadMoreFail();
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Result response) {
                // A response without c counts as a failed load. page is left unchanged, so a retry
                // asks for the same page.
                if (response.c == null) {
                    mAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Page 1 replaces the list, and later pages are appended to it.
                if (page == 1) {
                    mAdapter.setNewInstance(response.c.getLists());
                } else {
                    mAdapter.addData(response.c.getLists());
                }
                page++;

                // For example, with total_page 3, pages 1 and 2 end with loadMoreComplete; the
                // page 3 response reports now_page 3 and stops further loading.
                if (response.c.getNow_page() >= response.c.getTotal_page()) {
                    mAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    mAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }, params);
    }

    private void submit() {
        CouponBean selected = null;
        for (CouponBean d : mAdapter.getData()) {
            if (d.isSelected()) {
                selected = d;
                break;
            }
        }

        // If no coupon is selected, no request is sent.
        if (selected == null) {
            toast("请选择要兑换的抵扣券");
            return;
        }

        // The balance check uses the gold value held by GoldActivity, so it is only as fresh as
        // the activity's last getGold.
        if (mBinding.getPrice() > getAttachActivity().gold) {
            toast("金币余额不足");
            return;
        }

        Map<String, Object> params = new LinkedHashMap<>();
        params.put("username", MyApplication.username);
        params.put("uid", MyApplication.id);
        params.put("gold", mBinding.getPrice());
        // The coupon is identified by its cid, and the price goes in the gold field.
        params.put("id", selected.getCid());
        params.put("appid", MyApplication.appId);
        OkHttpClientManager.postEncrypt(HttpUrl.URL_GOLD_TO_COUPON, params, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
                toast("兑换失败，请稍后再试");
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(ABResult result) {
                toast(result.getB());
                // Status "1" makes the activity reload its gold balance, so the next check uses
                // the new amount.
                if (result.getA().equals("1")) {
                    getAttachActivity().getGold();
                }
            }
        });
    }

    /**
     * The coupon-list response: the usual status fields plus c, which holds one page.
     */
    class Result extends ABResult {
        DataBean c;
    }

    /**
     * One page of coupons, with the current and total page numbers that drive load-more.
     */
    class DataBean {
        private int now_page;
        private int total_page;
        private List<CouponBean> lists;

        public int getNow_page() {
            return now_page;
        }

        public void setNow_page(int now_page) {
            this.now_page = now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public List<CouponBean> getLists() {
            return lists;
        }

        public void setLists(List<CouponBean> lists) {
            this.lists = lists;
        }
    }
}
