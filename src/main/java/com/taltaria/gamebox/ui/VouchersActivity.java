/*
 * Lists the user's remaining vouchers page by page. getData sends the shared page field and
 * advances it only after a successful reply, so a failed page is asked for again with the same
 * number on the next load-more. The list ends when the reply's now_page reaches total_page.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.VoucherResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.view.Navigation;

import okhttp3.Request;

/**
 * 我的代金券：按游戏列出剩余的代金券
 */
public class VouchersActivity extends BaseActivity {
    private ListAdapter listAdapter;
    /**
     * Next page to request; unlike the other lists it is advanced in the success callback, not
     * when the request starts.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouchers);
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ListAdapter();
        rv.setAdapter(listAdapter);
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        listAdapter.setEmptyView(R.layout.layout_empty);
        getData();
    }

    private void getData() {
        // The page number is sent as a string.
        NetWork.getInstance().getVouchersResult(page + "", new OkHttpClientManager.ResultCallback<VoucherResult>() {
            @Override
            public void onError(Request request, Exception e) {
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(VoucherResult response) {
                // A reply without c counts as a failure; page is not advanced, so a retry asks for
                // the same page.
                if (response.getC() == null) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Page 1 replaces the list; later pages are appended.
                if (page == 1) {
                    listAdapter.setNewInstance(response.getC().getLists());
                } else {
                    listAdapter.addData(response.getC().getLists());
                }
                page++;
                // now_page 3 of total_page 3 ends loading; now_page 2 of 3 allows another load; a
                // total_page of 0 also ends it.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    class ListAdapter extends BaseQuickAdapter<VoucherResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
        ListAdapter() {
            super(android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder helper, VoucherResult.CBean.ListsBean item) {
            // Each row shows the game name over its remaining voucher balance.
            helper.setText(android.R.id.text1, item.getGamename())
                    .setText(android.R.id.text2, "代金券余额：" + item.getMoney());
        }
    }
}
