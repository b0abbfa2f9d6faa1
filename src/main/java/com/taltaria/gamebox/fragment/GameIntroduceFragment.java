/*
 * Builds a game's introduction page: a video or cover header, an expandable excerpt, welfare text,
 * a screenshot strip, a VIP tier table and a refreshable row of up to four suggested games.
 * getInstance puts the game id in the arguments and hands the detail straight to a field;
 * onCreateView registers on EventBus and feeds that detail to onEventComments, which also receives
 * posted GameDetail events. The first call for each view runs initView, initData and then the
 * changeGame request, and initData sets isLoad so later events only replace data. onDestroyView
 * clears isLoad and releases the player so a new view is rebuilt, while the EventBus registration
 * lasts until onDestroy.
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ChangeGameResult;
import com.taltaria.gamebox.domain.GameDetail;
import com.taltaria.gamebox.domain.ImageBean;
import com.taltaria.gamebox.myinterface.MyOnItemClickListener;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.WancmsSimplePlayer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * onClick serves the refresh and excerpt toggles, and onItemClick is the callback the video player
 * gets in initVideo.
 */
public class GameIntroduceFragment extends BaseFragment implements View.OnClickListener, MyOnItemClickListener {

    /**
     * Number of VIP rows shown while the table is collapsed.
     */
    private static final int VIP_SIZE = 6;
    /**
     * Set per instance by getInstance. initVideo and
     * onDestroyView read it, while the text, photo and VIP sections read the instance field data
     * from the event.
     */
    private GameDetail mGameDetail;
    private RecyclerView rvPic;
    private ImageView iv_picheader;
    private WancmsSimplePlayer player;
    private TextView tvIntroduce, tv_show, tv_welfare;
    private LinearLayout ll_vip_title, ll_vip, ll_welfare, llGuess;
    private ImageView ivRefresh, ivSwitchIntroduce;
    private RotateAnimation refresh;
    private RecyclerView rvVip;
    private VipAdapter vipAdapter;
    private String gid;
    /**
     * Starts as an empty GameDetail and holds the latest event, which initVip and initData read.
     */
    private GameDetail data = new GameDetail();
    /**
     * Set by initData, read by onEventComments and onCreateView, cleared by onDestroyView.
     */
    private boolean isLoad = false;
    /**
     * Shared by the picture adapter and its click handler, so both see the same list.
     */
    private List<String> imgData = new ArrayList<>();

