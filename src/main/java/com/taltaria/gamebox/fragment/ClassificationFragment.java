/*
 * Shows a two-pane game catalogue: rv_first lists fixed category labels and rv_second the games of
 * the selected one, fetched by page through NetWork.getClassification. A label tap or a "type"
 * event on LiveEventBus sets keyword and calls initData, which reloads page 1; pull to refresh
 * does the same, and load more appends the next page. Keyword "精选" routes results into
 * special_list with a video layout, any other keyword into second_list with a plain layout, and
 * each page-1 response builds a new adapter on rv_second.
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.dialog.WaitDialog;
import com.taltaria.gamebox.domain.CategoryResult;
import com.taltaria.gamebox.domain.ClassificationResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.DataBindingHelper;
import com.taltaria.gamebox.util.LiveEventBus;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.WancmsStandardPlayer;
import com.taltaria.gamebox.widget.recycler.BaseRecyclerAdapter;
import com.taltaria.gamebox.widget.recycler.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class ClassificationFragment extends MyBaseFragment {
    /**
     * Filled by ClassificationFragment_ViewBinding from the fragment's root view.
     */
    @BindView(R.id.rv_first)
    RecyclerView rv_first;
    @BindView(R.id.rv_second)
    RecyclerView rv_second;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseRecyclerAdapter<CategoryResult.ListBean> firstAdapter;
    private BaseRecyclerAdapter<ClassificationResult.ListsBean> specialAdapter;
    private BaseRecyclerAdapter<ClassificationResult.ListsBean> secondAdapter;
    /**
     * Page last requested; initData resets it to 1 and loadMore moves it forward.
     */
    private int page = 1;
    /**
     * Sent with every request and read again when a response arrives to choose between the
     * featured and the plain list; it starts on the first label so it matches the entry flagged in
     * init.
     */
    private String keyword = "精选";
    private List<CategoryResult.ListBean> first_list;
    private List<ClassificationResult.ListsBean> special_list;
    private List<ClassificationResult.ListsBean> second_list;
    /**
     * Each request creates a new dialog here, so the callbacks dismiss whichever dialog the field
     * holds when they run.
     */
    private WaitDialog waitDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classification;
    }

    @Override
    protected void onEvent() {
        // finishRefresh runs right after initData starts the request, so the header closes before
        // the data arrives and the wait dialog covers the loading instead.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // An event string selects the label whose category equals it: each flag is cleared as the
        // loop passes, the matching one is flagged, and the list reloads. Example: "GM" flags
        // index 2, sets keyword "GM" and calls initData once. With no match all flags end up false
        // and neither a redraw nor a reload happens.
        LiveEventBus.get().with("type", String.class)
            .observe(mContext, s -> {
                for (int i = 0; i < first_list.size(); i++) {
                    first_list.get(i).setFlag(false);
                    if (s.equals(first_list.get(i).getCategory())) {
                        keyword = first_list.get(i).getCategory();
                        first_list.get(i).setFlag(true);
                        firstAdapter.notifyDataSetChanged();
                        initData();
                    }
                }
            });
        // Must run before the adds below, since it creates first_list.
        initFirstAdapter();
        first_list.add(new CategoryResult.ListBean("精选"));
        first_list.add(new CategoryResult.ListBean("BT"));
        first_list.add(new CategoryResult.ListBean("GM"));
        first_list.add(new CategoryResult.ListBean("传奇"));
        first_list.add(new CategoryResult.ListBean("仙侠"));
        first_list.add(new CategoryResult.ListBean("国战"));
        first_list.add(new CategoryResult.ListBean("角色"));
        first_list.add(new CategoryResult.ListBean("魔幻"));
        first_list.add(new CategoryResult.ListBean("卡牌"));
        first_list.add(new CategoryResult.ListBean("回合"));
        first_list.add(new CategoryResult.ListBean("动作"));
        first_list.add(new CategoryResult.ListBean("策略"));
        // Marks the first label selected so it agrees with the initial keyword before the first
        // load.
        first_list.get(0).setFlag(true);
        initData();
    }

    private void initFirstAdapter() {
        first_list = new ArrayList<>();
        firstAdapter = new BaseRecyclerAdapter<>(activity, first_list, R.layout.adapter_text, new BaseRecyclerAdapter.OnBindViewListener<CategoryResult.ListBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, CategoryResult.ListBean entity) {
                LinearLayout ll_item = holder.getView(R.id.ll_item);
                TextView tv_flag = holder.getView(R.id.tv_flag);
                TextView tv_text = holder.getView(R.id.tv_text);
                tv_text.setText(entity.getCategory());

                // Unselected rows get black text on gray with the marker hidden; the selected row
                // shows the marker on a white background.
                if (!entity.isFlag()) {
                    tv_flag.setVisibility(View.GONE);
                    tv_text.setTextColor(getResources().getColor(R.color.colorBlack));
                    ll_item.setBackgroundColor(getResources().getColor(R.color.base_gray));
                } else {
                    tv_flag.setVisibility(View.VISIBLE);
                    ll_item.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                }


                tv_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The outer loop finds the currently flagged row. Example: row 0 flagged
                        // and row 3 tapped gives keyword "传奇", clears all flags, flags row 3 and
                        // reloads; when the loop then reaches row 3 it is flagged but equals
                        // position, so no second load starts. Tapping the already selected row
                        // only redraws.
                        for (int i = 0; i < first_list.size(); i++) {
                            if (first_list.get(i).isFlag()) {
                                keyword = first_list.get(position).getCategory();
                                if (i != position) {
                                    for (int j = 0; j < first_list.size(); j++) {
                                        first_list.get(j).setFlag(false);
                                    }
                                    first_list.get(position).setFlag(true);
                                    // Row 0 maps to the featured keyword, which initData routes to
                                    // the video layout.
                                    if (position == 0) keyword = "精选";
                                    initData();
                                }
                            }
                        }
                        firstAdapter.notifyDataSetChanged();
                    }
                });

            }
        });
        RecyclerViewHelper viewHelper = new RecyclerViewHelper(activity, rv_first);
        viewHelper.setListViewForVertical(firstAdapter);
    }



    /**
     * Built on each featured page-1 response and attached to rv_second, taking the place of
     * whichever adapter was there.
     */
    private void initSpecialAdapter() {
        specialAdapter = new BaseRecyclerAdapter<>(activity, special_list, R.layout.item_special_game, new BaseRecyclerAdapter.OnBindViewListener<ClassificationResult.ListsBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, ClassificationResult.ListsBean entity) {
                WancmsStandardPlayer player = holder.getView(R.id.player);
                ImageView iv_picheader = holder.getView(R.id.iv_picheader);
                LinearLayout ll_game = holder.getView(R.id.ll_game);
                ImageView iv_game = holder.getView(R.id.iv_game);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_type = holder.getView(R.id.tv_type);
                TextView tv_size = holder.getView(R.id.tv_size);
                TextView tv_number = holder.getView(R.id.tv_number);
                LinearLayout ll_benefit = holder.getView(R.id.ll_benefit);

                // A non-empty video URL sets up the player and hides the static header; otherwise
                // the header image shows the cover through Glide. getVideo_url must not return
                // null here.
                if (!entity.getVideo_url().equals("")) {
                    player.setUp(entity.getVideo_url(), false, "");
                    player.loadCoverImage(entity.getVideo_cover(), R.drawable.square_placeholder);
                    iv_picheader.setVisibility(View.GONE);
                } else {
                    iv_picheader.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                        .load(entity.getVideo_cover())
                        .into(iv_picheader);
                }

                ll_game.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Util.skipGame(getContext(), entity.getId() + "", false);
                    }
                });

                Glide.with(activity)
                    .load(entity.getPic1())
                    .placeholder(R.drawable.square_placeholder)
                    .into(iv_game);

                tv_name.setText(entity.getGamename());
                tv_type.setText(entity.getGametype());
                tv_size.setText(entity.getGamesize());
                tv_number.setText(entity.getDownloadnum() + "人在玩");
                DataBindingHelper.setBenefit(ll_benefit, entity.getGame_tag());
            }
        });
        RecyclerViewHelper viewHelper = new RecyclerViewHelper(activity, rv_second);
        viewHelper.setListViewForVertical(specialAdapter);
    }

    /**
     * Same item binding as the featured adapter minus the video header; it is also attached to
     * rv_second, so the most recent page-1 response decides which adapter that list shows.
     */
    private void initSecondAdapter() {
        secondAdapter = new BaseRecyclerAdapter<>(activity, second_list, R.layout.item_category_game, new BaseRecyclerAdapter.OnBindViewListener<ClassificationResult.ListsBean>() {
            @Override
            public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, ClassificationResult.ListsBean entity) {
                LinearLayout ll_game = holder.getView(R.id.ll_game);
                ImageView iv_game = holder.getView(R.id.iv_game);
                TextView tv_name = holder.getView(R.id.tv_name);
                TextView tv_type = holder.getView(R.id.tv_type);
                TextView tv_size = holder.getView(R.id.tv_size);
                TextView tv_number = holder.getView(R.id.tv_number);
                LinearLayout ll_benefit = holder.getView(R.id.ll_benefit);

                ll_game.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Util.skipGame(getContext(), entity.getId() + "", false);
                    }
                });

                Glide.with(activity)
                    .load(entity.getPic1())
                    .placeholder(R.drawable.square_placeholder)
                    .into(iv_game);
                tv_name.setText(entity.getGamename());
                tv_type.setText(entity.getGametype());
                tv_size.setText(entity.getGamesize());
                tv_number.setText(entity.getDownloadnum() + "人在玩");
                DataBindingHelper.setBenefit(ll_benefit, entity.getGame_tag());
            }
        });
        RecyclerViewHelper viewHelper = new RecyclerViewHelper(activity, rv_second);
        viewHelper.setListViewForVertical(secondAdapter);
    }

    /**
     * Starts over at page 1 for the current keyword. On success the matching list is replaced and
     * its adapter rebuilt; on failure the dialog closes, the error is logged and rv_second keeps
     * what it showed.
     */
    private void initData() {
        page = 1;
        waitDialog = new WaitDialog(getActivity());
        waitDialog.show();
        NetWork.getInstance().getClassification(page, keyword, new OkHttpClientManager.ResultCallback<ClassificationResult>() {
            @Override
            public void onError(Request request, Exception e) {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(ClassificationResult response) {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }

                // keyword is read when the response arrives, so its value at that moment decides
                // the target list.
                if (keyword.equals("精选")) {
                    special_list = new ArrayList<>();
                    // The list kept is the one from the response, and loadMore later appends to
                    // that same object.
                    special_list = response.getLists();
                    initSpecialAdapter();
                } else {
                    second_list = new ArrayList<>();
                    second_list = response.getLists();
                    initSecondAdapter();
                }
            }
        });
    }

    /**
     * Requests the next page for the current keyword and appends it to that keyword's list, so the
     * matching list must already exist from an earlier initData response.
     */
    private void loadMore() {
        // page advances before the request is sent. A failed request steps it back, and only
        // initData resets it.
        page++;
        waitDialog = new WaitDialog(getActivity());
        waitDialog.show();
        NetWork.getInstance().getClassification(page, keyword, new OkHttpClientManager.ResultCallback<ClassificationResult>() {
            @Override
            public void onError(Request request, Exception e) {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                page--;
                // Passing false tells SmartRefreshLayout the load failed.
                refreshLayout.finishLoadMore(false);
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(ClassificationResult response) {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }

                // An empty page adds nothing but page stays advanced: after page 2 comes back
                // empty, the next load more asks for page 3.
                if (response.getLists().size() > 0) {
                    if (keyword.equals("精选")) {
                        special_list.addAll(response.getLists());
                        specialAdapter.notifyDataSetChanged();
                    } else {
                        second_list.addAll(response.getLists());
                        secondAdapter.notifyDataSetChanged();
                    }
                }
                // Closes the footer for empty and non-empty pages alike.
                refreshLayout.finishLoadMore();
            }
        });
    }
}
