/*
 * Adapts a caller-owned list to a RecyclerView using one item layout for every row.
 * onCreateViewHolder inflates that layout, and onBindViewHolder hands the holder, the position and
 * the item to the caller's OnBindViewListener, which fills the row through ViewHolder.getView.
 */
package com.taltaria.gamebox.widget.recycler;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One layout per row; each row is filled by the caller's OnBindViewListener. The adapter keeps
 * the caller's list, so changing it and notifying is enough.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.ViewHolder> {
    private final Context mContext;
    private final List<T> mData;
    private final int mLayoutId;
    private final OnBindViewListener<T> mListener;

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId, OnBindViewListener<T> listener) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's root get its layout params from it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        mListener.bindView(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A screen may build the adapter before its list arrives (DealFragment): no rows then.
        return mData == null ? 0 : mData.size();
    }

    public interface OnBindViewListener<T> {
        void bindView(ViewHolder holder, int position, T item);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Caches child views by id for each holder, so a row looks up each id with findViewById
         * once rather than on every bind.
         */
        private final SparseArray<View> mViews = new SparseArray<>();

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            View view = mViews.get(viewId);
            // A missing id is stored as null, which SparseArray.get also returns for absent keys,
            // so such an id is looked up again on every call.
            if (view == null) {
                view = itemView.findViewById(viewId);
                mViews.put(viewId, view);
            }
            // Unchecked cast: V is whatever type the caller assigns to, so a wrong type fails with
            // ClassCastException at the call site.
            return (V) view;
        }
    }
}
