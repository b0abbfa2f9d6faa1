/*
 * Shows the platform coin balance and two paged record lists, recharge and spending, chosen by
 * tabs. onCreate wires the recharge button, the tabs and a load-more list, then requests page 1 of
 * the first tab; onResume re-reads the balance each time the screen comes to the front. Tab
 * changes and load-more both go through getRecords, which shares the type and page fields with its
 * callbacks: page is advanced when a request starts and put back when it fails. A result that
 * arrives after its tab has been left is dropped.
 */
package com.taltaria.gamebox.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.CheckPtbResult;
import com.taltaria.gamebox.domain.PayRecordsResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.Navigation;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台币：余额、充值入口，以及充值记录和消费记录两个标签
 */
public class PtbActivity extends BaseActivity {

    private TextView tvPtb;
    private RecordAdapter adapter;
    /**
     * 0 充值记录，1 消费记录（searchPtbOrder 的查询类型）
     */
    private int type = 0;
    /**
     * Next page to request; getRecords post-increments it, so the first call asks for 1 and leaves
     * 2.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptb);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        tvPtb = findViewById(R.id.tv_ptb);
        // 充值走与“我的”页相同的网页
        findViewById(R.id.btn_recharge).setOnClickListener(v ->
                Util.openWeb(context, "平台币充值", HttpUrl.Weburl + "personal-page/recharge?comtype=andriod"));

        TabLayout tab = findViewById(R.id.tab);
        tab.addTab(tab.newTab().setText("充值记录"));
        tab.addTab(tab.newTab().setText("消费记录"));
        Util.initWancmsTab(tab);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                // The tab position is used directly as the query type: position 0 gives 0
                // (recharge) and 1 gives 1 (spending).
                type = t.getPosition();
                // Reset first so the next request is page 1, which replaces the other tab's rows
                // instead of appending to them.
                page = 1;
                getRecords();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter();
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        // Each load-more asks for whatever page currently holds, with the current type.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getRecords);
        // The listener was added after the tabs, so selecting the first tab did not fire it; this
        // call loads page 1 of tab 0.
        getRecords();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从充值页回来时余额重新查询
        getBalance();
    }

    private void getBalance() {
        new AsyncTask<Void, Void, CheckPtbResult>() {
            @Override
            protected CheckPtbResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).getptbGold(MyApplication.username);
            }

            @Override
            protected void onPostExecute(CheckPtbResult result) {
                if (result == null) {
                    return;
                }
                // Only status 1 shows c as the balance; any other status toasts b if present, and
                // a null result leaves the old text.
                if (result.getA() == 1) {
                    tvPtb.setText(result.getC());
                } else if (result.getB() != null) {
                    toast(result.getB());
                }
            }
        }.execute();
    }

    /**
     * 查询当前标签的下一页，第 1 页替换列表
     */
    private void getRecords() {
        // Type and page are copied into finals so the callback knows which request it answers; the
        // first call gets p = 1 and leaves page at 2.
        final int b = type;
        final int p = page++;
        new AsyncTask<Void, Void, PayRecordsResult>() {
            @Override
            protected PayRecordsResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).searchPtbOrder(MyApplication.id, MyApplication.username, p, b);
            }

            @Override
            protected void onPostExecute(PayRecordsResult result) {
                // 切换标签后到达的旧结果丢弃
                if (b != type) {
                    return;
                }
                if (result == null || result.getC() == null) {
                    // Put the page back so a retry asks for the same page, e.g. a failed p = 3
                    // sets page to 3 again.
                    page = p;
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                List<JSONObject> list = new ArrayList<>();
                // The JSON array is copied into a list of objects because the adapter is typed on
                // JSONObject.
                for (int i = 0; i < result.getC().length(); i++) {
                    list.add(result.getC().optJSONObject(i));
                }
                // Page 1 replaces the list (new tab or first load); later pages are appended.
                if (p == 1) {
                    adapter.setNewInstance(list);
                } else {
                    adapter.addData(list);
                }
                // 空页表示没有更多记录
                if (list.isEmpty()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }.execute();
    }

    class RecordAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> implements LoadMoreModule {
        RecordAdapter() {
            super(R.layout.item_ptb_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, JSONObject item) {
            // optString gives an empty string for a missing key, so a record without a field shows
            // a blank instead of failing.
            helper.setText(R.id.tv_title, item.optString("title"))
                    .setText(R.id.tv_money, item.optString("money"))
                    .setText(R.id.tv_time, item.optString("time"));
        }
    }
}
