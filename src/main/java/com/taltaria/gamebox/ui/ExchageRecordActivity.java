/*
 * Lists the current user's gold-coin exchange records page by page. Page 1 is loaded in onCreate,
 * and further pages are fetched through the load-more module. getData advances the shared page
 * field only after a usable response, so a failed or empty response leaves page unchanged and the
 * next load-more retries the same page. Each record is shown in the platform's two-line list row.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ExchageRecordResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.view.Navigation;

import okhttp3.Request;

/**
 * 兑换记录：用户在金币商城兑换过的商品，分页加载
 */
public class ExchageRecordActivity extends BaseActivity {
    private ListAdapter listAdapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchage_record);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The field is assigned inside the setAdapter call, so listAdapter exists before the
        // load-more listener and getData use it.
        rv.setAdapter(listAdapter = new ListAdapter());
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        listAdapter.setEmptyView(R.layout.layout_empty);
        getData();
    }

    private void getData() {
        // getExchageRecordUrl sends its first argument as uid and its second as pagecode.
        NetWork.getInstance().getExchageRecordUrl(MyApplication.id, page, new OkHttpClientManager.ResultCallback<ExchageRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(ExchageRecordResult response) {
                // A null body, or a body without c, is treated as a failed load.
                if (response == null || response.getC() == null) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Page 1 replaces the list and any later page is appended; page then goes up by
                // one.
                if (page == 1) {
                    listAdapter.setNewInstance(response.getC().getLists());
                } else {
                    listAdapter.addData(response.getC().getLists());
                }
                page++;
                // Load-more ends once now_page reaches total_page, for example page 3 of 3.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    class ListAdapter extends BaseQuickAdapter<ExchageRecordResult.ListsBean, BaseViewHolder> implements LoadMoreModule {
        ListAdapter() {
            super(android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExchageRecordResult.ListsBean item) {
            // text2 shows the cost as a negative gold amount followed by the time; for example, a
            // price of 50 reads -50金币 and then the time.
            helper.setText(android.R.id.text1, item.getName())
                    .setText(android.R.id.text2, "-" + item.getPrice() + "金币  " + item.getAddtime());
        }
    }
}
