/*
 * A horizontal row of dots, one per page, where only the dot at the selected index is marked
 * selected.
 */
package com.taltaria.gamebox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.taltaria.gamebox.R;

/**
 * 页面指示器：一页一个圆点，选中页的点高亮
 */
public class Indicator extends LinearLayout {

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setIndicatorSize(int size) {
        removeAllViews();
        // Each dot is a square of this size. Half of it goes on each side as margin, so
        // neighbouring dots are one dot width apart.
        int dot = getResources().getDimensionPixelSize(R.dimen.indicator_dot);
        for (int i = 0; i < size; i++) {
            View view = new View(getContext());
            view.setBackgroundResource(R.drawable.indicator_dot);
            LayoutParams params = new LayoutParams(dot, dot);
            params.setMargins(dot / 2, 0, dot / 2, 0);
            addView(view, params);
        }
        // Rebuilding always selects the first dot again.
        select(0);
    }

    public void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            // An index outside 0 to count minus 1 leaves every dot unselected.
            getChildAt(i).setSelected(i == index);
        }
    }
}
