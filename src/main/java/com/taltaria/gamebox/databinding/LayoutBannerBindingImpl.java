/*
 * Fills a banner from one slide record. setData stores the record and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and each requests a rebind. executeBindings copies and clears the
 * flags. When either bit is present, it reads the record's pictures, tag list, name, type word and
 * average score, then pushes them to the six views through DataBindingHelper and
 * TextViewBindingAdapter.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

public class LayoutBannerBindingImpl extends LayoutBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // View 的 id 列表
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // 根布局
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    // DataBindingComponent，View --> mapBindings 进行绑定-->LayoutBannerBindingImpl
    public LayoutBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 holds the root at slot 0 and the views at slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // 构造方法中会调用父类赋值
    private LayoutBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the benefit row is slot 5, the score text slot 6
        // and the type text slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
        );
        // Lookup tags are cleared on every bound view, root included.
        this.ivBanner.setTag(null);
        this.ivGame.setTag(null);
        this.llBenefit.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvScore.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies each 0x3 mask in executeBindings.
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
        // Only id 4 is accepted; any other id returns false and changes nothing.
        if (4 == variableId) {
            setData((com.taltaria.gamebox.domain.MainDataResult.SlideBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.taltaria.gamebox.domain.MainDataResult.SlideBean Data) {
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
        // Because the flags are cleared under the lock, a setData arriving mid-pass re-marks them
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double dataScoreavg = 0.0;
        java.lang.String dataPic1 = null;
        java.lang.String dataSlidePic = null;
        java.util.List<java.lang.String> dataGameTag = null;
        android.graphics.drawable.Drawable ivGameAndroidDrawableSquarePlaceholderIvGameGetContextIvGameAndroidDrawableSquarePlaceholder = null;
        com.taltaria.gamebox.domain.MainDataResult.SlideBean data = mData;
        java.lang.String dataGamename = null;
        java.lang.String dataScoreavgJavaLangObjectNullDataTypeword = null;
        java.lang.String dataTypeword = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    // With null data the strings and the list stay null and the score stays 0.0,
                    // so the score text reads "0.0分".
                    if (data != null) {
                        // read data.scoreavg
                        dataScoreavg = data.getScoreavg();
                        // read data.pic1
                        dataPic1 = data.getPic1();
                        // read data.slide_pic
                        dataSlidePic = data.getSlide_pic();
                        // read data.game_tag
                        dataGameTag = data.getGame_tag();
                        // read data.gamename
                        dataGamename = data.getGamename();
                        // read data.typeword
                        dataTypeword = data.getTypeword();
                    }
                    // read ((data.scoreavg) + ("分"))
                    dataScoreavgJavaLangObjectNullDataTypeword = ((dataScoreavg) + ("分"));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // read getAppCompatResources(ivGame.getContext(), R.drawable.square_placeholder)
            ivGameAndroidDrawableSquarePlaceholderIvGameGetContextIvGameAndroidDrawableSquarePlaceholder = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivGame.getContext(), R.drawable.square_placeholder);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.taltaria.gamebox.util.DataBindingHelper.setImg(this.ivBanner, dataSlidePic, (android.graphics.drawable.Drawable)null, 0, false);
            com.taltaria.gamebox.util.DataBindingHelper.setImg(this.ivGame, dataPic1, ivGameAndroidDrawableSquarePlaceholderIvGameGetContextIvGameAndroidDrawableSquarePlaceholder, 10, false);
            // setBenefit receives the tag list as read, which is null when the record is null.
            com.taltaria.gamebox.util.DataBindingHelper.setBenefit(this.llBenefit, dataGameTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataGamename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, dataScoreavgJavaLangObjectNullDataTypeword);
            // The text views are updated in the same pass as the images, and only when bit 0x1 or
            // 0x2 was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, dataTypeword);
        }
    }
}
