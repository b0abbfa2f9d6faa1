/*
 * Shows a coupon game bean's picture, name and coupon total in a list item, and rebinds when the
 * bean itself reports a change. setData registers the bean as observable field 0, sets dirty bit
 * 0x1 and requests a rebind. A later change notification from the bean reaches onFieldChange and
 * sets the same bit. invalidateAll sets 0x2, and executeBindings, after taking and clearing the
 * flags under the lock, refreshes all three views when either bit is present.
 */
package com.taltaria.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.CouponPreResult;
import com.taltaria.gamebox.util.DataBindingHelper;

public class ItemCouponPreGameBindingImpl extends ItemCouponPreGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No ids are mapped; all four slots, 0 to 3, are tagged views.
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Starts with all bits set, so a bind is pending before invalidateAll narrows the flags to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemCouponPreGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCouponPreGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves the single observed-field slot that setData fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1, (
                ImageView) bindings[1], (
                TextView) bindings[2], (
                TextView) bindings[3]);
        // The tags were used by mapBindings to locate the views and are cleared once the
        // references are held.
        this.iv.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv.setTag(null);
        this.tvTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the first bind refreshes every view even with no
            // bean set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 is the bean's variable id; any other id returns false.
        if (4 == variableId) {
            setData((CouponPreResult.GamesBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable CouponPreResult.GamesBean Data) {
        // Registering before storing routes the new bean's change notifications to onFieldChange
        // under local id 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 is registered, so any other local id is ignored.
            case 0 :
                return onChangeData((CouponPreResult.GamesBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(CouponPreResult.GamesBean Data, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object change id, marks the bean dirty. A notification
            // for a single property id returns false and causes no rebind.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the setters' lock, so a change made during binding is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTotalJavaLangStringValueOfDataCoupon_total = null;
        java.lang.String dataPic1 = null;
        java.lang.String dataGamename1 = null;
        CouponPreResult.GamesBean data = mData;
        int dataCoupon_total = 0;

        // 0x3 is the bean bit 0x1 plus the all bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the picture and name stay null and the total stays 0, so
                // tvTotal shows "0". A coupon_total of 12 is shown as "12".
                if (data != null) {
                    // read data.gamename
                    dataGamename1 = data.getGamename();
                    // read data.coupon_total
                    dataCoupon_total = data.getCoupon_total();
                    // read data.pic1
                    dataPic1 = data.getPic1();
                }
                // read String.valueOf(data.coupon_total)
                dataTotalJavaLangStringValueOfDataCoupon_total = java.lang.String.valueOf(dataCoupon_total);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is loaded from the image view's own context on each bind
            // and passed to DataBindingHelper.setImg together with the picture string, 0 and
            // false.
            DataBindingHelper.setImg(this.iv, dataPic1, AppCompatResources.getDrawable(iv.getContext(), R.drawable.square_placeholder), 0, false);
            TextViewBindingAdapter.setText(this.tv, dataGamename1);
            TextViewBindingAdapter.setText(this.tvTotal, dataTotalJavaLangStringValueOfDataCoupon_total);
        }
    }
}
