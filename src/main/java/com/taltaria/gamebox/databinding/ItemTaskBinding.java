/*
 * Declares the task item binding: five view references found once when the layout is bound, plus
 * the bindable task record. The static inflate and bind factories create or attach an instance for
 * the item_task layout and cast it. The forms without a component argument fill in the default
 * binding component before delegating to the deprecated forms that take one.
 */
package com.taltaria.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.TaskResult;

public abstract class ItemTaskBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivJb;
    @NonNull
    public final TextView taskBtn;
    @NonNull
    public final TextView taskDescribe;
    @NonNull
    public final TextView taskName;
    @NonNull
    public final TextView taskReward;

    /**
     * Holds the last task record given to setData; getData returns it, and it is null before any
     * set.
     */
    @Bindable
    protected TaskResult.CBean mData;

    /**
     * The view arguments are assigned as given, so the subclass must pass views already cast from
     * the inflated layout.
     */
    protected ItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivJb, TextView taskBtn, TextView taskDescribe, TextView taskName, TextView taskReward) {
        super(_bindingComponent, _root, _localFieldCount);
            this.ivJb = ivJb;
            this.taskBtn = taskBtn;
            this.taskDescribe = taskDescribe;
            this.taskName = taskName;
            this.taskReward = taskReward;
    }

    /**
     * ItemTaskBindingImpl stores the record, marks it dirty and schedules a rebind instead of
     * writing the views at once.
     */
    public abstract void setData(@Nullable TaskResult.CBean data);

    @Nullable
    public TaskResult.CBean getData() {
        return mData;
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<ItemTaskBinding>inflateInternal(inflater, R.layout.item_task, null, false, component);
    }

    public static ItemTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; the layout id lets the base class pick the matching
        // binding before the cast.
        return (ItemTaskBinding)bind(component, view, R.layout.item_task);
    }
}
