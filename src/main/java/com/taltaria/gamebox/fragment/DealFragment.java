/*
 * Shows a paged two-column grid of trade listings from the server, with keyword search, a
 * three-way sort popup, pull-to-refresh and load-more. initData always restarts at page 1: it
 * shows a wait dialog, requests the first page and, on success, swaps in the returned list and
 * rebuilds the adapter around it. loadMore then appends later pages to that same list and notifies
 * the adapter. The fields page, index (sort) and keyword are shared by both loaders, so any change
 * to search text or sort has to go through initData to take effect. A "pay" bus event and the
 * pull-to-refresh gesture also trigger a full reload.
 */
package com.taltaria.gamebox.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.dialog.WaitDialog;
import com.taltaria.gamebox.domain.DealBean;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.DealDynamicActivity;
import com.taltaria.gamebox.ui.DealNoticeActivity;
import com.taltaria.gamebox.ui.DealRecordActivity;
import com.taltaria.gamebox.ui.DealSellActivity;
import com.taltaria.gamebox.ui.MyDealDetailActivity;
import com.taltaria.gamebox.util.LiveEventBus;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.BasePopupWindow;
import com.taltaria.gamebox.widget.recycler.BaseRecyclerAdapter;
import com.taltaria.gamebox.widget.recycler.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class DealFragment extends MyBaseFragment {

    /**
     * Rows the adapter draws; initData replaces this reference outright, while loadMore appends to
     * it in place.
     */
    private List<DealBean.CBean.ListsBean> list = new ArrayList<>();
    private BaseRecyclerAdapter<DealBean.CBean.ListsBean> adapter;
    private WaitDialog waitDialog;
    /**
     * 1-based page number sent to the server; initData sets it back to 1, loadMore bumps it, and a
     * failed loadMore rolls it back.
     */
    private int page = 1;
    /**
     * Values sent as the sort parameter, picked by index.
     */
    private final String[] sortWay = {"0", "1", "2"};
    /**
     * Index into sortWay, set by the sort popup: 0 is default order, 1 is price descending, 2 is
     * price ascending.
     */
    private int index = 0;
    public static final String TYPE_SELLING = "0";
    public static final String TYPE_SELLOUT = "1";
    private final String currentType = TYPE_SELLING;
    public static final String TIME_NAVIGATION = "0";
    public static final String PRICE_NAVIGATION = "1";
    public static final String PRICE_POSITIVE = "2";
    /**
     * Changes only on a search action or when the box is emptied, so text typed but not yet
     * submitted has no effect on any load.
     */
    private String keyword = "";

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.tv_sell)
    TextView tv_sell;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deal;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Any string posted on the "pay" channel reloads the grid from page one.
        LiveEventBus.get().with("pay", String.class).observe(mContext, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                initData();
            }
        });
        // The adapter is built before the first response so the grid exists, empty, while the
        // request is pending.
        initAdapter();
        initData();
    }

    private void ascendingOrderWayChangedListenerImpl() {
        // The selected state lasts only while the popup is open; the dismiss listener clears it.
        tv_sort.setSelected(true);
        new BasePopupWindow.Builder<>(mContext).setContentView(R.layout.pop_deal_sort)
                .setOnClickListener(R.id.tv1, (window, v) -> {
                    index = 0;
                    tv_sort.setText(getResources().getString(R.string.deal_sort_default));
                    window.dismiss();
                }).setOnClickListener(R.id.tv2, (window, v) -> {
            index = 1;
            tv_sort.setText(getResources().getString(R.string.deal_sort_price_desc));
            window.dismiss();
        }).setOnClickListener(R.id.tv3, (window, v) -> {
            index = 2;
            tv_sort.setText(getResources().getString(R.string.deal_sort_price_asc));
            window.dismiss();
        }).addOnDismissListener(window -> {
            tv_sort.setSelected(false);
            page = 1;
            initData();
        }).showAsDropDown(tv_sort);
    }

    private void initAdapter() {
        // The adapter wraps the list reference it is given here, which is why initData calls this
        // method again after replacing that reference.
        adapter = new BaseRecyclerAdapter<>(activity, list, R.layout.item_deal_market,
                new BaseRecyclerAdapter.OnBindViewListener<DealBean.CBean.ListsBean>() {
                    @Override
                    public void bindView(BaseRecyclerAdapter.ViewHolder holder, int position, DealBean.CBean.ListsBean entity) {
                        LinearLayout item = holder.getView(R.id.item);
                        ImageView iv = holder.getView(R.id.iv);
                        ImageView iv_game = holder.getView(R.id.iv_game);
                        TextView tv_game = holder.getView(R.id.tv_game);
                        TextView tv_title = holder.getView(R.id.tv_title);
                        TextView tv_time = holder.getView(R.id.tv_time);
                        TextView tv_price = holder.getView(R.id.tv_price);
                        TextView tv_price_hint = holder.getView(R.id.tv_price_hint);

                        item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, MyDealDetailActivity.class);
                                // The detail screen reads the listing's id from the "id" extra.
                                intent.putExtra("id", entity.getId());
                                startActivity(intent);
                            }
                        });
                        Glide.with(getContext())
                                .load(entity.getPic1())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.square_placeholder)
                                        .error(R.drawable.square_placeholder))
                                .into(iv);
                        tv_game.setText(entity.getGamename());
                        tv_title.setText(entity.getTitle());
                        tv_price.setText("￥" + entity.getPrices());
                        // A sell value of 1 shows the completed-trade time in the primary colour;
                        // any other value shows the listing time in the regular text colour.
                        if (entity.getSell() == 1) {
                            tv_time.setText("成交时间 : " + entity.getTime());
                            tv_time.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                        } else {
                            tv_time.setText("上架时间:" + entity.getTime());
                            tv_time.setTextColor(getContext().getResources().getColor(R.color.color_text_3));
                        }

                        Glide.with(getContext())
                                .load(entity.getGamepic())
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.square_placeholder)
                                        .error(R.drawable.square_placeholder))
                                .into(iv_game);

                        // Both strings are parsed as numbers; the hint price is shown only when it
                        // is not below the asking price, e.g. hint "120" with price "99" gives a
                        // visible "￥120", while hint "80" with price "99" hides it.
                        if (Double.valueOf(entity.getHint()) < Double.valueOf(entity.getPrices())) {
                            tv_price_hint.setVisibility(View.GONE);
                        } else {
                            tv_price_hint.setText("￥" + entity.getHint());
                            tv_price_hint.setVisibility(View.VISIBLE);
                        }

                        // The strike-through flag is ORed in on every bind, so the hint always
                        // looks like a crossed-out original price.
                        tv_price_hint.setPaintFlags(tv_price_hint.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                });
        // Lays the adapter out as a two-column grid.
        new RecyclerViewHelper(activity, rv).setGridView(2, adapter);
    }

    private void initData() {
        page = 1;
        // An earlier dialog is dismissed before a new one is made, so overlapping reloads (say a
        // search and a "pay" event) leave only one showing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        waitDialog = new WaitDialog(getActivity());
        waitDialog.show();
        // Sends the keyword, the user id from MyApplication, the chosen sort value, a fixed "0"
        // and the page number.
        NetWork.getInstance().requestDealList(keyword, MyApplication.id, sortWay[index], "0", String.valueOf(page),
                new OkHttpClientManager.ResultCallback<DealBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (waitDialog != null && waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(DealBean response) {
                        if (waitDialog != null && waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        list = new ArrayList<>();
                        // The server's list becomes the new backing list, and the adapter is
                        // rebuilt so the grid shows it and loadMore later appends to this same
                        // object.
                        list = response.getC().getLists();
                        initAdapter();
                    }
                });
    }

    private void loadMore() {
        // The page is advanced before the request, so a failure has to undo it; a retry then asks
        // for the same page again.
        page++;
        NetWork.getInstance().requestDealList(keyword, MyApplication.id, sortWay[index], "0", String.valueOf(page),
                new OkHttpClientManager.ResultCallback<DealBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // loadMore shows no dialog of its own, but it closes one left open by a
                        // pending initData.
                        if (waitDialog != null && waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        log(e.getLocalizedMessage());
                        page--;
                        // Passing false tells the layout that the load failed.
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onResponse(DealBean response) {
                        if (waitDialog != null && waitDialog.isShowing()) {
                            waitDialog.dismiss();
                        }
                        // An empty page leaves the list untouched, but finishLoadMore still runs
                        // so the footer stops spinning.
                        if (response.getC().getLists().size() > 0) {
                            list.addAll(response.getC().getLists());
                            adapter.notifyDataSetChanged();
                        }
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected void onEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                // The refresh header is closed at once, while the wait dialog from initData stays
                // up until the response arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is also the action id reported for the Enter key, so both the
                // keyboard's search button and Enter submit.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    // Fewer than two characters only shows a toast: "a" is rejected, "ab" becomes
                    // the keyword and reloads page one.
                    if (v.length() < 2) {
                        ToastUtils.s(activity, "至少两位汉字或英文");
                    } else {
                        keyword = et_search.getText().toString();
                        initData();
                    }
                    return true;
                }
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box, by hand or through the clear icon, drops the keyword and
                // reloads the unfiltered first page.
                if (s.toString().isEmpty()) {
                    keyword = "";
                    initData();
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the sell screen only through the login check.
                Util.skipWithLogin(mContext,DealSellActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the soft keyboard hidden whenever the fragment comes back into view, even if the
        // search box had focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * These ids are routed here by the generated binding class; tv_sell is handled in onEvent
     * instead.
     */
    @OnClick({R.id.tv_dynamic, R.id.tv_record, R.id.tv_service, R.id.tv_sort, R.id.tv_notice, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sort:
                ascendingOrderWayChangedListenerImpl();
                break;
            case R.id.tv_dynamic:
                Util.skip(mContext, DealDynamicActivity.class);
                break;
            case R.id.tv_record:
                Util.skipWithLogin(mContext, DealRecordActivity.class);
                break;
            case R.id.tv_service:
                Util.openWeb(getContext(), "客服中心", HttpUrl.Weburl + "service?comtype=andriod");
                break;
            case R.id.tv_notice:
                Util.skip(mContext, DealNoticeActivity.class);
                break;
            case R.id.iv_clear:
                iv_clear.setVisibility(View.GONE);
                // Setting empty text fires the TextWatcher, which clears the keyword and reloads,
                // so no reload is needed here.
                et_search.setText("");
                break;
        }
    }
}
