/*
 * Binds a user-profile layout to two variables, a click listener and a MyResult.CBean, over 51
 * view slots that are resolved once at construction. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and pushes only the affected values into the views. The listener reaches 32 clickable
 * views through one shared OnClickListenerImpl. The data feeds the avatar image, the username text
 * and the VIP level image, and bit 0x4 from invalidateAll forces both paths to run.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

public class FragmentUserBindingImpl extends FragmentUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 35 to 50 of the bindings array, so mapBindings can place views
     * it finds by id. Slots 0 to 34 are filled from the layout's binding tags, and every slot must
     * stay below the array size of 51 given in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_point, 35);
        sViewsWithIds.put(R.id.tv_nickname, 36);
        sViewsWithIds.put(R.id.ll_vip_img, 37);
        sViewsWithIds.put(R.id.tv_growth_value, 38);
        sViewsWithIds.put(R.id.tv_save_money, 39);
        sViewsWithIds.put(R.id.tv1, 40);
        sViewsWithIds.put(R.id.s1, 41);
        sViewsWithIds.put(R.id.tv_money, 42);
        sViewsWithIds.put(R.id.tv2, 43);
        sViewsWithIds.put(R.id.s2, 44);
        sViewsWithIds.put(R.id.tv_gold, 45);
        sViewsWithIds.put(R.id.tv_vip, 46);
        sViewsWithIds.put(R.id.textView, 47);
        sViewsWithIds.put(R.id.textView2, 48);
        sViewsWithIds.put(R.id.textView3, 49);
        sViewsWithIds.put(R.id.textView4, 50);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    private OnClickListenerImpl mOnClickListenerImpl;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Resolves every view once: mapBindings walks root and returns a 51-element array indexed by
     * slot, which the private constructor then casts into typed fields.
     */
    public FragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Hands slot entries to the superclass in its parameter order, not slot order: the first
     * argument is slot 23 and the last is slot 8. Each cast must match the view type found at that
     * slot, or construction throws ClassCastException. The 0 is the count of observed local
     * fields, which is why onFieldChange never has anything to handle.
     */
    private FragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.Space) bindings[41]
            , (android.widget.Space) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the tag that mapBindings used to locate each bound view, so the view's tag is
        // free after construction.
        this.btnActivity.setTag(null);
        this.btnBills.setTag(null);
        this.btnCoupon.setTag(null);
        this.btnDownload.setTag(null);
        this.btnGame.setTag(null);
        this.btnGift.setTag(null);
        this.btnMall.setTag(null);
        this.btnProblem.setTag(null);
        this.btnRebate.setTag(null);
        this.btnRecovery.setTag(null);
        this.btnRule.setTag(null);
        this.btnSafety.setTag(null);
        this.btnService.setTag(null);
        this.btnSet.setTag(null);
        this.btnTaskTry.setTag(null);
        this.btnTransfer.setTag(null);
        this.clGold.setTag(null);
        this.clPtb.setTag(null);
        this.cvUser.setTag(null);
        this.ivMessage.setTag(null);
        this.ivSetting.setTag(null);
        this.ivUser.setTag(null);
        this.ivVip.setTag(null);
        this.llGold.setTag(null);
        this.llLeft.setTag(null);
        this.llRebate.setTag(null);
        this.llRight.setTag(null);
        this.llTask.setTag(null);
        // The root NestedScrollView sits at slot 0 and is kept only in this class, not passed to
        // the superclass.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rlGrowthValue.setTag(null);
        this.rlSaveMoney.setTag(null);
        this.tvCare.setTag(null);
        this.tvFans.setTag(null);
        this.tvUsername.setTag(null);
        this.vipImg.setTag(null);
        // Stores this binding on the root view, so a later lookup on that view finds this binding.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies both variables even though
        // neither setter has run. With both null, this sets no click listeners, null username text
        // and VIP level 0.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the bits: 0x4 alone matches both the 0x5 and 0x6 masks in
     * executeBindings, so every binding is reapplied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from a setter or invalidateAll until the next
     * executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 13 goes to setListener and 4 goes to setData, the same ids those
     * setters pass to notifyPropertyChanged. Any other id returns false and changes nothing, and a
     * value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setListener((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setData((com.taltaria.gamebox.ui.post.MyResult.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, marks bit 0x1 and schedules a rebind; the views change only when
     * executeBindings runs. Setting null later removes the listener from all 32 views.
     */
    public void setListener(@Nullable android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Stores the data and marks bit 0x2. Null is accepted and binds as a null avatar, null
     * username text and VIP level 0.
     */
    public void setData(@Nullable com.taltaria.gamebox.ui.post.MyResult.CBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Applies pending bindings from a snapshot of the dirty bits. For example, after only setData
     * the bits are 0x2: 0x2 & 0x5 is 0, so the 32 listeners are left alone, while 0x2 & 0x6 is 2,
     * so the avatar, name and VIP views are refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the bits under the same lock the setters use. A setter called during
        // binding therefore sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        int dataSupermemberlevel = 0;
        com.taltaria.gamebox.ui.post.MyResult.CBean data = mData;
        java.lang.String dataUinfoLogin = null;
        java.lang.String dataUinfoAvatar = null;
        com.taltaria.gamebox.ui.post.MyResult.CBean.UinfoBean dataUinfo = null;
        OnClickListenerImpl listenerImpl = null;

        // Reuses one OnClickListenerImpl for all views and only retargets it. A null mListener
        // yields null, so every view gets a null listener.
        if ((dirtyFlags & 0x5L) != 0) {
            // read listener != null ? listener::onClick : null
            listenerImpl = (mListener != null) ? ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener) : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Each level is read only when the one above it is non-null, so a null data or a
                // null uinfo leaves the defaults (null strings, level 0) instead of throwing.
                if (data != null) {
                    // read data.supermemberlevel
                    dataSupermemberlevel = data.getSupermemberlevel();
                    // read data.uinfo
                    dataUinfo = data.getUinfo();
                }


                if (dataUinfo != null) {
                    // read data.uinfo.login
                    dataUinfoLogin = dataUinfo.getLogin();
                    // read data.uinfo.avatar
                    dataUinfoAvatar = dataUinfo.getAvatar();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Every clickable view receives the same instance, so the target listener must tell
            // views apart by the View argument it is given.
            this.btnActivity.setOnClickListener(listenerImpl);
            this.btnBills.setOnClickListener(listenerImpl);
            this.btnCoupon.setOnClickListener(listenerImpl);
            this.btnDownload.setOnClickListener(listenerImpl);
            this.btnGame.setOnClickListener(listenerImpl);
            this.btnGift.setOnClickListener(listenerImpl);
            this.btnMall.setOnClickListener(listenerImpl);
            this.btnProblem.setOnClickListener(listenerImpl);
            this.btnRebate.setOnClickListener(listenerImpl);
            this.btnRecovery.setOnClickListener(listenerImpl);
            this.btnRule.setOnClickListener(listenerImpl);
            this.btnSafety.setOnClickListener(listenerImpl);
            this.btnService.setOnClickListener(listenerImpl);
            this.btnSet.setOnClickListener(listenerImpl);
            this.btnTaskTry.setOnClickListener(listenerImpl);
            this.btnTransfer.setOnClickListener(listenerImpl);
            this.clGold.setOnClickListener(listenerImpl);
            this.clPtb.setOnClickListener(listenerImpl);
            this.cvUser.setOnClickListener(listenerImpl);
            this.ivMessage.setOnClickListener(listenerImpl);
            this.ivSetting.setOnClickListener(listenerImpl);
            this.ivUser.setOnClickListener(listenerImpl);
            this.ivVip.setOnClickListener(listenerImpl);
            this.llGold.setOnClickListener(listenerImpl);
            this.llLeft.setOnClickListener(listenerImpl);
            this.llRebate.setOnClickListener(listenerImpl);
            this.llRight.setOnClickListener(listenerImpl);
            this.llTask.setOnClickListener(listenerImpl);
            this.rlGrowthValue.setOnClickListener(listenerImpl);
            this.rlSaveMoney.setOnClickListener(listenerImpl);
            this.tvCare.setOnClickListener(listenerImpl);
            this.tvFans.setOnClickListener(listenerImpl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the avatar URL, possibly null, to DataBindingHelper.setImg together with the
            // default_user drawable loaded from the image view's context and the fixed arguments 0
            // and true.
            com.taltaria.gamebox.util.DataBindingHelper.setImg(this.ivUser, dataUinfoAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivUser.getContext(), R.drawable.default_user), 0, true);
            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // text, so rebinding the same login leaves the view untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, dataUinfoLogin);
            com.taltaria.gamebox.util.DataBindingHelper.setVipLevel(this.vipImg, dataSupermemberlevel);
        }
    }

    /**
     * Returns false because no observable fields are registered; both variables change only
     * through their setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns this for a non-null value and null otherwise, so the result can go straight to
         * setOnClickListener and clear listeners when there is no target.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the same View, so the target can see which of the shared views was clicked.
            this.value.onClick(arg0);
        }
    }
}
