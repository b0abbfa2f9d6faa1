/*
 * Shows one game's rating summary and a paged list of comments, each with its nested replies.
 * onCreateView reads gid from the arguments, binds the views, builds the list and requests page 1.
 * A scroll listener asks for the next page when the NestedScrollView reaches its bottom. isLoading
 * and isDateOver block overlapping or needless requests, and pagecode is advanced by each usable
 * response. Page 1 fills the rating header and replaces the list, while later pages append to it.
 * Tapping a comment's like view runs a background task that sends the like and toasts the server's
 * message.
 */
package com.taltaria.gamebox.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.FragmentCommentsBinding;
import com.taltaria.gamebox.databinding.ItemGameCommentBinding;
import com.taltaria.gamebox.dialog.WaitDialog;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.domain.GameDtailsCommentResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.GameDetailActivity;
import com.taltaria.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CommentsFragment extends BaseFragment {
    private String gid;
    private boolean ish5 = false;
    /**
     * Next page to request; it starts at 1 and advances only after a response that carries a
     * non-null C.
     */
    private int pagecode = 1;
    private WaitDialog waitDialog;
    private FragmentCommentsBinding mBinding;
    private List<GameDtailsCommentResult.CBean.CommentsBean> mCommentsDatas;
    private ListAdapter listAdapter;
    private RecyclerView rvComments;
    private AppCompatRatingBar ratingbar;
    private ProgressBar pb_1, pb_2, pb_3, pb_4, pb_5;
    private TextView gamename, score_number, game_score;
    private int maxscore = 0;

    private NestedScrollView scrollView;
    /**
     * Set once the server reports the current page is at or past the total, which stops further
     * scroll-triggered loads.
     */
    private boolean isDateOver = false;
    /**
     * True from the start of a request until either callback runs, so repeated bottom-scroll
     * events cannot start parallel requests.
     */
    private boolean isLoading = false;

    /**
     * Only gid goes into the arguments bundle. ish5, the callback and the game name are set as
     * plain fields. gid is read back from the arguments when the view is created.
     */
    public static Fragment getInstance(String s, boolean h5, GameDetailActivity.CommentAnswer commentAnswer, String gamenamestring) {
        CommentsFragment fragment = new CommentsFragment();
        fragment.commentAnswer = commentAnswer;
        Bundle bundle = new Bundle();
        fragment.ish5 = h5;
        fragment.gamenamestring = gamenamestring;
        bundle.putString("gid", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    private GameDetailActivity.CommentAnswer commentAnswer;
    private String gamenamestring;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_comments, container, false);
        if (getArguments() != null) {
            // gid stays null when no arguments were set.
            gid = getArguments().getString("gid");
        }
        fragment_view = mBinding.getRoot();
        // initView must run first: initData attaches the adapter to rvComments, and the response
        // callback writes to the header views found there.
        initView();
        initlist();
        initData();
        return fragment_view;
    }

    private void initData() {
        mCommentsDatas = new ArrayList<>();
        getCommentsData();
        listAdapter = new ListAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvComments.setHasFixedSize(true);
        // With no item animator, notifyDataSetChanged after each page redraws rows without change
        // animations.
        rvComments.setItemAnimator(null);
        rvComments.setLayoutManager(manager);
        rvComments.setAdapter(listAdapter);
        // The empty layout shows while the adapter holds no items.
        listAdapter.setEmptyView(R.layout.layout_empty);
        listAdapter.setOnItemClickListener((quickAdapter, view, position) -> {

        });
        // Registering tv_good is what makes the child-click listener below fire for that view.
        listAdapter.addChildClickViewIds(R.id.tv_good);
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_good: {
                    // A new task is started per tap, carrying the position tapped.
                    new FunCommentPraise(position).execute();
                }
                break;
                default:
                    break;
            }
        });
    }

    class FunCommentPraise extends AsyncTask<Void, Void, ABResult> {
        private final int position;

        public FunCommentPraise(int position) {
            this.position = position;
        }

        @Override
        protected ABResult doInBackground(Void... voids) {
            // The comment id is looked up from the adapter at the tapped position and sent with
            // ish5 and gid.
            return GetDataImpl.getInstance(getContext()).likeCommentUrl(ish5, gid, listAdapter.getItem(position).getId());
        }

        @Override
        protected void onPostExecute(ABResult abResult) {
            super.onPostExecute(abResult);
            // The server message B is toasted whatever A holds.
            Util.toast(getContext(), abResult.getB());
            if ("1".equals(abResult.getA())) {
            }
        }
    }

    private void initView() {
        scrollView = fragment_view.findViewById(R.id.scrollView);
        // The cast picks the NestedScrollView listener overload for the lambda.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
        {
            //如果到底部自动获取
            //scrollview.getChildAt() 是第一个子view
            //view.getMeasuredHeight() 是控件的高度
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                //加载更多
                if (!isDateOver && !isLoading) {
                    // The test fires only at the exact maximum offset: with content 3000px tall in
                    // a 1200px viewport, it fires at scrollY 1800.
                    getCommentsData();
                }
            }
        });
        gamename = fragment_view.findViewById(R.id.gamename);
        // The header shows the game name followed by a fixed suffix.
        gamename.setText(gamenamestring + " 游戏问答");

        gamename.setOnClickListener(v -> {
            // Taps on the title are passed to the callback given in getInstance.
            commentAnswer.jump();
        });
        pb_1 = fragment_view.findViewById(R.id.pb_1);
        pb_2 = fragment_view.findViewById(R.id.pb_2);
        pb_3 = fragment_view.findViewById(R.id.pb_3);
        pb_4 = fragment_view.findViewById(R.id.pb_4);
        pb_5 = fragment_view.findViewById(R.id.pb_5);
        score_number = fragment_view.findViewById(R.id.score_number);
        ratingbar = fragment_view.findViewById(R.id.ratingbar);
        game_score = fragment_view.findViewById(R.id.game_score);
        pb_1 = fragment_view.findViewById(R.id.pb_1);
        pb_2 = fragment_view.findViewById(R.id.pb_2);
        pb_3 = fragment_view.findViewById(R.id.pb_3);
        pb_4 = fragment_view.findViewById(R.id.pb_4);
        pb_5 = fragment_view.findViewById(R.id.pb_5);
        // The comment list's view id is fragment_comments.
        rvComments = fragment_view.findViewById(R.id.fragment_comments);
    }

    private void getCommentsData() {
        isLoading = true;
        // Only later pages show a wait dialog; the first load has none.
        if (pagecode > 1) {
            waitDialog = new WaitDialog(mContext);
            waitDialog.show();
        }

        NetWork.getInstance().getH5CommentUrl2(ish5, gid, pagecode, new OkHttpClientManager.ResultCallback<GameDtailsCommentResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                // pagecode is not advanced on error, so the next bottom scroll retries the same
                // page.
                isLoading = false;

                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                // Tells the adapter's load-more module that this page failed.
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(GameDtailsCommentResult response) {
                isLoading = false;

                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                // A null response or missing C also leaves pagecode unchanged.
                if (response != null && response.getC() != null) {
                    if (pagecode == 1) {
                        // All five bars share a maximum of 100.
                        maxscore = 100;
                        game_score.setText(response.getC().getGame().getScoreavg() + "");
                        // Stars are half the average score, truncated: an average of 9 gives 4.5,
                        // shown as 4.
                        int ss = (int) (response.getC().getGame().getScoreavg() / 2d);

                        ratingbar.setRating(ss);
                        score_number.setText(response.getC().getGame().getScorenumbertotal() + "人评分");
                        pb_1.setMax(maxscore);
                        pb_2.setMax(maxscore);
                        pb_3.setMax(maxscore);
                        pb_4.setMax(maxscore);
                        pb_5.setMax(maxscore);

                        // Only the first bar is filled, at ten times scorenumber1 (7 gives 70 of
                        // 100); the other four are set to zero.
                        pb_1.setProgress((int) (response.getC().getGame().getScorenumber1() * 10d));
                        pb_5.setProgress(0);
                        pb_4.setProgress(0);
                        pb_3.setProgress(0);
                        pb_2.setProgress(0);


                        // The whole C payload goes to the layout binding.
                        mBinding.setData(response.getC());
                        // Page 1 replaces whatever the list held.
                        listAdapter.setNewInstance(response.getC().getComments().getLists());
                    } else {
                        if (response.getC().getComments().getLists().size() > 0) {
                            // Later pages are appended, and empty ones are skipped.
                            listAdapter.addData(response.getC().getComments().getLists());
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                    // Advanced after every usable response, including an empty later page.
                    pagecode++;
                    // For example, now_page 3 with total_page 3 marks the data as finished.
                    if (response.getC().getComments().getNow_page() >= response.getC().getComments().getTotal_page()) {
                        isDateOver = true;
                    }
                }
            }
        });
    }

    private void initlist() {

    }

    /**
     * Implementing LoadMoreModule gives this adapter the getLoadMoreModule used in the error
     * callback.
     */
    class ListAdapter extends BaseQuickAdapter<GameDtailsCommentResult.CBean.CommentsBean.ListsBeanX, BaseDataBindingHolder<ItemGameCommentBinding>> implements LoadMoreModule {

        public ListAdapter() {
            super(R.layout.item_game_comment);
        }

        @Override
        protected void convert(BaseDataBindingHolder<ItemGameCommentBinding> helper, GameDtailsCommentResult.CBean.CommentsBean.ListsBeanX item) {
            if (helper.getDataBinding() != null) {
                helper.getDataBinding().setData(item);

                if (item.getLists() != null && item.getLists().size() > 0) {
                    // Each bind builds a fresh reply adapter, and a null adapter clears replies
                    // left in a recycled holder by an earlier item.
                    helper.getDataBinding().rv.setAdapter(new CommentReplyAdapter(item.getLists()));
                } else {
                    helper.getDataBinding().rv.setAdapter(null);
                }

                // Applies the binding at once so a recycled row shows its new item before it is
                // laid out.
                helper.getDataBinding().executePendingBindings();
            }
        }
    }

    class CommentReplyAdapter extends BaseQuickAdapter<GameDtailsCommentResult.CBean.CommentsBean.ListsBeanX.ListsBean, BaseViewHolder> implements LoadMoreModule {

        public CommentReplyAdapter(List<GameDtailsCommentResult.CBean.CommentsBean.ListsBeanX.ListsBean> list) {
            super(R.layout.item_comments_reply, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameDtailsCommentResult.CBean.CommentsBean.ListsBeanX.ListsBean item) {
            // Each reply row shows the author name, then the content after a full-width colon.
            helper.setText(R.id.reply_name, item.getFull_name())
                    .setText(R.id.reply_content, "：" + item.getContent());
        }
    }
}
