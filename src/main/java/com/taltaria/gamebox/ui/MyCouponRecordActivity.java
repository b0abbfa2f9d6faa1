/*
 * Shows the user's coupon records under tabs, paged through a BaseQuickAdapter with a load-more
 * module. type is derived from the selected tab and sent with pagecode to the server. Selecting a
 * tab restarts at page 1, and each accepted non-null response advances pagecode. Responses for a
 * type other than the current one are dropped; page 1 replaces the list and later pages append.
 * Row backgrounds depend on type and on whether gid is 0, and rows open their game only when type
 * is not 0 and gid is not 0.
 */
package com.taltaria.gamebox.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.CouponMyRecordResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.Navigation;

import java.util.List;

import okhttp3.Request;

public class MyCouponRecordActivity extends Activity {
    private RecyclerView list;
    private ListAdapter listAdapter;
    private TabLayout my_tab;
    /**
     * Starts at 1, which is the value tab position 0 maps to.
     */
    private int type = 1;
    /**
     * Holds the page to request next. It is set to 1 on a tab change and incremented after each
     * accepted non-null response.
     */
    private int pagecode = 1;
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counpon_my_record);
        ImmersionBar.with(this)
                .statusBarColor(R.color.toolbarcolor)
                .statusBarDarkFont(true,0)
                .init();
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        my_tab = findViewById(R.id.my_tab);
        Util.initWancmsTab(my_tab);
        my_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pagecode = 1;
                // Math.abs(position - 1) swaps the first two tabs: position 0 gives type 1, and
                // position 1 gives type 0.
                type = Math.abs(tab.getPosition() - 1)  ;
                getData();
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data. The first response fills it through setNewData.
        listAdapter = new ListAdapter(null);
        list.setAdapter(listAdapter);
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getData();
        });
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows of type 0 are not clickable, and neither are rows whose gid is 0.
            if (type == 0){
                return;
            }
            if (listAdapter.getItem(position).getGid() == 0){
                return;
            }
            Util.skipGame(this,listAdapter.getItem(position).getGid() + "",false);
        });
        listAdapter.setEmptyView(R.layout.layout_empty);
        getData();
    }
    private void getData(){
        // Captures the type at request time, so a response that arrives after a tab switch can be
        // recognised and ignored.
        final int requestType = type;
        NetWork.getInstance().GetMyCouponRecord(pagecode, type, new OkHttpClientManager.ResultCallback<CouponMyRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {
                listAdapter.getLoadMoreModule().loadMoreFail();
            }
            @Override
            public void onResponse(CouponMyRecordResult response) {
                // A stale response is discarded without touching pagecode or the load-more state.
                if (requestType != type) {
                    return;
                }
                if (response != null) {
                     // On page 1 all rows are replaced, so switching tabs clears the previous
                     // tab's list. A later empty or null page adds nothing, but pagecode still
                     // advances.
                     if (pagecode == 1) {
                         listAdapter.setNewData(response.getLists());
                     } else {
                         if (response.getLists() != null && response.getLists().size() > 0) {
                             listAdapter.addData(response.getLists());
                         }
                     }
                     pagecode++;
                     // Using >= also ends paging when now_page passes total_page. For example,
                     // now_page 2 of total_page 2 calls loadMoreEnd, while 1 of 2 calls
                     // loadMoreComplete.
                     if (response.getNow_page() >= response.getTotal_page()) {
                         listAdapter.getLoadMoreModule().loadMoreEnd();
                     } else {
                         listAdapter.getLoadMoreModule().loadMoreComplete();
                     }
                } else {
                    // A null response marks the load as failed without advancing pagecode, so the
                    // retry asks for the same page.
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
    /**
     * convert reads the activity's current type, so rows bound after a tab switch take the new
     * type's background.
     */
    class ListAdapter extends BaseQuickAdapter<CouponMyRecordResult.ListsBean, BaseViewHolder> implements LoadMoreModule {
        ListAdapter(List<CouponMyRecordResult.ListsBean> data) {
            super(R.layout.discount_item2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponMyRecordResult.ListsBean item) {
                if (type == 0){
                    helper.setBackgroundResource(R.id.li1,R.mipmap.wancms_discount_item_bg3);
                }else {
                    if (item.getGid() == 0){//无限制
                        helper.setBackgroundResource(R.id.li1,R.mipmap.wancms_discount_item_bg2);
                    }else {
                        helper.setBackgroundResource(R.id.li1,R.mipmap.wancms_discount_item_bg1);
                    }
                }

                helper.setText(R.id.coupon_number,""+ item.getCoupon_money());
                // The pay amount and the game name are each placed between two string resources.
                helper.setText(R.id.need_number,getString(R.string.coupon_adapter_condition_1) + item.getPay_money() + getString(R.string.coupon_adapter_condition_2));
                helper.setText(R.id.discount_name,item.getCoupon_name());
                helper.setText(R.id.endtime,item.getTime());
                helper.setText(R.id.game_name,getString(R.string.coupon_adapter_condition_3) + item.getGamename() + getString(R.string.coupon_adapter_condition_4));
        }
    }
}
