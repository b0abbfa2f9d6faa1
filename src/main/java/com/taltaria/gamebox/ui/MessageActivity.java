/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more, using a
 * SmartRefreshLayout and a BaseRecyclerAdapter bound to the shared list field. initData requests
 * page 1 and replaces the list, and loadMore appends the next page. Both keep unReadNumber in step
 * with the read_or_not flags of what is loaded. Tapping a row opens the details web page and
 * reports the message read to the server, and a successful report reloads page 1 through initData.
 * The tap also counts down unReadNumber for unread rows and posts a sticky MessageReadBean(true)
 * on EventBus when the count reaches zero.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.domain.MessageReadBean;
import com.taltaria.gamebox.domain.MessageResult;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.widget.recycler.BaseRecyclerAdapter;
import com.taltaria.gamebox.widget.recycler.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends BaseActivity {


    private RecyclerView recyclerView;
    private BaseRecyclerAdapter<MessageResult.CBean> adapter;
    private SmartRefreshLayout refresh;
    /**
     * This is the same instance handed to the adapter. Every load mutates it in place and then
     * notifies the adapter, so reassigning it would detach it from what is shown.
     */
    private List<MessageResult.CBean> list;

    /**
     * Holds the last requested page. initData resets it to 1, loadMore increments it before its
     * request, and loadMore's error path steps it back so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Set to the unread count of the loaded pages and decremented once per unread item tap. A
     * sticky MessageReadBean(true) is posted only when it lands exactly on zero.
     */
    private int unReadNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        refresh = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recyclerView);

        initTitle("消息中心");
        // The adapter and list must exist before initData runs, because its response callback
        // clears and fills list and notifies adapter.
        initAdapter();
        initData();
        onEvent();
    }

    /**
     * Pull-down reloads from page 1 and pull-up fetches the next page. Both finish the layout's
     * animation right after starting the request, not when the response arrives.
     */
    protected void onEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
                refreshlayout.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
                refreshlayout.finishLoadMore();
            }
        });
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new BaseRecyclerAdapter<MessageResult.CBean>(this, list, R.layout.item_message,
                new BaseRecyclerAdapter.OnBindViewListener<MessageResult.CBean>() {
                    @Override
                    public void bindView(BaseRecyclerAdapter.ViewHolder holder, final int position, final MessageResult.CBean data) {
                        final ConstraintLayout clItem = holder.getView(R.id.cl_item);
                        final TextView tvName = holder.getView(R.id.tv_name);
                        TextView tvTime = holder.getView(R.id.tv_time);
                        final TextView tvContent = holder.getView(R.id.tv_content);
                        final ImageView ivPoint = holder.getView(R.id.iv_point);


                        // A read_or_not of 1 marks an unread message. Any other value hides the
                        // dot.
                        if (data.getRead_or_not() == 1) {
                            ivPoint.setVisibility(View.VISIBLE);
                        } else {
                            ivPoint.setVisibility(View.GONE);
                        }
                        tvName.setText(data.getTitle());
                        tvContent.setText(data.getContent());


                        // Open the message details page and mark it as read
                        clItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The details URL carries the id of the item at the bound position
                                // and the current user token as query parameters.
                                Util.openWeb(context, "消息详情",
                                        HttpUrl.Weburl + "personal-page/remind/details?comtype=andriod&id=" + list.get(position).getId() + "&token=" + Util.getToken(MessageActivity.this));

                                setNewsRead(String.valueOf(list.get(position).getId()));

                                // This rebinds the row from the item as it is, since its flag is
                                // not changed here. The dot goes once setNewsRead's success
                                // reloads the list through initData.
                                adapter.notifyItemChanged(position);

                                // Uses the bound item's flag. For example, with two unread
                                // messages loaded, the first unread tap leaves 1, and the second
                                // reaches 0 and posts the event.
                                if (data.getRead_or_not() == 1) {
                                    unReadNumber = unReadNumber - 1;
                                    if (unReadNumber == 0) {
                                        EventBus.getDefault().postSticky(new MessageReadBean(true));
                                    }
                                }
                            }
                        });

                    }
                });
        new RecyclerViewHelper(MessageActivity.this, recyclerView).setListViewForVertical(adapter);
    }


    /**
     * Reports one message as read. Any non-null response triggers initData, so the list, the dots
     * and unReadNumber are rebuilt from the server's page 1. Errors are ignored and leave the row
     * as it was.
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
                initData();
                LogUtils.e(response.getB());
            }
        });
    }

    /**
     * Resetting to page 1 and replacing the whole list drops any pages added by loadMore.
     * unReadNumber is recomputed from this page alone.
     */
    private void initData() {
        page = 1;
        NetWork.getInstance().getNewsList(page, new OkHttpClientManager.ResultCallback<MessageResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(MessageResult response) {
                list.clear();
                list.addAll(response.getC());
                unReadNumber = countUnread(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Requests the page after the current one. An empty page adds nothing but leaves page
     * advanced, while an error rolls it back. For example, from page 2 a failed call returns page
     * to 2, so the next pull-up asks for 3 again.
     */
    private void loadMore() {
        page++;
        NetWork.getInstance().getNewsList(page, new OkHttpClientManager.ResultCallback<MessageResult>() {
            @Override
            public void onError(Request request, Exception e) {
                page--;
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(MessageResult response) {
                if (response.getC().size() > 0) {
                    list.addAll(response.getC());
                    // Only the new page's unread items are added to the running total, because
                    // earlier pages were already counted.
                    unReadNumber = unReadNumber + countUnread(response.getC());
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Counts the items whose read_or_not equals 1. An empty list gives 0.
     */
    private int countUnread(List<MessageResult.CBean> items) {
        int count = 0;
        for (MessageResult.CBean item : items) {
            if (item.getRead_or_not() == 1) {
                count++;
            }
        }
        return count;
    }

    @Override
    protected void getUnreadMessage() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.cancelAll();
    }
}
