/*
 * Shows the games open for reservation in a paged list and lets the user reserve one from its row.
 * The first page is loaded in onResume, not onCreate, so the list is fetched on first show and
 * again on every return to the screen. Scrolling to the end makes the load-more module fetch the
 * next page. The page field holds the next page to request: it is advanced before each request and
 * set back to the failed page on an error or an empty body. A successful reservation changes only
 * the tapped item's booking flag and redraws that row, without a reload.
 */
package com.taltaria.gamebox.ui;

import android.content.Intent;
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
import com.taltaria.gamebox.domain.BookGameListResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.view.Navigation;

import okhttp3.Request;

/**
 * 预约游戏：可预约的游戏及用户是否已预约。点“预约”即预约，点游戏进详情（带上预约状态 book）。
 */
public class BookGameFastActivity extends BaseActivity {

    private BookAdapter adapter;
    /**
     * Next page to request. getData(page++) sends the current value and leaves page one higher;
     * for example, 1 is sent and page becomes 2.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_game_fast);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BookAdapter();
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        // Load-more sends the current page and advances it; if that request fails, getData rewinds
        // page so the same page is tried again.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(page++));
        adapter.setOnItemClickListener((a, view, position) -> {
            BookGameListResult.CBean.ListsBean item = adapter.getItem(position);
            Intent intent = new Intent(context, GameDetailActivity.class);
            intent.putExtra("gid", item.getId());
            // The booking flag is passed as a string under the book extra; for example, 1 becomes
            // "1".
            intent.putExtra("book", String.valueOf(item.getBooking()));
            startActivity(intent);
        });
        // Only taps on the tv_book view reach the child click listener, which reserves the game in
        // that row.
        adapter.addChildClickViewIds(R.id.tv_book);
        adapter.setOnItemChildClickListener((a, view, position) -> book(position));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到列表都从第 1 页刷新，详情页里的预约也会显示出来
        page = 1;
        // After this call page is 2, so the first load-more asks for page 2.
        getData(page++);
    }

    private void getData(int p) {
        NetWork.getInstance().getBookGameList(p, new OkHttpClientManager.ResultCallback<BookGameListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Rewinds page to the request that failed; for example, a failed page 3 leaves
                // page at 3, so the next load-more retries it.
                page = p;
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(BookGameListResult result) {
                if (result == null || result.getC() == null) {
                    page = p;
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Page 1 replaces the list, which drops the rows shown before onResume; later
                // pages are appended.
                if (p == 1) {
                    adapter.setNewInstance(result.getC().getLists());
                } else {
                    adapter.addData(result.getC().getLists());
                }
                // When the reported current page reaches the total, load-more is switched off;
                // otherwise it stays ready for the next page.
                if (result.getC().getNow_page() >= result.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * 与详情页相同，通过 booking/booking 预约
     */
    private void book(int position) {
        // The item is taken before the request, so the callback updates the same object that was
        // tapped.
        BookGameListResult.CBean.ListsBean item = adapter.getItem(position);
        NetWork.getInstance().bookingGame(item.getId(), new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
                toast("网络异常，请稍候再试");
            }

            @Override
            public void onResponse(ABResult result) {
                if (result == null) {
                    return;
                }
                // The server's message in b is shown whatever the outcome.
                toast(result.getB());
                // Only a status of "1" in a marks the item as reserved locally; the redrawn row
                // then shows 已预约 through convert.
                if ("1".equals(result.getA())) {
                    item.setBooking(1);
                    adapter.notifyItemChanged(position);
                }
            }
        });
    }

    class BookAdapter extends BaseQuickAdapter<BookGameListResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
        BookAdapter() {
            super(R.layout.item_book_game);
        }

        @Override
        protected void convert(BaseViewHolder helper, BookGameListResult.CBean.ListsBean item) {
            // The placeholder and the error image are both square_placeholder, so an icon that
            // failed to load looks the same as one still loading.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.square_placeholder).error(R.drawable.square_placeholder);
            Glide.with(getContext()).load(item.getPic1()).apply(options).into(helper.<ImageView>getView(R.id.game_icon));
            // tv_book reads 已预约 only when booking equals 1; any other value shows 预约.
            helper.setText(R.id.game_name, item.getGamename())
                    .setText(R.id.game_type, item.getTypeword())
                    .setText(R.id.tv_time, "首发时间：" + item.getStart_time())
                    .setText(R.id.tv_book, item.getBooking() == 1 ? "已预约" : "预约");
        }
    }
}
