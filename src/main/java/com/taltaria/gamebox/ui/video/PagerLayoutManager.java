/*
 * Turns a LinearLayoutManager into a one-page-at-a-time pager and reports page events to one
 * listener. A PagerSnapHelper stops each fling on a single page; when scrolling becomes idle the
 * snapped page is compared with the last one and reported if it differs. Child attach events
 * report the first appearance of page 0 once, and detach events report each page leaving together
 * with the direction of the last scroll, which the scrollBy overrides record.
 */
package com.taltaria.gamebox.ui.video;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 整页滑动的列表：每次停在一页上，第一页出现、选中新页和离开旧页时通知 OnViewPagerListener
 */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    /**
     * Makes every scroll settle with one page filling the list.
     */
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /**
     * 最近一次滑动的距离，正数为向下一页
     */
    private int drift;
    /**
     * Starts at 0, so settling on page 0 never fires onPageSelected; page 0 is reported through
     * onInitComplete instead.
     */
    private int current = 0;
    /**
     * Makes onInitComplete fire at most once per instance.
     */
    private boolean initComplete;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // 重新挂到窗口时不重复添加
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // 第一页第一次出现
        if (!initComplete && listener != null && getPosition(view) == 0) {
            // If no listener is set when page 0 first attaches, the flag stays false and the
            // callback fires when page 0 attaches again.
            initComplete = true;
            listener.onInitComplete(view);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (listener != null) {
            // isNext comes from the last scroll delta: dy = +30 gives true, -30 gives false, and 0
            // also counts as next.
            listener.onPageRelease(drift >= 0, getPosition(view), view);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Pages are only judged once scrolling stops, so a fling through several pages reports
        // just the page it ends on.
        if (state != RecyclerView.SCROLL_STATE_IDLE) return;
        View view = snapHelper.findSnapView(this);
        if (view == null || listener == null) return;
        int position = getPosition(view);
        if (position != current) {
            current = position;
            // With 10 items, settling on position 9 reports isBottom as true.
            listener.onPageSelected(position, position == getItemCount() - 1, view);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The delta is recorded before delegating so a detach during this scroll already sees its
        // direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public interface OnViewPagerListener {
        /**
         * 第一页布局完成
         */
        void onInitComplete(View view);

        /**
         * 页面离开屏幕，isNext 为向下一页滑走
         */
        void onPageRelease(boolean isNext, int position, View view);

        /**
         * 选中一页，isBottom 为最后一页
         */
        void onPageSelected(int position, boolean isBottom, View view);
    }
}
