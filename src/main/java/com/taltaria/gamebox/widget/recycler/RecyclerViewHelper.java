/*
 * Installs a layout manager and an adapter on the RecyclerView given at construction, either as a
 * vertical list or as a grid; each call replaces whatever manager and adapter the view had before.
 */
package com.taltaria.gamebox.widget.recycler;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives a RecyclerView its layout manager and adapter in one call.
 */
public class RecyclerViewHelper {
    private final Context mContext;
    private final RecyclerView mRecyclerView;

    public RecyclerViewHelper(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
    }

    public void setListViewForVertical(BaseRecyclerAdapter<?> adapter) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    public void setGridView(int spanCount, BaseRecyclerAdapter<?> adapter) {
        // GridLayoutManager lays its spans out vertically by default and rejects a spanCount below
        // 1.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        mRecyclerView.setAdapter(adapter);
    }
}
