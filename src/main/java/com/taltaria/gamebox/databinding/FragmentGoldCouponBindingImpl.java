/*
 * Fills fragment_gold_coupon's three slots and keeps tvSubmit and rv in the base fields. setPrice
 * ORs in bit 0x1 and schedules a pass. executeBindings takes and clears the bits under the lock,
 * formats gold_coupon_submit with the current price and sets the result on tvSubmit.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

/**
 * Binds fragment_gold_coupon: the submit button shows price. Dirty bits: 0x1 is price, 0x2 is
 * everything.
 */
public class FragmentGoldCouponBindingImpl extends FragmentGoldCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only rv needs an id entry; tvSubmit, in slot 1, carries a bound expression and is found
        // by its binding tag, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentGoldCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentGoldCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 meets the 0x3 mask, so the first pass shows the text for the default price
                // of 0.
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
        if (19 == variableId) {
            // The value is unboxed to int for setPrice; any other id returns false.
            setPrice((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPrice(int Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 19 is the one setVariable routes to setPrice.
        notifyPropertyChanged(19);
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
        int price = mPrice;
        java.lang.String tvSubmitAndroidStringGoldCouponSubmitPrice = null;

        // Example: setPrice(50) leaves the bits at 0x1, and 0x1 & 0x3 is nonzero, so the format
        // string is filled with 50 and set on tvSubmit.
        if ((dirtyFlags & 0x3L) != 0) {
                // read @string/gold_coupon_submit(price)
                tvSubmitAndroidStringGoldCouponSubmitPrice = tvSubmit.getResources().getString(R.string.gold_coupon_submit, price);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmit, tvSubmitAndroidStringGoldCouponSubmitPrice);
        }
    }
}
