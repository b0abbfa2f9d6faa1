/*
 * Fills a collection card from one record. setData stores the record and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and each requests a rebind. executeBindings then loads the image URL
 * into the banner and shows the description text, hiding that text view when the description is
 * empty.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutCollection2BindingImpl extends LayoutCollection2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // View 的 id 列表
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // 根布局
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The description view has no public field and is reached only through slot 2 of the bindings
     * array.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    // DataBindingComponent，View --> mapBindings 进行绑定-->LayoutCollection2BindingImpl
    public LayoutCollection2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers the root, the banner image and the description text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // 构造方法中会调用父类赋值
    private LayoutCollection2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
        );
        // Clears the lookup tags on all three bound views.
        this.ivBanner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies every 0x3 mask in executeBindings.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted; other ids return false.
        if (4 == variableId) {
            setData((com.taltaria.gamebox.domain.MainDataResult.Collection2Bean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.taltaria.gamebox.domain.MainDataResult.Collection2Bean Data) {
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
        // Flags are snapshotted and cleared under the lock, so a concurrent setData triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataImgUrl = null;
        boolean dataDescribesJavaLangStringIsEmpty = false;
        java.lang.String dataDescribes = null;
        int dataDescribesJavaLangStringIsEmptyMboundView2AndroidViewVISIBLEMboundView2AndroidViewGONE = 0;
        com.taltaria.gamebox.domain.MainDataResult.Collection2Bean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With null data both strings stay null, so the image gets a null URL and the
                    // description is hidden.
                    if (data != null) {
                        // read data.imgUrl
                        dataImgUrl = data.getImgUrl();
                        // read data.describes
                        dataDescribes = data.getDescribes();
                    }
                    // read TextUtils.isEmpty(data.describes)
                    dataDescribesJavaLangStringIsEmpty = android.text.TextUtils.isEmpty(dataDescribes);
            // Bit 0x8 records an empty description and 0x4 a present one.
            if ((dirtyFlags & 0x3L) != 0) {
                if(dataDescribesJavaLangStringIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                    // Example: describes "" or null gives GONE, while "New" gives VISIBLE.
                    if(dataDescribesJavaLangStringIsEmpty) {
                            dataDescribesJavaLangStringIsEmptyMboundView2AndroidViewVISIBLEMboundView2AndroidViewGONE = android.view.View.GONE;
                    }
                    else {
                            dataDescribesJavaLangStringIsEmptyMboundView2AndroidViewVISIBLEMboundView2AndroidViewGONE = android.view.View.VISIBLE;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.taltaria.gamebox.util.DataBindingHelper.setImg(this.ivBanner, dataImgUrl, (android.graphics.drawable.Drawable)null, 0, false);
            // The text is written on every pass, hidden or not, so a null description clears any
            // older text instead of leaving it behind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataDescribes);
            this.mboundView2.setVisibility(dataDescribesJavaLangStringIsEmptyMboundView2AndroidViewVISIBLEMboundView2AndroidViewGONE);
        }
    }
}
