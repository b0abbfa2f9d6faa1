/*
 * Binds a Collection2Bean to a LinearLayout root that holds a CardView wrapping an included
 * layout_collection2, plus a title TextView. The static tables tell mapBindings where the included
 * binding and the title view go. setData sets dirty bit 0x2 and requests a rebind. executeBindings
 * passes the bean down to the included binding, sets a root click listener that forwards to the
 * bean, hides the card when imgUrl is null, and then runs the included binding's pending work in
 * the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the
 * included binding as well, so parent and child stay in step.
 */
package com.taltaria.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutHomeCollection2BindingImpl extends LayoutHomeCollection2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts table is sized for the four binding slots that mapBindings fills.
        sIncludes = new IncludedLayouts(4);
        // Slot 1, the card, includes layout_collection2, and that layout's binding is stored in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_collection2"},
            new int[] {2},
            new int[] {com.taltaria.gamebox.R.layout.layout_collection2});
        sViewsWithIds = new SparseIntArray();
        // The title view carries no binding tag, so it is found by its id and stored in slot 3.
        sViewsWithIds.put(com.taltaria.gamebox.R.id.tv_title2, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @Nullable
    private OnClickListenerImpl mDataOnClickAndroidViewViewOnClickListener;

    public LayoutHomeCollection2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutHomeCollection2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because slot 0 watches the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.taltaria.gamebox.databinding.LayoutCollection2Binding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Registering the included binding as contained makes its rebind requests go through this
        // binding.
        setContainedBinding(this.collection);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the "rebind everything" bit. The 0x6 mask in executeBindings covers
                // it together with the data bit 0x2.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its views are rewritten on the next pass even if its
        // data is unchanged.
        collection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (collection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the "data" variable
        if (4 == variableId) {
            setData((com.taltaria.gamebox.domain.MainDataResult.Collection2Bean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.taltaria.gamebox.domain.MainDataResult.Collection2Bean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 marks that the bean changed and falls inside the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        collection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCollection((com.taltaria.gamebox.databinding.LayoutCollection2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollection(LayoutCollection2Binding Collection, int fieldId) {
        switch (fieldId) {
            // whole included binding changed
            case 0: {
                synchronized(this) {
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
        // The flags are copied and cleared under one lock, so a change made during binding
        // schedules a new pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataImgUrlAndroidViewViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener dataOnClickAndroidViewViewOnClickListener = null;
        com.taltaria.gamebox.domain.MainDataResult.Collection2Bean Data = mData;
        java.lang.String dataImgUrl = null;
        boolean dataImgUrlNull = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // One listener object is created lazily and reused on later passes. With a null
                // bean this branch is skipped, so the root ends up with a null listener.
                if (Data != null) {
                    // read data::onClick
                    dataOnClickAndroidViewViewOnClickListener = (((mDataOnClickAndroidViewViewOnClickListener == null) ? (mDataOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mDataOnClickAndroidViewViewOnClickListener).setValue(Data));
                    // read data.imgUrl
                    dataImgUrl = Data.getImgUrl();
                }


                // read data.imgUrl == null
                dataImgUrlNull = (dataImgUrl) == (null);
            // Bits 0x10 and 0x8 go only into the local copy and record which branch of the null
            // test was taken.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataImgUrlNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read data.imgUrl == null ? View.GONE : View.VISIBLE
                dataImgUrlAndroidViewViewGONEViewVISIBLE = ((dataImgUrlNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The child's data is set before executeBindingsOn below, so the child's views change
            // in this same pass.
            this.collection.setData(Data);
            this.mboundView0.setOnClickListener(dataOnClickAndroidViewViewOnClickListener);
            this.mboundView1.setVisibility(dataImgUrlAndroidViewViewGONEViewVISIBLE);
        }
        // This runs on every pass, even when the 0x6 mask misses, so child-only changes still
        // reach its views.
        executeBindingsOn(collection);
    }
    /**
     * This listener holds the current bean. setValue returns null for a null bean, so the view is
     * given no listener rather than one that would call into null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.taltaria.gamebox.domain.MainDataResult.Collection2Bean value;
        public OnClickListenerImpl setValue(com.taltaria.gamebox.domain.MainDataResult.Collection2Bean value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The click is forwarded to the bean's onClick along with the clicked view.
            value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