    /**
     * Only gid goes into the arguments; the detail lives on a field, so a fragment recreated by
     * the system gets gid back but mGameDetail stays null, and the page is then built only when an
     * event arrives.
     */
    public static Fragment getInstance(String gid, GameDetail detail, boolean isv2) {
        GameIntroduceFragment fragment = new GameIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);
        fragment.mGameDetail = detail;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            gid = bundle.getString("gid");
        }
    }

    private void initVideo() {
        // An empty URL means there is no video, so the cover image is shown instead of the player.
        if (!mGameDetail.getC().getVideolists().getUrl().equals("")) {
            player.setUp(mGameDetail.getC().getVideolists().getUrl(), false, "");
            player.loadCoverImage(mGameDetail.getC().getVideo_cover(), R.drawable.square_placeholder);
            iv_picheader.setVisibility(View.GONE);
            // The player reports back through onItemClick, which puts the cover image back on top.
            player.setMyOnItemClickListener(this);
            player.startPlayLogic();
        } else {
            iv_picheader.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(mGameDetail.getC().getVideo_cover())
                    .into(iv_picheader);
        }
    }


    @Override
    public void onItemClick() {
        mGameDetail.getC().getVideo_cover();
        iv_picheader.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(mGameDetail.getC().getVideo_cover())
                .into(iv_picheader);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventComments(GameDetail s) {
        // The latest event always replaces data. The views are built only on the first event for
        // each view, because initData sets isLoad; later events do not rebuild the screen.
        data = s;
        if (!isLoad) {
            initView();
            initData();
            changeGame();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_view = inflater.inflate(R.layout.fragment_game_introduce, container, false);
        ll_welfare = fragment_view.findViewById(R.id.ll_welfare);

        // Registration outlives each view because unregister happens only in onDestroy; without
        // this check a second onCreateView would register twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The detail may have been posted before this page existed; getInstance handed it over too.
        if (mGameDetail != null && !isLoad) {
            // Takes the same path as a posted event, so the view is built right away.
            onEventComments(mGameDetail);
        }
        return fragment_view;
    }

    private void changeGame() {

        // The request is keyed by gid from the arguments plus the phone type and agent id; both
        // callbacks stop the refresh spin.
        NetWork.getInstance().getGameDetailsChangeGame(gid, MyApplication.phoneType, APPUtil.getAgentId(mContext), new OkHttpClientManager.ResultCallback<List<ChangeGameResult>>() {
            @Override
            public void onError(Request request, Exception e) {
                ivRefresh.clearAnimation();
            }

            @Override
            public void onResponse(List<ChangeGameResult> response) {
                ivRefresh.clearAnimation();
                if (response != null) {
                    llGuess.removeAllViews();
                    // The row is capped at four: 7 results show the first 4, 2 results show 2, and
                    // an empty list just clears the row.
                    int length = response.size() > 4 ? 4 : response.size();
                    for (int i = 0; i < length; i++) {
                        addGuessGame(response.get(i), llGuess);
                    }
                }
            }
        });
    }

    private void addGuessGame(final ChangeGameResult detail, ViewGroup viewGroup) {
        // Inflated with no parent, so the item gets its layout params only from addView; the
        // LinearLayout parent then supplies LinearLayout.LayoutParams, which is why addView must
        // run before the cast below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.game_layout, null);
        ImageView sdv = view.findViewById(R.id.game_item_sdv);
        Glide.with(this).load(detail.getPic1())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.square_placeholder)
                        .error(R.drawable.square_placeholder))
                .into(sdv);

        TextView name = view.findViewById(R.id.tv_game_name);
        name.setText(detail.getGamename());
        viewGroup.addView(view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Equal weights split the row width evenly among up to four items.
        layoutParams.weight = 1;
        view.setLayoutParams(layoutParams);
        // The h5 field equal to "1" opens the game as an H5 game.
        view.setOnClickListener(v -> Util.skipGame(mContext, String.valueOf(detail.getId()), "1".equals(detail.getH5())));
    }

    private void initData() {
        // Set before the views are filled; a later event then only updates data.
        isLoad = true;
        tvIntroduce.setText(data.getC().getExcerpt());
        // A null or empty box content hides both the welfare container and its text.
        if (data.getC().getBox_content() == null || data.getC().getBox_content().equals("")) {
            ll_welfare.setVisibility(View.GONE);
            tv_welfare.setVisibility(View.GONE);
        } else {
            tv_welfare.setText(data.getC().getBox_content());
        }
        // Photos replace any left from a previous view.
        imgData.clear();
        for (int i = 0; i < data.getC().getPhoto().size(); i++) {
            imgData.add(data.getC().getPhoto().get(i));
        }
        final GamePicAdapter mImgAdapter = new GamePicAdapter(imgData);
        // The viewer list is built from imgData at click time, so position indexes the same photo
        // that was tapped.
        mImgAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<ImageBean> list = new ArrayList<>();
            for (String s : imgData) {
                list.add(new ImageBean(s));
            }
            Util.skipImage(mContext, list, position);
        });
        rvPic.setAdapter(mImgAdapter);
    }

    private void initView() {
        // initVip and initVideo need these views found first; the refresh icon is looked up after
        // them.
        rvPic = fragment_view.findViewById(R.id.rv_pic);
        rvPic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        iv_picheader = fragment_view.findViewById(R.id.iv_picheader);
        player = fragment_view.findViewById(R.id.player);
        tvIntroduce = fragment_view.findViewById(R.id.tv_introduce);
        tvIntroduce.setOnClickListener(this);
        tv_show = fragment_view.findViewById(R.id.tv_show);
        tv_show.setOnClickListener(this);
        tv_welfare = fragment_view.findViewById(R.id.tv_welfare);
        ll_vip_title = fragment_view.findViewById(R.id.ll_vip_title);
        ll_vip = fragment_view.findViewById(R.id.ll_vip);
        llGuess = fragment_view.findViewById(R.id.ll_guess);
        initVip();
        initVideo();
        ivRefresh = fragment_view.findViewById(R.id.iv_refresh);
        ivRefresh.setOnClickListener(this);
        fragment_view.findViewById(R.id.tv_refresh).setOnClickListener(this);

        refresh = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);//围绕着圆心顺时针旋转

        refresh.setDuration(1000);

        refresh.setRepeatCount(Animation.INFINITE);

        refresh.setFillAfter(true);

        refresh.setStartOffset(0);

        // The animation has no start time, so the icon starts spinning when it is drawn and stops
        // when the first changeGame callback clears it.
        ivRefresh.setAnimation(refresh);
    }

    private void initVip() {
        rvVip = fragment_view.findViewById(R.id.rv_vip);
        rvVip.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // With no VIP entries the title and table are hidden, and the adapter still gets the null
        // or empty list.
        if (data.getC().getVip() == null || data.getC().getVip().size() == 0) {
            ll_vip_title.setVisibility(View.GONE);
            ll_vip.setVisibility(View.GONE);
        }
        vipAdapter = new VipAdapter(data.getC().getVip());
        rvVip.setAdapter(vipAdapter);
        GameDetail.CBean bean = data.getC();
        if (bean != null && bean.getVip() != null && bean.getVip().size() != 0) {
            List<GameDetail.CBean.VipBean> vip = data.getC().getVip();
            for (int i = 0; i < vip.size(); i++) {
                // The first entry becomes the header row and the rest body rows; for 3 entries
                // that is HEAD, BODY, BODY.
                if (i == 0) {
                    vip.get(i).setItemType(GameDetail.CBean.VipBean.HEAD);
                } else {
                    vip.get(i).setItemType(GameDetail.CBean.VipBean.BODY);
                }
            }
            // With 9 entries the table shows 6 and a "more" footer and is marked not selected;
            // with 4 it shows all 4 and a "no more" footer.
            if (vip.size() > VIP_SIZE) {
                changeVipSize(false);
                rvVip.setSelected(false);
            } else {
                vipAdapter.setNewData(vip);
                View foot = LayoutInflater.from(mContext).inflate(R.layout.layout_game_gift_no_more, null);
                vipAdapter.removeAllFooterView();
                vipAdapter.addFooterView(foot);
            }
            rvVip.setBackgroundResource(R.drawable.line_game_vip);
        }
    }

    private void changeVipSize(boolean increase) {

        // Old footers are removed first so exactly one footer is attached after each switch.
        vipAdapter.removeAllFooterView();
        View foot;
        if (increase) {
            foot = LayoutInflater.from(getActivity()).inflate(R.layout.layout_game_gift_foot_less, null);
            vipAdapter.setNewInstance(data.getC().getVip());
        } else {
            foot = LayoutInflater.from(getActivity()).inflate(R.layout.layout_game_gift_foot_more, null);
            List<GameDetail.CBean.VipBean> vip = new ArrayList<>();
            // Copies the first VIP_SIZE entries, so the list must hold more than VIP_SIZE, which
            // initVip checks before calling this.
            for (int i = 0; i < VIP_SIZE; i++) {
                vip.add(data.getC().getVip().get(i));
            }
            vipAdapter.setNewInstance(vip);
        }
        // The footer expands when rvVip is not selected and collapses when it is, then flips the
        // flag. The selected state serves as the expand/collapse toggle.
        foot.setOnClickListener(v -> {
            changeVipSize(!rvVip.isSelected());
            rvVip.setSelected(!rvVip.isSelected());
        });
        vipAdapter.addFooterView(foot);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_refresh:
            case R.id.tv_refresh:
                // The spin restarts here and stops in either changeGame callback.
                ivRefresh.startAnimation(refresh);
                changeGame();
                break;
            case R.id.tv_introduce:
            case R.id.tv_show:
                // A line count of exactly 3 is taken as collapsed and lifts the limit to 300
                // lines; any other count sets the limit back to 3 and switches the label.
                if (tvIntroduce.getLineCount() == 3) {
                    tv_show.setText("收起");
                    tvIntroduce.setMaxLines(300);
                } else {
                    tv_show.setText("展开");
                    tvIntroduce.setMaxLines(3);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released only when a playlist URL is set, which matches when initVideo
        // started playback.
        if (player != null && mGameDetail != null && !mGameDetail.getC().getVideolists().getUrl().equals("")) {
            player.release();
        }
        // Lets the next view rebuild, either from mGameDetail in onCreateView or from the next
        // event.
        isLoad = false;
    }

    /**
     * Chooses the layout from each entry's item type, which initVip sets to HEAD or BODY.
     */
    private class VipAdapter extends BaseMultiItemQuickAdapter<GameDetail.CBean.VipBean, BaseViewHolder> {

        public VipAdapter(List<GameDetail.CBean.VipBean> data) {
            super(data);
            addItemType(GameDetail.CBean.VipBean.BODY, R.layout.item_game_vip);
            addItemType(GameDetail.CBean.VipBean.HEAD, R.layout.layout_game_vip_head);
        }

        @Override
        protected void convert(BaseViewHolder holder, GameDetail.CBean.VipBean item) {
            // One binding serves both types, so the head layout is filled through tv_1 and tv_2
            // like the body rows.
            holder.setText(R.id.tv_1, item.getViplevel())
                    .setText(R.id.tv_2, item.getCondition());
        }
    }

    /**
     * Backs the horizontal screenshot strip with the URLs in imgData.
     */
    private class GamePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        GamePicAdapter(List<String> imgData) {
            super(R.layout.jianjieimgitem_layout, imgData);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String url) {
            // Each screenshot gets 10 dp rounded corners and the square placeholder while loading
            // and on failure.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.square_placeholder)
                    .error(R.drawable.square_placeholder)
                    .transform(new RoundedCorners(Util.dpToPx(getContext(), 10)));

            Glide.with(getContext())
                    .load(url)
                    .apply(options)
                    .into((ImageView) holder.getView(R.id.sdv_jianjie));
        }
    }
}
