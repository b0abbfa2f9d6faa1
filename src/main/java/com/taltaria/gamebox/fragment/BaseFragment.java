/*
 * Base fragment that keeps the attaching activity in mContext, offers helpers that push a view
 * below the status bar through its top margin, and writes Log.e output only while HttpUrl.getLog()
 * is true. Each margin helper casts to the layout params of one parent type, so the caller must
 * pick the variant that matches the view's parent.
 */
package com.taltaria.gamebox.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taltaria.gamebox.network.HttpUrl;

public abstract class BaseFragment extends Fragment {
    public FragmentActivity mContext;
    public View fragment_view;
    public boolean isInitData = false;
    public final static String SUCCEED = "1";
    // 从小到大
    public static int[] editionCode = new int[]{
        0,1,2
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The context passed in must be a FragmentActivity or this cast throws ClassCastException.
        mContext = (FragmentActivity) activity;
    }

    public void setViewFitsSystemWindowsF(View view) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }

    public void setViewFitsSystemWindowsL(View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }

    public void setViewFitsSystemWindowsR(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }

    public void setViewFitsSystemWindowsC(View view) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        // Unlike the other three helpers this adds to the existing margin instead of replacing it:
        // a 16 px margin with a 72 px status bar becomes 88 px, and a second call would add
        // another 72.
        layoutParams.topMargin += getStatusBarHeight();
        view.setLayoutParams(layoutParams);
    }

    public int getStatusBarHeight() {
        // Looks up the platform dimen status_bar_height; when the lookup gives 0 the method
        // returns 0 and the margin helpers add no gap.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }


    public void log(CharSequence charSequence) {
        // The concrete class name is the tag; charSequence must not be null because toString is
        // called on it.
        if (HttpUrl.getLog()) Log.e(getClass().getName(), charSequence.toString());
    }
}
