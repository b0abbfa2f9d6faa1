/*
 * Shows a ranked list of games for the edition chosen in a tab bar, with a switch between a hot
 * ranking and a new one. Page 1 shows its first entries in a header layout and the rest in the
 * adapter, and later pages are appended through the adapter's load-more. A tab change, the switch
 * button and pull-to-refresh each reset page to 1 and call getData. getData reads the selected tab
 * and the binding's isHot flag to build the request. page moves forward after every non-null
 * response.
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.FragmentRankBinding;
import com.taltaria.gamebox.databinding.LayoutRankTopBinding;
import com.taltaria.gamebox.domain.AllGameResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.RankActivity;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.Util;

import okhttp3.Request;

public class RankFragment extends BaseDataBindingFragment<FragmentRankBinding, RankActivity> {


    private LayoutRankTopBinding topBinding;
    private RankAdapter gameAdapter;
    private int page = 1;

    /**
     * The arguments carry the starting ranking kind and the index of the tab to select. init reads
     * them with the defaults true and 0.
     */
    public static RankFragment newInstance(boolean isHot, int selectEdition) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("isHot", isHot);
        bundle.putInt("edition", selectEdition);
        RankFragment fragment = new RankFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void init() {

        mBinding.navigation.setFinish(getAttachActivity());

        mBinding.setIsHot(getArguments().getBoolean("isHot", true));

        initTab();

        initRv();

        getData();

        mBinding.tvSwitch.setOnClickListener(v -> {

            mBinding.setIsHot(!mBinding.getIsHot());//true 热门，false 新游

            page = 1;

            gameAdapter.setNewInstance(null);

            getData();
        });
    }

    private void initTab() {

        // The stored edition index must be a valid tab position in this tab bar.
        TabLayout.Tab tab = mBinding.tab.getTabAt(getArguments().getInt("edition", 0));

        tab.select();

        // The listener is added only after the starting tab is selected, so that selection does
        // not fetch anything. init fetches once itself.
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                page = 1;

                // Clearing the adapter before the request keeps rows from the previous edition
                // from showing while the new page loads.
                gameAdapter.setNewInstance(null);

                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initRv() {


        /* 处理头部 */
        topBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.layout_rank_top, (ViewGroup) mBinding.rv.getParent(), false));
        // An edition code of 3 for the selected tab marks H5 games. The header's flag is set here
        // and again on every page-1 response.
        topBinding.setIsH5(editionCode[mBinding.tab.getSelectedTabPosition()] == 3);


        gameAdapter = new RankAdapter();

        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            LogUtils.e("load more");
            getData();
        });

        // The click passes the item's id and whether the selected edition is H5.
        gameAdapter.setOnItemClickListener((adapter, view, position) -> {
            Util.skipGame(getAttachActivity(), gameAdapter.getItem(position).getId(),
                    editionCode[mBinding.tab.getSelectedTabPosition()] == 3);
        });

        // Load-more is turned off while a refresh reloads page 1, and both callbacks turn it back
        // on.
        mBinding.refresh.setOnRefreshListener(() -> {
            page = 1;
            gameAdapter.getLoadMoreModule().setEnableLoadMore(false);
            getData();
        });

        mBinding.rv.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mBinding.rv.setAdapter(gameAdapter);
    }

    private void getData() {

        NetWork.getInstance().getRankData(editionCode[mBinding.tab.getSelectedTabPosition()],
                mBinding.getIsHot(), page, new OkHttpClientManager.ResultCallback<AllGameResult>() {
                    @Override
                    public void onError(Request request, Exception e) {

                        mBinding.refresh.setRefreshing(false);
                        gameAdapter.getLoadMoreModule().loadMoreFail();
                        LogUtils.e(e.getLocalizedMessage());

                        gameAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    }

                    @Override
                    public void onResponse(AllGameResult result) {

                        gameAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        mBinding.refresh.setRefreshing(false);

                        if (result == null) {
                            gameAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }

                        // Each entry gets an H5 value of 1 or 0 based on the selected tab. convert
                        // uses it to choose the button text and the tag line.
                        for (AllGameResult.ListsBean bean : result.getLists()) {
                            bean.setH5(editionCode[mBinding.tab.getSelectedTabPosition()] == 3 ? 1 : 0);
                        }

                        if (page == 1) {


                            /* 处理头部 */
                            topBinding.setIsH5(editionCode[mBinding.tab.getSelectedTabPosition()] == 3);

                            /* 有3条，使用3条，不足3条，凑齐3条 */
                            if (result.getLists().size() > 3) {

                                // With more than three entries, the header binding gets the whole
                                // list and the adapter gets the entries from index 3 on. For
                                // example, 10 entries put 7 rows in the adapter.
                                topBinding.setGameList(result.getLists());

                                gameAdapter.setNewInstance(result.getLists().subList(3, result.getLists().size()));

                            } else {

                                /* 凑齐3条 */
                                for (int i = result.getLists().size(); i < 3; i++) {
                                    // With three entries or fewer the adapter stays empty. With
                                    // one entry, two blank beans are added so the header gets
                                    // three.
                                    result.getLists().add(new AllGameResult.ListsBean());
                                }

                                topBinding.setGameList(result.getLists());

                                gameAdapter.setNewInstance(null);
                            }

                            /* 添加头部 */
                            gameAdapter.setHeaderView(topBinding.getRoot());

                        } else {

                            if (result.getLists() != null && result.getLists().size() != 0) {
                                gameAdapter.addData(result.getLists());
                            }
                        }

                        // page moves forward even when a later page comes back empty, so the next
                        // load-more asks for the page after it.
                        page += 1;

                        // Reaching total_page ends load-more. Otherwise the footer returns to idle
                        // and waits for the next trigger.
                        if (result.getNow_page() >= result.getTotal_page()) {
                            gameAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            gameAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                });
    }


    class RankAdapter extends BaseQuickAdapter<AllGameResult.ListsBean, BaseViewHolder>
            implements LoadMoreModule {

        public RankAdapter() {
            super(R.layout.item_rank);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllGameResult.ListsBean item) {
            // The rank is the adapter position plus 3. With the header at position 0, the first
            // row sits at position 1 and reads 4, following the three header entries.
            helper.setText(R.id.tv_game_name, item.getGamename())
                    .setText(R.id.tv_rank, String.valueOf(helper.getAdapterPosition() + 3));

            ImageView gameIcon = helper.getView(R.id.game_item_sdv);

            RequestOptions options = new RequestOptions()
                    .placeholder(getContext().getResources().getDrawable(R.drawable.square_placeholder))
                    .error(getContext().getResources().getDrawable(R.drawable.square_placeholder));


            Glide.with(getContext())
                    .load(item.getPic1())
                    .apply(options)
                    .into(gameIcon);


            // The discount label shows only for a non-empty discount string. For H5 games, the
            // block below overwrites it with the tags.
            if (item.getBox_discount() != null && !"".equals(item.getBox_discount())) {

                helper.setText(R.id.game_item_discount, item.getBox_discount()).setGone(R.id.game_item_discount, false);
            } else {

                helper.setGone(R.id.game_item_discount, true);
            }
            if (item.getTypeword() != null) {
                helper.setText(R.id.game_intro, item.getTypeword());
            } else {

                helper.setText(R.id.game_intro, "");
            }

            if (item.getH5() == 1) {

                helper.setText(R.id.tv_download, "开始");

                String word = "";

                // Tags are joined with commas; tags [a, b, c] give "a,b,c".
                for (int i = 0; i < item.getGame_tag().size(); i++) {

                    if (i != 0) word += ",";

                    word += item.getGame_tag().get(i);
                }

                helper.setGone(R.id.game_item_discount, item.getGame_tag().size() == 0)
                        .setText(R.id.game_item_discount, word);

            } else {
                helper.setText(R.id.tv_download, "下载");
            }

            LinearLayout ll_benefit = helper.getView(R.id.ll_benefit);

            // Rows are recycled, so the benefit container is emptied before this item's benefits
            // are added.
            ll_benefit.removeAllViews();

            if (item.getFuli() != null && item.getFuli().size() > 0) {

                for (int i = 0; i < item.getFuli().size(); i++) {

                    Util.addBenefitWord(getContext(), i, item.getFuli().get(i), ll_benefit);
                }
            }
        }
    }


}
