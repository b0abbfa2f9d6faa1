/*
 * Shows game categories in a horizontal strip and the games of the selected category in a paged
 * list below it. init reads edition and the starting gametype from the intent, inflates the body
 * layout and then calls getTypes. The category is chosen and the first page of games is loaded
 * only after the types arrive. Tapping another category resets page to 1, clears the list and
 * fetches again, while load-more calls getGames with the same shared page and gametype fields.
 * getGames advances page after every usable response.
 */
package com.taltaria.gamebox.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.HallGameAdapter;
import com.taltaria.gamebox.adapter.HallTypeAdapter;
import com.taltaria.gamebox.databinding.ActivityGameHallBinding;
import com.taltaria.gamebox.domain.AllGameResult;
import com.taltaria.gamebox.domain.GameTypeResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.Util;

import java.util.List;

import okhttp3.Request;

/**
 * 游戏大厅：上方游戏类型，下方该类型的游戏分页列表。edition、gametype 由首页传入，gametype 为起始类型
 */
public class GameHallActivity extends BaseDataBindingActivity<ActivityGameHallBinding> {
    private HallTypeAdapter typeAdapter;
    private HallGameAdapter gameAdapter;
    /**
     * Defaults to 0 when the intent has none. It is sent as a string to getAllGameData, and
     * getGameTypeAll receives true only when it is 3.
     */
    private int edition;
    /**
     * Category name used by getGames. It may be null until getTypes replaces it with the name of
     * the chosen type.
     */
    private String gametype;
    private int page = 1;

    @Override
    protected void init() {
        mBinding.navigation.setTitle("游戏大厅");
        edition = getIntent().getIntExtra("edition", 0);
        gametype = getIntent().getStringExtra("gametype");
        // The hall layout is attached inside the binding's body container, so its views are found
        // through body rather than mBinding.
        View body = getLayoutInflater().inflate(R.layout.layout_game_hall, mBinding.body, true);

        RecyclerView rvType = body.findViewById(R.id.rv_type);
        rvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        typeAdapter = new HallTypeAdapter(R.layout.item_hall_type);
        rvType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the type that is already selected does nothing, so the current list and page
            // are kept.
            if (position == typeAdapter.getSelectedPosition()) return;
            typeAdapter.select(position);
            // 换类型从第一页重新加载
            gametype = typeAdapter.getItem(position).getName();
            page = 1;
            // Clearing the list first stops rows of the previous type from showing while the new
            // page loads.
            gameAdapter.setNewInstance(null);
            getGames();
        });

        RecyclerView rvGame = body.findViewById(R.id.rv_game);
        rvGame.setLayoutManager(new LinearLayoutManager(this));
        gameAdapter = new HallGameAdapter();
        rvGame.setAdapter(gameAdapter);
        gameAdapter.setEmptyView(R.layout.layout_empty);
        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getGames());
        gameAdapter.setOnItemClickListener((adapter, view, position) ->
                Util.skipGame(this, gameAdapter.getItem(position).getId(), gameAdapter.getItem(position).getH5() == 1));

        getTypes();
    }

    private void getTypes() {
        NetWork.getInstance().getGameTypeAll(edition == 3, new OkHttpClientManager.ResultCallback<GameTypeResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(GameTypeResult response) {
                if (response == null || response.getC() == null) return;
                List<GameTypeResult.CBean> types = response.getC();
                int index = 0;
                // Finds the position of the passed type. If the name appears more than once the
                // last match wins, and no match leaves index at 0.
                for (int i = 0; i < types.size(); i++) {
                    if (types.get(i).getName().equals(gametype)) index = i;
                }
                // 传入的类型不在列表里时放在最前
                if (!TextUtils.isEmpty(gametype) && (types.isEmpty() || !types.get(index).getName().equals(gametype))) {
                    // For example, types A, B, C with gametype X become X, A, B, C and X is
                    // chosen; with gametype B, index stays 1 and nothing is inserted.
                    GameTypeResult.CBean type = new GameTypeResult.CBean();
                    type.setName(gametype);
                    types.add(0, type);
                    index = 0;
                }
                if (types.isEmpty()) return;
                // The first type is marked as selected before the list is set, and select is
                // called only when the match is further along.
                types.get(0).setSelected(true);
                typeAdapter.setNewInstance(types);
                if (index > 0) typeAdapter.select(index);
                // With no passed type, this takes the first type's name, for example A, so
                // getGames has a category to send.
                gametype = types.get(index).getName();
                getGames();
            }
        });
    }

    private void getGames() {
        NetWork.getInstance().getAllGameData(String.valueOf(edition), page, "", gametype, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
                gameAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(AllGameResult response) {
                // A null body or a null list is treated as a failed load, and page is not
                // advanced.
                if (response == null || response.getLists() == null) {
                    gameAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                if (page == 1) {
                    // 第一页的第一款游戏带横幅
                    if (response.getLists().size() > 0 && !TextUtils.isEmpty(response.getLists().get(0).getPic4())) {
                        // Item type 1 is set only when page 1 has at least one game and that first
                        // game has a non-empty pic4.
                        response.getLists().get(0).setItemType(1);
                    }
                    gameAdapter.setNewInstance(response.getLists());
                } else {
                    gameAdapter.addData(response.getLists());
                }
                page++;
                // Load-more ends when now_page reaches total_page; otherwise it completes and
                // waits for the next scroll.
                if (response.getNow_page() >= response.getTotal_page()) {
                    gameAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    gameAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_hall;
    }
}
