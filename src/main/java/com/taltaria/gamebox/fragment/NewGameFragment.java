/*
 * Shows new games as a vertical list of titled groups, where each row holds its own nested list of
 * games. init sets up the scroll-driven title color, builds the outer adapter and fetches page 1.
 * onEvent, which runs before it, wires pull-to-refresh to initData and load-more to loadMore. Both
 * fetches write into the list that backs the outer adapter: initData clears it and reloads page 1,
 * and loadMore appends the next page. The shared page field decides which page the next request
 * asks for.
 */
package com.taltaria.gamebox.fragment;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.NewGameResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.DataBindingHelper;
import com.taltaria.gamebox.util.LiveEventBus;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.widget.recycler.BaseRecyclerAdapter;
import com.taltaria.gamebox.widget.recycler.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class NewGameFragment extends MyBaseFragment {

    @BindView(R.id.nsv_content)
    NestedScrollView nsv_content;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Fetches change this same list in place and then call notifyDataSetChanged, rather than
     * handing the adapter a new list.
     */
    private List<NewGameResult.CBean.DataBean> list;
    private BaseRecyclerAdapter<NewGameResult.CBean.DataBean> adapter;
    private BaseRecyclerAdapter<NewGameResult.CBean.DataBean.ListBean> game_adapter;

    private int page = 1;
    /**
     * This list is rebuilt on every outer bind and read by initGameAdapter right afterwards, so it
     * and game_adapter refer only to the row bound most recently.
     */
    private List<NewGameResult.CBean.DataBean.ListBean> game_list;

    /**
     * Tracks how far the title color has faded in, kept between 0 and offsetMax pixels of scroll.
     */
    private float offset = 0f;
    private float offsetMax = 200f;


    private void initAdapter() {

        list = new ArrayList<>();

        adapter = new BaseRecyclerAdapter<>(activity, list, R.layout.item_new_game, new BaseRecyclerAdapter.OnBindViewListener<NewGameResult.CBean.DataBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, NewGameResult.CBean.DataBean entity) {

                TextView tv_title = holder.getView(R.id.tv_title);

                tv_title.setText(entity.getTitle());

                RecyclerView recyclerView = holder.getView(R.id.recycler);

                // A fresh list is made for each row before initGameAdapter runs, because the inner
                // adapter is built from the game_list field.
                game_list = new ArrayList<>();

                game_list.addAll(entity.getList());

                initGameAdapter(recyclerView);

            }
        });

        RecyclerViewHelper helper = new RecyclerViewHelper(activity, recycler);

        helper.setListViewForVertical(adapter);
    }

    private void initGameAdapter(RecyclerView recyclerView) {

        game_adapter = new BaseRecyclerAdapter<>(activity, game_list, R.layout.item_new_game2, new BaseRecyclerAdapter.OnBindViewListener<NewGameResult.CBean.DataBean.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, NewGameResult.CBean.DataBean.ListBean entity) {

                LinearLayout ll_item = holder.getView(R.id.ll_item);
                ImageView game_item_sdv = holder.getView(R.id.game_item_sdv);
                TextView tv_game_name = holder.getView(R.id.tv_game_name);
                TextView game_intro = holder.getView(R.id.game_intro);
                LinearLayout ll_benefit = holder.getView(R.id.ll_benefit);

                ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens the game using its id converted to a string, with the flag false
                        // for every game in this list.
                        Util.skipGame(getContext(), entity.getId() + "", false);
                    }
                });

                Glide.with(activity)
                        .load(entity.getIcon())
                        .placeholder(R.drawable.square_placeholder)
                        .into(game_item_sdv);

                tv_game_name.setText(entity.getGame_names());

                // The intro joins the type name and dow_num. For example, type RPG with dow_num
                // 120 gives "RPG | 120人在玩".
                game_intro.setText(entity.getGame_type_name() + " | " + entity.getDow_num() + "人在玩");

                DataBindingHelper.setBenefit(ll_benefit, entity.getTag_name());
            }
        });

        RecyclerViewHelper helper = new RecyclerViewHelper(activity, recyclerView);

        helper.setListViewForVertical(game_adapter);
    }

    private void initData() {

        // A reload always restarts paging from page 1, so the next load-more asks for page 2.
        page = 1;

        NetWork.getInstance().getNewGame(page, new OkHttpClientManager.ResultCallback<NewGameResult>() {
            @Override
            public void onError(Request request, Exception e) {

                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(NewGameResult result) {

                if (result != null) {

                    list.clear();

                    // The page-1 groups replace everything that earlier pages had appended.
                    list.addAll(result.getC().getData());

                    adapter.notifyDataSetChanged();

                    // If the first two groups (or the fewer the page holds) carry fewer than four
                    // games together, the next page is requested straight away.
                    int games = 0;
                    // For example, groups holding 1 and 2 games add up to 3, so page 2 is
                    // requested. A single group of 5 games adds up to 5, and nothing more is
                    // fetched.
                    for (int i = 0; i < Math.min(2, list.size()); i++) {
                        games += list.get(i).getList().size();
                    }
                    if (games < 4) {

                        loadMore();
                    }
                }
            }
        });
    }

    private void loadMore() {


        // The page number advances before the request and goes back if the request fails.
        page += 1;

        NetWork.getInstance().getNewGame(page, new OkHttpClientManager.ResultCallback<NewGameResult>() {
            @Override
            public void onError(Request request, Exception e) {

                log(e.getLocalizedMessage());
                // Stepping back makes the failed page the one the next load-more asks for, and
                // finishLoadMore(false) shows the footer as failed.
                page -= 1;
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onResponse(NewGameResult result) {

                // An empty page leaves the list as it is while page stays advanced. The footer is
                // finished in both cases.
                if (result != null && result.getC().getData().size() > 0) {

                    list.addAll(result.getC().getData());

                    adapter.notifyDataSetChanged();
                }

                refreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_game;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        nsv_content.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Scrolling down adds the distance moved. Scrolling up resets offset to the scroll
                // position only while that position is below offsetMax, so near the top the color
                // follows the real position.
                if (scrollY > oldScrollY) {

                    offset += scrollY - oldScrollY;

                } else if (scrollY < offsetMax) {

                    offset = scrollY;
                }

                if (offset > offsetMax) {

                    offset = offsetMax;
                }

                final AccelerateDecelerateInterpolator acc = new AccelerateDecelerateInterpolator();

                // The eased ratio blends from 0 toward the green color, and the result is posted
                // on the "title2" channel. For example, offset 150 gives a ratio of 0.75, which
                // eases to about 0.85, so the color lies most of the way toward green.
                float interpolation = acc.getInterpolation(offset / offsetMax);

                Integer evaluate = (Integer) new ArgbEvaluator().evaluate(interpolation, 0, getResources().getColor(R.color.common_base_green));

                LiveEventBus.get().with("title2").postValue(evaluate);
            }
        });

        initAdapter();

        initData();
    }

    @Override
    protected void onEvent() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // The refresh indicator is finished right after the request is sent, without
                // waiting for the response.
                initData();

                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {


                // loadMore moves page forward itself, so this listener only triggers it.
                loadMore();
            }
        });
    }
}
