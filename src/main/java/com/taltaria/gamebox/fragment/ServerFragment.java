/*
 * Loads a list of server groups from the network and shows each group's start time above a nested
 * vertical list of its games. Choosing a tab changes the keyword sent with the request and reloads
 * from page 1. The outer adapter is backed by the shared `list` field, so each response clears and
 * refills that list and then notifies the adapter. `init` builds the adapter before the first load
 * because both network callbacks call `adapter.notifyDataSetChanged()`. Tapping a game row opens
 * that game by its id.
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.dialog.WaitDialog;
import com.taltaria.gamebox.domain.ServiceListResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.widget.recycler.BaseRecyclerAdapter;
import com.taltaria.gamebox.widget.recycler.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class ServerFragment extends MyBaseFragment {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The same instance is handed to the outer adapter, so `clear`/`addAll` followed by
     * `notifyDataSetChanged` is how the list on screen changes.
     */
    private List<ServiceListResult.ServerBean> list;
    private BaseRecyclerAdapter<ServiceListResult.ServerBean> adapter;
    /**
     * Overwritten each time an outer row is bound, so it only refers to the adapter of the most
     * recently bound group.
     */
    private BaseRecyclerAdapter<ServiceListResult.ServerBean.GameBean> gameAdapter;
    private List<ServiceListResult.ServerBean.GameBean> game_list;
    /**
     * Reset to 1 by every `initData` call and never raised in this class.
     */
    private int page = 1;
    /**
     * Sent with every request; the default "3" matches what tab position 0 sets, so the first load
     * and tab 0 ask for the same data.
     */
    private String keyword = "3";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_server;
    }

    @Override
    protected void onEvent() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run first: the load started next needs `adapter` and `list` to exist when its
        // callback runs.
        initAdapter();
        initData();
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 sets "3", position 1 sets "2", position 2 sets "4"; any other
                // position keeps the previous keyword but still reloads.
                if (tab.getPosition() == 0){
                    keyword = "3";
                }else if (tab.getPosition() == 1){
                    keyword = "2";
                }else if (tab.getPosition() == 2){
                    keyword = "4";
                }
                // Each selection starts a fresh load from page 1 and shows a new wait dialog.
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    /**
     * Replaced on each `initData`; the callbacks dismiss whichever dialog the field holds,
     * checking for null and `isShowing` first.
     */
    private WaitDialog waitDialog;
    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<>(activity, list,
                R.layout.item_server, new BaseRecyclerAdapter.OnBindViewListener<ServiceListResult.ServerBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, ServiceListResult.ServerBean entity) {
                TextView tv_time = holder.getView(R.id.tv_time);
                RecyclerView recycler = holder.getView(R.id.recycler);
                tv_time.setText(entity.getStart_time());
                // A new adapter and layout helper are attached to the row's inner RecyclerView on
                // every bind, so a recycled row shows this group's games rather than the games of
                // the group it last held.
                initSecondAdapter(recycler,entity.getGame());
            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(activity, rv);
        helper.setListViewForVertical(adapter);
    }

    private void initSecondAdapter(RecyclerView rv,List<ServiceListResult.ServerBean.GameBean> gameBean) {
        gameAdapter = new BaseRecyclerAdapter<>(activity, gameBean,
                R.layout.item_server_game, new BaseRecyclerAdapter.OnBindViewListener<ServiceListResult.ServerBean.GameBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, ServiceListResult.ServerBean.GameBean entity) {
                FrameLayout fl_day = holder.getView(R.id.fl_day);
                ImageView iv_game = holder.getView(R.id.iv_game);
                TextView tv_game = holder.getView(R.id.tv_game);
                TextView tv_type = holder.getView(R.id.tv_type);
                TextView tv_server_name = holder.getView(R.id.tv_server_name);
                fl_day.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The numeric game id is turned into a string by concatenation before it
                        // is passed on.
                        Util.skipGame(getContext(),entity.getGame_id()+"",false);
                    }
                });
                // The square placeholder stays visible until `pic1` finishes loading.
                Glide.with(activity).load(entity.getPic1()).placeholder(R.drawable.square_placeholder).into(iv_game);
                tv_game.setText(entity.getGamename());
                tv_type.setText(entity.getTypeword());
                tv_server_name.setText(entity.getServername());
            }
        });
        RecyclerViewHelper helper = new RecyclerViewHelper(activity, rv);
        helper.setListViewForVertical(gameAdapter);
    }
    private void initData() {
        page =1;
        waitDialog = new WaitDialog(getActivity());
        waitDialog.show();
        NetWork.getInstance().getServiceList(page,keyword, new OkHttpClientManager.ResultCallback<ServiceListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                if (waitDialog!=null && waitDialog.isShowing()){
                    waitDialog.dismiss();
                }
                // On failure `list` keeps its previous contents; the notify only redraws that
                // existing data.
                log(e.getLocalizedMessage());
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onResponse(ServiceListResult response) {
                if (waitDialog!=null && waitDialog.isShowing()){
                    waitDialog.dismiss();
                }
                // Cleared before the check below, so a rejected response leaves the screen empty
                // rather than stale.
                list.clear();
                //保证每组第一个有数据
                if (!response.getServer().isEmpty() && response.getServer().get(0).getGame().size()>0){
                    list.addAll(response.getServer());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
