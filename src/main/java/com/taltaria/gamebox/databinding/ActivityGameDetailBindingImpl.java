/*
 * Implements the game detail binding by resolving the layout's views into an array, handing most
 * of them to the parent and keeping seven extra bound views privately. It turns the game variable
 * into text, images, visibility and a rating value. A 64-bit dirty mask links the steps.
 * invalidateAll and setGame set bits and request a rebind, and executeBindings later snapshots and
 * clears the mask under the object's lock, computes derived values only for the set bits and
 * writes them to the views. executeBindings adds the branch bits for the H5 flag and the coupon
 * count itself, so each pass makes its own choice of intro text and coupon visibility.
 */
package com.taltaria.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.GameDetail;
import com.taltaria.gamebox.util.DataBindingHelper;

import java.util.List;

public class ActivityGameDetailBindingImpl extends ActivityGameDetailBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 18 to 46 of the bindings array. Views in slots 0 to 17 carry
        // binding expressions and are found through their layout tags, so they need no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 18);
        sViewsWithIds.put(R.id.collapsingtoolbar, 19);
        sViewsWithIds.put(R.id.head_layout, 20);
        sViewsWithIds.put(R.id.tv_service_time, 21);
        sViewsWithIds.put(R.id.ll_rebate, 22);
        sViewsWithIds.put(R.id.tv_rebate, 23);
        sViewsWithIds.put(R.id.ll_cash_coupon, 24);
        sViewsWithIds.put(R.id.tv_cash_coupon, 25);
        sViewsWithIds.put(R.id.ll_gift_bag, 26);
        sViewsWithIds.put(R.id.tv_gift_bag, 27);
        sViewsWithIds.put(R.id.ll_score, 28);
        sViewsWithIds.put(R.id.barrier, 29);
        sViewsWithIds.put(R.id.bar, 30);
        sViewsWithIds.put(R.id.bg, 31);
        sViewsWithIds.put(R.id.iv_back, 32);
        sViewsWithIds.put(R.id.tv_title, 33);
        sViewsWithIds.put(R.id.iv_more, 34);
        sViewsWithIds.put(R.id.tv_more, 35);
        sViewsWithIds.put(R.id.tab, 36);
        sViewsWithIds.put(R.id.ll_content, 37);
        sViewsWithIds.put(R.id.vp, 38);
        sViewsWithIds.put(R.id.iv_share, 39);
        sViewsWithIds.put(R.id.rl_go_play, 40);
        sViewsWithIds.put(R.id.layout_download, 41);
        sViewsWithIds.put(R.id.progress_download, 42);
        sViewsWithIds.put(R.id.tv_download, 43);
        sViewsWithIds.put(R.id.iv_comment, 44);
        sViewsWithIds.put(R.id.tv_cloud, 45);
        sViewsWithIds.put(R.id.ll_download, 46);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 47 slots, one per indexed view, and fills them by walking root. The private
        // constructor then casts each slot to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields because no variable here is an observable object. Each slot
        // index must line up with the parent's parameter order; for example, slot 12 becomes
        // gameScore and slot 13 becomes ratingbar.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[30]
            , (androidx.constraintlayout.widget.Barrier) bindings[29]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[39]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ProgressBar) bindings[42]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[40]
            , (com.google.android.material.tabs.TabLayout) bindings[36]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[33]
            , (androidx.viewpager.widget.ViewPager) bindings[38]
            );
        // Clears the layout tags that were used to find bound views during mapping, which leaves
        // each View tag free for other code.
        this.activityGameDetails.setTag(null);
        this.gameScore.setTag(null);
        this.ivGame.setTag(null);
        this.ivPicheader.setTag(null);
        this.llBenefit.setTag(null);
        this.llCoupon.setTag(null);
        // The views in slots 2, 3, 5, 6, 14, 16 and 17 are bound but have no id of their own, so
        // they exist only as private fields here.
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.ratingbar.setTag(null);
        this.tvGameIntro.setTag(null);
        this.tvGameName.setTag(null);
        this.tvHot.setTag(null);
        this.tvServiceState.setTag(null);
        // Tags root with this binding so that a later bind on the same view can find it.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and falls inside the 0x6 test in executeBindings,
                // so every game-derived view is written even if setGame was never called.
                mDirtyFlags = 0x4L;
        }
        // Schedules a run of executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, which includes the all-ones initial value before the
        // constructor calls invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes ids 10 and 6 to setIsH5 and setGame through an unchecked cast, so a value of the
        // wrong type throws ClassCastException. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (10 == variableId) {
            setIsH5((Boolean) variable);
        }
        else if (6 == variableId) {
            setGame((GameDetail.CBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsH5(@Nullable Boolean IsH5) {
        // Only stores the flag. It sets no dirty bit, and executeBindings takes the H5 state from
        // game.getH5() rather than from this field.
        this.mIsH5 = IsH5;
    }
    @Override
    public void setGame(@Nullable GameDetail.CBean Game) {
        // Stores the game before setting bit 0x2 under the lock, so any pass that snapshots the
        // mask after this point reads the new game.
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of id 6, the same id that setVariable uses for the game, and then
        // schedules a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change arrives here and the method always
        // reports that no rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask atomically. A setGame that arrives during the pass sets bits
        // again and triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mGame once into a local, so the whole pass renders one consistent game even if
        // another thread replaces it meanwhile.
        GameDetail.CBean game = this.mGame;
        float gameScoreavg = 0.0f;
        String gameGamename = null;
        String gameCouponTotalText = null;
        String gameScoreCountText = null;
        String gameDownloadnumText = null;
        int llCouponVisibility = 0;
        String gameCouponNumText = null;
        boolean gameH5Equals1 = false;
        String gamePic1 = null;
        String gamePicheader = null;
        int gameDownloadnum = 0;
        String gameStartTime = null;
        String gameScoreavgText = null;
        List<String> gameGameTag = null;
        String gameTypewordPrefix = null;
        String h5IntroText = null;
        String nativeIntroText = null;

        // Runs on bit 0x2 (game changed) or 0x4 (invalidate all). With a null game the defaults
        // stay: score 0.0, counts 0 and strings null.
        if ((dirtyFlags & 0x6L) != 0) {
            int gameCouponTotal = 0;
            String gameH5 = null;
            int gameScorenumbertotal = 0;
            int gameCouponNum = 0;

            if (game != null) {
                gameScoreavg = game.getScoreavg();
                gameCouponTotal = game.getCoupon_total();
                gameH5 = game.getH5();
                gameScorenumbertotal = game.getScorenumbertotal();
                gamePic1 = game.getPic1();
                gamePicheader = game.getPicheader();
                gameDownloadnum = game.getDownloadnum();
                gameGameTag = game.getGame_tag();
                gameStartTime = game.getStart_time();
                gameCouponNum = game.getCoupon_num();
                gameGamename = game.getGamename();
            }

            // The text is taken before halving, so an average of 8.6 shows as "8.6" while the
            // rating bar receives 4.3.
            gameScoreavgText = String.valueOf(gameScoreavg);
            // the rating bar shows half of the score
            gameScoreavg /= 2.0f;
            gameCouponTotalText = String.valueOf(gameCouponTotal);
            // String concatenation, so a total of 120 gives "120" followed by the fixed suffix.
            gameScoreCountText = gameScorenumbertotal + "评分";
            gameDownloadnumText = String.valueOf(gameDownloadnum);
            // Only a positive coupon count shows the coupon row; zero or a negative count hides
            // it.
            boolean gameHasCoupon = gameCouponNum > 0;

            // Records the coupon branch as bit 0x40 or 0x20 on the local copy only. These bits
            // guide the rest of this pass and are never written back to mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(gameHasCoupon) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            // A null h5 value leaves gameH5Equals1 false, so a missing value or a null game takes
            // the native branch.
            if (gameH5 != null) {
                gameH5Equals1 = gameH5.equals("1");
            }
            // Sets 0x10 when h5 equals "1" and 0x8 otherwise. Exactly one of them is set whenever
            // this block runs, and that bit decides which intro string is built below.
            if((dirtyFlags & 0x6L) != 0) {
                if(gameH5Equals1) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            // For example, a coupon_num of 3 gives VISIBLE and puts the digit 3 between the fixed
            // prefix and suffix; 0 gives GONE.
            llCouponVisibility = gameHasCoupon ? View.VISIBLE : View.GONE;
            gameCouponNumText = "共" + gameCouponNum + "张";
        }
        // Both branch bits need the type-word prefix. String.valueOf turns a null typeword into
        // the text "null" before the space is appended.
        if((dirtyFlags & 0x18L) != 0) {
            gameTypewordPrefix = String.valueOf(game != null ? game.getTypeword() : null) + " ";
            if((dirtyFlags & 0x10L) != 0) {
                // The H5 intro is the prefix, the download count and a fixed suffix, without any
                // size. For example, a typeword X with 500 downloads gives "X 500" plus the
                // suffix.
                h5IntroText = gameTypewordPrefix + gameDownloadnum + "人在玩此游戏";
            }
        }
        // The native intro also puts gamesize between the prefix and the count. It reuses
        // gameTypewordPrefix, which is already set because 0x8 lies inside the 0x18 test above.
        if((dirtyFlags & 0x8L) != 0) {
            String gameGamesize = null;
            if (game != null) {
                gameGamesize = game.getGamesize();
            }
            nativeIntroText = gameTypewordPrefix + gameGamesize + " " + gameDownloadnum + "人在玩此游戏";
        }
        // All views are written in one block gated by the same bits. The intro text uses the
        // string whose branch bit was set; the other string stays null and is unused.
        if ((dirtyFlags & 0x6L) != 0) {
            String tvGameIntroText = gameH5Equals1 ? h5IntroText : nativeIntroText;

            TextViewBindingAdapter.setText(this.gameScore, gameScoreavgText);
            // The pic1 image fills both ivGame and mboundView2, each with a square placeholder,
            // while the header picture below uses a rectangular placeholder.
            DataBindingHelper.setImg(this.ivGame, gamePic1,
                    AppCompatResources.getDrawable(this.ivGame.getContext(), R.drawable.square_placeholder),
                    0,
                    false);
            DataBindingHelper.setImg(this.ivPicheader, gamePicheader,
                    AppCompatResources.getDrawable(this.ivPicheader.getContext(), R.drawable.rectangle_placeholder),
                    0,
                    false);
            // The same tag list feeds llBenefit and mboundView5, so both show identical tags.
            DataBindingHelper.setBenefit(this.llBenefit, gameGameTag);
            this.llCoupon.setVisibility(llCouponVisibility);
            TextViewBindingAdapter.setText(this.mboundView14, gameScoreCountText);
            TextViewBindingAdapter.setText(this.mboundView16, gameCouponTotalText);
            TextViewBindingAdapter.setText(this.mboundView17, gameCouponNumText);
            DataBindingHelper.setImg(this.mboundView2, gamePic1,
                    AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.square_placeholder),
                    0,
                    false);
            TextViewBindingAdapter.setText(this.mboundView3, gameGamename);
            DataBindingHelper.setBenefit(this.mboundView5, gameGameTag);
            TextViewBindingAdapter.setText(this.mboundView6, gameScoreavgText);
            // Receives the halved average, so the rating bar shows the score on half the scale of
            // the text in gameScore and mboundView6.
            RatingBarBindingAdapter.setRating(this.ratingbar, gameScoreavg);
            TextViewBindingAdapter.setText(this.tvGameIntro, tvGameIntroText);
            TextViewBindingAdapter.setText(this.tvGameName, gameGamename);
            TextViewBindingAdapter.setText(this.tvHot, gameDownloadnumText);
            TextViewBindingAdapter.setText(this.tvServiceState, gameStartTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): game
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): game.h5 is not "1"
        flag 4 (0x10L): game.h5 is "1"
        flag 5 (0x20L): game.coupon_num <= 0
        flag 6 (0x40L): game.coupon_num > 0
    flag mapping end*/
}
