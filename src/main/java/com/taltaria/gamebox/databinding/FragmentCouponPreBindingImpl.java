/*
 * Drives the coupon screen's views from three variables and one observed object. A dirty-flag word
 * makes each rebind touch only the views whose inputs changed. Setters OR in a bit and request a
 * rebind, and changes reported by the observed card OR in bits through onFieldChange.
 * executeBindings snapshots and clears the word under the lock, reads the variables once, then
 * applies each group of views whose mask meets the snapshot. The bits are 0x1 for card field 0,
 * 0x2 position, 0x4 listener, 0x8 data, 0x10 card field 22, and 0x20 for full invalidation, which
 * falls in every mask.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltaria.gamebox.R;

public class FragmentCouponPreBindingImpl extends FragmentCouponPreBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 9 to 15. Slot 0, the root, and slots 1 to 8, the views the bindings
        // write to, are not listed by id.
        sViewsWithIds.put(R.id.abl, 9);
        sViewsWithIds.put(R.id.bar, 10);
        sViewsWithIds.put(R.id.nsv, 11);
        sViewsWithIds.put(R.id.ll, 12);
        sViewsWithIds.put(R.id.iv_title_1, 13);
        sViewsWithIds.put(R.id.iv_title_2, 14);
        sViewsWithIds.put(R.id.iv_title_3, 15);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Receives data.getRules() text; it is kept private because the parent declares no field for
     * it.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private OnClickListenerImpl mOnClickOnClickAndroidViewViewOnClickListener;

    public FragmentCouponPreBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCouponPreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which updateRegistration later ties
        // to data.card.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.btn1.setTag(null);
        this.btn2.setTag(null);
        this.ivVip.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rv1.setTag(null);
        this.rv2.setTag(null);
        this.tvGetGift.setTag(null);
        this.tvHall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask checked in executeBindings, so the first pass after
                // construction refreshes every bound view.
                mDirtyFlags = 0x20L;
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
        // Ids 18, 1 and 4 select position, onClick and data. A value of the wrong type throws
        // ClassCastException at the cast.
        if (18 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setData((com.taltaria.gamebox.domain.CouponPreResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Sets 0x2, which only mask 0x22 contains, so a position change re-selects btn1 and
            // btn2 without touching the lists or texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Sets 0x4, which only mask 0x24 contains; that pass reassigns the listener on the
            // four clickable views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setData(@Nullable com.taltaria.gamebox.domain.CouponPreResult Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets 0x8, which masks 0x39, 0x28 and 0x29 all contain, so new data refreshes the
            // rules text, both lists and the gift label.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataCard((com.taltaria.gamebox.domain.CouponPreResult.CardBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataCard(com.taltaria.gamebox.domain.CouponPreResult.CardBean DataCard, int fieldId) {
        // Field 0 sets 0x1 and field 22 sets 0x10, and returning true reports that a rebind is
        // needed. Any other field returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits that survive until the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String dataGetRules = null;
        boolean positionEq1 = false;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        java.util.List<com.taltaria.gamebox.domain.CouponPreResult.GamesBean> dataGetGames = null;
        java.lang.String tvGetGiftAndroidStringGetGiftS = null;
        com.taltaria.gamebox.domain.CouponPreResult data = mData;
        boolean positionEq2 = false;
        int positionIntValue = 0;
        java.util.List dataCardList = null;
        com.taltaria.gamebox.domain.CouponPreResult.CardBean dataCard = null;
        boolean dataCardGetStatusJavaLangObjectNull = false;
        int dataCardGetStatus = 0;

        if ((dirtyFlags & 0x22L) != 0) {



                // A null position leaves positionIntValue at 0, so both comparisons are false. For
                // example, position 2 gives positionEq1 false and positionEq2 true, which selects
                // only btn2.
                if (position != null) {
                    // read position.intValue()
                    positionIntValue = position.intValue();
                }


                // read position == 1
                positionEq1 = (positionIntValue) == (1);
                // read position == 2
                positionEq2 = (positionIntValue) == (2);
        }
        // With a null listener the local stays null, and the views below receive a null listener.
        if ((dirtyFlags & 0x24L) != 0 && onClick != null) {
            // one wrapper instance is reused for every click listener update
            if (mOnClickOnClickAndroidViewViewOnClickListener == null) {
                mOnClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            androidViewViewOnClickListener = mOnClickOnClickAndroidViewViewOnClickListener.setValue(onClick);
        }
        if ((dirtyFlags & 0x39L) != 0) {



                if (data != null) {
                    // read data.card
                    dataCard = data.getCard();
                }


            // Re-registers slot 0 on the current card on each pass, so change events from a newly
            // assigned card reach onFieldChange.
            updateRegistration(0, dataCard);


            if (dataCard != null) {
                // The list is read only when a 0x29 bit is dirty, so a change limited to 0x10
                // skips it and rv1 keeps its items.
                if ((dirtyFlags & 0x29L) != 0) {
                    // read data.card.list
                    dataCardList = dataCard.getList();
                }
                // read data.card.status
                dataCardGetStatus = dataCard.getStatus();
            }


            // read (data.card.status) == (0)
            dataCardGetStatusJavaLangObjectNull = dataCardGetStatus == 0;


            if((dirtyFlags & 0x39L) != 0) {
                if(dataCardGetStatusJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // A null data or card leaves the status at 0, which chooses the first of the two
                // labels; any non-zero status picks the second.
                tvGetGiftAndroidStringGetGiftS = dataCardGetStatusJavaLangObjectNull ? "\u9886\u53d6\u6e38\u620f\u5145\u503c\u5361" : "\u67e5\u770b\u6211\u7684\u5145\u503c\u5361";
        }
        if ((dirtyFlags & 0x28L) != 0) {



                if (data != null) {
                    // read data.getRules()
                    dataGetRules = data.getRules();
                    // read data.getGames()
                    dataGetGames = data.getGames();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // setSelected receives the two comparisons, so at most one of the buttons is passed
            // true.
            com.taltaria.gamebox.util.DataBindingHelper.setSelected(this.btn1, positionEq1);
            com.taltaria.gamebox.util.DataBindingHelper.setSelected(this.btn2, positionEq2);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // All four views share one listener, so the handler can only tell them apart through
            // the View argument.
            this.btn1.setOnClickListener(androidViewViewOnClickListener);
            this.btn2.setOnClickListener(androidViewViewOnClickListener);
            this.ivVip.setOnClickListener(androidViewViewOnClickListener);
            this.tvHall.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataGetRules);
            com.taltaria.gamebox.util.DataBindingHelper.setRvData(this.rv2, dataGetGames);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            com.taltaria.gamebox.util.DataBindingHelper.setRvData(this.rv1, dataCardList);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetGift, tvGetGiftAndroidStringGetGiftS);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
