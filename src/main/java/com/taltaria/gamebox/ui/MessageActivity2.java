/*
 * Shows the message list with a SwipeRefreshLayout and a MessageAdapter load-more module, fetching
 * pages through getData. The page field holds the next page to request: each of the three call
 * sites passes page++, and failures restore the field to the page that failed. Every successful
 * page is appended to data, the unread count is recomputed over everything loaded, and a sticky
 * MessageReadBean is posted. Tapping an item opens MessageDetailsActivity, reports the message
 * read and clears its dot locally.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.MessageAdapter;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.domain.MessageReadBean;
import com.taltaria.gamebox.domain.MessageResult;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity2 extends BaseActivity {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView rv;
    private MessageAdapter adapter;

    private List<MessageResult.CBean> data = new ArrayList<>();
    private int page = 1;

    /**
     * Recomputed from all of data after each loaded page. Taps never decrement it.
     */
    private int unReadNumber = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message2);
        initTitle("消息中心");
        initRV();
        // Sends page 1 and advances the field to 2 in one step.
        getData(page++);
    }

    private void initRV() {
        //刷新
        refreshLayout = findViewById(R.id.refresh);
        // The spinner shows for the first load. Both getData callbacks turn it off.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(() -> {
            // Clears the list and restarts paging, so the refresh requests page 1 and leaves the
            // field at 2.
            data.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            getData(page++);
        });

        //列表
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(data);
        rv.setAdapter(adapter);
        // Opens the message's details page, reports it as read and drops its dot.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MessageDetailsActivity.startSelf(this, HttpUrl.Weburl + "personal-page/remind/details?comtype=andriod&id="
                    + data.get(position).getId() + "&token=" + Util.getToken(this));
            setNewsRead(data.get(position).getId());
            // The local flag is cleared at once, so the dot disappears even if the server call
            // fails. unReadNumber and the sticky event are not updated until the next page loads.
            data.get(position).setRead_or_not(0);
            adapter.notifyItemChanged(position);
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(page++));
        adapter.setEmptyView(R.layout.layout_empty);
    }

    /**
     * The parameter shadows the field, so writes to the field go through
     * MessageActivity2.this.page.
     */
    private void getData(int page) {
        NetWork.getInstance().getNewsList(page, new OkHttpClientManager.ResultCallback<MessageResult>() {
            @Override
            public void onResponse(MessageResult response) {
                refreshLayout.setRefreshing(false);
                if (response == null) {
                    // Restores the field to the page that failed so the next load-more retries it.
                    // For example, a failed page 3 sets page back to 3.
                    MessageActivity2.this.page = page;
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // When getA() returns "-1", the text from getB() is shown as a toast and load-more
                // is marked ended, with nothing added.
                if (response.getA().equals("-1")) {
                    Toast.makeText(MessageActivity2.this, response.getB(), Toast.LENGTH_SHORT).show();
                    adapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                data.addAll(response.getC());
                unReadNumber = 0;
                // The count runs over all of data, so earlier pages are included, along with any
                // flags cleared locally by taps.
                for (MessageResult.CBean bean : data) {
                    if (bean.getRead_or_not() == 1) unReadNumber++;
                }

                // A sticky read-state event is posted after every page. It carries true while
                // no loaded message is unread (unReadNumber is zero), otherwise false.
                if (unReadNumber == 0) {
                    EventBus.getDefault().postSticky(new MessageReadBean(true));
                } else {
                    EventBus.getDefault().postSticky(new MessageReadBean(false));
                }
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();
            }

            @Override
            public void onError(Request request, Exception e) {
                refreshLayout.setRefreshing(false);
                MessageActivity2.this.page = page;
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }


    /**
     * Reports a message as read. The response text is only logged and errors are ignored, so
     * unlike the tap handler's local update, the list is not reloaded.
     */
    private void setNewsRead(String id) {
        NetWork.getInstance().setNewsRead(id, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(ABResult response) {
                if (response == null) {
                    return;
                }
                LogUtils.e(response.getB());
            }
        });
    }

    @Override
    protected void getUnreadMessage() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.cancelAll();
    }
}
