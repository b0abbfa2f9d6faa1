/*
 * Hosts three child fragments under a tab bar and shows one at a time in ll_content, hiding the
 * others. Each child is first looked up by its class-name tag, so instances the fragment manager
 * restored are reused rather than duplicated. lastFragment records which child is visible.
 * setDefaultFragment sets it before any tab switch, and switchFragment needs that value because it
 * hides lastFragment.
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.util.Util;

public class FindFragment extends MyBaseFragment {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    private Fragment lastFragment;
    private ClassificationFragment classificationFragment;
    private RankingListFragment rankingListFragment;
    private ServerFragment openServiceFragment;

    @Override
    protected void onEvent() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Util.initMyWancmsTab(tab, 16, 16, "find");
        classificationFragment = findChild(ClassificationFragment.class);
        if (classificationFragment == null) {
            classificationFragment = new ClassificationFragment();
        }
        rankingListFragment = findChild(RankingListFragment.class);
        if (rankingListFragment == null) {
            rankingListFragment = new RankingListFragment();
        }
        openServiceFragment = findChild(ServerFragment.class);
        if (openServiceFragment == null) {
            openServiceFragment = new ServerFragment();
        }
        // The classification page is shown first, matching tab position 0.
        setDefaultFragment(classificationFragment);

        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabs) {
                // Only positions 0 to 2 are mapped. Any other position leaves the current child in
                // place.
                switch (tabs.getPosition()) {
                    case 0:
                        switchFragment(classificationFragment);
                        break;
                    case 1:
                        switchFragment(rankingListFragment);
                        break;
                    case 2:
                        switchFragment(openServiceFragment);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The tag is the fully qualified class name, the same tag used when adding. Casting null
     * returns null, which tells init to create a new instance.
     */
    private <T extends Fragment> T findChild(Class<T> type) {
        return type.cast(getChildFragmentManager().findFragmentByTag(type.getName()));
    }

    public void setDefaultFragment(Fragment fragment) {
        // A restored child is already attached, so every child is hidden and only this one is
        // shown. Otherwise the child is added under its class-name tag.
        if (fragment.isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment child : getChildFragmentManager().getFragments()) {
                transaction.hide(child);
            }
            transaction.show(fragment).commit();
        } else {
            getChildFragmentManager().beginTransaction().add(R.id.ll_content, fragment, fragment.getClass().getName()).commit();
        }
        lastFragment = fragment;
    }

    public void switchFragment(Fragment fragment) {
        // Reselecting the visible child does nothing, which avoids an empty transaction.
        if (lastFragment != fragment) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!fragment.isAdded()) {
                // The first visit to a child adds it. Later visits only toggle visibility, so its
                // state is kept.
                transaction.hide(lastFragment).add(R.id.ll_content, fragment, fragment.getClass().getName()).commit();
            } else {
                transaction.hide(lastFragment).show(fragment).commit();
            }
            lastFragment = fragment;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }
}
