/*
 * Shows the user name of one Account in the row's text view. setData stores the account, raises
 * bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock and
 * then writes the name.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_pop_account: the user name of data. Dirty bits: 0x1 is data, 0x2 is everything.
 */
public class ItemPopAccountBindingImpl extends ItemPopAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPopAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, root and text view, both found by tag, since no view is mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemPopAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Only these two views are bound, and both drop their binding tag here.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Passing any other type under id 4 fails at the cast with ClassCastException.
        if (4 == variableId) {
            setData((com.taltaria.gamebox.domain.Account) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.taltaria.gamebox.domain.Account Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change for id 4 is announced before the rebind request, so observers hear of the new
        // account while the view updates on the next pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taltaria.gamebox.domain.Account data = mData;
        java.lang.String dataUsername = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // username is read as a field, not through a getter. With data null the name stays
                // null and the text is cleared.
                if (data != null) {
                    // read data.username
                    dataUsername = data.username;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This also runs on the first pass, because invalidateAll sets 0x2, which the 0x3 mask
            // covers.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataUsername);
        }
    }
}
