/*
 * Shows a two-column grid of mall items that loads one page at a time. onCreateView inflates the
 * layout, wires the views and then requests the first page. After that, the adapter's load-more
 * listener asks for each later page through the same getData call. currentPage is the only paging
 * state: it starts at 1, decides whether a response replaces or extends the adapter's data, and
 * moves forward only after a response whose code is "1". Tapping an item opens the detail screen
 * for it.
 */
package com.taltaria.gamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.MallListAdapter;
import com.taltaria.gamebox.domain.MallExchangeResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.MallDetailActivity;
import com.taltaria.gamebox.ui.TaskActivity;
import com.taltaria.gamebox.util.Util;

import okhttp3.Request;

public class MallFragment extends BaseFragment {


    private MallListAdapter listAdapter;
    private int currentPage = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        fragment_view = inflater.inflate(R.layout.fragment_mall, container, false);
        initView();
        getData();

        return fragment_view;
    }


    private void initView() {

        fragment_view.findViewById(R.id.tv_task).setOnClickListener(v -> Util.skipWithLogin(mContext, TaskActivity.class));


        initRv();
    }


    private void initRv() {
        RecyclerView rv = fragment_view.findViewById(R.id.rv);

        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // The adapter starts with no data, and the first successful response fills it through
        // setNewInstance.
        rv.setAdapter(listAdapter = new MallListAdapter(null));

        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), MallDetailActivity.class);

            // The detail screen gets the item's gid under the key "id" and its name under "name",
            // both read from the item at the tapped position.
            intent.putExtra("id", listAdapter.getItem(position).getGid());
            intent.putExtra("name", listAdapter.getItem(position).getName());
            startActivity(intent);
        });


        // Load-more reuses getData, which reads currentPage, so each trigger fetches the page
        // after the last one that succeeded.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(()->{

            getData();

        });


        // The adapter shows this layout while it holds no items, for example after a first page
        // that came back with no list.
        listAdapter.setEmptyView(R.layout.layout_empty);
    }


    private void getData() {

        NetWork.getInstance().getMallListUrl(currentPage, new OkHttpClientManager.ResultCallback<MallExchangeResult>() {
            @Override
            public void onError(Request request, Exception e) {

                listAdapter.getLoadMoreModule().loadMoreFail();

            }

            @Override
            public void onResponse(MallExchangeResult result) {

                // A missing response or payload counts as a failed load and leaves currentPage
                // unchanged, so the next load-more asks for the same page again.
                if (result == null || result.getC() == null) {

                    listAdapter.getLoadMoreModule().loadMoreFail();

                    return;
                }
                if ("1".equals(result.getA())) {

                    // Page 1 replaces the adapter's data, even with a null or empty list, while
                    // later pages are appended only when they hold items.
                    if (currentPage == 1)
                        listAdapter.setNewInstance(result.getC().getLists());
                    else {

                        if (result.getC().getLists() != null && result.getC().getLists().size() > 0) {
                            listAdapter.addData(result.getC().getLists());
                        }
                    }

                    currentPage = currentPage + 1;

                    // Once now_page reaches total_page, the footer goes into its end state and
                    // stops asking for more. For example, page 3 of 3 ends loading, while page 2
                    // of 3 only completes this round.
                    if (result.getC().getNow_page() >= result.getC().getTotal_page()) {

                        listAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {

                        listAdapter.getLoadMoreModule().loadMoreComplete();
                    }


                } else {

                    // For any other code the message is shown and the load-more footer is marked as
                    // failed. The page number stays as it was.
                    Util.toast(mContext, result.getB());
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }


            }
        });

    }
}
