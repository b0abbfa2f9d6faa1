/*
 * Scales ViewPager pages vertically by their distance from the centre. The selected page is shown
 * at full height, and its neighbours shrink linearly to 0.85 at one page away.
 */
package com.taltaria.gamebox.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    // viewPager 滑动时调用，position的几个状态：
    // 0.0：当前view为选中的view，
    // 1.0：view为下一个view，即选中的view向左滑动时的变化状态
    // -1.0：view为上一个view，选中的view向右滑动时的变化状态
    // positon的值是逐渐变化的，比如当前view为选中，当手指划向左边时，position的值为0.0-->-1.0，当手指滑回右边时，值为-1.0-->0.0，直至松手时恢复至0；
    private static final float MIN_SCALE = 0.85f;
    private static final float MAX_SCALE = 1.0f;

    @Override
    public void transformPage(View page, float position) {
        if (position >= 1 || position <= -1) {  //不在正常范围内时，缩放至MIN_SCALE
            page.setScaleY(MIN_SCALE);
        } else if (position < 0) {
            // Both sides give the same scale at equal distance: position -0.5 gives 0.15 × 0.5 +
            // 0.85 = 0.925, and position 0.5 gives 0.15 × -0.5 + 1.0 = 0.925.
            page.setScaleY((MAX_SCALE - MIN_SCALE) * (position + 1) + MIN_SCALE);
        } else {
            page.setScaleY((MAX_SCALE - MIN_SCALE) * -position + MAX_SCALE);
        }
    }
}
