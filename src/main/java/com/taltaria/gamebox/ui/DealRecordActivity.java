/*
 * Shows the user's trade records in four tabs, each backed by its own DealRecordFragment.
 * initTablayoutData builds the titles and the fragments in matching order. initViews then hands
 * both lists to the pager adapter and links the TabLayout to the pager. Leaving by the iv_back
 * arrow or by the system back key starts MainActivity.
 */
package com.taltaria.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.fragment.DealRecordFragment;
import com.taltaria.gamebox.util.CommonFragmentAdapter;
import com.taltaria.gamebox.view.Navigation;

import java.util.ArrayList;
import java.util.List;

public class DealRecordActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<Fragment> fragmentList;
    private List<String> tabTitleList;

    public static final int DEAL_ALL = 0;
    public static final int DEAL_PURCHASE = 1;
    public static final int DEAL_SELLING = 2;
    public static final int DEAL_SELLOUT = 3;
    private final int[] types = new int[]{DEAL_ALL, DEAL_PURCHASE, DEAL_SELLING, DEAL_SELLOUT};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_record);

        // The lists must exist before initViews passes them to CommonFragmentAdapter.
        initTablayoutData();
        initViews();
    }

    private void initTablayoutData() {

        tabTitleList = new ArrayList<>();
        tabTitleList.add("全部");
        tabTitleList.add("已购买");
        tabTitleList.add("出售中");
        tabTitleList.add("已出售");

        fragmentList = new ArrayList<>();
        // Each model value matches its tab's index: 0 all, 1 bought, 2 on sale, 3 sold. These are
        // the same values as DEAL_ALL to DEAL_SELLOUT.
        fragmentList.add(newDealRecordFragment(0));
        fragmentList.add(newDealRecordFragment(1));
        fragmentList.add(newDealRecordFragment(2));
        fragmentList.add(newDealRecordFragment(3));
    }

    /**
     * Passes model to the fragment in its arguments Bundle under "model", where the fragment can
     * read it back after being recreated.
     */
    private DealRecordFragment newDealRecordFragment(int model){
        DealRecordFragment fragment = new DealRecordFragment();
        Bundle data = new Bundle();
        data.putInt("model", model);
        fragment.setArguments(data);
        return fragment;
    }

    private void initViews() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Opens MainActivity without finishing this screen.
              startActivity(new Intent(DealRecordActivity.this,MainActivity.class));
            }
        });
        tabLayout = findViewById(R.id.tab_layout_deal_record);
        viewPager = findViewById(R.id.view_pager_deal_record);
        viewPager.setAdapter(new CommonFragmentAdapter<>(getSupportFragmentManager(), fragmentList, tabTitleList));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first, and then MainActivity is started. For example, after
        // DealPayActivity opened this screen on a successful payment, back leads to MainActivity.
        super.onBackPressed();
        startActivity(new Intent(DealRecordActivity.this,MainActivity.class));
    }
}
