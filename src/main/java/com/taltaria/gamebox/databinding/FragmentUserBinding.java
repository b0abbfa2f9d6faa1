/*
 * Holds typed references to the views of the user screen and the two layout variables, data and
 * listener, that a concrete subclass binds. The constructor only stores each view it is given, in
 * the order of its parameters. The fields are final, so the set of views is fixed for the
 * binding's life. Callers read data back through getData, while setting either variable goes
 * through the abstract setters.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.ui.post.MyResult;

/**
 * Binding for R.layout.fragment_user. FragmentUserBindingImpl puts the listener on the clickable
 * views and shows the avatar, login name and VIP level of data.
 */
public abstract class FragmentUserBinding extends ViewDataBinding {
    /**
     * The sixteen text views from btnActivity through btnTransfer are declared in alphabetical
     * order, which is also the order the constructor takes them.
     */
    @NonNull
    public final TextView btnActivity;
    @NonNull
    public final TextView btnBills;
    @NonNull
    public final TextView btnCoupon;
    @NonNull
    public final TextView btnDownload;
    @NonNull
    public final TextView btnGame;
    @NonNull
    public final TextView btnGift;
    @NonNull
    public final TextView btnMall;
    @NonNull
    public final TextView btnProblem;
    @NonNull
    public final TextView btnRebate;
    @NonNull
    public final TextView btnRecovery;
    @NonNull
    public final TextView btnRule;
    @NonNull
    public final TextView btnSafety;
    @NonNull
    public final TextView btnService;
    @NonNull
    public final TextView btnSet;
    @NonNull
    public final TextView btnTaskTry;
    @NonNull
    public final TextView btnTransfer;
    @NonNull
    public final ConstraintLayout clGold;
    @NonNull
    public final ConstraintLayout clPtb;
    /**
     * cvUser is typed as a FrameLayout, so only FrameLayout methods are reachable through it.
     */
    @NonNull
    public final FrameLayout cvUser;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivPoint;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final ImageView ivUser;
    @NonNull
    public final ImageView ivVip;
    /**
     * llGold and llRebate are ConstraintLayout containers, like clGold and clPtb, despite their ll
     * prefix.
     */
    @NonNull
    public final ConstraintLayout llGold;
    @NonNull
    public final LinearLayout llLeft;
    @NonNull
    public final ConstraintLayout llRebate;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final LinearLayout llTask;
    @NonNull
    public final LinearLayout llVipImg;
    @NonNull
    public final RelativeLayout rlGrowthValue;
    @NonNull
    public final RelativeLayout rlSaveMoney;
    @NonNull
    public final Space s1;
    @NonNull
    public final Space s2;
    /**
     * The four textView fields differ only by their suffix, and the constructor's parameter order
     * is what ties each one to a view.
     */
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tvCare;
    @NonNull
    public final TextView tvFans;
    @NonNull
    public final TextView tvGold;
    @NonNull
    public final TextView tvGrowthValue;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvSaveMoney;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final TextView tvVip;
    @NonNull
    public final ImageView vipImg;
    @Bindable
    protected MyResult.CBean mData;
    @Bindable
    protected View.OnClickListener mListener;

    /**
     * Many parameters share a type, so arguments are matched only by position: swapping two
     * TextViews compiles cleanly but binds the wrong views.
     */
    protected FragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnActivity, TextView btnBills, TextView btnCoupon, TextView btnDownload, TextView btnGame, TextView btnGift, TextView btnMall, TextView btnProblem, TextView btnRebate, TextView btnRecovery, TextView btnRule, TextView btnSafety, TextView btnService, TextView btnSet, TextView btnTaskTry, TextView btnTransfer, ConstraintLayout clGold, ConstraintLayout clPtb, FrameLayout cvUser, ImageView ivMessage, ImageView ivPoint, ImageView ivSetting, ImageView ivUser, ImageView ivVip, ConstraintLayout llGold, LinearLayout llLeft, ConstraintLayout llRebate, LinearLayout llRight, LinearLayout llTask, LinearLayout llVipImg, RelativeLayout rlGrowthValue, RelativeLayout rlSaveMoney, Space s1, Space s2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView tv1, TextView tv2, TextView tvCare, TextView tvFans, TextView tvGold, TextView tvGrowthValue, TextView tvMoney, TextView tvNickname, TextView tvSaveMoney, TextView tvUsername, TextView tvVip, ImageView vipImg) {
        // The base class receives the binding component, the root and the count of observed local
        // fields before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnActivity = btnActivity;
        this.btnBills = btnBills;
        this.btnCoupon = btnCoupon;
        this.btnDownload = btnDownload;
        this.btnGame = btnGame;
        this.btnGift = btnGift;
        this.btnMall = btnMall;
        this.btnProblem = btnProblem;
        this.btnRebate = btnRebate;
        this.btnRecovery = btnRecovery;
        this.btnRule = btnRule;
        this.btnSafety = btnSafety;
        this.btnService = btnService;
        this.btnSet = btnSet;
        this.btnTaskTry = btnTaskTry;
        this.btnTransfer = btnTransfer;
        this.clGold = clGold;
        this.clPtb = clPtb;
        this.cvUser = cvUser;
        this.ivMessage = ivMessage;
        this.ivPoint = ivPoint;
        this.ivSetting = ivSetting;
        this.ivUser = ivUser;
        this.ivVip = ivVip;
        this.llGold = llGold;
        this.llLeft = llLeft;
        this.llRebate = llRebate;
        this.llRight = llRight;
        this.llTask = llTask;
        this.llVipImg = llVipImg;
        this.rlGrowthValue = rlGrowthValue;
        this.rlSaveMoney = rlSaveMoney;
        this.s1 = s1;
        this.s2 = s2;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvCare = tvCare;
        this.tvFans = tvFans;
        this.tvGold = tvGold;
        this.tvGrowthValue = tvGrowthValue;
        this.tvMoney = tvMoney;
        this.tvNickname = tvNickname;
        this.tvSaveMoney = tvSaveMoney;
        this.tvUsername = tvUsername;
        this.tvVip = tvVip;
        this.vipImg = vipImg;
    }

    /**
     * Abstract, so each concrete binding decides how a new value reaches the views. The annotation
     * allows null.
     */
    public abstract void setData(@Nullable MyResult.CBean Data);

    /**
     * Nullable because data starts unset and setData accepts null.
     */
    @Nullable
    public MyResult.CBean getData() {
        return mData;
    }

    /**
     * The annotation allows null here as well.
     */
    public abstract void setListener(@Nullable View.OnClickListener Listener);
}
