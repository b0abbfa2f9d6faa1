/*
 * Shows a paged list of message entries for the category picked in a tab bar, fetched from the
 * network and bound to rows through data binding. Three paths call getData: the first onResume, a
 * tab change, and the adapter's load-more callback. All three share the page counter, and the
 * response callback advances it. A tab change resets paging to the first page, so the new
 * category's results replace the list instead of being appended to it. Tapping a row opens the
 * entry's URL.
 */
package com.taltaria.gamebox.fragment;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.FragmentEventBinding;
import com.taltaria.gamebox.databinding.ItemEventBinding;
import com.taltaria.gamebox.domain.MessageNewsResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.EventActivity;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.Util;

import okhttp3.Request;

public class EventFragment extends BaseDataBindingFragment<FragmentEventBinding, EventActivity> {
    /**
     * Next page to request. The tab listener resets it to 1, and each non-null response moves it
     * forward by one.
     */
    private int page=1;
    private EventAdapter eventAdapter;

    @Override
    protected void init() {
        Util.initWancmsTab(mBinding.tab);
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reset before fetching, so that onResponse takes the page-1 branch and replaces
                // the old tab's rows.
                page=1;
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initRv();
    }

    private void initRv() {
        eventAdapter = new EventAdapter();
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mBinding.rv.setAdapter(eventAdapter);
        eventAdapter.setEmptyView(R.layout.layout_empty);
        eventAdapter.setOnItemClickListener((adapter, view, position) -> {
            Util.openWeb(getAttachActivity(),"",eventAdapter.getItem(position).getOpenurl());
        });
        // Load-more uses the current page value, which the previous successful response has
        // already advanced.
        eventAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData());
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLoad comes from the base class. It limits the initial fetch to the first resume, so
        // coming back to the screen does not reload or duplicate rows.
        if (!isLoad){
            isLoad=true;
            getData();
        }
    }

    private void getData() {
        // The category sent is the tab position plus one, so the first tab requests category 1.
        NetWork.getInstance().getGameMessageUrl(mBinding.tab.getSelectedTabPosition() + 1, page, new OkHttpClientManager.ResultCallback<MessageNewsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
                // Marking load-more as failed lets the adapter offer a retry for the same page,
                // because page was not advanced.
                eventAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(MessageNewsResult response) {
                if (response!=null&&response.getLists()!=null){
                    // Page 1 replaces the list. Later pages are appended only when they hold rows.
                    if (page == 1) {
                        eventAdapter.setNewInstance(response.getLists());
                    } else {
                        if (response.getLists().size() > 0) {
                            eventAdapter.addData(response.getLists());
                        }
                    }
                    page++;

                    // For example, with now_page 3 and total_page 3, loadMoreEnd stops any further
                    // load-more calls.
                    if (response.getNow_page() >= response.getTotal_page()) {
                        eventAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        eventAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }else {
                    eventAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event;
    }

    class EventAdapter extends BaseQuickAdapter<MessageNewsResult.ListsBean, BaseViewHolder> implements LoadMoreModule {

        public EventAdapter() {
            super(R.layout.item_event);
        }

        @Override
        protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
            // Creates the binding once per view holder so that convert can fetch it again with
            // getBinding.
            DataBindingUtil.bind(viewHolder.itemView);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageNewsResult.ListsBean item) {
            ItemEventBinding binding = DataBindingUtil.getBinding(helper.itemView);
            if (binding!=null){
                binding.setData(item);
                binding.executePendingBindings();
            }
        }
    }
}
