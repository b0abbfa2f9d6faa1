/*
 * Shows a coupon/gift page loaded once by getData into the binding. From that page the user picks
 * one game from the gift list and claims its gift code, or opens a game from the second list. The
 * binding's position selects the highlighted nav tab and is updated from the scroll offset and by
 * the nav buttons. A card status of 0 means not yet claimed: only then can games be selected and
 * claimed. Otherwise the claim button opens the user's gift page, and a successful claim sets the
 * status to 1 locally.
 */
package com.taltaria.gamebox.fragment;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.widget.NestedScrollView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.adapter.BaseDataBindingAdapter;
import com.taltaria.gamebox.databinding.FragmentCouponPreBinding;
import com.taltaria.gamebox.databinding.ItemCouponPreGameBinding;
import com.taltaria.gamebox.databinding.ItemCouponPreGiftBinding;
import com.taltaria.gamebox.dialog.BaseDialog;
import com.taltaria.gamebox.domain.CouponPreResult;
import com.taltaria.gamebox.domain.GiftCode;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.BaseActivity;
import com.taltaria.gamebox.ui.CouponHallActivity;
import com.taltaria.gamebox.ui.LoginActivity;
import com.taltaria.gamebox.ui.MyGiftActivity;
import com.taltaria.gamebox.ui.VIPActivity;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public class CouponPreFragment extends BaseDataBindingFragment<FragmentCouponPreBinding, BaseActivity> implements View.OnClickListener {
    /**
     * Both lists use GamesBean items, bound through different row layouts.
     */
    BaseDataBindingAdapter<CouponPreResult.GamesBean, ItemCouponPreGiftBinding> giftAdapter;
    BaseDataBindingAdapter<CouponPreResult.GamesBean, ItemCouponPreGameBinding> gameAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_pre;
    }

    @Override
    protected void init() {
        // Tab 1 is selected before any scrolling.
        mBinding.setPosition(1);
        //监听界面滚动改变 选中的导航条位置
        mBinding.nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Between the two title images the tab is 1, and at or past the second it is 2; at or
            // above the first the tab stays as it was. With titles at y 400 and 1500, scrollY 800
            // gives 1, 1500 gives 2, and 300 changes nothing.
            if (scrollY > mBinding.ivTitle1.getY() && scrollY < mBinding.ivTitle2.getY()) {
                mBinding.setPosition(1);
            } else if (scrollY >= mBinding.ivTitle2.getY()) {
                mBinding.setPosition(2);
            }
        });
        //设置点击事件监听
        mBinding.setOnClick(this);
        initRvGift();
        initRvGame();
        getData();

    }

    private void initRvGift() {
        //设置领取按钮高亮动画
        mBinding.tvGetGift.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_highlight));
        // The claim button pulses until data shows the card is already claimed, or a claim
        // succeeds.
        mBinding.tvGetGift.getAnimation().start();
        giftAdapter = new BaseDataBindingAdapter<>(R.layout.item_coupon_pre_gift);
        mBinding.rv1.setAdapter(giftAdapter);
        giftAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击条目 设置选中
            if (mBinding.getData().getCard().getStatus() != 0) {
                return;
            }
            // Single selection: the first selected item is cleared before the tapped one is
            // marked.
            for (CouponPreResult.GamesBean data : giftAdapter.getData()) {
                if (data.isSelected()) {
                    data.setSelected(false);
                    break;
                }
            }
            giftAdapter.getItem(position).setSelected(true);
        });

        mBinding.tvGetGift.setOnClickListener(v -> {
            //未领取时 需先选择游戏再领取 否则跳转到我的礼包
            if (mBinding.getData() == null) {
                return;
            }
            if (mBinding.getData().getCard().getStatus() == 0) {

                //通过选中 获取选中的游戏下的礼包id
                int cid = -1;
                for (CouponPreResult.GamesBean data : giftAdapter.getData()) {
                    if (data.isSelected()) {
                        cid = data.getId();
                        break;
                    }
                }
                // -1 means no game is selected, so the user is prompted instead of a request being
                // sent.
                if (cid == -1) {
                    toast("请先选择游戏");
                    return;
                }
                receive(cid);
            } else {
                // An already-claimed card sends the user to the gift list page.
                Util.skip(mContext, MyGiftActivity.class);
            }
        });
    }

    private void initRvGame() {
        gameAdapter = new BaseDataBindingAdapter<>(R.layout.item_coupon_pre_game);
        mBinding.rv2.setAdapter(gameAdapter);
        // Opens the game by its gid as a string, with false as the third argument.
        gameAdapter.setOnItemClickListener((adapter, view, position) -> {
            //跳转到游戏详情
            Util.skipGame(mContext, gameAdapter.getItem(position).getGid() + "", false);
        });
    }

    private void getData() {
        NetWork.getInstance().getCouponPre(new OkHttpClientManager.ResultCallback<CouponPreResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                toast("加载失败，请稍后再试");
            }

            @Override
            public void onResponse(CouponPreResult response) {
                // A non-zero card status in the response means already claimed, so the pulse is
                // stopped.
                mBinding.setData(response);

                if (response.getCard().getStatus() != 0) {//已领取 取消动画
                    mBinding.tvGetGift.clearAnimation();
                }
            }
        });

    }

    /**
     * 传入选中游戏的礼包id去领取
     * 获取并复制礼包码
     */
    private void receive(int cid) {
        // A user who is not logged in is sent to the login page and no request is made.
        if (!MyApplication.isLogined) {
            Util.skip(mContext, LoginActivity.class);
            return;
        }
        // The LinkedHashMap keeps appid, cid and uid in insertion order for postEncrypt.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("appid", MyApplication.appId);
        params.put("cid", cid);
        params.put("uid", MyApplication.id);
        OkHttpClientManager.postEncrypt(HttpUrl.getCode, params, new OkHttpClientManager.ResultCallback<GiftCode>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                toast("领取失败，请稍后再试");
            }

            @Override
            public void onResponse(GiftCode response) {
                // The server message B is toasted whatever the outcome.
                toast(response.getB());
                // On success, a dialog shows the code, and its close button copies the code to the
                // clipboard before dismissing.
                if (response.getA() == 1) {//成功
                    new BaseDialog.Builder<>(getAttachActivity())
                            .setContentView(R.layout.dialog_gift_code)
                            .setText(R.id.dialog_code_code, response.getC().getCode())
                            .setOnClickListener(R.id.dialog_gift_close, (dialog, view) -> {
                                Util.copyString(getAttachActivity(), response.getC().getCode());
                                dialog.dismiss();
                            })
                            .show();
                    // Setting the status locally makes later taps open the gift page and blocks
                    // selection without reloading.
                    mBinding.getData().getCard().setStatus(1);
                    mBinding.tvGetGift.clearAnimation();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_1:
                // Collapses the app bar before scrolling to the chosen section.
                mBinding.abl.setExpanded(false, true);
                mBinding.nsv.smoothScrollTo(0, (int) mBinding.ivTitle1.getY());
                break;
            case R.id.btn_2:
                mBinding.abl.setExpanded(false, true);
                mBinding.nsv.smoothScrollTo(0, (int) mBinding.ivTitle2.getY());
                break;
            case R.id.iv_vip:
                //会员折扣页面
                Util.skipWithLogin(mContext, VIPActivity.class);
                break;
            case R.id.tv_hall:
                //跳转更多福利大厅
                Util.skip(mContext, CouponHallActivity.class);
                break;
            default:
                break;
        }

    }

}
