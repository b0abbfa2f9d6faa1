/*
 * Shows a paged list of deals for one game and opens a deal's detail when a row is tapped. init
 * reads the game name from the "game" extra, wires up the list and loads page 1. The adapter's
 * load-more module then calls getDealList again for each later page. The page field is shared
 * between these calls. It rises by one only after an answer with a positive status, so a failed
 * load asks for the same page again.
 */
package com.taltaria.gamebox.ui;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.DealAdapter;
import com.taltaria.gamebox.databinding.ActivityDealMoreBinding;
import com.taltaria.gamebox.domain.DealBean;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class DealMoreActivity extends BaseDataBindingActivity<ActivityDealMoreBinding> {

    /**
     * Next page to request. It starts at 1 and is raised only in a successful onResponse.
     */
    private int page = 1;
    private DealAdapter dealAdapter;
    /**
     * Replaced in init by the "game" extra, which is null when the caller set none.
     */
    private String gameName = "";

    @Override
    protected void init() {
        gameName = getIntent().getStringExtra("game");
        mBinding.navigation.setFinish(this);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        dealAdapter = new DealAdapter(R.layout.item_deal, null);
        mBinding.rv.setAdapter(dealAdapter);
        dealAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, MyDealDetailActivity.class);
            // The detail screen receives the deal id as the "id" extra.
            intent.putExtra("id", dealAdapter.getItem(position).getId());
            startActivity(intent);
        });
        // Each scroll to the list's end calls getDealList with the current page value.
        dealAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getDealList);
        getDealList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_more;
    }

    private void getDealList() {
        NetWork.getInstance().requestDealList(gameName,
                MyApplication.id, "0", "0", page + "", new OkHttpClientManager.ResultCallback<DealBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dealAdapter.getLoadMoreModule().loadMoreFail();
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(DealBean dealBean) {
                        if (dealBean != null) {
                            // A status above zero counts as success. Any other value, or a null
                            // bean, marks the load as failed and leaves page unchanged.
                            if (Integer.parseInt(dealBean.getA()) > 0) {
                                //去重
                                List<DealBean.CBean.ListsBean> LastList = new ArrayList<>();
                                // Keeps only rows whose id is not already in the adapter,
                                // comparing each new id with every shown id. For example, if the
                                // shown ids are 1, 2 and 3 and the page returns 3 and 4, only 4 is
                                // kept.
                                for (int i = 0; i < dealBean.getC().getLists().size(); i++) {
                                    boolean hasSame = false;
                                    for (int j = 0; j < dealAdapter.getData().size(); j++) {
                                        if (dealBean.getC().getLists().get(i).getId().equals(dealAdapter.getData().get(j).getId())) {
                                            hasSame = true;
                                            break;
                                        }
                                    }
                                    if (!hasSame) {
                                        LastList.add(dealBean.getC().getLists().get(i));
                                    }
                                }
                                // Page 1 sets the full response list as the data and does not use
                                // LastList. Later pages append only the filtered rows, and nothing
                                // is appended when every row was a repeat.
                                if (page == 1) {
                                    dealAdapter.setNewInstance(dealBean.getC().getLists());
                                } else {
                                    if (LastList.size() != 0) {
                                        dealAdapter.addData(LastList);
                                    }
                                }
                                page++;
                                // When now_page reaches total_page, the module stops asking for
                                // more. Otherwise it waits for the next scroll. For example,
                                // now_page 3 with total_page 3 ends loading.
                                if (dealBean.getC().getNow_page() >= dealBean.getC().getTotal_page()) {
                                    dealAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    dealAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            } else {
                                dealAdapter.getLoadMoreModule().loadMoreFail();
                                LogUtils.e("获取商品列表返回数据失败");
                            }
                        } else {
                            dealAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }
}
