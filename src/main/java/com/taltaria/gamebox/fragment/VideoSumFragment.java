/*
 * Runs a two-page video screen: a ViewPager with a VideoFragment at position 0 and a
 * VideoFootFragment at position 1, and two text labels that act as tabs. Taps on the labels and
 * swipes of the pager both end with the selected label white and the other grey. Page 1 needs
 * MyApplication.isLogined. A tap opens LoginActivity instead of switching, and a swipe opens it
 * and returns the pager to page 0. Visibility hints from the parent reach the VideoFragment only
 * while page 0 is current.
 */
package com.taltaria.gamebox.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.ui.BaseActivity;
import com.taltaria.gamebox.ui.LoginActivity;
import com.taltaria.gamebox.ui.video.VideoFootFragment;
import com.taltaria.gamebox.ui.video.VideoFragment;
import com.taltaria.gamebox.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class VideoSumFragment extends BaseLazyLoadFragment<BaseActivity> {


    private ViewPager viewPager;
    private TextView text1,text2;
    /**
     * Pager pages in position order; the label handlers and onPageSelected assume index 0 is the
     * VideoFragment and index 1 the VideoFootFragment.
     */
    private final List<Fragment> mFragment = new ArrayList<>();
    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Kept apart from the list so setUserVisibleHint can reach it; it stays null until init has
     * run.
     */
    private VideoFragment videoFragment;
    @Override
    protected void init() {
        viewPager=findViewById(R.id.viewPager);
        text1=findViewById(R.id.text1);
        // text2 is assigned only further down, which works because a click can only arrive after
        // init has returned.
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
                text1.setTextColor(Color.parseColor("#ffffff"));
                text2.setTextColor(Color.parseColor("#b6b6b6"));

            }
        });
        text2=findViewById(R.id.text2);
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When logged out, the pager and label colours stay as they are; only the login
                // screen opens.
                if (!MyApplication.isLogined){
                    Intent intent=new Intent(getAttachActivity(), LoginActivity.class);
                    startActivity(intent);
                }else {
                    viewPager.setCurrentItem(1);
                    text2.setTextColor(Color.parseColor("#ffffff"));
                    text1.setTextColor(Color.parseColor("#b6b6b6"));
                }
            }
        });

        videoFragment=new VideoFragment();
        mFragment.add(videoFragment);
        mFragment.add(new VideoFootFragment());

         // Uses the child fragment manager because these pages live inside this fragment, not the
         // activity. getItem hands back the instances built above rather than creating new ones.
         fragmentPagerAdapter=new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragment.get(i);
            }

            @Override
            public int getCount() {
                return mFragment.size();
            }
        };


        viewPager.setAdapter(fragmentPagerAdapter);
        // setOnPageChangeListener replaces any earlier listener, unlike addOnPageChangeListener.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i==0){
                    text1.setTextColor(Color.parseColor("#ffffff"));
                    text2.setTextColor(Color.parseColor("#b6b6b6"));
                }
                if (i==1){
                    text2.setTextColor(Color.parseColor("#ffffff"));
                    text1.setTextColor(Color.parseColor("#b6b6b6"));
                    // A swipe reaches page 1 without the tap check. Login is asked for here after
                    // the page has already changed, and the pager then goes back to page 0.
                    if (!MyApplication.isLogined){
                        Intent intent=new Intent(getAttachActivity(), LoginActivity.class);
                        startActivity(intent);
                        viewPager.setCurrentItem(0);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        setViewFitsSystemWindowsR(viewPager);
        setViewFitsSystemWindowsR(findViewById(R.id.re_top));
    }






    /**
     * The parent can call this before init, hence the null check. videoFragment and viewPager are
     * both set in init, so viewPager can be used past that check. Example: if the parent becomes
     * visible while page 1 is current, the VideoFragment still gets false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (videoFragment == null) return;
        if (isVisibleToUser) {
            videoFragment.setUserVisibleHint(viewPager.getCurrentItem() == 0 ? true : false);
        } else {
            videoFragment.setUserVisibleHint(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_sum;
    }
}
