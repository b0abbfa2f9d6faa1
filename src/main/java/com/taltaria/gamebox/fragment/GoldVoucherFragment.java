/*
 * Exchanges gold for a voucher tied to a chosen game. Every click from the layout lands in
 * onClick, which hides the keyboard first. tv_game loads the eligible games and shows a picker;
 * tv_submit validates the input and then calls submit; tv_my opens VouchersActivity through a
 * login check. Picking a game stores its id in gid, and submit sends it with both amount fields. A
 * successful exchange makes GoldActivity reload its gold balance.
 */
package com.taltaria.gamebox.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.FragmentGoldVoucherBinding;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.domain.ExchangeGameResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.ui.GoldActivity;
import com.taltaria.gamebox.ui.VouchersActivity;
import com.taltaria.gamebox.util.Util;

import okhttp3.Request;

public class GoldVoucherFragment extends BaseDataBindingFragment<FragmentGoldVoucherBinding, GoldActivity>
        implements View.OnClickListener {

    /**
     * Stays empty until a game is picked, and submitting is refused while it is empty.
     */
    private String gid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold_voucher;
    }

    @Override
    protected void init() {
        // Hands this fragment to the binding as its click handler, so the layout's clicks reach
        // onClick.
        mBinding.setOnClick(this);
    }

    private void getGame() {
        NetWork.getInstance().getexchangeGameUrl(new OkHttpClientManager.ResultCallback<ExchangeGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                toast("获取游戏失败，请稍后再试");
            }

            @Override
            public void onResponse(ExchangeGameResult result) {
                if (result.getA().equals(SUCCESS)) {
                    // An empty game list shows a message through the activity, and no picker
                    // opens.
                    if (result.getC().isEmpty()) {
                        getAttachActivity().toast("你暂未玩过可以兑换代金券的游戏");
                        return;
                    }

                    OptionsPickerView<ExchangeGameResult.CBean> pv = new OptionsPickerBuilder(mContext,
                            (option1, option2, option3, v) -> {
                                //选中
                                String tx = result.getC().get(option1).getGamename();
                                mBinding.tvGame.setText(tx);
                                // option1 indexes the same list that setPicker received, so it
                                // selects the matching game's name and id.
                                gid = result.getC().get(option1).getId();

                                // When the amount shown is still "0", the input is preset to 1.
                                if (TextUtils.equals("0", mBinding.tvNumber.getText().toString())) {
                                    mBinding.et.setText("1");
                                }
                            }
                    )
                            .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                            .setCancelColor(Color.GRAY)
                            .build();

                    pv.setPicker(result.getC());
                    pv.show();
                }
            }
        });
    }

    private void submit() {
        // Sends the tvNumber text and the et text as they stand, together with gid. The server's
        // message b is shown whether or not the exchange succeeded.
        GetDataImpl.getInstance(mContext).gold2Voucher(mBinding.tvNumber.getText().toString(),
                mBinding.et.getText().toString(), gid, new OkHttpClientManager.ResultCallback<ABResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        toast("兑换失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(ABResult result) {
                        toast(result.getB());
                        if (result.getA().equals(SUCCESS)) {
                            getAttachActivity().getGold();
                        }
                    }
                });
    }


    @Override
    public void onClick(View view) {
        getAttachActivity().hideSoftKeyboard();
        switch (view.getId()) {
            case R.id.tv_game:
                getGame();
                break;
            case R.id.tv_submit:
                // With no game chosen yet, the picker opens right away instead of submitting.
                if (TextUtils.isEmpty(gid)) {
                    toast("请先选择游戏");
                    getGame();
                    return;
                }

                if (mBinding.et.getText().toString().length() == 0) {
                    toast("兑换数量不能为空");
                    return;
                }

                // The gold held by GoldActivity must cover the number shown in tvNumber; for
                // example, gold 50 against tvNumber 80 stops here.
                if (getAttachActivity().gold < Integer.parseInt(mBinding.tvNumber.getText().toString())) {
                    toast("金币余额不足");
                    return;
                }
                submit();
                break;
            case R.id.tv_my:
                // Util.skipWithLogin applies the login check before opening the voucher list.
                Util.skipWithLogin(getAttachActivity(), VouchersActivity.class);
                break;
        }
    }
}
