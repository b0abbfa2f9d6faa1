/*
 * Fills three ranked columns from the first games of a list: each column gets a picture, a name, a
 * type line and a click that opens that game. The two setters store their value, set a dirty bit
 * under the lock and ask for a rebind, and setVariable routes ids 7 and 10 to them.
 * executeBindings takes and clears the flags in one locked step, then rewrites all three columns
 * if any bit was set, so a change to either variable refreshes everything.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

/**
 * Binds layout_rank_top: the first three games of gameList, one per column. A tap opens the game,
 * as an H5 game when isH5 is true. Dirty bits: 0x1 is gameList, 0x2 is isH5, 0x4 is everything.
 */
public class LayoutRankTopBindingImpl extends LayoutRankTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings gathers 13 views: index 0 is the root, and column k (0 to 2) uses indices 4k+1
     * to 4k+4 for its container, image, name and type.
     */
    public LayoutRankTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutRankTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is grouped by column but the base constructor takes views grouped by kind, so
        // the images come from 2, 6 and 10 and the containers from 1, 5 and 9; the 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find each view; every bound view below
        // gets the same.
        this.mboundView0.setTag(null);
        this.ivGame1.setTag(null);
        this.ivGame2.setTag(null);
        this.ivGame3.setTag(null);
        this.llGame1.setTag(null);
        this.llGame2.setTag(null);
        this.llGame3.setTag(null);
        this.tvGame1.setTag(null);
        this.tvGame2.setTag(null);
        this.tvGame3.setTag(null);
        this.tvType1.setTag(null);
        this.tvType2.setTag(null);
        this.tvType3.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which, with gameList still null, blanks all three columns and
        // sets no click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the one that covers
                // everything.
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

    /**
     * Returns false for any other id so the caller knows it was ignored; a value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setGameList((java.util.List<com.taltaria.gamebox.domain.AllGameResult.ListsBean>) variable);
        }
        else if (10 == variableId) {
            setIsH5((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGameList(@Nullable java.util.List<com.taltaria.gamebox.domain.AllGameResult.ListsBean> GameList) {
        // Keeps the reference it is given, so later changes to the list show only on the next
        // pass.
        this.mGameList = GameList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setIsH5(@Nullable java.lang.Boolean IsH5) {
        this.mIsH5 = IsH5;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together, so a setter that runs after this point sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.taltaria.gamebox.domain.AllGameResult.ListsBean> gameList = mGameList;
        // A null isH5 becomes false, so clicks then pass false to skipGame.
        boolean isH5 = androidx.databinding.ViewDataBinding.safeUnbox(mIsH5);
        android.widget.LinearLayout[] llGame = {this.llGame1, this.llGame2, this.llGame3};
        android.widget.ImageView[] ivGame = {this.ivGame1, this.ivGame2, this.ivGame3};
        android.widget.TextView[] tvGame = {this.tvGame1, this.tvGame2, this.tvGame3};
        android.widget.TextView[] tvType = {this.tvType1, this.tvType2, this.tvType3};

        // 0x7 covers all three bits, so any one of them rebuilds every column.
        if ((dirtyFlags & 0x7L) != 0) {
            for (int i = 0; i < 3; i++) {
                // read gameList[i]; a short or null list leaves the column empty
                com.taltaria.gamebox.domain.AllGameResult.ListsBean game = (gameList != null && gameList.size() > i) ? gameList.get(i) : null;
                // Read once here so the click lambda captures a fixed id. Example: a two-item list
                // fills columns 0 and 1, while column 2 gets a null game, empty texts and no
                // listener.
                java.lang.String gameId = game == null ? null : game.getId();

                // The image comes from pic1 with the square placeholder drawable; for an empty
                // column the URL passed is null.
                com.taltaria.gamebox.util.DataBindingHelper.setImg(ivGame[i], game == null ? null : game.getPic1(), androidx.appcompat.content.res.AppCompatResources.getDrawable(ivGame[i].getContext(), R.drawable.square_placeholder), 10, false);
                // A null text leaves the TextView empty, clearing a name left over from an
                // earlier, longer list.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(tvGame[i], game == null ? null : game.getGamename());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(tvType[i], game == null ? null : game.getTypeword());
                // The padding entries RankFragment adds have no id and open nothing.
                llGame[i].setOnClickListener(gameId == null ? null : v -> com.taltaria.gamebox.util.Util.skipGame(v.getContext(), gameId, isH5));
            }
        }
    }
}
