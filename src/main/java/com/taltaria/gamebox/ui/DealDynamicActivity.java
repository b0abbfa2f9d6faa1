/*
 * Shows sold market listings in a paged list and opens a listing's detail screen when its row is
 * tapped. getDealList asks for the page in the page field using the time and sold-out constants
 * from DealFragment. The load-more module calls it again each time the user reaches the end of the
 * list. page goes up only after a successful response, so a failed request is repeated for the
 * same page.
 */
package com.taltaria.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.DealAdapter;
import com.taltaria.gamebox.domain.DealBean;
import com.taltaria.gamebox.fragment.DealFragment;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.view.Navigation;

import okhttp3.Request;

/**
 * 交易动态: the market's latest trades, i.e. the sold listings newest first, paged like
 * DealMoreActivity. A row opens the listing.
 */
public class DealDynamicActivity extends BaseActivity {

    private int page = 1;
    private DealAdapter dealAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_dynamic);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first response fills it through setNewInstance.
        dealAdapter = new DealAdapter(R.layout.item_deal, null);
        rv.setAdapter(dealAdapter);
        dealAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, MyDealDetailActivity.class);
            intent.putExtra("id", dealAdapter.getItem(position).getId());
            startActivity(intent);
        });
        dealAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getDealList);
        getDealList();
    }

    private void getDealList() {
        // The first argument is sent empty and the current user's id is passed; DealFragment's
        // TIME_NAVIGATION and TYPE_SELLOUT constants choose which listings come back.
        NetWork.getInstance().requestDealList("", MyApplication.id, DealFragment.TIME_NAVIGATION, DealFragment.TYPE_SELLOUT,
                page + "", new OkHttpClientManager.ResultCallback<DealBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dealAdapter.getLoadMoreModule().loadMoreFail();
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(DealBean dealBean) {
                        // A null body, or a status in a that parses to zero or less, counts as a
                        // failed load; a must parse as an integer.
                        if (dealBean == null || Integer.parseInt(dealBean.getA()) <= 0) {
                            dealAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        // Page 1 replaces the list and later pages are appended; page is then
                        // raised, for example from 2 to 3.
                        if (page == 1) {
                            dealAdapter.setNewInstance(dealBean.getC().getLists());
                        } else {
                            dealAdapter.addData(dealBean.getC().getLists());
                        }
                        page++;
                        // Load-more ends once now_page reaches total_page; otherwise it completes
                        // and waits for the next scroll.
                        if (dealBean.getC().getNow_page() >= dealBean.getC().getTotal_page()) {
                            dealAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            dealAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                });
    }
}
