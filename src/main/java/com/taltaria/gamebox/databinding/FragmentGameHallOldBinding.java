package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_game_hall_old.
 * The layout has no variables and no views with an id.
 */
public abstract class FragmentGameHallOldBinding extends ViewDataBinding {
    protected FragmentGameHallOldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
