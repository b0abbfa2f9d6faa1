/*
 * Pager adapter that serves fragments from an internal list in the order addFragment was called,
 * remembers which fragment the pager last made primary, and supplies page titles by position when
 * a title list is set.
 */
package com.taltaria.gamebox.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseFragmentAdapter<F extends Fragment> extends FragmentPagerAdapter {
    private final List<F> mFragmentSet = new ArrayList<>();
    private List<String> mTitle;
    private F mCurrentFragment;


    public BaseFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
    public BaseFragmentAdapter(FragmentActivity fragmentActivity) {
        this(fragmentActivity.getSupportFragmentManager());
    }
    /**
     * The child manager lets this pager sit inside another fragment.
     */
    public BaseFragmentAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager());
    }

    @Override
    public F getItem(int position) {
        return mFragmentSet.get(position);
    }


    @Override
    public int getCount() {
        return mFragmentSet.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager passes back objects that came from getItem, so the cast to F holds; the field
        // changes only when the primary page differs.
        if (getCurrentFragment() != object) mCurrentFragment = (F) object;
        super.setPrimaryItem(container, position, object);
    }


    public void addFragment(F fragment) {
        mFragmentSet.add(fragment);
    }


    /**
     * Returns the live list, so adding to it changes getCount without going through addFragment.
     */
    public List<F> getAllFragment() {
        return mFragmentSet;
    }
    public F getCurrentFragment() {
        return mCurrentFragment;
    }
    public void setTitle(List<String> stringList) {
        this.mTitle = stringList;
    }
    public void setTitle(String[] stringArray) {
        this.mTitle = Arrays.asList(stringArray);
    }
    public List<String> getTitles() {
        return mTitle;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list needs an entry for every page position or get throws; with no titles set
        // the base class value is used.
        if (mTitle != null) return mTitle.get(position);
        return super.getPageTitle(position);
    }
}
