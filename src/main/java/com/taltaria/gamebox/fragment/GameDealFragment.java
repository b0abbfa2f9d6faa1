/*
 * Lists deal entries for one game, page by page. The game name and the ish5 flag are read from the
 * arguments when the view is created, and then the first page is requested. The adapter's
 * load-more callback requests the following pages, and pageCode is shared across these calls.
 * Tapping a row opens MyDealDetailActivity with that row's id.
 */
package com.taltaria.gamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.DealAdapter;
import com.taltaria.gamebox.domain.DealBean;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.MyDealDetailActivity;
import com.taltaria.gamebox.util.MyApplication;

import okhttp3.Request;

public class GameDealFragment extends BaseFragment {

    private DealAdapter dealAdapter;
    private RecyclerView recyclerView;
    /**
     * These fixed "0" values are sent unchanged as request parameters on every page.
     */
    private final String ReverseOrder = "0", status = "0";
    /**
     * Read from the arguments, so each instance keeps the name it was created with.
     */
    private String GameName;
    private int pageCode = 1;
    private boolean ish5 = false;

    public GameDealFragment() {
    }

    /**
     * ish5 is stored in the arguments as well as the field, because only the arguments survive
     * when the system recreates the fragment.
     */
    public static Fragment getInstance(String gamename, boolean ish5) {
        GameDealFragment sf = new GameDealFragment();
        Bundle args = new Bundle();
        sf.ish5 = ish5;
        args.putString("GameName", gamename);
        args.putBoolean("ish5", ish5);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_view = inflater.inflate(R.layout.fragment_game_deal, container, false);
        // Read before initView and initData because getDealList sends both values in the first
        // request.
        if (getArguments() != null) {
            GameName = getArguments().getString("GameName");
            ish5 = getArguments().getBoolean("ish5");
        }
        initView();
        initData();
        return fragment_view;
    }

    private void initData() {
        getDealList();
    }

    private void initView() {
        recyclerView = fragment_view.findViewById(R.id.fragment_deal);

        dealAdapter = new DealAdapter(R.layout.item_deal, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL); //设置RecyclerView 布局
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(dealAdapter);
        dealAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, MyDealDetailActivity.class);
            intent.putExtra("id", dealAdapter.getItem(position).getId());
            startActivity(intent);
        });
        // Each load-more call sends the current pageCode, which the previous successful response
        // has already advanced.
        dealAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getDealList);
        dealAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void getDealList() {
        // pageCode is sent as a string, so page 2 is sent as "2".
        NetWork.getInstance().requestDealList(ish5, GameName, MyApplication.id, ReverseOrder, status, pageCode + "", new OkHttpClientManager.ResultCallback<DealBean>() {
            @Override
            public void onError(Request request, Exception e) {
                dealAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(DealBean response) {
                if (response != null && response.getC() != null) {
                    // A parsed as an integer must be positive for the page to be used. Zero or a
                    // negative value marks load-more as failed and leaves pageCode unchanged.
                    if (Integer.parseInt(response.getA()) > 0) {
                        // Page 1 replaces the list, even with a null list. Later pages are
                        // appended only when they are non-null and non-empty.
                        if (pageCode == 1) {
                            dealAdapter.setNewData(response.getC().getLists());
                        } else if (response.getC().getLists() != null && response.getC().getLists().size() > 0) {
                            dealAdapter.addData(response.getC().getLists());
                        }
                        pageCode++;
                        // When now_page reaches total_page, for example 2 of 2, loadMoreEnd stops
                        // further requests.
                        if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                            dealAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            dealAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        dealAdapter.getLoadMoreModule().loadMoreFail();
                    }
                } else {
                    dealAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}
