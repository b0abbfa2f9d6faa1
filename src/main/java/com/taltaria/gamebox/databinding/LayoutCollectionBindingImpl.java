/*
 * Binds a Collection1Bean to a layout made of a root ConstraintLayout, a banner ImageView and a
 * description TextView. The constructor collects the three views through mapBindings, clears their
 * tags and calls invalidateAll, which queues a first rebind. setData stores the bean, sets dirty
 * bit 0x1 and requests a rebind. executeBindings then takes and clears the dirty flags under the
 * object lock, reads imgUrl and describes from the bean and writes them to the views. The
 * description view is GONE whenever the text is null or empty.
 */
package com.taltaria.gamebox.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutCollectionBindingImpl extends LayoutCollectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root, slot 1 the banner and slot 2
        // the text view. There are no included layouts and no extra id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has anything
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to find the views.
        this.ivBanner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 means "rebind everything" and falls inside
                // the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true from a setData or invalidateAll call until the next
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 4 leaves the binding untouched and returns false. A value of the wrong
        // type for id 4 fails the cast.
        boolean variableSet = true;
        // 4 is the id of the "data" variable
        if (4 == variableId) {
            setData((com.taltaria.gamebox.domain.MainDataResult.Collection1Bean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.taltaria.gamebox.domain.MainDataResult.Collection1Bean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that variable 4 changed. The views themselves are
        // updated only by the rebind requested next.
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
        // The flags are copied and reset inside one lock, so a setData that arrives while binding
        // runs sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataDescribesViewVISIBLEViewGONE = 0;
        com.taltaria.gamebox.domain.MainDataResult.Collection1Bean Data = mData;
        java.lang.String dataImgUrl = null;
        java.lang.String dataDescribes = null;
        boolean dataDescribesIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, imgUrl and describes stay null: the banner gets a null url and
                // the text view is hidden.
                if (Data != null) {
                    // read data.imgUrl
                    dataImgUrl = Data.getImgUrl();
                    // read data.describes
                    dataDescribes = Data.getDescribes();
                }


                // read TextUtils.isEmpty(data.describes)
                dataDescribesIsEmpty = android.text.TextUtils.isEmpty(dataDescribes);
            // Bits 0x8 and 0x4 go only into the local copy and record which branch of the
            // emptiness test was taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataDescribesIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(data.describes) ? View.GONE : View.VISIBLE
                dataDescribesViewVISIBLEViewGONE = ((dataDescribesIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Image loading for the url is handed to the app helper, with a null drawable, 0 and
            // false as the remaining arguments.
            com.taltaria.gamebox.util.DataBindingHelper.setImg(this.ivBanner, dataImgUrl, (Drawable) null, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataDescribes);
            this.mboundView2.setVisibility(dataDescribesViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
