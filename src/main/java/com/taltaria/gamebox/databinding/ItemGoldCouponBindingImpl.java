/*
 * Renders one coupon row from data: the text view shows the gold price through a formatted string
 * resource, and the root's selected state follows the coupon. setData raises bit 0x1 and requests
 * a rebind. executeBindings reads both values from one locked snapshot of the flags and writes
 * them together.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

/**
 * Binds item_gold_coupon: the gold price of data, and the row selected while data is. Dirty
 * bits: 0x1 is data, 0x2 is everything.
 */
public class ItemGoldCouponBindingImpl extends ItemGoldCouponBinding {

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

    public ItemGoldCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No ids are mapped, so the two slots are the root and its one tagged text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemGoldCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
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
        // Returns true only for id 4, after casting the value to CouponBean.
        if (4 == variableId) {
            setData((com.taltaria.gamebox.domain.CouponBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.taltaria.gamebox.domain.CouponBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        com.taltaria.gamebox.domain.CouponBean data = mData;
        // With data null the row ends up unselected, and the price string is still built, with 0
        // gold.
        boolean dataSelected = false;
        java.lang.String mboundView1AndroidStringGoldCouponItemDataGold = null;

        // For example, a coupon with gold 50 and selected true gives
        // getString(R.string.gold_coupon_item, 50), with 50 filled into the resource's format
        // argument, and a selected root.
        if ((dirtyFlags & 0x3L) != 0) {
                // Kept inside the block because only the format call below needs it, and it stays
                // 0 when data is null.
                int dataGold = 0;
                if (data != null) {
                    // read data.gold
                    dataGold = data.getGold();
                    // read data.selected
                    dataSelected = data.isSelected();
                }
                // read @string/gold_coupon_item(data.gold)
                mboundView1AndroidStringGoldCouponItemDataGold = mboundView1.getResources().getString(R.string.gold_coupon_item, dataGold);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The selection goes to the root LinearLayout rather than to the text view.
            com.taltaria.gamebox.util.DataBindingHelper.setSelected(this.mboundView0, dataSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringGoldCouponItemDataGold);
        }
    }
}
