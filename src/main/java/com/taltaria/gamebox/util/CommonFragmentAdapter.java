/*
 * Adapter built from a whole fragment list and title list at once. Fragments are added in list
 * order and the titles are handed over in a single call.
 */
package com.taltaria.gamebox.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taltaria.gamebox.fragment.BaseFragmentAdapter;

import java.util.List;

/**
 * 一次传入全部页面和标题的 BaseFragmentAdapter
 */
public class CommonFragmentAdapter<F extends Fragment> extends BaseFragmentAdapter<F> {

    public CommonFragmentAdapter(FragmentManager fragmentManager, List<F> fragments, List<String> titles) {
        super(fragmentManager);
        for (F fragment : fragments) {
            // The order of the list becomes the page order.
            addFragment(fragment);
        }
        setTitle(titles);
    }
}
