/*
 * Builds one game's page from two independent requests and keeps their results in shared lists.
 * onCreateView reads gid and ish5, then sets up every list through initView. After that it fires
 * getNewActivity and getdata, and their callbacks fill dataActivity, giftDatas, giftPayDatas, the
 * coupon adapter and the data binding. The gift list reads giftDatas or giftPayDatas depending on
 * the selected tab, while coupons go straight into djqAdapter. Tapping a coupon while logged in
 * claims it on a background AsyncTask and removes it from the strip when the claim succeeds.
 */
package com.taltaria.gamebox.fragment;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.DetailGiftAdapter;
import com.taltaria.gamebox.adapter.DetailsActivityAdapter;
import com.taltaria.gamebox.databinding.FragmentWelfareBinding;
import com.taltaria.gamebox.domain.ABCResult;
import com.taltaria.gamebox.domain.NewActivityResult;
import com.taltaria.gamebox.domain.WelfareResult;
import com.taltaria.gamebox.domain.WelfareResult.CBean.CardBean;
import com.taltaria.gamebox.domain.WelfareResult.CBean.CouponsBean;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * Shows one game's activities, gifts and coupons. gid and ish5 come from the arguments that
 * newInstance sets, so a fragment the system recreates loads the same game.
 */
public class GameWelfareFragment extends BaseFragment {
    private String gid;
    /**
     * Free gifts for the first tab. giftAdapter is built on this list, so getdata refills it in
     * place rather than replacing it.
     */
    private final List<CardBean> giftDatas = new ArrayList<>();
    /**
     * Paid gifts for the second tab. getdata fills this list without notifying giftAdapter, so
     * these gifts appear once the tab listener hands the list to the adapter.
     */
    private final List<CardBean> giftPayDatas = new ArrayList<>();
    private TabLayout giftTab;
    protected FragmentWelfareBinding mBinding;
    /**
     * Passed to both network calls and to DetailGiftAdapter. It stays false until onCreateView
     * reads it from the arguments.
     */
    private boolean ish5 = false;
    private TextView fanli;
    private TextView jianjie_tv_fuli;
    private View view;
    private RecyclerView listGift;
    private RecyclerView listActivity;
    private DetailGiftAdapter giftAdapter;
    /**
     * Backing list of activityAdapter. getNewActivity clears and refills it in place, so the
     * adapter keeps the same reference.
     */
    private final List<NewActivityResult.CBean> dataActivity = new ArrayList<>();
    private DetailsActivityAdapter activityAdapter;
    private RecyclerView djq_list;
    private DjqAdapter djqAdapter;

    /**
     * Binds one coupon card with its discount amount, minimum-spend label and validity time.
     */
    class DjqAdapter extends BaseQuickAdapter<CouponsBean, BaseViewHolder> {

        public DjqAdapter(List<CouponsBean> data) {
            super(R.layout.discount_item3, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponsBean item) {
            helper.setText(R.id.coupon_number, item.getCoupon_money() + "");
            // The label wraps pay_money as the minimum spend; for example, 100 gives 满100可用.
            helper.setText(R.id.need_number, "满" + item.getPay_money() + "可用");
            helper.setText(R.id.time, item.getTime());
        }

    }

    /**
     * Use this instead of the constructor. gid and ish5 go into the arguments Bundle.
     */
    public static GameWelfareFragment newInstance(String gid, boolean ish5) {
        GameWelfareFragment newInstance = new GameWelfareFragment();
        Bundle args = new Bundle();
        args.putString("gid", gid);
        args.putBoolean("ish5", ish5);
        newInstance.setArguments(args);
        return newInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_welfare, container, false);
        // Expects the arguments Bundle that newInstance sets.
        gid = getArguments().getString("gid");
        ish5 = getArguments().getBoolean("ish5");
        view = mBinding.getRoot();
        // The views and adapters must exist before the requests below, because the request
        // callbacks write straight to them.
        initView();
        // The two requests do not depend on each other, so their responses may arrive in either
        // order.
        getNewActivity();
        getdata();
        return view;
    }

