/*
 * Snaps a RecyclerView that uses a LinearLayoutManager to item boundaries: a scroll listener sums
 * the distance moved, and when scrolling stops it smooth-scrolls to the nearer boundary. Item size
 * is measured once from item 0, so every item is taken to share that size. In horizontal mode the
 * listener is told which position the list settles on; in vertical mode it is not called.
 */
package com.taltaria.gamebox.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的各种移动
 */
public class RecyclerViewFixedPoint {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private final RecyclerView list;
    private int state;//滚动的状态
    private boolean isFirst = true;
    private int width = 0;
    private int height = 0;
    private int first = 0;
    private int last = 0;
    /**
     * True from drag start (state 1, SCROLL_STATE_DRAGGING) until the list goes idle (state 0).
     */
    private boolean isscroll;
    /**
     * Running totals of dx or dy since the listener was added, used as the list's offset from its
     * start.
     */
    private int sumwidth = 0;
    private int sumheight = 0;
    Listener listener;

    /**
     * Any orientation other than VERTICAL sets up horizontal snapping; storing the listener after
     * the scroll listener is added works because it is read only inside scroll callbacks.
     */
    public RecyclerViewFixedPoint(final RecyclerView list, int orientation, Listener listener) {

        this.list = list;
        if (orientation == VERTICAL) {
            initVERTICAL();
        } else {
            initHORIZONTAL();
        }
        this.listener = listener;
    }

    private void initVERTICAL() {

        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                final RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    first = manager.findFirstVisibleItemPosition();
                    last = manager.findLastVisibleItemPosition();
                }
                // The first state change measures item 0's height, so that view must be laid out
                // at that moment.
                if (isFirst == true) {
                    height = layoutManager.findViewByPosition(0).getHeight();
                    isFirst = false;
                }
                state = newState;//滚动状态
                if (newState == 1) {
                    isscroll = true;
                }

                if (newState == 0) {
                    isscroll = false;
                    int xoff = sumheight;
                    // sumheight - first * height is how far the first visible item has moved out
                    // of view. With height 200, first 2 and sumheight 530, the offset is 130,
                    // which is over 100, so the list scrolls 70 more to 600. At 460 the offset is
                    // 60, so it scrolls back to 400.
                    if (sumheight - first * height > height / 2) {
                        list.smoothScrollBy(0, height - (sumheight - first * height));



                    } else {
                        list.smoothScrollBy(0, 0 - (sumheight - first * height));




                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The snap's own smoothScrollBy also arrives here, so the total keeps matching the
                // real offset for the next snap.
                sumheight += dy;

            }
        });
    }


    private void initHORIZONTAL() {

        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                final RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    first = manager.findFirstVisibleItemPosition();
                    last = manager.findLastVisibleItemPosition();
                }
                if (isFirst == true) {
                    width = layoutManager.findViewByPosition(0).getWidth();
                    isFirst = false;
                }
                state = newState;//滚动状态
                if (newState == 1) {
                    isscroll = true;
                }

                if (newState == 0) {
                    isscroll = false;
                    int xoff = sumwidth;
                    // Same rule as the vertical case, plus the target position: with width 300,
                    // first 1 and sumwidth 480 the offset 180 beats 150, so it scrolls 120 on to
                    // 600 and calls jump(2); at 400 the offset 100 scrolls back to 300 with
                    // jump(1).
                    if (sumwidth - first * width > width / 2) {
                        list.smoothScrollBy(width - (sumwidth - first * width), 0);
                        listener.jump(first+1);


                    } else {
                        list.smoothScrollBy(0 - (sumwidth - first * width), 0);
                        listener.jump(first);



                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                sumwidth += dx;

            }
        });
    }

    public interface  Listener{
         //滑动停止时，跳到的position
         void jump(int position);

    }
}
