/*
 * Hosts the home tab: it inflates the layout, wires the header buttons to the download, message,
 * search and coupon screens, and pages between a game list and a new-games page through a
 * ViewPager linked to a TabLayout. The title bar's background follows colors posted on the "title"
 * and "title2" LiveEventBus channels and the pager's position. When the saved first-run flag is
 * empty, a remote request may show a download banner in the hosting activity. The message icon
 * reflects read state delivered through sticky EventBus events, with registration in
 * `onCreateView` and unregistration in `onDestroy`.
 */
package com.taltaria.gamebox.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.MessageReadBean;
import com.taltaria.gamebox.domain.VopenDataResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.CouponPreActivity;
import com.taltaria.gamebox.ui.GameDownloadActivity;
import com.taltaria.gamebox.ui.LookUpActivity;
import com.taltaria.gamebox.ui.MessageActivity2;
import com.taltaria.gamebox.util.LiveEventBus;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab（Fragment容器）
 */
public class TabFragment extends BaseFragment {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    LinearLayout ll_title;
    ImageView tab_down, tab_message;
    FragmentAdapter adapter;
    LinearLayout ll_download;
    ImageView iv_close,iv_logo,iv_new_game;
    TextView tv_recommend;
    /**
     * Assigned only in `onPageScrolled` when the pager is away from page 0, so it is null until
     * that happens.
     */
    NestedScrollView nsv_content;

    /**
     * The last color received on the "title" channel; it is reapplied when the pager is back on
     * page 0.
     */
    private int title_color;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragment_view = inflater.inflate(R.layout.fragment_tab, null);
        // These three views are looked up in the hosting activity's layout, not in this fragment's
        // view.
        ll_download = getActivity().findViewById(R.id.ll_download);
        iv_close = getActivity().findViewById(R.id.iv_close);
        iv_logo = getActivity().findViewById(R.id.iv_logo);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_download.setVisibility(View.GONE);
            }
        });
        // Registered before `initView`, so a sticky event delivered at registration can reach
        // `getMessage` while `tab_message` is still null; its null check covers that case.
        EventBus.getDefault().register(this);
        initView();
        // The request only starts while the saved flag is empty; `onResponse` stores "1" only when
        // data is non-null, so a failed or empty reply leads to another attempt on the next
        // creation.
        if (Util.getFirst(getContext()).equals("")){
            initVopen();
        }
        return fragment_view;
    }

    private void initVopen() {
        NetWork.getInstance().requestVopen(new OkHttpClientManager.ResultCallback<VopenDataResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(VopenDataResult response) {
                // The banner is shown, its image loaded and the flag saved only when `getData()`
                // is non-null.
                if (response.getC().getData()!=null){
                    ll_download.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(response.getC().getData()).into(iv_logo);
                    Util.saveFirst(getContext(),"1");
                    iv_logo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click reads the game id from the captured response, so it opens
                            // the game from this particular reply.
                            Util.skipGame(getContext(),response.getC().getGame_id()+"",false);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        tab_down = fragment_view.findViewById(R.id.tab_down);
        tab_down.setOnClickListener(view -> Util.skip(mContext, GameDownloadActivity.class));
        tab_message = fragment_view.findViewById(R.id.tab_message);
        tab_message.setOnClickListener(view -> {
            // A sticky "0" string is posted before the message screen opens, so subscribers
            // registered afterwards still receive it.
            EventBus.getDefault().postSticky("0");
            Util.skipWithLogin(mContext,MessageActivity2.class);
        });
        fragment_view.findViewById(R.id.tv_search).setOnClickListener(view -> {
            Util.skip(mContext,LookUpActivity.class);
        });
        ll_title = fragment_view.findViewById(R.id.ll_title);

        LiveEventBus
                .get()
                .with("title", Integer.class)
                .observe(mContext, integer -> {
                    // Stored so that `onPageScrolled` can restore this color when the pager
                    // returns to page 0.
                    title_color = integer;
                    ll_title.setBackgroundColor(integer);
                });
        LiveEventBus
                .get()
                .with("title2", Integer.class)
                .observe(mContext, integer -> {
                    // The color is applied unless the content scroll view's vertical scale is 0.
                    if (nsv_content.getScaleY() != 0)
                        ll_title.setBackgroundColor(integer);
                });
        viewPager = fragment_view.findViewById(R.id.fragment_tab_viewpager);
        tabLayout = fragment_view.findViewById(R.id.fragment_tab_tablayout);

        List<Fragment> fragmentList = new ArrayList<>();
        // The page order here must match the order of `FragmentAdapter.title`, because both are
        // read by the same position.
        fragmentList.add(GameFragment.newInstance(0));//第0页：游戏列表
        fragmentList.add(new NewGameFragment());//第1页：新游
        adapter = new FragmentAdapter(getFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);//将顶部导航与viewpager关联

        //设置TabLayout外观样式
        Util.initMyWancmsTab(tabLayout, Arrays.asList(adapter.title), 18, 15,
                "find");
        fragment_view.findViewById(R.id.iv_coupon_pre).setOnClickListener(view -> {
            Util.skipWithLogin(mContext,CouponPreActivity.class);
        });
        fragment_view.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.skip(mContext,LookUpActivity.class);
                MobclickAgent.onEvent(getActivity(),"SearchGame");
            }
        });
        tv_recommend = fragment_view.findViewById(R.id.tv_recommend);
        iv_new_game = fragment_view.findViewById(R.id.iv_new_game);
        tv_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
            }
        });
        iv_new_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // `i` is the leftmost visible page. While the user drags from page 0 toward page 1
                // it stays 0, so this branch runs on every scroll frame until page 1 settles.
                if (i == 0){
                    ll_title.setBackgroundColor(title_color);
                    // Page 0 gives the recommend label 20dp bold text and the stored title color.
                    // Any other page sets the label to 18dp and leaves the bold typeface in place.
                    tv_recommend.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
                    tv_recommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }else {
                    tv_recommend.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
                    ll_title.setBackgroundColor(getResources().getColor(R.color.transparent));
                    // Page 1 is the `NewGameFragment` added above; its scroll view is looked up in
                    // that fragment's current view each time this runs.
                    nsv_content =(NestedScrollView)fragmentList.get(1).getView().findViewById(R.id.nsv_content);
                    // A duration of 0 jumps to the top. This, like the analytics event below,
                    // repeats on every scroll callback made while off page 0.
                    nsv_content.smoothScrollTo(0,0,0);
                    MobclickAgent.onEvent(getActivity(),"TodayGame");
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 碎片管理器适配器 设分页Tab标题文案
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragmentList;
        /**
         * The index matches the position in `fragmentList`; the first title comes from resources
         * and the second is a literal.
         */
        private final String[] title = {getString(R.string.edition_0),"新游"};

        public FragmentAdapter(FragmentManager supportFragmentManager, List<Fragment> list) {
            // With this behavior only the page currently shown is moved to the resumed state; the
            // other pages stay at most started.
            super(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            fragmentList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the two-entry title array directly, so it depends on the page count staying
            // at two.
            return title[position];
        }

    }
    /**
     * As a sticky main-thread subscriber, it receives the last posted `MessageReadBean` on
     * registration and later ones on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMessage(MessageReadBean readBean){
        if (tab_message != null){
            // The icon is put in the selected state while the message is unread and cleared once
            // it is read.
            tab_message.setSelected(!readBean.isRead());
        }
    }

}