    private void initDjq() {
        djq_list = view.findViewById(R.id.djq_list);
        // A horizontal strip that starts with no items passed in; getdata later fills it through
        // setNewData.
        djq_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        djqAdapter = new DjqAdapter(null);
        djq_list.setAdapter(djqAdapter);
        // A logged-out user only gets a toast, and no request is sent.
        djqAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            if (MyApplication.isLogined) {
                // The coupon id is sent as a string. The tapped position is kept so the item can
                // be removed once the claim succeeds.
                ReceiveCoupon("" + djqAdapter.getItem(position).getId(), position);
            } else {
                Toast.makeText(mContext, "需要登录后才可领取抵扣券。", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Also looks up fanli and jianjie_tv_fuli and sets up the gift and coupon lists. getdata writes
     * to all of them, so this must run before any getdata response arrives.
     */
    private void initView() {
        // The token is read when the button is clicked, not at setup, so a login made after the
        // view was built still reaches the rebate page URL.
        view.findViewById(R.id.apply_fanli_btn).setOnClickListener(v -> Util.openWeb(getContext(), "申请返利", HttpUrl.Weburl + "personal-page/rebate?comtype=andriod&token=" + Util.getToken(getContext())));
        jianjie_tv_fuli = view.findViewById(R.id.jianjie_tv_fuli);
        fanli = view.findViewById(R.id.fanli);
        initActivity();
        initGift();
        initDjq();
    }

    private void initActivity() {
        listActivity = view.findViewById(R.id.jianjie_activity);
        activityAdapter = new DetailsActivityAdapter(R.layout.item_game_activity, dataActivity);
        listActivity.setHasFixedSize(true);
        // Item animations are off, so the whole-list notifyDataSetChanged in getNewActivity
        // redraws without animating each item.
        listActivity.setItemAnimator(null);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listActivity.setLayoutManager(manager);
        listActivity.setAdapter(activityAdapter);
        // Nested scrolling is off, so this list moves with its scrolling parent instead of
        // scrolling on its own.
        listActivity.setNestedScrollingEnabled(false);
        activityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Opens the activity's detail page by id. i indexes dataActivity, which is the
                // same list the adapter shows.
                Util.openWeb(getContext(), "详情", HttpUrl.Weburl + "personal-page/newsdetails?" +
                        "comtype=andriod&id=" + dataActivity.get(i).getId());
            }
        });
    }

