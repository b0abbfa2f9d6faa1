// Stand-in for the mapper the androidx.databinding build generates for BRVAH (not served by any registry here).
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * BRVAH's mapper. The library has no data-bound layouts, so it binds nothing; it names the ids of
 * its BR and depends on the binding-adapters mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Names of com.chad.library.BR, indexed by id. */
    private static final String[] BR_NAMES = {"_all", "OnClick", "activity", "clickListener", "data",
            "data1", "game", "gameList", "gold", "height", "isH5", "isHot", "is_good", "listener", "more",
            "onClick", "onclick", "password", "position", "price", "selected", "show", "status", "time",
            "url", "username", "width"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.<DataBinderMapper>singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
