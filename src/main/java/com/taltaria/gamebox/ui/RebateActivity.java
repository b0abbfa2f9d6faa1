/*
 * Shows a two-kind rebate list. The selected tab index is sent to the server as the request type
 * and is also stamped on each returned item as its view type, so type 0 uses the apply layout and
 * type 1 the record layout. The first load and every tab selection go through getData, which drops
 * replies for a tab that is no longer selected. Tapping an apply row, or a record row whose state
 * is "-1", opens RebateInfoActivity with that row's fields; a record row's copy link copies its
 * ext_pt note.
 */
package com.taltaria.gamebox.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.RebateResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.Navigation;

import java.util.List;

import okhttp3.Request;

public class RebateActivity extends BaseActivity {
    /**
     * Created in initRv and written by getData's callbacks, so it must exist before the first
     * request goes out.
     */
    private RebateAdapter rebateAdapter;

    private TabLayout tabLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate);
        initViews();

    }

    private void initViews() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        // Has to run before getData at the end of this method, because the response callbacks
        // write into rebateAdapter.
        initRv();
        // Assigned before getData runs, because getData reads the selected position from it.
        tabLayout = findViewById(R.id.tab_layout_event);
        Util.initWancmsTab(tabLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a change of tab reloads; tapping the current tab again does nothing.
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        getData();
    }

    private void initRv(){
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data, so the empty view shows until the first response arrives.
        rv.setAdapter(rebateAdapter=new RebateAdapter(null));
        // item type 0: apply, item type 1: record
        rebateAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item type is the tab index set in getData. Apply rows pass date and user_amount
            // through the shorter startSelf overload.
            if (rebateAdapter.getItem(position).getItemType()==0){
                RebateInfoActivity.startSelf(context,MyApplication.username,rebateAdapter.getData().get(position).getDate(),rebateAdapter.getData().get(position).getGid(),rebateAdapter.getData().get(position).getAddition()
                ,rebateAdapter.getData().get(position).getUser_amount(),rebateAdapter.getData().get(position).getGamename(),rebateAdapter.getData().get(position).getH5());
            }else if (rebateAdapter.getItem(position).getItemType()==1&&"-1".equals(rebateAdapter.getData().get(position).getState())){
                // Only rejected records (state "-1") reopen the form. They pass time and money
                // instead, plus ext_pt through the longer overload so the old note is prefilled.
                RebateInfoActivity.startSelf(context,MyApplication.username,rebateAdapter.getData().get(position).getTime(),rebateAdapter.getData().get(position).getGid(),rebateAdapter.getData().get(position).getAddition()
                        ,rebateAdapter.getData().get(position).getMoney(),rebateAdapter.getData().get(position).getGamename(),rebateAdapter.getData().get(position).getExt_pt(),rebateAdapter.getData().get(position).getH5());
            }
        });
        // The child click listener only gets clicks from view ids registered here.
        rebateAdapter.addChildClickViewIds(R.id.tv_copy);
        rebateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()==R.id.tv_copy){
                Util.copyString(context,rebateAdapter.getItem(position).getExt_pt());
            }
        });
        // Shown whenever the data is null or empty, including after onError clears the list.
        rebateAdapter.setEmptyView(R.layout.layout_empty);
    }

    /**
     * Captures the tab position once, and that same value serves as both the request type and the
     * item type.
     */
    private void getData(){
        final int type = tabLayout.getSelectedTabPosition();
        NetWork.getInstance().getRebateData(type, new OkHttpClientManager.ResultCallback<RebateResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Clears the list and brings up the empty view; this path does not compare tabs
                // the way onResponse does.
                rebateAdapter.setNewData(null);
            }

            @Override
            public void onResponse(RebateResult rebateResult) {
                // For example, the user taps tab 1 and then tab 0 before the tab-1 reply arrives.
                // Then type 1 differs from 0, so the records reply is discarded instead of
                // replacing the apply list.
                if (type != tabLayout.getSelectedTabPosition()) {
                    return;
                }
                if (rebateResult!=null&&rebateResult.getC()!=null){
                    for (RebateResult.CBean c:rebateResult.getC()) {
                        // Tags each item with the tab index so convert picks the layout registered
                        // for that type.
                        c.setItemType(type);
                    }
                    rebateAdapter.setNewData(rebateResult.getC());
                }else{
                    rebateAdapter.setNewData(null);
                }
            }
        });
    }

    /**
     * Multi-type adapter: item type 0 maps to the apply layout and 1 to the record layout; each
     * item's type comes from getData.
     */
    class RebateAdapter extends BaseMultiItemQuickAdapter<RebateResult.CBean,BaseViewHolder>{

        RebateAdapter(List<RebateResult.CBean> data) {
            super(data);
            addItemType(0,R.layout.item_rebate_apply);
            addItemType(1,R.layout.item_rebate_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, RebateResult.CBean item) {
            // Case 0 shows the requested amount and date, while case 1 shows the paid amount,
            // update time, status and an optional note.
            switch (helper.getItemViewType()){
                case 0:
                    helper.setText(R.id.text_rebate_game_name,item.getGamename())
                            .setText(R.id.text_rebate_money,item.getUser_amount())
                            .setText(R.id.text_rebate_time,item.getDate());
                    break;
                case 1:
                    helper.setText(R.id.text_rebate_game_name,item.getGamename())
                            .setText(R.id.text_rebate_money,item.getMoney())
                            .setText(R.id.text_rebate_time,item.getUptime())
                            .setText(R.id.text_apply_status,item.getState())
                            .setGone(R.id.ll_notice, TextUtils.isEmpty(item.getExt_pt()))
                            .setText(R.id.tv_notice,"备注："+item.getExt_pt());
                    // Maps state codes to status text; "-1" also turns the text red. Any other
                    // code keeps the raw state set just above.
                    if ("-1".equals(item.getState())){
                        helper.setText(R.id.text_apply_status,"被驳回,请重新申请");
                        TextView tvStatus = helper.getView(R.id.text_apply_status);
                        tvStatus.setTextColor(Color.parseColor("#e21242"));
                    }else if ("0".equals(item.getState())){
                        helper.setText(R.id.text_apply_status,"审核中");
                    }else if ("1".equals(item.getState())){
                        helper.setText(R.id.text_apply_status,"申请成功");
                    }else if ("2".equals(item.getState())){
                        helper.setText(R.id.text_apply_status,"处理中");
                    }
                    break;
            }
            // Runs for both types; the square placeholder shows while the image loads and stays if
            // the load fails.
            ImageView gameIcon = helper.getView(R.id.game_icon);
            Glide.with(getContext()).load(item.getImage())
                    .apply(new RequestOptions()
                            .error(R.drawable.square_placeholder)
                            .placeholder(R.drawable.square_placeholder)
                    )
                    .into(gameIcon);
        }
    }
}