    private void initGift() {
        giftTab = view.findViewById(R.id.gift_tab);
        // Tab 0 shows free gifts and any other tab shows paid ones. setNewData swaps the list the
        // adapter reads from.
        giftTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    giftAdapter.setNewData(giftDatas);
                } else {
                    giftAdapter.setNewData(giftPayDatas);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        listGift = view.findViewById(R.id.jianjie_gift);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listGift.setLayoutManager(manager);
        // The adapter starts on giftDatas to match the first tab, which is selected by default.
        giftAdapter = new DetailGiftAdapter(R.layout.item_detail_gift, giftDatas, ish5);
        listGift.setAdapter(giftAdapter);
        listGift.setNestedScrollingEnabled(false);
        giftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The tapped gift's image, name, end time, excerpt and usage text fill a details
                // dialog.
                CardBean giftItem = (CardBean) giftAdapter.getItem(i);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_gift_details, null);
                builder.setView(customView);
                builder.setCancelable(true);
                builder.create();
                ImageView gameIcon = customView.findViewById(R.id.game_icon);
                try {
                    // Any exception from the image load is caught, so the dialog still opens
                    // without an icon.
                    Glide.with(mContext).load(giftItem.getCard_image()).into(gameIcon);
                } catch (Exception e) {
                }
                TextView gameName = customView.findViewById(R.id.game_name);
                gameName.setText(giftItem.getName());
                TextView effectiveTime = customView.findViewById(R.id.gift_deadline);
                effectiveTime.setText("有效期至:" + giftItem.getEnd_time());
                TextView giftInfo = customView.findViewById(R.id.gift_info);
                giftInfo.setText(giftItem.getExcerpt());
                TextView giftuseInfo = customView.findViewById(R.id.gift_use_info);
                giftuseInfo.setText(giftItem.getCard_context());
                Button getGift = customView.findViewById(R.id.receive_btn);
                // show builds and displays the dialog. Its return value is kept so the button's
                // click handler can dismiss it.
                AlertDialog alertDialog = builder.show();
                getGift.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The receive button only closes the dialog.
                        alertDialog.dismiss();
                    }
                });
            }
        });
        // This placeholder shows whenever the current gift list is empty, for example before
        // getdata answers or when a tab has no gifts.
        giftAdapter.setEmptyView(R.layout.layout_empty);
    }

    /**
     * Replaces dataActivity, so a recreated view shows each activity once. Errors leave the list
     * unchanged.
     */
    public void getNewActivity() {
        NetWork.getInstance().getNewActivity(ish5, gid, MyApplication.imei, MyApplication.phoneType, new OkHttpClientManager.ResultCallback<NewActivityResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(NewActivityResult response) {
                // Only a response with a non-null list and status "1" changes anything; any other
                // response keeps the earlier activities.
                if (response.getC() != null && "1".equals(response.getA())) {
                    mBinding.setActivity(response);
                    dataActivity.clear();
                    dataActivity.addAll(response.getC());
                    activityAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Requires initGift and initDjq to have run, because the response writes to giftAdapter and
     * djqAdapter. Card lists are replaced, so repeated calls show each gift once.
     */
    public void getdata() {
        NetWork.getInstance().getGameDateilsFuli(ish5, gid, MyApplication.imei, MyApplication.phoneType, new OkHttpClientManager.ResultCallback<WelfareResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(WelfareResult response) {
                // A null response, or any status other than "1", is ignored.
                if (response == null || !"1".equals(response.getA()))
                    return;
                if (response.getC() != null) {
                    mBinding.setData(response.getC());
                    // Each list is replaced only when the response has items for it, so an empty
                    // or missing card list leaves the earlier gifts on screen.
                    if (response.getC().getCard() != null && response.getC().getCard().size() > 0) {
                        giftDatas.clear();
                        giftDatas.addAll(response.getC().getCard());
                        giftAdapter.notifyDataSetChanged();
                    }
                    if (response.getC().getCardpay() != null && response.getC().getCardpay().size() > 0) {
                        giftPayDatas.clear();
                        giftPayDatas.addAll(response.getC().getCardpay());
                    }
                    // Coupons are handed straight to djqAdapter, so a later response replaces the
                    // whole strip.
                    if (response.getC().getCoupons() != null && response.getC().getCoupons().size() > 0) {
                        djqAdapter.setNewData(response.getC().getCoupons());
                    }
                    // The rebate and box texts are set on every accepted response that has a c
                    // payload, even when all its lists were empty.
                    fanli.setText(response.getC().getFanli());
                    jianjie_tv_fuli.setText(response.getC().getBox_content());
                }
            }
        });
    }

    private void ReceiveCoupon(String cid, int pos) {
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... voids) {
                // A blocking call that runs off the main thread. A null result is reported below
                // as a network error.
                return GetDataImpl.getInstance(mContext).ReceiveDjq(cid);
            }

            @Override
            protected void onPostExecute(ABCResult result) {
                super.onPostExecute(result);
                if (result != null) {
                    // The server's message b is shown whether or not the claim succeeded.
                    Toast.makeText(mContext, result.getB(), Toast.LENGTH_SHORT).show();
                    if ("1".equals(result.getA())) {
                        // Status "1" drops the claimed coupon from the strip at the position that
                        // was tapped.
                        djqAdapter.remove(pos);
                    }
                } else {
                    Toast.makeText(mContext, "网络异常，请稍候再试", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

}
