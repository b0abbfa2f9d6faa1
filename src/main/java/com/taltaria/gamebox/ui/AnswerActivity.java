/*
 * Lists a game's questions page by page for the gid taken from the intent. getData requests the
 * page held in page and advances it only after a non-empty reply, so a failed or empty load asks
 * for the same page next time. The title starts generic and is replaced with the game name when
 * the sticky GameDetail event arrives, which can be at register time.
 */
package com.taltaria.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.AnswerAdapter;
import com.taltaria.gamebox.domain.CommentsResult;
import com.taltaria.gamebox.domain.GameDetail;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Request;

/**
 * 游戏问答：按页列出游戏的提问和第一条回答。游戏信息由详情页以粘性事件发来
 */
public class AnswerActivity extends BaseActivity {

    private String gid;
    /**
     * Advanced inside the reply handler, not at the call, so a failed or empty page is not
     * skipped.
     */
    private int page = 1;
    private AnswerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        gid = getIntent().getStringExtra("gid");
        initTitle("游戏问答");
        RecyclerView rv = findViewById(R.id.rv_answer);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnswerAdapter(null);
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        // Registering delivers any sticky GameDetail at once. It comes after initTitle, so the
        // game name is not overwritten by the generic title.
        EventBus.getDefault().register(this);
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGameDetail(GameDetail detail) {
        // A GameDetail without c keeps the generic title.
        if (detail.getC() != null) {
            initTitle(detail.getC().getGamename() + " 游戏问答");
        }
    }

    private void getData() {
        NetWork.getInstance().requestAskList(false, gid, page, new OkHttpClientManager.ResultCallback<CommentsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CommentsResult response) {
                if (response == null || response.getC() == null || response.getC().getLists() == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // page still at 1 means no page has loaded yet, so the list is replaced; later
                // pages append.
                if (page == 1) {
                    adapter.setNewInstance(response.getC().getLists());
                } else {
                    adapter.addData(response.getC().getLists());
                }
                // 空页即到底
                if (response.getC().getLists().isEmpty()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    page++;
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from delivering to, or holding on to, a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
