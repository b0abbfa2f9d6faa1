/*
 * Binds a GamesBean to the item's image, its name text and the visibility of tv1. Setters and
 * change callbacks only raise bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates only the views whose inputs were
 * marked. Because setData registers the entry as an observed field, property changes on it arrive
 * through onFieldChange and can refresh tv1 alone without reloading the image or the name.
 */
package com.taltaria.gamebox.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCouponPreGiftBindingImpl extends ItemCouponPreGiftBinding {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings locates the views through their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // state
    private long mDirtyFlags = -1L;

    public ItemCouponPreGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCouponPreGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the GamesBean. The slot order
        // differs from the parameter order: index 1 is iv, 3 is tv and 2 is tv1.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv.setTag(null);
        this.tv1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It matches both the 0x5 and 0x7 masks in
                // executeBindings, so all three views are rewritten.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setData((com.taltaria.gamebox.domain.CouponPreResult.GamesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.taltaria.gamebox.domain.CouponPreResult.GamesBean Data) {
        // Observes the new entry in local slot 0 in place of any previous one, so its property
        // changes reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.taltaria.gamebox.domain.CouponPreResult.GamesBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.taltaria.gamebox.domain.CouponPreResult.GamesBean Data, int fieldId) {
        // fieldId 0 marks the whole entry as changed (0x1). fieldId 20 sets 0x2, which
        // executeBindings lets affect only tv1. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change made during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataSelectedViewVISIBLEViewGONE = 0;
        java.lang.String dataGamename = null;
        com.taltaria.gamebox.domain.CouponPreResult.GamesBean data = mData;
        java.lang.String dataPic1 = null;
        boolean dataSelected = false;

        if ((dirtyFlags & 0x7L) != 0) {



                // The name and picture are read only for 0x1 or 0x4, that is, a new entry or a
                // full refresh.
                if ((dirtyFlags & 0x5L) != 0 && data != null) {
                    // read data.gamename
                    dataGamename = data.getGamename();
                    // read data.pic1
                    dataPic1 = data.getPic1();
                }


                if (data != null) {
                    // read data.selected
                    dataSelected = data.isSelected();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(dataSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read data.selected ? View.VISIBLE : View.GONE
                dataSelectedViewVISIBLEViewGONE = ((dataSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: flags of 0x2 alone give 0x2 & 0x5 == 0, so the image and name are left as
            // they are, while 0x2 & 0x7 != 0 still refreshes tv1. The URL is passed to setImg with
            // a null drawable and 0.
            com.taltaria.gamebox.util.DataBindingHelper.setImg(this.iv, dataPic1, (Drawable) null, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, dataGamename);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null entry or selected being false hides tv1 with GONE, which also frees its space
            // in the layout.
            this.tv1.setVisibility(dataSelectedViewVISIBLEViewGONE);
        }
    }
}
