/*
 * Binds the fragment_video_1 layout: onClick is attached to ivDanmu and tvFavorite, and show
 * drives the selected state of ivDanmu. The setters mark bit 0x1 (onClick) or 0x2 (show) and
 * request a rebind, and invalidateAll sets 0x4. executeBindings applies each value only when its
 * bit or 0x4 is present, through the masks 0x5 and 0x6. rv and line are resolved and held but
 * never bound.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

public class FragmentVideo1BindingImpl extends FragmentVideo1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rv and line are found by id into slots 3 and 4, while slots 0 to 2 come from layout
        // tags. The array size of 5 in the public constructor must cover all of them.
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.line, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mOnClickListenerImpl;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentVideo1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVideo1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate the bound views.
        this.ivDanmu.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFavorite.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass binds both variables. With both null, no click listener
        // is set and ivDanmu is passed false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 goes to setOnClick and id 21 to setShow, matching their notifyPropertyChanged
        // calls; any other id returns false.
        if (15 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (21 == variableId) {
            setShow((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setShow(@Nullable java.lang.Boolean Show) {
        this.mShow = Show;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * After only setShow, the snapshot is 0x2. 0x2 & 0x5 is 0, so the listeners stay as they were,
     * while 0x2 & 0x6 is 2, so ivDanmu's selected state is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.Boolean show = mShow;
        boolean showBoolean0 = false;
        OnClickListenerImpl androidViewViewOnClickListenerNullableOnClic = null;

        // Null is checked before setValue, so a null onClick leaves the shared wrapper holding its
        // old target but attached to no view.
        if ((dirtyFlags & 0x5L) != 0) {
            // read onClick == null ? null : onClick::onClick
            androidViewViewOnClickListenerNullableOnClic = (onClick == null) ? null : ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(onClick);
        }
        // safeUnbox turns a null Boolean into false, so setShow(null) passes false instead of
        // throwing on unboxing.
        if ((dirtyFlags & 0x6L) != 0) {
            // java runtime cast of (show) null check
            showBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(show);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivDanmu.setOnClickListener(androidViewViewOnClickListenerNullableOnClic);
            this.tvFavorite.setOnClickListener(androidViewViewOnClickListenerNullableOnClic);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.taltaria.gamebox.util.DataBindingHelper.setSelected(this.ivDanmu, showBoolean0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, which matches the 0 local field count passed to the superclass.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so the result can be handed straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
