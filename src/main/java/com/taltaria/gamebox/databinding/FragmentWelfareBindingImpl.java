/*
 * Binds a welfare data bean and an activity result onto a scrolling layout by switching three
 * containers between VISIBLE and GONE. All other child views are only looked up and handed to the
 * parent class as fields. Each setter stores its variable, ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those flags under the lock and recomputes only
 * the parts whose bits are set: 0x1 tracks data, 0x2 tracks activity, and 0x4 means everything.
 * mboundView1 shows only for a non-empty box_content, mboundView3 only for a non-empty fanli, and
 * mboundView2 only when the activity list has items.
 */
package com.taltaria.gamebox.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.NewActivityResult;
import com.taltaria.gamebox.domain.WelfareResult;

import java.util.List;

public class FragmentWelfareBindingImpl extends FragmentWelfareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Pairs each view id with its slot in the bindings array. Slots 0 to 3 hold the four
        // containers kept in mboundView fields, so the ids use 4 through 15, which gives the 16
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.djq_list, 4);
        sViewsWithIds.put(R.id.jianjie_tv_fuli, 5);
        sViewsWithIds.put(R.id.jianjie_activity2, 6);
        sViewsWithIds.put(R.id.jianjie_activity, 7);
        sViewsWithIds.put(R.id.s1, 8);
        sViewsWithIds.put(R.id.tv_rebate_title, 9);
        sViewsWithIds.put(R.id.apply_fanli_btn, 10);
        sViewsWithIds.put(R.id.fanli, 11);
        sViewsWithIds.put(R.id.s2, 12);
        sViewsWithIds.put(R.id.tv_gift_title, 13);
        sViewsWithIds.put(R.id.gift_tab, 14);
        sViewsWithIds.put(R.id.jianjie_gift, 15);
    }

    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final ConstraintLayout mboundView3;
    /**
     * Starts as -1 (all bits set), so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 16-element array indexed as in
        // sViewsWithIds; the private constructor unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentWelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The casts follow the
        // parent constructor's parameter order, not the slot numbers, so slot 10 comes first.
        super(bindingComponent, root, 0, (
                TextView) bindings[10], (
                RecyclerView) bindings[4], (
                TextView) bindings[11], (
                TabLayout) bindings[14], (
                RecyclerView) bindings[7], (
                RecyclerView) bindings[6], (
                RecyclerView) bindings[15], (
                TextView) bindings[5], (
                Space) bindings[8], (
                Space) bindings[12], (
                TextView) bindings[13], (
                TextView) bindings[9]);
        this.mboundView0 = (NestedScrollView) bindings[0];
        // mapBindings found these containers through their tags; the tags are cleared once the
        // references are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so every container gets its initial visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks that executeBindings tests (0x5 and 0x6), so the next
            // bind runs both branches.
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
        // 4 and 2 are the variable ids for data and activity. Any other id returns false, telling
        // the caller the value was not taken; a value of the wrong type fails the cast.
        if (4 == variableId) {
            setData((WelfareResult.CBean) variable);
        } else if (2 == variableId) {
            setActivity((NewActivityResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable WelfareResult.CBean Data) {
        this.mData = Data;
        synchronized (this) {
            // Bit 0x1 only matches the 0x5 mask, so a new data bean recomputes the two data-driven
            // containers and leaves mboundView2 alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules executeBindings for later instead of running it here, so several setter calls
        // in a row share one bind.
        super.requestRebind();
    }

    public void setActivity(@Nullable NewActivityResult activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observable field, so there is never a field change to act
        // on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the same lock the setters use means a setter called
        // during binding leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WelfareResult.CBean data = mData;
        int dataBoxContentIsEmptyViewVISIBLEViewGONE = 0;
        int dataFanliIsEmptyViewVISIBLEViewGONE = 0;
        int activityCSizeIntegerParseIntActivityCSizeIntegerParseInt0 = 0;
        boolean dataBoxContentIsEmpty = false;
        java.lang.String dataFanli = null;
        boolean activityCSizeIntegerParseInt0 = false;
        boolean dataFanliIsEmpty = false;
        java.lang.String dataBoxContent = null;
        NewActivityResult activity = mActivity;
        List<NewActivityResult.CBean> activityC = null;
        int activityCSizeIntegerParseInt = 0;
        int activityCSizeIntegerParseIntActivityCSizeIntegerParseInt = 0;

        // 0x5 is the data bit 0x1 plus the all bit 0x4. For example, after only setActivity the
        // flags are 0x2, and 0x2 & 0x5 is 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {


            // With null data both strings stay null. TextUtils.isEmpty treats null as empty, so
            // both data-driven containers become GONE.
            if (data != null) {
                // read data.fanli
                dataFanli = data.getFanli();
                // read data.box_content
                dataBoxContent = data.getBox_content();
            }


            // read TextUtils.isEmpty(data.fanli)
            dataFanliIsEmpty = TextUtils.isEmpty(dataFanli);
            // read TextUtils.isEmpty(data.box_content)
            dataBoxContentIsEmpty = TextUtils.isEmpty(dataBoxContent);
            // The branch bits 0x8 to 0x40 are written only to the local copy and are not read
            // again in this method.
            if ((dirtyFlags & 0x5L) != 0) {
                if (dataFanliIsEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (dataBoxContentIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read TextUtils.isEmpty(data.fanli) ? View.GONE : View.VISIBLE
            dataFanliIsEmptyViewVISIBLEViewGONE = ((dataFanliIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(data.box_content) ? View.GONE : View.VISIBLE
            dataBoxContentIsEmptyViewVISIBLEViewGONE = ((dataBoxContentIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x6 is the activity bit 0x2 plus the all bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {


            if (activity != null) {
                // read activity.c
                activityC = activity.getC();
            }


            // A null activity or null list leaves the size at 0, so mboundView2 is hidden just as
            // for an empty list. A list of 3 items gives 3 != 0, which makes it VISIBLE.
            if (activityC != null) {
                // read activity.c.size()
                activityCSizeIntegerParseInt = activityC.size();
            }
            // read activity.c.size()
            activityCSizeIntegerParseIntActivityCSizeIntegerParseInt = activityCSizeIntegerParseInt;


            // read (activity.c.size()) == (0)
            activityCSizeIntegerParseInt0 = (activityCSizeIntegerParseIntActivityCSizeIntegerParseInt) == (0);
            if ((dirtyFlags & 0x6L) != 0) {
                if (activityCSizeIntegerParseInt0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // read (activity.c.size()) == (0) ? View.GONE : View.VISIBLE
            activityCSizeIntegerParseIntActivityCSizeIntegerParseInt0 = ((activityCSizeIntegerParseInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The views are written only after all values are computed. Each view is touched only
            // when its mask matched, so the other containers keep their current visibility.
            this.mboundView1.setVisibility(dataBoxContentIsEmptyViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(dataFanliIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setVisibility(activityCSizeIntegerParseIntActivityCSizeIntegerParseInt0);
        }
    }
}
