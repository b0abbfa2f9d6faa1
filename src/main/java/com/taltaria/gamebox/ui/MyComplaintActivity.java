/*
 * Lists the user's complaints page by page with a BaseQuickAdapter and its load-more module.
 * getdata requests the current pagecode and appends non-empty results to datas, which the adapter
 * wraps. The load-more listener bumps pagecode before each further call, and stops calling once
 * isOver is set. isOver is set when the server's now_page equals total_page.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.MyComplaintResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.view.Navigation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class MyComplaintActivity extends AppCompatActivity {
    private RecyclerView complaint_list;
    private int pagecode = 1;
    private ListAdapter adapter;
    /**
     * This is the list passed to ListAdapter, so appending here and notifying updates the screen.
     */
    private final List<MyComplaintResult.ListsBean> datas = new ArrayList<>();
    /**
     * Becomes true on the last page. From then on the listener returns without requesting.
     */
    private boolean isOver = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_complaint);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_base_green)
                .init();
        initview();
        getdata();
    }
    public void initview(){
        ((Navigation)findViewById(R.id.navigation)).setFinish(this);
        complaint_list = findViewById(R.id.complaint_list);
        complaint_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ListAdapter(datas);
        complaint_list.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isOver) {
                    return;
                }
                // The page is advanced before the request. getdata's error path undoes it for
                // pages above 1.
                pagecode++;
                getdata();
            }
        });
    }
    public void getdata(){
        NetWork.getInstance().getMyComplaintDatas(pagecode+"", new OkHttpClientManager.ResultCallback<MyComplaintResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // On page 1 a failure leaves pagecode and the load-more state alone. On later
                // pages it rolls pagecode back, for example from 3 to 2, so the next load-more
                // asks for 3 again.
                if (pagecode > 1) {
                    pagecode--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onResponse(MyComplaintResult response) {
                // A null or empty response returns without calling loadMoreComplete or
                // loadMoreEnd.
                if (response == null ||response.getLists() == null || response.getLists().size() == 0){
                    return;
                }else {
                    MyComplaintActivity.this.datas.addAll(response.getLists());
                    adapter.notifyDataSetChanged();
                    adapter.getLoadMoreModule().loadMoreComplete();
                    // Paging ends only on exact equality. For example, now_page 3 of total_page 3
                    // sets isOver and calls loadMoreEnd, while 2 of 3 keeps paging.
                    if (response.getNow_page() == response.getTotal_page()){
                        isOver = true;
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }
        });
    }
    /**
     * Implements LoadMoreModule so getLoadMoreModule() is available. Each row shows the
     * description, game name and time, each after a fixed label.
     */
    class ListAdapter extends BaseQuickAdapter<MyComplaintResult.ListsBean, BaseViewHolder> implements LoadMoreModule {
        public ListAdapter(List<MyComplaintResult.ListsBean> data) {
            super(R.layout.my_complaint_item, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, MyComplaintResult.ListsBean item) {
            helper.setText(R.id.problem,"问题描述: " + item.getDescription());
            helper.setText(R.id.gamename,"游戏名: " + item.getGamename());
            helper.setText(R.id.start_time,"时间: " + item.getAddtime());
        }
    }
}
