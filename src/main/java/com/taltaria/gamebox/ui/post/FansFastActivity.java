/*
 * Lists the user's fans, or the users they follow when the extra type is TYPE_CARE, page by page.
 * page holds the next page to request: it is post-incremented when a request starts and reset to
 * the failed page on error. Tapping a row's follow button calls setCare and, on success, flips
 * that row's care value and redraws the row.
 */
package com.taltaria.gamebox.ui.post;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.BaseActivity;
import com.taltaria.gamebox.view.Navigation;

import okhttp3.Request;

/**
 * 粉丝列表，extra "type" 为 TYPE_CARE 时是关注列表。每行可关注或取消关注。
 */
public class FansFastActivity extends BaseActivity {

    /**
     * getFansList 的类型：666 关注列表，777 粉丝列表
     */
    public static final int TYPE_CARE = 666;
    /**
     * Used when the intent has no type extra.
     */
    public static final int TYPE_FANS = 777;

    private int type;
    private int page = 1;
    private FansAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_fast);
        // Any value other than TYPE_CARE gets the fans title but is still passed unchanged to
        // getFansList.
        type = getIntent().getIntExtra("type", TYPE_FANS);
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        navigation.setTitle(type == TYPE_CARE ? "我的关注" : "我的粉丝");

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansAdapter();
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        // page++ sends the current value and advances it: the first load below sends 1 and leaves
        // 2, so the first load-more sends 2.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(page++));
        // Only registered child ids reach the child click listener below, so this is needed for
        // the follow button to work.
        adapter.addChildClickViewIds(R.id.tv_care);
        adapter.setOnItemChildClickListener((a, view, position) -> care(position));
        getData(page++);
    }

    private void getData(int p) {
        NetWork.getInstance().getFansList(type, p, new OkHttpClientManager.ResultCallback<FansResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Put the page back so the next load-more retries p.
                page = p;
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(FansResult result) {
                if (result == null || result.getC() == null) {
                    page = p;
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Page 1 replaces the list; later pages are appended.
                if (p == 1) {
                    adapter.setNewInstance(result.getC());
                } else {
                    adapter.addData(result.getC());
                }
                // 空页表示没有更多
                if (result.getC().isEmpty()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * 未关注的关注（action 1），已关注的取消关注（action 0）
     */
    private void care(int position) {
        FansResult.CBean item = adapter.getItem(position);
        // A care of 1 sends 0 (unfollow); any other value, such as 0, sends 1 (follow).
        int action = item.getCare() == 1 ? 0 : 1;
        NetWork.getInstance().setCare(action, item.getUid(), new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
                toast("网络异常，请稍候再试");
            }

            @Override
            public void onResponse(ABResult result) {
                // The server message is shown whatever the status; only status "1" changes the
                // row.
                toast(result.getB());
                if ("1".equals(result.getA())) {
                    // Storing action as the new care makes the next tap send the opposite action;
                    // notifyItemChanged reruns convert to relabel the button.
                    item.setCare(action);
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    class FansAdapter extends BaseQuickAdapter<FansResult.CBean, BaseViewHolder> implements LoadMoreModule {
        FansAdapter() {
            super(R.layout.item_fans);
        }

        @Override
        protected void convert(BaseViewHolder helper, FansResult.CBean item) {
            // default_user shows while the avatar loads and when it fails, such as for an empty
            // address.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.default_user).error(R.drawable.default_user);
            Glide.with(getContext()).load(item.getAvatar()).apply(options).into(helper.<ImageView>getView(R.id.iv_avatar));
            helper.setText(R.id.tv_name, item.getNicename())
                    .setText(R.id.tv_care, item.getCare() == 1 ? "已关注" : "关注");
        }
    }
}
