/*
 * Renders the weekly list section as groups: each outer item is a list of games shown in its own
 * vertical nested list backed by a WeeklyGameAdapter. Tapping a game opens it through
 * Util.skipGame, and only the last group shows the extra view.
 */
package com.taltaria.gamebox.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.MainDataResult;
import com.taltaria.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MainWeeklyAdapter extends BaseQuickAdapter<List<MainDataResult.HomegamelistsBean>, BaseViewHolder> {

    public MainWeeklyAdapter(@Nullable List<List<MainDataResult.HomegamelistsBean>> data) {
        super(R.layout.weekhot_list_item, data);
        // Holds the same list reference as the base adapter, so its size tells convert which
        // position is the last group.
        this.datas = data;
    }

    List<List<MainDataResult.HomegamelistsBean>> datas;

    @Override
    protected void convert(BaseViewHolder helper, List<MainDataResult.HomegamelistsBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.list);
        // A fresh layout manager and nested adapter are set on every bind, so a recycled row
        // always shows the current group's games.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        List<MainDataResult.HomegamelistsBean> gameLists = new ArrayList<>();
        // Copying into a new list leaves the nested adapter with its own list, in the same order
        // as item.
        gameLists.addAll(item);

        WeeklyGameAdapter weeklyGameAdapter = new WeeklyGameAdapter(gameLists);
        // Because gameLists keeps item's order, the clicked position picks the same game from
        // item; the id becomes a string, and h5 "1" maps to true, any other value to false.
        weeklyGameAdapter.setOnItemClickListener((adapter, view, position) -> {
            Util.skipGame(getContext(), item.get(position).getId() + "", item.get(position).getH5().equals("1"));
        });
        recyclerView.setAdapter(weeklyGameAdapter);

        // Only the last group shows R.id.view. This is a visibility change only; other groups
        // hide it.
        if (datas.size() - 1 == helper.getAdapterPosition()) {
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.view).setVisibility(View.GONE);
        }
    }
}
