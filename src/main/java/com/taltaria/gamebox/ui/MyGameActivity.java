/*
 * Shows a paged list of the games the user has played, loading further pages as the list scrolls.
 * `pagecode` always holds the next page to ask for, and `getData` restores it when a request
 * fails. `gameType` chooses which kind of played games is requested. When it is 1, items are
 * marked as H5 and opened that way.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.GameAdapter;
import com.taltaria.gamebox.domain.AllGameResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.Navigation;

import java.util.ArrayList;

import okhttp3.Request;

public class MyGameActivity extends BaseActivity {

    private RecyclerView rv;
    private TabLayout tab;
    private GameAdapter gameAdapter;
    /**
     * `gameType` is the selected tab position, and it is sent with every request.
     */
    private int gameType = 0;
    private int pagecode = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_game);
        initView();
        // Post-increment sends page 1 now and leaves `pagecode` at 2 for the first load-more.
        getData(pagecode++);
    }

    private void initView() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        tab = findViewById(R.id.tab);
        rv = findViewById(R.id.rv);

        // The tab bar is hidden, and `initView` never calls `initTab`.
        tab.setVisibility(View.GONE);

        initRV();
    }

    /**
     * Selecting a tab switches `gameType` and restarts from page 1. This works because `getData`
     * replaces the list when the page is 1.
     */
    private void initTab() {
        Util.initWancmsTab(tab);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                gameType = tab.getPosition();
                pagecode = 1;
                getData(pagecode++);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRV() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        gameAdapter = new GameAdapter(R.layout.game_item, new ArrayList());
        rv.setAdapter(gameAdapter);
        // pagecode advances when a request is sent and goes back to that page if it fails.
        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(pagecode++));
        // The third argument of `skipGame` is true only for game type 1, the same type whose items
        // `getData` marks with `setH5(1)`.
        gameAdapter.setOnItemClickListener((adapter, view, position) ->
                Util.skipGame(context, gameAdapter.getData().get(position).getId(), gameType == 1));

        gameAdapter.setEmptyView(R.layout.layout_empty);

    }

    private void getData(int page) {
        NetWork.getInstance().getPlayedGame(gameType, page, new OkHttpClientManager.ResultCallback<AllGameResult>() {

            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.toString());
                // Puts back the page that failed, so the next load-more asks for it again instead
                // of skipping it.
                pagecode = page;
                gameAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(AllGameResult allGameResult) {
                if (allGameResult == null) {
                    pagecode = page;
                    gameAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }

                // Page 1 replaces the whole list. Later pages are appended to the adapter's list,
                // and only the new range is announced. For example, with 20 items shown and 10
                // received, `notifyItemRangeInserted(20, 10)` is called.
                if (page == 1) {
                    gameAdapter.notifyItemRangeRemoved(0, gameAdapter.getItemCount());

                    if (gameType == 1) {
                        for (AllGameResult.ListsBean li : allGameResult.getLists()) {
                            li.setH5(1);
                        }
                    }
                    gameAdapter.setNewData(allGameResult.getLists());
                    gameAdapter.notifyDataSetChanged();
                } else {
                    int count = gameAdapter.getData().size();

                    if (gameType == 1) {
                        for (AllGameResult.ListsBean li : allGameResult.getLists()) {
                            li.setH5(1);
                            gameAdapter.getData().add(li);
                        }
                    } else {
                        gameAdapter.getData().addAll(allGameResult.getLists());
                    }
                    gameAdapter.notifyItemRangeInserted(count, allGameResult.getLists().size());
                }
                // Loading stops once the current page reaches the reported total. Otherwise the
                // load-more footer is reset for the next page.
                if (allGameResult.getNow_page() >= allGameResult.getTotal_page()) {
                    gameAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    gameAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }


}
