package com.taltaria.gamebox.adapter;

import androidx.annotation.Nullable;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.ItemGameBinding;
import com.taltaria.gamebox.domain.MainDataResult;

import java.util.List;

/**
 * 本周热门的游戏。Each row is item_game, filled by its binding (ItemGameBinding).
 */
public class WeeklyGameAdapter extends BaseDataBindingAdapter<MainDataResult.HomegamelistsBean, ItemGameBinding> {

    /**
     * Keeps the given list itself, so the caller can change it and notify.
     */
    public WeeklyGameAdapter(@Nullable List<MainDataResult.HomegamelistsBean> data) {
        super(R.layout.item_game);
        setNewInstance(data);
    }
}
