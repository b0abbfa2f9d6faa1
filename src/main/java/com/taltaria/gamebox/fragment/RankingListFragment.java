/*
 * Shows a paged game ranking whose first three entries fill a fixed header while the list below
 * starts at rank 4. init builds the adapter over the list field and loads page 1. Pull-to-refresh
 * reloads page 1, pull-up appends the next page, and tapping tv_hot switches the keyword between
 * "hot" and "new" and reloads. initData and loadMore share the page and keyword fields and the
 * list. They change the list in place and then notify the adapter, and each request shows a
 * WaitDialog that its callback dismisses.
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.dialog.WaitDialog;
import com.taltaria.gamebox.domain.RankingListResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.DataBindingHelper;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.widget.recycler.BaseRecyclerAdapter;
import com.taltaria.gamebox.widget.recycler.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class RankingListFragment extends MyBaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.iv_game_1)
    ImageView iv_game_1;
    @BindView(R.id.tv_game_1)
    TextView tv_game_1;
    @BindView(R.id.tv_type_1)
    TextView tv_type_1;
    @BindView(R.id.iv_game_2)
    ImageView iv_game_2;
    @BindView(R.id.tv_game_2)
    TextView tv_game_2;
    @BindView(R.id.tv_type_2)
    TextView tv_type_2;
    @BindView(R.id.iv_game_3)
    ImageView iv_game_3;
    @BindView(R.id.tv_game_3)
    TextView tv_game_3;
    @BindView(R.id.tv_type_3)
    TextView tv_type_3;

    /**
     * False while the hot ranking is shown. It is flipped after each tv_hot tap and decides which
     * keyword the next tap sets.
     */
    private boolean showingNew;
    /**
     * Passed to the adapter once in initAdapter and afterwards only cleared or appended to, each
     * time followed by notifyDataSetChanged.
     */
    private List<RankingListResult.ListsBean> list;
    private BaseRecyclerAdapter<RankingListResult.ListsBean> adapter;
    /**
     * One-based page number. initData resets it to 1, loadMore increments it, and a failed
     * load-more rolls it back.
     */
    private int page = 1;
    //最热
    private String keyword = "hot";
    /**
     * Replaced by a new dialog on every request. A callback dismisses whatever dialog this field
     * holds when it runs, and only if that dialog is showing.
     */
    private WaitDialog waitDialog;
    /**
     * Ids of the header games for ranks 1 to 3. They are 0 until a response fills them, so a
     * header tap before the first load passes "0".
     */
    private int game_1_id, game_2_id, game_3_id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_list;
    }

    @Override
    protected void onEvent() {
        // A refresh restarts at page 1 through initData. finishRefresh is called right away rather
        // than in the response callback, so only the wait dialog covers the request still in
        // flight.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                refreshLayout.finishRefresh();
            }
        });
        // Pull-up paging. Its completion is reported inside loadMore's callbacks through
        // finishLoadMore.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter and list must exist before initData, because its response callback clears
        // and fills them.
        initAdapter();
        initData();
        // Each header listener reads its id field at click time rather than capturing it. A tap
        // therefore opens whichever game the latest response put in that slot.
        iv_game_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.skipGame(getContext(), String.valueOf(game_1_id), false);
            }
        });
        iv_game_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.skipGame(getContext(), String.valueOf(game_2_id), false);
            }
        });
        iv_game_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.skipGame(getContext(), String.valueOf(game_3_id), false);
            }
        });
    }

    private void initAdapter() {
        list = new ArrayList<>();
        // Each bound row gets a click listener that opens the game with that row's entity id, even
        // for the hidden top-three rows.
        adapter = new BaseRecyclerAdapter<>(activity, list, R.layout.item_ranking_list, new BaseRecyclerAdapter.OnBindViewListener<RankingListResult.ListsBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, RankingListResult.ListsBean entity) {
                CardView cv_item = holder.getView(R.id.cv_item);
                TextView tv_rank = holder.getView(R.id.tv_rank);
                ImageView iv_game = holder.getView(R.id.iv_game);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_type = holder.getView(R.id.tv_type);
                LinearLayout ll_benefit = holder.getView(R.id.ll_benefit);

                cv_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Util.skipGame(getContext(), String.valueOf(entity.getId()), false);
                    }
                });

                // the top three are shown in the header, so their rows are hidden
                if (position > 2) {
                    cv_item.setVisibility(View.VISIBLE);
                    // The rank is the adapter position plus one. Position 3 shows "4", continuing
                    // from the three header slots.
                    tv_rank.setText(String.valueOf(position + 1));
                    Glide.with(activity).load(entity.getPic1()).placeholder(R.drawable.square_placeholder).into(iv_game);
                    tv_name.setText(entity.getGamename());
                    // The subtitle joins the game size and the download count with fixed text.
                    tv_type.setText("精选  " + entity.getGamesize() + "  " + entity.getDownloadnum() + "人在玩");
                    DataBindingHelper.setBenefit(ll_benefit, entity.getGame_tag());
                } else {
                    cv_item.setVisibility(View.GONE);
                }
            }
        });
        // Lays the list out vertically with this adapter.
        new RecyclerViewHelper(activity, rv_content).setListViewForVertical(adapter);
    }

    private void initData() {
        // Resetting to page 1 before the request makes a later loadMore ask for page 2.
        page = 1;
        waitDialog = new WaitDialog(getActivity());
        waitDialog.show();
        NetWork.getInstance().getRankingList(page, keyword, new OkHttpClientManager.ResultCallback<RankingListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(RankingListResult response) {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                // Entries 0, 1 and 2, when present, feed the header slots.
                if (response.getLists().size() > 0) {
                    Glide.with(activity).load(response.getLists().get(0).getPic1()).into(iv_game_1);
                    tv_game_1.setText(response.getLists().get(0).getGamename());
                    game_1_id = response.getLists().get(0).getId();
                }
                if (response.getLists().size() > 1) {
                    Glide.with(activity).load(response.getLists().get(1).getPic1()).into(iv_game_2);
                    tv_game_2.setText(response.getLists().get(1).getGamename());
                    game_2_id = response.getLists().get(1).getId();
                    // This listener reads the id from the captured response, not from game_2_id.
                    // It opens the same game as the slot 2 image.
                    tv_game_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Util.skipGame(getContext(), String.valueOf(response.getLists().get(1).getId()), false);
                        }
                    });
                }
                if (response.getLists().size() > 2) {
                    Glide.with(activity).load(response.getLists().get(2).getPic1()).into(iv_game_3);
                    tv_game_3.setText(response.getLists().get(2).getGamename());
                    game_3_id = response.getLists().get(2).getId();
                }
                // The whole response goes into the list, including the first three entries. Those
                // three sit at positions 0 to 2 as hidden rows, so later rows get rank numbers
                // that line up.
                list.clear();
                list.addAll(response.getLists());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void loadMore() {
        // The page is incremented before the request, so the call fetches the next page.
        page++;
        waitDialog = new WaitDialog(getActivity());
        waitDialog.show();
        NetWork.getInstance().getRankingList(page, keyword, new OkHttpClientManager.ResultCallback<RankingListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                log(e.getLocalizedMessage());
                // Rolling the page back makes the next pull-up request the same page again.
                // finishLoadMore(false) reports the failure to the refresh layout.
                page--;
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onResponse(RankingListResult result) {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                // An empty page adds nothing, but the load-more state is still finished below.
                if (result.getLists().size() > 0) {
                    list.addAll(result.getLists());
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.tv_hot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hot:
                // The keyword is set first, initData reloads with it, and only then does showingNew
                // flip.
                if (showingNew) {
                    // This branch runs when the new list is showing, so the tap goes back to the
                    // hot keyword. First tap: showingNew is false, the keyword becomes "new", the
                    // list reloads, and showingNew becomes true.
                    tv_hot.setText("排行榜");
                    keyword = "hot";
                } else {
                    tv_hot.setText("新游榜");
                    keyword = "new";
                }
                initData();
                showingNew = !showingNew;
                break;
        }
    }
}
