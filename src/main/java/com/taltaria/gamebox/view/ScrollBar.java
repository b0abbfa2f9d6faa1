/*
 * Draws a light grey track across the whole view and, once a RecyclerView is attached, a darker
 * thumb whose width and position follow that list's horizontal scroll range, extent and offset.
 * attachRecyclerView stores the list and registers a scroll listener that only calls invalidate,
 * so onDraw recomputes all the geometry on each redraw.
 */
package com.taltaria.gamebox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向滚动条：滑块跟随所绑定 RecyclerView 的横向滚动位置
 */
public class ScrollBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until attachRecyclerView runs; until then onDraw paints only the track.
     */
    private RecyclerView recyclerView;

    public ScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (recyclerView == null) {
            return;
        }
        // 滑块宽度按可见部分占比，位置按已滚动距离占比；内容不超出一屏时滑块占满
        int range = recyclerView.computeHorizontalScrollRange();
        int extent = recyclerView.computeHorizontalScrollExtent();
        int offset = recyclerView.computeHorizontalScrollOffset();
        // Example: width 300, range 1000, extent 250 and offset 375 give a thumb of 300*250/1000 =
        // 75 and a left edge of (300-75)*375/750 = 112.5. The range <= extent test also keeps the
        // next line from dividing by a zero range - extent.
        float thumb = range <= extent ? getWidth() : getWidth() * (float) extent / range;
        float left = range <= extent ? 0 : (getWidth() - thumb) * offset / (range - extent);
        paint.setColor(Color.GRAY);
        canvas.drawRect(left, 0, left + thumb, getHeight(), paint);
    }
}
