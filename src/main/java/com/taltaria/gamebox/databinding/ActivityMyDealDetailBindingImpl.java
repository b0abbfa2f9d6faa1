/*
 * Fills the deal-detail screen from a DealDetail.CBean and a Boolean. Each setter stores its
 * value, sets its dirty bit and asks for a rebind. executeBindings later takes and clears the bits
 * under the lock and writes only the views whose inputs changed. The game texts come from
 * gameinfo, while the listing texts, pictures and buy state come from transaction_info. The
 * Boolean drives only the visibility of one LinearLayout, and setPics rebuilds the picture row
 * from nothing on each pass that touches data.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

/**
 * Binds activity_my_deal_detail: the game and listing texts of data, and the "more" section,
 * shown only while more is true, the listing's pictures in a row, and buy enabled only while the
 * listing is for sale. Dirty bits: 0x1 is data, 0x2 is more, 0x4 is everything.
 */
public class ActivityMyDealDetailBindingImpl extends ActivityMyDealDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_more and tv_more take slots 9 and 10 of the 13-slot array; they carry no expressions
        // and reach the parent as public fields.
        sViewsWithIds.put(R.id.rv_more, 9);
        sViewsWithIds.put(R.id.tv_more, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.Button mboundView12;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMyDealDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots: 0 to 8, 11 and 12 are the views that carry expressions, and
        // 9 and 10 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityMyDealDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the CBean is not observed, so changing it in place shows nothing
        // until setData is called again.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to find that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
        // The field initializer set every bit; invalidateAll narrows them to 0x4, which matches
        // both the 0x5 and 0x6 masks, so the first pass writes every view.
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
            // Any set bit, whether from a setter or from invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 and 14 are the ids the setters pass to notifyPropertyChanged; a value of the wrong
        // type throws ClassCastException at the cast, and any other id returns false.
        if (4 == variableId) {
            setData((com.taltaria.gamebox.domain.DealDetail.CBean) variable);
        }
        else if (14 == variableId) {
            setMore((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.taltaria.gamebox.domain.DealDetail.CBean Data) {
        // The field is written before the bit is set, so the pass that sees 0x1 also sees the new
        // value; null empties the texts and the picture row and disables the button.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear id 4, then requestRebind schedules executeBindings instead of
        // binding here.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setMore(@Nullable java.lang.Boolean More) {
        this.mMore = More;
        synchronized(this) {
            // Only bit 0x2 is added, so a pass caused by this setter alone leaves the texts and
            // pictures untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to handle here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a setter that runs during the
            // pass sets its bit afresh and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so every value in this pass comes from the same object even if
        // setData runs meanwhile.
        com.taltaria.gamebox.domain.DealDetail.CBean data = mData;
        java.lang.String dataGameinfoGamename = null;
        java.lang.String dataGameinfoGamesize = null;
        java.lang.String dataGameinfoGametype = null;
        java.lang.String dataTransactionInfoTitle = null;
        java.lang.String dataTransactionInfoDeviceinfo = null;
        java.lang.String dataTransactionInfoStatusText = null;
        java.lang.String dataTransactionInfoDescribe = null;
        java.util.List<java.lang.String> dataTransactionInfoPic = null;
        boolean dataTransactionInfoStatusInt1 = false;
        int moreViewVISIBLEViewGONE = 0;

        // 0x5 matches data (0x1) or invalidateAll (0x4); for example, flags of 0x2 give 0x2 & 0x5
        // = 0, so a change to more alone skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
                // gameinfo and transaction_info may each be missing; their texts then stay null.
                if (data != null && data.getGameinfo() != null) {
                    dataGameinfoGamename = data.getGameinfo().getGamename();
                    dataGameinfoGamesize = data.getGameinfo().getGamesize();
                    dataGameinfoGametype = data.getGameinfo().getGametype();
                }
                if (data != null && data.getTransaction_info() != null) {
                    dataTransactionInfoTitle = data.getTransaction_info().getTitle();
                    dataTransactionInfoDeviceinfo = data.getTransaction_info().getDeviceinfo();
                    dataTransactionInfoStatusText = data.getTransaction_info().getStatusText();
                    dataTransactionInfoDescribe = data.getTransaction_info().getDescribe();
                    dataTransactionInfoPic = data.getTransaction_info().getPic();
                    // read data.transaction_info.status == 1 (出售中)
                    dataTransactionInfoStatusInt1 = data.getTransaction_info().getStatus() == 1;
                }
        }
        // 0x6 matches more (0x2) or invalidateAll (0x4); flags of 0x1 give 0 here, so setData
        // alone leaves the section's visibility as it was.
        if ((dirtyFlags & 0x6L) != 0) {
                // read more ? View.VISIBLE : View.GONE; a null more hides the section
                moreViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(mMore) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The same mask as the reads is used, because otherwise the locals would still hold null
        // or false and would blank views whose inputs did not change.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataGameinfoGamename);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataGameinfoGamesize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataGameinfoGametype);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataTransactionInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataTransactionInfoDeviceinfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataTransactionInfoStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataTransactionInfoDescribe);
            // The pictures go to the row in slot 11 and the enabled state to the button in slot
            // 12; with no transaction_info the list stays null and the button ends up disabled.
            setPics(this.mboundView11, dataTransactionInfoPic);
            this.mboundView12.setEnabled(dataTransactionInfoStatusInt1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView8.setVisibility(moreViewVISIBLEViewGONE);
        }
    }

    /**
     * One picture per URL, in order, each loaded by Glide into a view as tall as the row.
     */
    private static void setPics(android.widget.LinearLayout row, java.util.List<java.lang.String> pics) {
        // Clearing first stops repeated passes from stacking old pictures, and a null list then
        // leaves the row empty.
        row.removeAllViews();
        if (pics == null) {
            return;
        }
        // This is 240 dp in pixels, truncated: at density 3.0 it is 720 px with 720 / 24 = 30 px
        // of right padding as the gap; at density 2.0 it is 480 px and 20 px.
        int width = (int) (row.getResources().getDisplayMetrics().density * 240);
        for (java.lang.String pic : pics) {
            android.widget.ImageView iv = new android.widget.ImageView(row.getContext());
            iv.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
            iv.setPadding(0, 0, width / 24, 0);
            // Each picture is width wide and fills the row's height; the padding sits inside that
            // width, so the visible image is width minus width / 24.
            row.addView(iv, new android.widget.LinearLayout.LayoutParams(width, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
            // square_placeholder is shown until Glide has loaded the URL into the view.
            com.bumptech.glide.Glide.with(iv).load(pic).placeholder(com.taltaria.gamebox.R.drawable.square_placeholder).into(iv);
        }
    }
}
