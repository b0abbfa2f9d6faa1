/*
 * Builds the native welfare hub. ButterKnife binds the header views, each resume refreshes the
 * avatar and name from MyApplication, and taps on the tiles open web pages through Util.openWeb
 * with the current token in the query. Both init and onEvent set the title text, so which text
 * stays depends on the order in which MyBaseFragment calls them.
 */
package com.taltaria.gamebox.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.ui.SafeActivity;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

public class WelfareFragment extends MyBaseFragment {


    /**
     * Bound fields are package-private because ButterKnife's generated binder assigns them
     * directly.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welfare2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tv_title.setText("福利中心");
    }

    @Override
    protected void onEvent() {
        // INVISIBLE keeps the back button's space in the layout, so the title does not shift.
        iv_back.setVisibility(View.INVISIBLE);
        tv_title.setText("福利");
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no avatar URL the image view keeps whatever it already shows; CircleCrop draws the
        // loaded image as a circle.
        if (MyApplication.headimgurl != null && !MyApplication.headimgurl.equals("")) {
            Glide.with(getContext()).load(MyApplication.headimgurl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_photo);
        }
        // The role value fills the nickname slot; a null role shows as empty text.
        tv_nickname.setText(MyApplication.role);
    }

    @OnClick({2131231510, 2131231505, 2131231486, 2131231366, 2131231394, 2131231389, 2131231349, 2131231385,
            2131231365, 2131231368, 2131231361, 2131231358})
    public void onViewClicked(View view) {
        // Each id opens one page, with the token read at tap time. iv_integral and ll_integral
        // share the shop page, and an id not listed falls through with no action. Example: tapping
        // ll_task opens Weburl + "personal-page/task?comtype=andriod&token=" + the current token.
        switch (view.getId()) {
            case R.id.iv_demo:
                Util.openWeb(view.getContext(), "试玩任务", HttpUrl.Weburl + "personal-page/trygame?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.iv_sign_in:
                Util.openWeb(view.getContext(), "签到好礼", HttpUrl.Weburl + "personal-page/task/signin?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.iv_large_amount:
                Util.openWeb(view.getContext(), "大额好劵", HttpUrl.Weburl + "coupon?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.iv_recovery:
                Util.openWeb(view.getContext(), "小号回收", HttpUrl.Weburl + "personal-page/recycle?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.iv_save_money:
                Util.openWeb(view.getContext(), "福利月卡", HttpUrl.Weburl + "personal-page/vip?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.iv_invitation:
                Util.openWeb(view.getContext(), "邀请好友", HttpUrl.Weburl + "personal-page/invite?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.iv_game_zone:
                Util.openWeb(view.getContext(), "游戏专区", HttpUrl.Weburl + "gameCenter-page?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.iv_good_gift:
                Util.openWeb(view.getContext(), "尊享好礼", HttpUrl.Weburl + "lingquanCenter-page?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.ll_task:
                Util.openWeb(view.getContext(), "任务大厅", HttpUrl.Weburl + "personal-page/task?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.iv_integral:
            case R.id.ll_integral:
                Util.openWeb(view.getContext(), "积币商城", HttpUrl.Weburl + "personal-page/shop?comtype=andriod&token=" + Util.getToken(getContext()));
                break;
            case R.id.ll_user:
                // The user row opens SafeActivity as a native screen instead of a web page.
                Util.skip(view.getContext(), SafeActivity.class);
                break;
        }
    }

}
