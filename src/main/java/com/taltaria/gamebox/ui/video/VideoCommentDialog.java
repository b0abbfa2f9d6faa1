/*
 * Shows a dialog pinned to the bottom of the screen that lists comments on the game identified by
 * gid and has a text box for posting a new one. onCreate builds the list and requests the first
 * page. getComments fetches the page held in page, then replaces or appends rows and advances
 * page; the adapter's load-more listener calls it again for later pages. sendComment posts off the
 * main thread and, on success, sets page back to 1 and calls getComments so the list restarts from
 * the top.
 */
package com.taltaria.gamebox.ui.video;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.dialog.BaseDialog;
import com.taltaria.gamebox.domain.GameDtailsCommentResult;
import com.taltaria.gamebox.domain.WriteCommentResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.Util;

import okhttp3.Request;

/**
 * 视频下的评论：视频所属游戏的评论列表，可发表评论
 */
public class VideoCommentDialog extends BaseDialog {
    private final Context context;
    private final String gid;
    /**
     * Next page to request. It grows only after a page has been applied, so a failed request
     * retries the same page on the next load-more.
     */
    private int page = 1;
    private ListAdapter listAdapter;
    private EditText edit;

    public VideoCommentDialog(Context context, String gid) {
        super(context, R.style.dialogCoin);
        this.context = context;
        this.gid = gid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_video_comment);
        // Full width but only as tall as its content, anchored to the bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new ListAdapter();
        rv.setAdapter(listAdapter);
        listAdapter.setEmptyView(R.layout.layout_empty);
        // No page number is passed; getComments reads whatever page currently holds.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getComments());

        edit = findViewById(R.id.edit);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            // Whitespace-only input is rejected here, but the untrimmed text is what gets sent.
            if (TextUtils.isEmpty(edit.getText().toString().trim())) {
                Util.toast(context, "评论内容不能为空");
                return;
            }
            sendComment(edit.getText().toString());
        });
        getComments();
    }

    private void getComments() {
        NetWork.getInstance().getH5CommentUrl(false, gid, page, new OkHttpClientManager.ResultCallback<GameDtailsCommentResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
                // Marks the load-more as failed and leaves page unchanged.
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(GameDtailsCommentResult response) {
                // A missing level anywhere in the nested response is handled the same way as a
                // network error.
                if (response == null || response.getC() == null || response.getC().getComments() == null
                        || response.getC().getComments().getLists() == null) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                GameDtailsCommentResult.CBean.CommentsBean comments = response.getC().getComments();
                // Page 1 replaces the whole list, both on first open and after posting; later
                // pages append. Because posting resets page to 1, the reloaded rows replace the
                // old ones instead of being added after them.
                if (page == 1) {
                    listAdapter.setNewInstance(comments.getLists());
                } else {
                    listAdapter.addData(comments.getLists());
                }
                page++;
                // Ends load-more once the server's current page reaches its total, for example
                // now_page 3 of total_page 3. Otherwise the footer is reset for another request.
                if (comments.getNow_page() >= comments.getTotal_page()) {
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * 发表成功后清空输入并从第一页重新加载
     */
    private void sendComment(String text) {
        new AsyncTask<Void, Void, WriteCommentResult>() {
            @Override
            protected WriteCommentResult doInBackground(Void... voids) {
                // The blocking request runs in doInBackground so it does not hold the UI thread.
                return GetDataImpl.getInstance(context).sendCommentUrl(false, gid, "0", text);
            }

            @Override
            protected void onPostExecute(WriteCommentResult result) {
                // Nothing is shown when no message comes back. B is toasted whether the post
                // succeeded or not.
                if (result == null || result.getB() == null) return;
                Util.toast(context, result.getB());
                // Only A equal to "1" counts as success. The input is then cleared and the list
                // reloads from page 1.
                if ("1".equals(result.getA())) {
                    edit.setText("");
                    page = 1;
                    getComments();
                }
            }
        }.execute();
    }

    /**
     * Binds each comment as "name：content". Implementing LoadMoreModule is what makes
     * getLoadMoreModule available.
     */
    class ListAdapter extends BaseQuickAdapter<GameDtailsCommentResult.CBean.CommentsBean.ListsBeanX, BaseViewHolder> implements LoadMoreModule {

        public ListAdapter() {
            super(R.layout.item_comments_reply);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameDtailsCommentResult.CBean.CommentsBean.ListsBeanX item) {
            helper.setText(R.id.reply_name, item.getFull_name() + "：")
                    .setText(R.id.reply_content, item.getContent());
        }
    }
}
