/*
 * Multi-type list for new games. Each NewGameListBean reports a type, and getItemType routes it to
 * the provider whose getItemViewType matches: 1 for a time header and 0 for a game row. Both
 * providers attach data binding to the item view when the holder is created, so that convert can
 * fetch the binding later. Tapping a game row opens that game through Util.skipGame, and
 * LoadMoreModule supplies paging.
 */
package com.taltaria.gamebox.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.ItemHeadTimeBinding;
import com.taltaria.gamebox.domain.NewGameListBean;
import com.taltaria.gamebox.util.Util;

import java.util.List;

/**
 * 新游列表
 */
public class NewGameAdapter extends BaseProviderMultiAdapter<NewGameListBean> implements LoadMoreModule {

    public NewGameAdapter() {
        addItemProvider(new TimeProvider());
        addItemProvider(new GameProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends NewGameListBean> data, int position) {
        // The value returned here must equal one of the registered providers' view types, 0 or 1,
        // for the row to find its layout and binding.
        return data.get(position).getType();
    }

    class TimeProvider extends BaseItemProvider<NewGameListBean> {

        @Override
        public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
            // Binding once per holder here is what lets DataBindingUtil.getBinding in convert
            // return a binding for this view.
            DataBindingUtil.bind(viewHolder.itemView);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, NewGameListBean item) {
            ItemHeadTimeBinding headTimeBinding = DataBindingUtil.getBinding(helper.itemView);
            // If the view was never bound, getBinding returns null and the header is left
            // unchanged; executePendingBindings applies the new time at once rather than on the
            // next frame, so a recycled header doesn't briefly show an older time.
            if (headTimeBinding != null) {
                headTimeBinding.setTime(item.getTime());
                headTimeBinding.executePendingBindings();
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_head_time;
        }
    }

    class GameProvider extends BaseItemProvider<NewGameListBean> {

        @Override
        public void onViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
            DataBindingUtil.bind(viewHolder.itemView);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, NewGameListBean item) {
        }

        @Override
        public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, NewGameListBean data, int position) {
            super.onClick(helper, view, data, position);
            // The id is turned into a string and passed with false, so rows in this list always
            // open as non-H5 games.
            Util.skipGame(getContext(), data.getNewgameBean().getId() + "", false);
        }

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_new_game;
        }
    }
}
