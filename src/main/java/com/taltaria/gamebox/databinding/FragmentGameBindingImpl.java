/*
 * Connects fragment_game's view tree to its two variables and to the bindings of the two included
 * collection blocks. Each setter stores its value, ORs in a dirty bit under the object's lock and
 * schedules a pass. executeBindings then snapshots and clears the bits, pushes the collections and
 * the click listener only where their bits are set, and last runs the children's own passes. The
 * includes are contained bindings, so invalidateAll, hasPendingBindings and setLifecycleOwner
 * reach them as well as this binding.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

/**
 * Binds fragment_game: onclick goes on the cloud games 'more' text, and data's collection1 and
 * collection2 go to the two included collection blocks. Dirty bits: 0x1 is data, 0x2 is
 * onclick, 0x4 is everything.
 */
public class FragmentGameBindingImpl extends FragmentGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the SwipeRefreshLayout root, 1 the 'more' text, 2 the LinearLayout, 3 and
        // 4 the included bindings, 5 sb_recommend, 6 rv_cloud.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Both collection blocks are included in the LinearLayout of slot 2.
        sIncludes.setIncludes(2,
            new String[] {"layout_home_collection", "layout_home_collection2"},
            new int[] {3, 4},
            new int[] {R.layout.layout_home_collection, R.layout.layout_home_collection2});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sb_recommend, 5);
        sViewsWithIds.put(R.id.rv_cloud, 6);
    }
    // views
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    private OnClickListenerImpl mOnclickOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.taltaria.gamebox.databinding.LayoutHomeCollectionBinding) bindings[3]
            , (com.taltaria.gamebox.databinding.LayoutHomeCollection2Binding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.taltaria.gamebox.view.ScrollBar) bindings[5]
            );
        // Makes each include send its rebind requests to this binding, so its pass runs inside
        // this one through executeBindingsOn.
        setContainedBinding(this.homeCollection);
        setContainedBinding(this.homeCollection2);
        this.mboundView0 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 meets both masks used in executeBindings, so the next pass rebinds data and
                // onclick together.
                mDirtyFlags = 0x4L;
        }
        // The includes are marked dirty too, so they rebind their own views on that same pass.
        homeCollection.invalidateAll();
        homeCollection2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include counts as pending here, because its pass only runs inside this
        // binding's executeBindings.
        if (homeCollection.hasPendingBindings()) {
            return true;
        }
        if (homeCollection2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 goes to setData and 16 to setOnclick; any other id changes nothing and returns
        // false.
        if (4 == variableId) {
            setData((com.taltaria.gamebox.domain.MainDataResult) variable);
        }
        else if (16 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.taltaria.gamebox.domain.MainDataResult Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to data, so callbacks registered on this binding
        // hear the change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        homeCollection.setLifecycleOwner(lifecycleOwner);
        homeCollection2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called during the pass sets a
            // fresh bit and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taltaria.gamebox.domain.MainDataResult data = mData;
        android.view.View.OnClickListener onclick = mOnclick;
        com.taltaria.gamebox.domain.MainDataResult.Collection1Bean dataCollection1 = null;
        com.taltaria.gamebox.domain.MainDataResult.Collection2Bean dataCollection2 = null;
        OnClickListenerImpl onclickOnClickAndroidViewViewOnClickListener = null;

        // 0x5 is data or everything. Example: after only setOnclick the bits are 0x2, and 0x2 &
        // 0x5 is 0, so the collections are not sent again.
        if ((dirtyFlags & 0x5L) != 0) {
                // With data null, both collections stay null and the includes are given null.
                if (data != null) {
                    // read data.collection1
                    dataCollection1 = data.getCollection1();
                    // read data.collection2
                    dataCollection2 = data.getCollection2();
                }
        }
        // 0x6 is onclick or everything; after invalidateAll the bits are 0x4, so both this test
        // and the data test pass.
        if ((dirtyFlags & 0x6L) != 0) {
                // read onclick::onClick
                onclickOnClickAndroidViewViewOnClickListener = (onclick == null) ? null : ((mOnclickOnClickAndroidViewViewOnClickListener == null) ? (mOnclickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnclickOnClickAndroidViewViewOnClickListener).setValue(onclick);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.homeCollection.setData(dataCollection1);
            this.homeCollection2.setData(dataCollection2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(onclickOnClickAndroidViewViewOnClickListener);
        }
        // Runs after the setData calls, so the includes bind the collections they were just given
        // in this same pass.
        executeBindingsOn(homeCollection);
        executeBindingsOn(homeCollection2);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null listener, so the view gets no listener. Otherwise it returns
         * itself, so the view keeps the same stub and only the wrapped listener changes.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
