/*
 * Fills an image, a date line and a title from a MessageNewsResult.ListsBean. The entry is not
 * observed, so only setData (bit 0x1) or invalidateAll (bit 0x2) mark work. executeBindings clears
 * the flags under the lock and rewrites all three views when either bit is set. Edits made inside
 * an entry that is already bound show up only after one of those two calls.
 */
package com.taltaria.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

public class ItemEventBindingImpl extends ItemEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // state
    private long mDirtyFlags = -1L;

    public ItemEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 reserves no slot for observing the entry. Index 3 is the image,
        // 1 is the time text and 2 is the title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.eventImage.setTag(null);
        this.eventTime.setTag(null);
        this.eventTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings treats it the same
                // as a new entry.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setData((com.taltaria.gamebox.domain.MessageNewsResult.ListsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.taltaria.gamebox.domain.MessageNewsResult.ListsBean Data) {
        // Stored without registering an observer, so later edits to the entry's fields do not
        // schedule a rebind on their own.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this returns false for every change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataPostTitle = null;
        java.lang.String dataPic1 = null;
        com.taltaria.gamebox.domain.MessageNewsResult.ListsBean data = mData;
        java.lang.String dataPostDate = null;
        java.lang.String stringFormatDataPostDate1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.pic1
                    dataPic1 = data.getPic1();
                    // read data.post_date
                    dataPostDate = data.getPost_date();
                    // read data.post_title
                    dataPostTitle = data.getPost_title();
                }


                // read ("发布时间："+data.post_date)
                stringFormatDataPostDate1 = ("发布时间："+dataPostDate);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Loads the picture with the rectangle_placeholder drawable and the value 10. The
            // drawable is fetched through AppCompatResources using the image view's own context.
            com.taltaria.gamebox.util.DataBindingHelper.setImg(this.eventImage, dataPic1, androidx.appcompat.content.res.AppCompatResources.getDrawable(eventImage.getContext(), R.drawable.rectangle_placeholder), 10, false);
            // Java string concatenation renders a null date as the text "null". So a missing entry
            // or date shows the fixed prefix followed by null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTime, stringFormatDataPostDate1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitle, dataPostTitle);
        }
    }
}
