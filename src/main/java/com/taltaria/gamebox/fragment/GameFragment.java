/*
 * Shows the game home page: it fetches one MainDataResult for the current edition and spreads its
 * parts over a banner, a rebate flipper, a daily game card, several horizontal and grid lists and
 * section titles. The fragment starts as a placeholder holding a ViewStub, and the real layout is
 * inflated and bound once, inside the first successful response, where the setup methods run
 * before the data-filling methods touch their adapters. Most adapters are built over final list
 * fields that each response clears and refills in place before notifying. Loading starts on the
 * first lazy onResume, and again on pull-to-refresh or a tap on the retry text, while scrolling
 * publishes a header colour through LiveEventBus.
 */
package com.taltaria.gamebox.fragment;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.FlipperAdapter;
import com.taltaria.gamebox.adapter.GameRecommendAdapter;
import com.taltaria.gamebox.adapter.HomeCloudAdapter;
import com.taltaria.gamebox.adapter.MainDjqAdapter;
import com.taltaria.gamebox.adapter.MainGameAdapter;
import com.taltaria.gamebox.adapter.MainGameTypeAdapter;
import com.taltaria.gamebox.adapter.MainRecommendAdapter;
import com.taltaria.gamebox.adapter.MainServerAdapter;
import com.taltaria.gamebox.adapter.MainTypeGameAdapter;
import com.taltaria.gamebox.adapter.MainWeeklyAdapter;
import com.taltaria.gamebox.adapter.WeeklyGameAdapter;
import com.taltaria.gamebox.databinding.FragmentGameBinding;
import com.taltaria.gamebox.domain.MainDataResult;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.BaseActivity;
import com.taltaria.gamebox.ui.BookGameFastActivity;
import com.taltaria.gamebox.ui.CouponHallActivity;
import com.taltaria.gamebox.ui.GameHallActivity;
import com.taltaria.gamebox.ui.WebActivity;
import com.taltaria.gamebox.util.LiveEventBus;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.RecyclerViewFixedPoint;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.Indicator;
import com.taltaria.gamebox.view.NetworkImageHolderView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class GameFragment extends BaseLazyLoadFragment<BaseActivity> implements View.OnClickListener {
    /**
     * Bound by the inflate listener in initView, so it stays null until the first successful
     * response has inflated the stub.
     */
    private FragmentGameBinding mBinding;
    /**
     * The list fields are final because adapters hold these exact instances, and refreshes change
     * only their contents.
     */
    private final List<MainDataResult.JpBean> recommendData = new ArrayList<>();
    private final List<MainDataResult.NewgameBean> newData = new ArrayList<>();
    private final List<MainDataResult.HomegamelistsBean> HotWeekDatas = new ArrayList<>();
    private final List<MainDataResult.GetserverBean> Serverdatas = new ArrayList<>();
    /**
     * Each inner list is one item of the horizontal editor strip, and the recommend indicator gets
     * one dot per item.
     */
    private final List<List<MainDataResult.EditorBean>> Recommenddatas = new ArrayList<>();
    /**
     * The visible page of the "for you" grid, at most six games taken from SumTypeGamedatas
     * starting at nowNumber.
     */
    private final List<MainDataResult.GetrecommendationBean.GamesBean> TypeGamedatas = new ArrayList<>();
    private final List<MainDataResult.GetrecommendationBean.GamesBean> SumTypeGamedatas = new ArrayList<>();
    private final List<MainDataResult.GamestypesallBean> gametypeDatas = new ArrayList<>();
    private MainRecommendAdapter mainrecommendAdapter;
    private RecyclerView djq_list;
    private MainDjqAdapter djqAdapter;
    private MainServerAdapter serverAdapter;
    private RecyclerView server_list;

    private GameRecommendAdapter recommendAdapter;
    private RecyclerView recommend_list, game_type_list, type_game_list;
    /**
     * Null until the stub is inflated, which makes it the guard that keeps initView to a single
     * run.
     */
    private View inflatedView;
    private ViewStub viewStub;
    private ConvenientBanner<MainDataResult.SlideBean> cbTab;
    private FrameLayout clDayGame;
    private ImageView ivDayGame, change_image;
    private TextView tvDayGame, tv_ip, tvTask, tv_card, tv_give, tv_one, tv_jp_title, homegamelists_title, newgamelist_title,type_text, change_text;
    private TextView tvDayGameType, tvBook, today_download, tv_vip, djq_jump;
    private RecyclerView rvRecommend, rvNew, rv_weeklytwo;
    private SwipeRefreshLayout refreshLayout;
    private TextView tvRefresh, tv_title1, tv_title2;
    private MainWeeklyAdapter mainWeeklyAdapter;
    private MainGameTypeAdapter gameTypeAdapter;
    private MainTypeGameAdapter TypeGameadapter;
    private MainGameAdapter newAdapter;
    private WeeklyGameAdapter weeklyGameAdapter;//本周热门
    private HomeCloudAdapter cloudAdapter;//云游戏
    private Indicator indicatorWeek, indicatorRecommend;
    /**
     * Latest response, kept so click handlers and initDayGame can read slide, day and new-game
     * data after onResponse returns.
     */
    private MainDataResult mainDataResult;
    private NestedScrollView nestedScrollView;
    private LinearLayout li_class, re_djq;
    /**
     * Holds the value from editionCode, not the raw index from the arguments; it is sent with the
     * request and to GameHallActivity, and the value 3 changes the daily game subtitle.
     */
    private int edition;
    /**
     * Scroll distance counted toward the header fade, clamped to offsetMax.
     */
    private float offset = 0;
    /**
     * Scroll distance in pixels at which the header reaches the full green colour.
     */
    private float offsetMax = 200;
    private LinearLayout ll_rebate;
    private Animation rotateAnimation;

    public GameFragment() {
    }

    /**
     * Stores only the edition index; init maps it through editionCode later.
     */
    public static GameFragment newInstance(int edition) {
        Bundle args = new Bundle();
        args.putInt("edition", edition);
        GameFragment fragment = new GameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Only the placeholder is inflated here; fragment_game comes in through the ViewStub once
        // data arrives.
        return R.layout.fragment_layout_placeholder;
    }

    @Override
    protected void init() {
        // Reads the index with a default of 0, so a fragment built through newInstance(0) and one
        // built without that key map to the same edition.
        edition = editionCode[getArguments().getInt("edition", 0)];
        viewStub = findViewById(R.id.placeholder);
        // Sets only which layout the stub will inflate; nothing is inflated yet, so the content
        // views do not exist until initView.
        viewStub.setLayoutResource(R.layout.fragment_game);

        tvRefresh = findViewById(R.id.tv_refresh);
        // The retry text lives in the placeholder layout, so it works before the content is
        // inflated; it hides itself and onError shows it again if the retry also fails.
        tvRefresh.setOnClickListener(view -> {
            tvRefresh.setVisibility(View.GONE);
            getData();
        });
    }

    private void initView() {
        // Later responses reuse the inflated views and only refill data.
        if (inflatedView != null) {
            return;
        }

        // The listener has to be set before inflate so mBinding is assigned by the time the next
        // lines call setOnclick and the setup methods use it.
        viewStub.setOnInflateListener((stub, view) -> mBinding = DataBindingUtil.bind(view));
        inflatedView = viewStub.inflate();

        mBinding.setOnclick(this);
        nestedScrollView = inflatedView.findViewById(R.id.appBarLayout);
        ll_rebate = inflatedView.findViewById(R.id.ll_rebate);

        indicatorWeek = inflatedView.findViewById(R.id.indicator_weekly);
        indicatorRecommend = inflatedView.findViewById(R.id.indicator_recommend);
        //初始化控件
        today_download = inflatedView.findViewById(R.id.today_download);
        refreshLayout = inflatedView.findViewById(R.id.refresh);
        cbTab = inflatedView.findViewById(R.id.cb_tab);
        clDayGame = inflatedView.findViewById(R.id.fl_day);
        ivDayGame = inflatedView.findViewById(R.id.iv_day_game);

        tvDayGame = inflatedView.findViewById(R.id.tv_day_game);
        tvDayGameType = inflatedView.findViewById(R.id.tv_day_game_type);
        tv_ip = inflatedView.findViewById(R.id.tv_ip);
        tv_ip.setOnClickListener(this);
        tvTask = inflatedView.findViewById(R.id.tv_task);
        tvTask.setOnClickListener(this);
        tvTask = inflatedView.findViewById(R.id.tv_task);
        tvTask.setOnClickListener(this);
        tv_card = inflatedView.findViewById(R.id.tv_card);
        tv_card.setOnClickListener(this);
        tv_give = inflatedView.findViewById(R.id.tv_give);
        tv_give.setOnClickListener(this);
        tv_one = inflatedView.findViewById(R.id.tv_one);
        tv_one.setOnClickListener(this);
        tv_jp_title = inflatedView.findViewById(R.id.tv_jp_title);
        newgamelist_title = inflatedView.findViewById(R.id.newgamelist_title);
        homegamelists_title = inflatedView.findViewById(R.id.homegamelists_title);
        rvRecommend = inflatedView.findViewById(R.id.rv_recommend);
        tvBook = inflatedView.findViewById(R.id.tv_book);
        tvBook.setOnClickListener(this);
        rvNew = inflatedView.findViewById(R.id.rv_new);
        tv_title1 = inflatedView.findViewById(R.id.tv_title1);
        tv_title2 = inflatedView.findViewById(R.id.tv_title2);
        //滚动时按偏移量渐变标题栏颜色，并通过 "title" 事件发出
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling down adds the distance moved; scrolling up resets offset to the real
                // position only while above offsetMax, so above that point it stays clamped at
                // full colour.
                if (scrollY > oldScrollY) {
                    offset += (scrollY - oldScrollY);
                } else if (scrollY < offsetMax) {
                    offset = scrollY;
                }

                // Example: scrolling from 0 to 50 gives offset 50, and a jump of 300 is clamped to
                // 200.
                if (offset > offsetMax) {
                    offset = offsetMax;
                }

                AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
                // With offset 50, 50/200 = 0.25 and the accelerate-decelerate curve gives about
                // 0.146, so the fade starts slowly near the top.
                float fraction = interpolator.getInterpolation(offset / offsetMax);

                ArgbEvaluator argbEvaluator = new ArgbEvaluator();
                // Blends from the int 0 (fully transparent) to the theme green, so 0.146 gives a
                // mostly transparent tint.
                int evaluate = (int) argbEvaluator.evaluate(fraction, 0, getResources().getColor(R.color.common_base_green));

                // A new colour is posted on every scroll callback; observers of "title" apply it
                // to the header.
                LiveEventBus.get().with("title").postValue(evaluate);
            }
        });
        // Another screen can post "mainTop" to scroll this page back to the top over 1000 ms.
        LiveEventBus.get().with("mainTop", Boolean.class).observe(this, value -> {
            nestedScrollView.smoothScrollTo(0,0,1000);
        });
        //初始化刷新
        initRefresh();
        // initRVRecommend attaches a scrollbar through mBinding, so these setup calls must stay
        // after the binding above.
        initRVRecommend();
        initRVNew();
        //初始化本周热门
        initRVHotWeek();
        initRVDjq();
        initRVServer();
        initRVRecommendtwo();
        initTypeGame();
        initGametype();

    }

    private void initGametype() {
        game_type_list = inflatedView.findViewById(R.id.game_type_list);
        //设置管理器
        game_type_list.setLayoutManager(new GridLayoutManager(getAttachActivity(), 4));

        // Grid of four columns over gametypeDatas, refilled by initDataGametype.
        gameTypeAdapter = new MainGameTypeAdapter(gametypeDatas);
        game_type_list.setAdapter(gameTypeAdapter);

        // Moves the main ViewPager to page 1 and posts the tapped type name on "type" so that page
        // can filter by it.
        gameTypeAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            ((ViewPager) getActivity().findViewById(R.id.vp_content)).setCurrentItem(1);
            LiveEventBus.get().with("type").setValue(gametypeDatas.get(position).getName());
        });
    }

    private void initDataGametype(List<MainDataResult.GamestypesallBean> gametypesallBean) {
        // Replaces the contents rather than the list, keeping the adapter's reference valid.
        gametypeDatas.clear();
        gametypeDatas.addAll(gametypesallBean);
        gameTypeAdapter.notifyDataSetChanged();
    }

    private void initDataRVRecommendtwo(List<List<MainDataResult.EditorBean>> editorBean) {
        Recommenddatas.clear();
        Recommenddatas.addAll(editorBean);
        mainrecommendAdapter.notifyDataSetChanged();
        // Resizes the indicator after the data change so its dot count matches the new item count.
        indicatorRecommend.setIndicatorSize(mainrecommendAdapter.getItemCount());
    }

    /**
     * 初始化按类型获取游戏
     */
    private void initTypeGame() {
        li_class = inflatedView.findViewById(R.id.li_class);
        type_text = inflatedView.findViewById(R.id.type_text);
        change_image = inflatedView.findViewById(R.id.change_image);
        change_image.setOnClickListener(this);
        // The rotation plays on the refresh icon each time onClick loads the next page of games.
        rotateAnimation = AnimationUtils.loadAnimation(getAttachActivity(), R.anim.anim_rotate2);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        change_text = inflatedView.findViewById(R.id.change_text);
        change_text.setOnClickListener(this);

        type_game_list = inflatedView.findViewById(R.id.type_game_list);
        //设置管理器
        type_game_list.setLayoutManager(new GridLayoutManager(getAttachActivity(), 3));

        TypeGameadapter = new MainTypeGameAdapter(TypeGamedatas);
        type_game_list.setAdapter(TypeGameadapter);
        // Opens the game by id; the H5 flag is true only when the game's h5 field is "1".
        TypeGameadapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) ->
                Util.skipGame(getAttachActivity(), TypeGamedatas.get(position).getId() + "", TypeGamedatas.get(position).getH5().equals("1")));
    }

    /**
     * 为你推荐游戏列表源数据
     */
    private void initDataTypeGame(List<MainDataResult.GetrecommendationBean.GamesBean> gameBeans) {
        // Resets the button to its "change" state before deciding whether a next page exists.
        change_text.setText(getResources().getString(R.string.main_text_change));
        change_image.setVisibility(View.VISIBLE);
        // nowNumber is the index of the first game not yet shown; the loop stops once six are on
        // screen, leaving it pointing at the next page's start.
        nowNumber = 0;
        SumTypeGamedatas.clear();
        SumTypeGamedatas.addAll(gameBeans);
        TypeGamedatas.clear();
        // Example with 14 games: indices 0 to 5 are shown and nowNumber ends at 6; with exactly 6
        // games it ends at 6, equal to the size.
        while (nowNumber < SumTypeGamedatas.size()) {
            if (TypeGamedatas.size() == 6) {
                break;
            } else {
                TypeGamedatas.add(SumTypeGamedatas.get(nowNumber));
            }
            nowNumber++;
        }
        // When everything fits on the first page, the button switches at once to the hall link and
        // the refresh icon is hidden.
        if (nowNumber == SumTypeGamedatas.size()) {
            change_text.setText(getResources().getString(R.string.main_text_to_hall));
            change_image.setVisibility(View.GONE);
        }
        TypeGameadapter.notifyDataSetChanged();
    }

    private void initRVRecommendtwo() {
        recommend_list = inflatedView.findViewById(R.id.recommend_list);
        //设置管理器
        recommend_list.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        mainrecommendAdapter = new MainRecommendAdapter(Recommenddatas);
        recommend_list.setAdapter(mainrecommendAdapter);
        // Reports which item the horizontal strip settles on, and that index becomes the selected
        // indicator dot.
        new RecyclerViewFixedPoint(recommend_list, RecyclerViewFixedPoint.HORIZONTAL, i -> {
            indicatorRecommend.select(i);
        });
    }

    private void initRVServer() {
        server_list = inflatedView.findViewById(R.id.server_list);
        //创建管理器
        server_list.setLayoutManager(new LinearLayoutManager(getAttachActivity(), RecyclerView.HORIZONTAL, false));
        serverAdapter = new MainServerAdapter(Serverdatas);
        // Uses the item's gid rather than an id, and compares "1" first so a null h5 value reads
        // as not H5.
        serverAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) ->
                Util.skipGame(getAttachActivity(), serverAdapter.getItem(position).getGid() + "", "1".equals(serverAdapter.getItem(position).getH5())));
        //设置适配器
        server_list.setAdapter(serverAdapter);
    }

    private void initRVDjq() {
        re_djq = inflatedView.findViewById(R.id.re_djq);
        re_djq.setOnClickListener(this);
        djq_list = inflatedView.findViewById(R.id.djq_list);
        //创建管理器
        djq_list.setLayoutManager(new LinearLayoutManager(getAttachActivity(), RecyclerView.HORIZONTAL, false));
        // Starts with no data; initDataRVDjq hands the response's coupon list straight to the
        // adapter.
        djqAdapter = new MainDjqAdapter(null);
        //设置适配器
        djq_list.setAdapter(djqAdapter);
        djqAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) ->
                Util.skip(getAttachActivity(), CouponHallActivity.class));
    }

    private void initDataRVDjq(List<MainDataResult.CouponsBean> couponsBeans) {
        // The adapter takes the response's own list instead of copying it into a field.
        djqAdapter.setNewData(couponsBeans);
    }

    private void initDataRVhotWeek(List<MainDataResult.HomegamelistsBean> gameBeans) {
        HotWeekDatas.clear();
        HotWeekDatas.addAll(gameBeans);

        // Ranked weekly list; the adapter reads HotWeekDatas, so refilling it in place and
        // notifying is enough.
        weeklyGameAdapter.notifyDataSetChanged();
    }

    /**
     * 本周热门
     */
    private void initRVHotWeek() {
        rv_weeklytwo = inflatedView.findViewById(R.id.rv_weeklytwo);
        //创建管理器
        rv_weeklytwo.setLayoutManager(new LinearLayoutManager(getAttachActivity(), RecyclerView.VERTICAL, false));
        // Vertical list over HotWeekDatas; item clicks read the adapter's current item, so they
        // follow the refilled data.
        weeklyGameAdapter = new WeeklyGameAdapter(HotWeekDatas);
        //设置适配器
        rv_weeklytwo.setAdapter(weeklyGameAdapter);
        weeklyGameAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) ->
                Util.skipGame(getAttachActivity(), weeklyGameAdapter.getItem(position).getId() + "", "1".equals(weeklyGameAdapter.getItem(position).getH5())));
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        //设置可用
        refreshLayout.setEnabled(true);
        //刷新监听
        refreshLayout.setOnRefreshListener(() -> {
            // Empties the two lists before the request so stale rows are not shown while
            // reloading; the other sections keep their old data until the response replaces it.
            recommendData.clear();
            newData.clear();
            recommendAdapter.notifyDataSetChanged();
            newAdapter.notifyDataSetChanged();

            getData();
        });
    }

    private void getData() {
        // Sends the mapped edition; both callbacks touch views, so each result goes straight to
        // the UI.
        NetWork.getInstance().getMainData(edition, new OkHttpClientManager.ResultCallback<MainDataResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure only the retry text is shown; any content already loaded stays on
                // screen.
                LogUtils.e(e.getLocalizedMessage());

                tvRefresh.setVisibility(View.VISIBLE);

                // refreshLayout comes from the inflated layout, so it is still null when the very
                // first load fails.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(MainDataResult response) {
                // Same null case on the first success, since initView has not run yet at this
                // point.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }

                // A null body leaves the placeholder and any earlier data unchanged.
                if (response == null) {
                    return;
                }

                mainDataResult = response;

                // Inflates and wires the content on the first response only; every later line
                // depends on the views it finds.
                initView();

                // Hands the whole response to the layout's data-binding expressions.
                mBinding.setData(response);

                // The banner is built only when the response has slides, so an empty slide list
                // leaves it as before.
                if (response.getSlide() != null && response.getSlide().size() > 0) {
                    initBanner();
                }
                // getRebateData also hides the rebate row for an empty list, but it is reached
                // only when slides exist, so here it always shows the row.
                if (response.getSlide() != null && response.getSlide().size() > 0) {
                    getRebateData(response.getSlide());
                }

                if (response.getDay() != null && response.getDay().size() > 0) {
                    // For edition 3 the subtitle shows the game type only; other editions add the
                    // game size after a space.
                    if (3 == edition) {
                        initDayGame(response.getDay().get(0).getGamename(), response.getDay().get(0).getGametype(), response.getDay().get(0).getDownloadnum() + "", response.getDay().get(0).getPic1(), response.getDay().get(0).getId() + "", response.getDay().get(0).getTypeword_array());
                    } else {
                        initDayGame(response.getDay().get(0).getGamename(), response.getDay().get(0).getGametype() + " " + response.getDay().get(0).getGamesize(), response.getDay().get(0).getDownloadnum() + "", response.getDay().get(0).getPic1(), response.getDay().get(0).getId() + "", response.getDay().get(0).getTypeword_array());
                    }
                }
                // Collection titles fall back to fixed Chinese labels when the collection object
                // is missing.
                if (mainDataResult.getCollection1() == null) {
                    tv_title1.setText("游戏合集");
                } else {
                    tv_title1.setText(mainDataResult.getCollection1().getTitle());
                }

                if (mainDataResult.getCollection2() == null) {
                    tv_title2.setText("礼包合集");
                } else {
                    tv_title2.setText(mainDataResult.getCollection2().getTitle());
                }

                // A null or empty section title falls back to the built-in label.
                if (response.getHomegamelists_title() == null || response.getHomegamelists_title().equals("")) {
                    homegamelists_title.setText("本周热门");
                } else {
                    homegamelists_title.setText(mainDataResult.getHomegamelists_title());
                }
                if (response.getJp_title() == null || response.getJp_title().equals("")) {
                    tv_jp_title.setText("精品推荐");
                } else {
                    tv_jp_title.setText(mainDataResult.getJp_title());
                }

                if (response.getNewgamelist_title() == null || response.getNewgamelist_title().equals("")) {
                    newgamelist_title.setText("近期新游");
                } else {
                    newgamelist_title.setText(mainDataResult.getNewgamelist_title());
                }

                // These three refill calls run on every response without a null check on their
                // lists.
                getRecommendData(response.getJp());

                initDataRVhotWeek(response.getHomegamelists());

                getNewData(response.getNewgame());

                // A missing or empty server list leaves the previous servers in place.
                if (response.getGetserver() != null && response.getGetserver().size() > 0) {
                    serverAdapter.setNewInstance(response.getGetserver());
                }
                // Editor picks are only replaced when non-empty, so the indicator keeps its old
                // size otherwise.
                if (response.getEditor() != null && response.getEditor().size() > 0) {
                    initDataRVRecommendtwo(response.getEditor());
                }


                // Only the first recommendation group is used, and only when it has games; its
                // name becomes the section heading.
                if (response.getGetrecommendation() != null && response.getGetrecommendation().size() > 0 && response.getGetrecommendation().get(0).getGames() != null && response.getGetrecommendation().get(0).getGames().size() > 0) {
                    type_text.setText(response.getGetrecommendation().get(0).getName());
                    initDataTypeGame(response.getGetrecommendation().get(0).getGames());
                }

                // Game types are only replaced when the response has at least one.
                if (response.getGamestypesall() != null && response.getGamestypesall().size() > 0) {
                    initDataGametype(response.getGamestypesall());
                }
                // Coupons are set on every response, whatever the list holds.
                initDataRVDjq(response.getCoupons());
            }
        });
    }

    private void getRebateData(List<MainDataResult.SlideBean> slide) {
        // Toggles the rebate row by whether any slides exist.
        if (slide == null || slide.size() == 0) {
            ll_rebate.setVisibility(View.GONE);
        } else {
            ll_rebate.setVisibility(View.VISIBLE);
        }
        AdapterViewFlipper mVf = findViewById(R.id.vf);

        ArrayList<String[]> arr = new ArrayList<>();
        for (int i = 0; i < slide.size(); i++) {
            String txt = slide.get(i).getGamename() + getResources().getString(R.string.main_rebate);
        }
        // The flipper adapter gets the slide list itself and shows one rebate entry per slide.
        FlipperAdapter mAdapter = new FlipperAdapter(slide, getAttachActivity());
        mVf.setAdapter(mAdapter);
    }

    /**
     * Fills the daily game card; the benefit words are read from mainDataResult, so that field
     * must be set before this is called.
     */
    private void initDayGame(String title, String type, String downloadNum, String icon, String gameId, final String featureStr) {

        // 加载图片
        Glide.with(getAttachActivity())
                .load(icon)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.square_placeholder)
                        .error(R.drawable.square_placeholder))
                .into(ivDayGame);

        // The same icon also fills a second image view, without the placeholder the first one
        // uses.
        Glide.with(getAttachActivity())
                .load(icon)
                .into((ImageView) findViewById(R.id.iv_day_game_2));

        tvDayGame.setText(title);
        // Example: type "RPG 1.2G" and downloadNum "3500" give "RPG 1.2G 3500" followed by the
        // download-count suffix string.
        tvDayGameType.setText(type + " " + downloadNum + getResources().getString(R.string.game_item_download_num));
        // Opens the daily game with the H5 flag fixed at false.
        clDayGame.setOnClickListener(view -> {
            Util.skipGame(getAttachActivity(), gameId, false);
        });

        LinearLayout benefitContainer = findViewById(R.id.ll_day_game_benefit);
        // Cleared first so a refresh does not add a second set of benefit words.
        benefitContainer.removeAllViews();
        // Passes each benefit's index j along with its word to Util.addBenefitWord.
        for (int j = 0; j < mainDataResult.getDay().get(0).getFuli().size(); j++) {
            Util.addBenefitWord(getAttachActivity(), j, mainDataResult.getDay().get(0).getFuli().get(j), benefitContainer);
        }
    }

    /**
     * Vertical list for the premium "jp" games; clicks open the game with the H5 flag fixed at
     * false.
     */
    private void initRVRecommend() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecommend.setLayoutManager(linearLayoutManager);
        recommendAdapter = new GameRecommendAdapter(R.layout.item_game_recommend, recommendData);
        rvRecommend.setAdapter(recommendAdapter);

        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Util.skipGame(getAttachActivity(), recommendData.get(position).getId() + "", false);
            }
        });
        // Links the custom scrollbar from the binding to this list, which is why this runs after
        // binding.
        mBinding.sbRecommend.attachRecyclerView(rvRecommend);
    }

    private void initRVNew() {
        rvNew.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        newAdapter = new MainGameAdapter(R.layout.week_hot_game_item, newData);
        rvNew.setAdapter(newAdapter);
        // Looks up the id in mainDataResult's new-game list rather than newData, so both lists
        // must match in order.
        newAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) ->
                Util.skipGame(getAttachActivity(), mainDataResult.getNewgame().get(position).getId() + "", false));
    }

    /**
     * Builds the banner pages from the slides; clicks read the slides from mainDataResult by
     * index.
     */
    private void initBanner() {
        cbTab.setPages(NetworkImageHolderView::new, mainDataResult.getSlide())
                .setOnItemClickListener(index -> {
                    // A slide with game_id 0 has no game attached, so a toast is shown instead of
                    // navigating.
                    if (mainDataResult.getSlide().get(index).getGame_id() == 0) {
                        Toast.makeText(getAttachActivity(), "未绑定游戏！", Toast.LENGTH_SHORT).show();
                    } else {
                        Util.skipGame(getAttachActivity(), mainDataResult.getSlide().get(index).getGame_id() + "", false);
                    }
                })
                .setPageIndicator(new int[]{R.mipmap.wancms_indicator_normal2, R.mipmap.wancms_indicator_selected2})
                .startTurning(2000);

        // With one slide, looping is turned off so the banner does not cycle a single page.
        if (mainDataResult.getSlide().size() < 2) {
            cbTab.setCanLoop(false);
        } else {
            // With two or more slides, clipping is turned off on the banner and its ViewPager, so
            // pages can draw outside the padded area.
            ViewPager viewPager = cbTab.getViewPager();
            cbTab.setClipChildren(false);
            viewPager.setClipToPadding(false);
        }
    }

    /**
     * Refills the premium list in place, so the click handler's recommendData lookup matches the
     * rows shown.
     */
    private void getRecommendData(List<MainDataResult.JpBean> jpBeans) {
        recommendData.clear();
        recommendData.addAll(jpBeans);
        recommendAdapter.notifyDataSetChanged();
    }


    /**
     * Refills the new-game list in place and notifies its adapter.
     */
    private void getNewData(List<MainDataResult.NewgameBean> newgameBeans) {
        newData.clear();
        newData.addAll(newgameBeans);
        newAdapter.notifyDataSetChanged();
    }

    private void initCloud() {
        cloudAdapter = new HomeCloudAdapter();
        mBinding.rvCloud.setAdapter(cloudAdapter);
        cloudAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            Util.skipGameCloud(getAttachActivity(), cloudAdapter.getItem(position).getId() + "");
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads once, on the first resume where lazy loading applies; after that, refreshing is
        // left to the pull gesture and the retry text.
        if (isLazyLoad() && !isInitData) {
            isInitData = true;
            getData();
        }
    }

    /**
     * Page cursor for the "for you" grid, shared by initDataTypeGame and the change button in
     * onClick.
     */
    private int nowNumber = 0;

    @Override
    public void onClick(View v) {
        // Entry links open web pages built from HttpUrl.Weburl, and most also log an analytics
        // event through MobclickAgent.
        switch (v.getId()) {
            case R.id.tv_ip:
                // Opens the page with Util.openWeb and no login step, unlike the skipWebWithLogin
                // entries.
                Util.openWeb(v.getContext(), "IP大作", HttpUrl.Weburl + "gameCenter-page?pagekey=1&pagetitle=IP%E5%A4%A7%E4%BD%9C&comtype=andriod");
                MobclickAgent.onEvent(getActivity(), "IP");
                break;
            case R.id.re_djq:
                // Coupon centre, card and task pages go through skipWebWithLogin, which opens
                // WebActivity with the given title and URL.
                Util.skipWebWithLogin(getAttachActivity(), WebActivity.class, "领券中心", HttpUrl.Weburl + "coupon?&comtype=andriod");
                MobclickAgent.onEvent(getActivity(), "CollectCoupon");
                break;
            case R.id.tv_one:
                Util.openWeb(v.getContext(), "一元爽爆", HttpUrl.Weburl + "gameCenter-page?pagekey=2&pagetitle=%E4%B8%80%E5%85%83%E7%88%86%E7%88%BD&comtype=andriod");
                MobclickAgent.onEvent(getActivity(), "OneYuan");
                break;
            case R.id.tv_card:
                Util.skipWebWithLogin(getAttachActivity(), WebActivity.class, "省钱卡",
                        HttpUrl.Weburl + "personal-page/vip?comtype=andriod");
                MobclickAgent.onEvent(getActivity(), "MoneyCard");
                break;
            // Opens BookGameFastActivity through the login-checking skip and logs no event.
            case R.id.tv_book:
                Util.skipWithLogin(getAttachActivity(), BookGameFastActivity.class);
                break;
            case R.id.tv_task:
                Util.skipWebWithLogin(getAttachActivity(), WebActivity.class, "试玩任务",
                        HttpUrl.Weburl + "personal-page/trygame?comtype=andriod");
                MobclickAgent.onEvent(getActivity(), "EarnMoney");
                break;
            case R.id.tv_give:
                Util.openWeb(v.getContext(), "送648", HttpUrl.Weburl + "lingquanCenter-page?pagekey=1&pagetitle=%E9%80%81648&comtype=andriod");
                MobclickAgent.onEvent(getActivity(), "648");
                break;
            // The text and the icon share one handler, so either one pages the grid.
            case R.id.change_text:
            case R.id.change_image:

                // Whether the button shows the hall label decides between going to the hall and
                // loading the next page.
                if (change_text.getText().toString().equals(getResources().getString(R.string.main_text_to_hall))) {
                    // With no data yet there is nothing to browse, so the tap is ignored.
                    if (mainDataResult == null) {
                        break;
                    } else {
                        ((ViewPager) getActivity().findViewById(R.id.vp_content)).setCurrentItem(1);
                    }
                } else if (nowNumber < SumTypeGamedatas.size()) {
                    // Continuing the 14-game example, the first tap shows indices 6 to 11 and
                    // moves nowNumber to 12, and the next tap shows 12 and 13 and moves it to 14.
                    change_image.startAnimation(rotateAnimation);
                    TypeGamedatas.clear();
                    // Same six-at-a-time loop as initDataTypeGame, continuing from the current
                    // cursor.
                    while (nowNumber < SumTypeGamedatas.size()) {
                        if (TypeGamedatas.size() == 6) {
                            break;
                        } else {
                            TypeGamedatas.add(SumTypeGamedatas.get(nowNumber));
                        }
                        nowNumber++;
                    }
                    // After the last page, the label changes and the icon hides one second later,
                    // so the rotation can finish first; taps before then do nothing because the
                    // cursor is already at the end.
                    if (nowNumber == SumTypeGamedatas.size()) {
                        change_text.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                change_text.setText(getResources().getString(R.string.main_text_to_hall));
                            }
                        }, 1000);
                        change_image.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                change_image.setVisibility(View.GONE);
                            }
                        }, 1000);
                    }
                    TypeGameadapter.notifyDataSetChanged();
                }

                break;
            case R.id.tv_cloud_more:
                // Opens the game hall filtered to the cloud-game type for this edition, passing
                // the mapped edition value.
                Intent intent = new Intent(getAttachActivity(), GameHallActivity.class);
                intent.putExtra("edition", edition);
                intent.putExtra("gametype", "云游戏");
                startActivity(intent);
                break;
        }
    }

}
