/*
 * Shows one game comment row from a single data object. setData or setVariable stores the comment,
 * raises bit 0x1 and requests a rebind. executeBindings then copies the needed getters into locals
 * and pushes them to the views, using helper methods for the avatar and the VIP level. The rating
 * bar and the nested reply list are only mapped by id and handed to the base class, and no
 * expression here sets them.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

/**
 * Binds item_game_comment: the commenter, the text, the time and likes of data, and the reply
 * box, shown only when data has replies. Dirty bits: 0x1 is data, 0x2 is everything.
 */
public class ItemGameCommentBindingImpl extends ItemGameCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only ratingbar and rv carry ids, at slots 8 and 9. Slots 1 to 7 are reached through
        // their binding tags, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ratingbar, 8);
        sViewsWithIds.put(R.id.rv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGameCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemGameCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the base constructor's parameters, not in slot order:
        // ivUser is 1, tvName 2, ivVip 3, tvContent 4, llReply 5, textView5 6, tvGood 7.
        super(bindingComponent, root, 0
            , (com.taltaria.gamebox.view.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the seven views an expression writes to, and the id-mapped
        // rating bar and list are not touched.
        this.ivUser.setTag(null);
        this.ivVip.setTag(null);
        this.llReply.setTag(null);
        this.textView5.setTag(null);
        this.tvContent.setTag(null);
        this.tvGood.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 4 is the only variable, and the cast throws ClassCastException if another type is
        // passed under it.
        if (4 == variableId) {
            setData((com.taltaria.gamebox.domain.GameDtailsCommentResult.CBean.CommentsBean.ListsBeanX) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.taltaria.gamebox.domain.GameDtailsCommentResult.CBean.CommentsBean.ListsBeanX Data) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.taltaria.gamebox.domain.GameDtailsCommentResult.CBean.CommentsBean.ListsBeanX data = mData;
        java.lang.String dataAvatar = null;
        java.lang.String dataFullName = null;
        int dataSupermemberlevel = 0;
        java.lang.String dataContent = null;
        // These defaults stand for a missing comment. With data null every text is set to null,
        // setImg receives a null avatar string next to the default_user drawable, setVipLevel gets
        // 0, and the reply box stays GONE.
        int dataListsViewVISIBLEViewGONE = android.view.View.GONE;
        java.lang.String dataCreatetime = null;
        java.lang.String dataGood = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    dataAvatar = data.getAvatar();
                    dataFullName = data.getFull_name();
                    dataSupermemberlevel = data.getSupermemberlevel();
                    dataContent = data.getContent();
                    dataCreatetime = data.getCreatetime();
                    dataGood = data.getGood();
                    // read data.lists.size() > 0 ? View.VISIBLE : View.GONE
                    if (data.getLists() != null && data.getLists().size() > 0) {
                        dataListsViewVISIBLEViewGONE = android.view.View.VISIBLE;
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The default_user drawable is looked up on every pass and handed to setImg together
            // with the avatar string.
            com.taltaria.gamebox.util.DataBindingHelper.setImg(this.ivUser, dataAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivUser.getContext(), R.drawable.default_user), 0, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataFullName);
            com.taltaria.gamebox.util.DataBindingHelper.setVipLevel(this.ivVip, dataSupermemberlevel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataContent);
            // Visibility is written on every pass, so a reused binding that showed replies hides
            // the box again when its new comment has none.
            this.llReply.setVisibility(dataListsViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, dataCreatetime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGood, dataGood);
        }
    }
}
