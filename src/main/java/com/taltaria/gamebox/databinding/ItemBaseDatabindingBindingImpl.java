/*
 * Fills a list item's two text views from a game bean's name and a plain string, using a dirty-bit
 * scheme. setData sets bit 0x1 and setData1 sets bit 0x2; each notifies its property and requests
 * a rebind. invalidateAll sets 0x4, which falls inside both masks that executeBindings tests.
 * executeBindings takes and clears the flags under the lock, then rewrites only the text views
 * whose inputs changed.
 */
package com.taltaria.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltaria.gamebox.domain.AllGameResult;

public class ItemBaseDatabindingBindingImpl extends ItemBaseDatabindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No ids are mapped, so mapBindings fills only the three tagged views in slots 0 to 2.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Starts with all bits set, so a bind is reported pending before invalidateAll narrows the
     * flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemBaseDatabindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBaseDatabindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means no observable fields are watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so both texts are set at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // 4 and 5 are the variable ids for the bean and the string; any other id returns false.
        if (4 == variableId) {
            setData((AllGameResult.ListsBean) variable);
        } else if (5 == variableId) {
            setData1((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable AllGameResult.ListsBean Data) {
        this.mData = Data;
        synchronized (this) {
            // Bit 0x1 only matches the 0x5 mask, so a new bean rewrites mboundView1 and leaves
            // mboundView2 as it is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setData1(@Nullable java.lang.String Data1) {
        this.mData1 = Data1;
        synchronized (this) {
            // Bit 0x2 only matches the 0x6 mask, so only mboundView2 is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        java.lang.String dataGetGamename = null;
        AllGameResult.ListsBean data = mData;
        java.lang.String data1 = mData1;

        // 0x5 is the bean bit 0x1 plus the all bit 0x4. With a null bean the name stays null and
        // mboundView1's text is set to null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.getGamename()
                    dataGetGamename = data.getGamename();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataGetGamename);
        }
        // 0x6 is the string bit 0x2 plus the all bit 0x4, and data1 is shown as it is. For
        // example, after only setData1 the flags are 0x2, and 0x2 & 0x5 is 0, so the name is not
        // rewritten.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, data1);
        }
    }
}
