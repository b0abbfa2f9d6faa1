/*
 * Wires fragment_gold_voucher's six slots to the base fields and to two TextViews that have no
 * public field, and puts onClick on three of the views. Clicks are set by a pass: setOnClick ORs
 * in bit 0x1 and schedules it, and executeBindings takes and clears the bits, then gives all three
 * views the same wrapped listener. tvNumber is not driven by a pass; a TextWatcher added in the
 * constructor rewrites it from et's text after each edit.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

/**
 * Binds fragment_gold_voucher: onClick goes on tvGame, the submit and the "my vouchers" text,
 * and tvNumber follows the count typed into et. Dirty bits: 0x1 is onClick, 0x2 is everything.
 */
public class FragmentGoldVoucherBindingImpl extends FragmentGoldVoucherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only et, in slot 5, is found by id; the views in slots 0 to 4 are found by the tags the
        // constructor clears below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    private OnClickListenerImpl mOnClickListenerImpl;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentGoldVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentGoldVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvGame.setTag(null);
        this.tvNumber.setTag(null);
        // tvNumber shows the gold the vouchers cost: GOLD_PER_VOUCHER for each one typed into et,
        // and "0" while et is empty.
        this.et.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs on each edit, apart from the binding pass and the dirty bits.
            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Example: typing 3 gives count 3, and 3 * 10 sets tvNumber to 30.
                int count = s.length() == 0 ? 0 : Integer.parseInt(s.toString());
                tvNumber.setText(String.valueOf(count * GOLD_PER_VOUCHER));
            }
        });
        setRootTag(root);
        // The watcher is attached first; the pass that follows sets only listeners, so tvNumber
        // keeps its layout text until et is edited.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 meets the 0x3 mask, so the first pass installs whatever onClick holds, which
                // starts as null.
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
        // Id 15 routes to setOnClick; any other id returns false and changes nothing.
        if (15 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits together means a setOnClick during the pass gets a pass
            // of its own.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        OnClickListenerImpl onClickOnClickAndroidViewViewOnClickListener = null;

        // 0x3 is onClick or everything; with onClick null no stub is made and every view gets
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read onClick::onClick
                onClickOnClickAndroidViewViewOnClickListener = (onClick == null) ? null : ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(onClick);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views share one stub, so onClick receives clicks from each of them, with
            // the clicked view as its argument.
            this.mboundView3.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
            this.tvGame.setOnClickListener(onClickOnClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Gold paid for one voucher. The code does not show the rate the server uses; this is the one
     * the screen shows and sends as number.
     */
    private static final int GOLD_PER_VOUCHER = 10;

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Null in gives null out, so clearing onClick removes the listeners; otherwise the
            // same stub is reused with the new target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
