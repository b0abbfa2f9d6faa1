/*
 * Shows the user's profile page, with avatar, nickname, growth value, savings-card status,
 * platform coins, gold, follow and fan counts and unread dots, and routes taps on its entries to
 * other screens or web pages. Each resume looks the views up again, then either fills them with
 * logged-out placeholders or calls getData. getData fetches the user record off the main thread
 * and writes it to the views, the data binding and MyApplication. Any post on the "userinfo" bus
 * channel runs getData again. In onClick, a logged-out user is sent to the login screen before any
 * entry is handled, except the settings icon.
 */
package com.taltaria.gamebox.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.FragmentUserBinding;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.ui.ComplaintActivity;
import com.taltaria.gamebox.ui.GameDownloadActivity;
import com.taltaria.gamebox.ui.LoginActivity;
import com.taltaria.gamebox.ui.MainActivity;
import com.taltaria.gamebox.ui.MessageActivity;
import com.taltaria.gamebox.ui.SafeActivity;
import com.taltaria.gamebox.ui.SettingActivity;
import com.taltaria.gamebox.ui.WebActivity;
import com.taltaria.gamebox.ui.post.FansFastActivity;
import com.taltaria.gamebox.ui.post.MyResult;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.LiveEventBus;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

public class UserFragment extends BaseDataBindingFragment<FragmentUserBinding, MainActivity> implements View.OnClickListener {

    /**
     * iv_point is in this fragment's layout, but my_iv_point is looked up in the host activity's
     * layout. getData shows or hides both together.
     */
    private ImageView iv_user,iv_point,my_iv_point;
    private RelativeLayout rl_growth_value, rl_save_money;
    private TextView tv_nickname, tv_growth_value, tv_save_money, textView2, textView4;

    @Override
    public void onStart() {
        super.onStart();
        // An empty CBean is set only when the binding has no data yet, so binding expressions
        // always have an object and a record that was already fetched is not replaced on later
        // starts.
        if (mBinding.getData() == null) {
            mBinding.setData(new MyResult.CBean());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fields are looked up again on every resume because the callback in getData and the
        // logged-out branch below write to them.
        iv_user = findViewById(R.id.iv_user);
        tv_nickname = findViewById(R.id.tv_nickname);
        iv_point = findViewById(R.id.iv_point);
        my_iv_point = getActivity().findViewById(R.id.my_iv_point);
        rl_growth_value = findViewById(R.id.rl_growth_value);

        rl_save_money = findViewById(R.id.rl_save_money);
        tv_growth_value = findViewById(R.id.tv_growth_value);
        tv_save_money = findViewById(R.id.tv_save_money);
        textView2 = findViewById(R.id.textView2);
        textView4 = findViewById(R.id.textView4);

        // Any post on the "userinfo" channel triggers a refresh, and the boolean payload is
        // ignored. The observer is tied to mContext's lifecycle; the one an earlier resume added
        // is dropped first, so one post refreshes once.
        LiveEventBus.get().with("userinfo", boolean.class).removeObservers(mContext);
        LiveEventBus.get()
                .with("userinfo", boolean.class)
                .observe(mContext, o -> {
                   getData();
                });

        // When logged out, every summary view is reset to placeholder text and backgrounds, so
        // values from an earlier session do not stay on screen.
        if (MyApplication.isLogined) {
            getData();
        } else {
            Glide.with(getContext()).load(getResources().getDrawable(R.drawable.default_user)).into(iv_user);
            tv_nickname.setText("请先登录");
            tv_growth_value.setText("成长值：登录后查看");
            tv_save_money.setText("每日领取巨额优惠券");

            rl_growth_value.setBackground(getResources().getDrawable(R.mipmap.vip_close));
            rl_save_money.setBackground(getResources().getDrawable(R.mipmap.open));

            textView2.setText("0.00");//平台币
            textView4.setText("0.00");//金币
        }
    }

    @Override
    protected void init() {
        setViewFitsSystemWindowsC(mBinding.ivSetting);
        // Clicks declared in the layout reach onClick through this binding listener.
        mBinding.setListener(this);
    }

    /**
     * Returns at once when logged out. The request runs off the main thread, and the result is
     * applied in onPostExecute on the main thread. A null result, a null c or a page that has left
     * its activity leaves every view unchanged.
     */
    private void getData() {
        // A logged-out check here also covers calls that come from the "userinfo" observer.
        if (!MyApplication.isLogined) {
            return;
        }
        new AsyncTask<Void, Void, MyResult>() {
            @Override
            protected MyResult doInBackground(Void... voids) {
                // The username and the agent id from APPUtil identify the account, and the call
                // blocks this background thread until it returns.
                return GetDataImpl.getInstance(getContext()).requestUserUrl(MyApplication.username,
                        APPUtil.getAgentId(getContext()));
            }
            @Override
            protected void onPostExecute(MyResult myResult) {
                super.onPostExecute(myResult);
                // Nothing is shown once the page has left its activity.
                if (null == myResult || !isAdded()) {
                    return;
                }
                if (myResult.getC() != null) {
                    // Any non-zero unread count shows both dots, for example 3 gives VISIBLE and 0
                    // gives GONE.
                    if(myResult.getC().getUnread_num() != 0){
                        iv_point.setVisibility(View.VISIBLE);
                        my_iv_point.setVisibility(View.VISIBLE);
                    }else {
                        iv_point.setVisibility(View.GONE);
                        my_iv_point.setVisibility(View.GONE);
                    }
                    mBinding.setData(myResult.getC());
                    // The whole result, not just c, is stored in MyApplication.
                    MyApplication.setUserData(myResult);
                    // When a is -999 the nickname is not touched. A null or empty nickname also
                    // leaves the current text in place.
                    if(myResult.getA()!=-999){
                        if(myResult.getC().getNicename() == null || myResult.getC().getNicename().equals("")){
                        }else {
                            tv_nickname.setText(myResult.getC().getNicename());
                        }
                    }
                    // For an up_level of 120 the label reads the growth prefix followed by 120,
                    // and the background switches to vip_open.
                    tv_growth_value.setText("成长值："+ myResult.getC().getUp_level());
                    rl_growth_value.setBackground(getResources().getDrawable(R.mipmap.vip_open));

                    // A non-empty sqktime shows the expiry text with the renew background.
                    // Otherwise the text and background match the logged-out state.
                    if(!TextUtils.isEmpty(myResult.getC().getSqktime())){
                        tv_save_money.setText("到期时间："+myResult.getC().getSqktime());
                        rl_save_money.setBackground(getResources().getDrawable(R.mipmap.renew));
                    }else{
                        tv_save_money.setText("每日领取巨额优惠券");
                        rl_save_money.setBackground(getResources().getDrawable(R.mipmap.open));
                    }

                    // tv_money and tv_gold are looked up on each result rather than kept in
                    // fields.
                    TextView tv_money = findViewById(R.id.tv_money);
                    TextView tv_gold = findViewById(R.id.tv_gold);
                    tv_money.setText(myResult.getC().getMoney());
                    tv_gold.setText(String.valueOf(myResult.getC().getGold()));
                    // textView2 keeps its previous value when money is null, while textView4
                    // always receives the gold value through String.valueOf.
                    if(myResult.getC().getMoney() != null){
                        textView2.setText(myResult.getC().getMoney());
                    }
                    textView4.setText(String.valueOf(myResult.getC().getGold()));

                    //关注人数 粉丝数量
                    TextView tv_care = findViewById(R.id.tv_care);
                    TextView tv_fans = findViewById(R.id.tv_fans);
                    TextView tv_vip = findViewById(R.id.tv_vip);
                    tv_vip.setText("vip："+myResult.getC().getSupermemberlevel());
                    // The collect and fans texts are written only when the values are non-null and
                    // non-empty, so otherwise the layout's text stays.
                    if(myResult.getC().getCollect() !=null && !myResult.getC().getCollect().equals("")){
                        tv_care.setText("关注"+myResult.getC().getCollect());
                    }
                    if(myResult.getC().getFans() !=null && !myResult.getC().getFans().equals("")){
                        tv_fans.setText("粉丝"+myResult.getC().getFans());

                    }
                }
            }
        }.execute();
    }

    @Override
    public void onClick(View view) {
        // The settings icon returns here before the login check, so this method does nothing for
        // it and never sends it to login.
        if (view.getId() == R.id.iv_setting) {
            return;
        }
        if (!MyApplication.isLogined) {
            Util.skip(view.getContext(), LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_mall:
                // Web entries join HttpUrl.Weburl with a page path that carries the comtype query,
                // and open through Util.openWeb with a page title.
                Util.openWeb(view.getContext(), "金币商城", HttpUrl.Weburl + "personal-page/shop?comtype=andriod");
                break;
            case R.id.btn_set:
                Util.skip(view.getContext(), SettingActivity.class);
                break;
            case R.id.btn_safety:
            case R.id.cv_user:
                Util.skip(view.getContext(), SafeActivity.class);
                break;
            case R.id.iv_message:
                Util.skip(view.getContext(), MessageActivity.class);
                break;
            case R.id.ll_task:
                Util.openWeb(view.getContext(), "折扣充值", HttpUrl.Weburl + "personal-page/goldexchange?comtype=andriod");
                break;
            case R.id.ll_rebate:
                Util.openWeb(view.getContext(), "平台币充值", HttpUrl.Weburl + "personal-page/recharge?comtype=andriod");
                break;
            case R.id.ll_right:
                // ll_right and rl_save_money open the same savings-card page through
                // skipWebWithLogin, which takes the activity and WebActivity as target.
                Util.skipWebWithLogin(getActivity(),WebActivity.class,"省钱卡",HttpUrl.Weburl + "personal-page/vip?comtype=andriod");
                break;
            case R.id.rl_save_money:
                Util.skipWebWithLogin(getActivity(),WebActivity.class,"省钱卡",HttpUrl.Weburl + "personal-page/vip?comtype=andriod");
                break;
            case R.id.cl_gold:
            case R.id.ll_gold:
                Util.openWeb(view.getContext(), "签到", HttpUrl.Weburl+"personal-page/task/signin?comtype=andriod");
                break;
            case R.id.cl_ptb:
                Util.openWeb(view.getContext(), "平台币兑换", HttpUrl.Weburl+"personal-page/recharge?comtype=andriod");
                break;
            case R.id.btn_transfer:
                Util.openWeb(view.getContext(), "转游中心", HttpUrl.Weburl+"gamezycenter-page?comtype=andriod");
                break;
            case R.id.btn_download:
                Util.skip(view.getContext(), GameDownloadActivity.class);
                break;
            case R.id.btn_task_try:
                Util.openWeb(view.getContext(), "试玩任务", HttpUrl.Weburl+"personal-page/trygame?comtype=andriod");
                break;
            case R.id.btn_game:
                Util.openWeb(view.getContext(), "我的游戏", HttpUrl.Weburl+"personal-page/mygame?comtype=andriod");
                break;
            case R.id.btn_activity:
                Util.openWeb(view.getContext(),"精彩活动",HttpUrl.Weburl+"personal-page/newspage/news?comtype=andriod");
                break;
            case R.id.btn_coupon:
                Util.openWeb(view.getContext(),"代金券",HttpUrl.Weburl+"coupon/mycoupon/notexpired?comtype=andriod");
                break;
            case R.id.btn_bills:
                Util.openWeb(view.getContext(), "货币明细", HttpUrl.Weburl + "personal-page/record/recharge?comtype=andriod");
                break;
            case R.id.tv_care:
                // tv_care passes TYPE_CARE in the "type" extra, while tv_fans opens the same
                // activity with no extra.
                Intent intent = new Intent(view.getContext(),FansFastActivity.class);
                intent.putExtra("type",FansFastActivity.TYPE_CARE);
                view.getContext().startActivity(intent);
                break;
            case R.id.tv_fans:
               Util.skip(view.getContext(), FansFastActivity.class);
                break;

            //成长值
            case R.id.rl_growth_value:
                // rl_growth_value and ll_left both open the VIP page.
                Util.skipWebWithLogin(getActivity(),WebActivity.class,"VIP之路",HttpUrl.Weburl + "viproladView-page?comtype=andriod");
                break;
            case R.id.ll_left:
                Util.skipWebWithLogin(getActivity(),WebActivity.class,"VIP之路",HttpUrl.Weburl + "viproladView-page?comtype=andriod");
                break;

            case R.id.btn_rebate:
                Util.openWeb(view.getContext(), "返利记录", HttpUrl.Weburl+"personal-page/rebate/record?comtype=andriod");
                break;
            case R.id.btn_gift:
                Util.openWeb(view.getContext(), "我的礼包", HttpUrl.Weburl+"personal-page/mygift?comtype=andriod");
                break;
            case R.id.btn_recovery:
                Util.openWeb(view.getContext(), "小号回收", HttpUrl.Weburl+"personal-page/recycle?comtype=andriod");
                break;
            case R.id.btn_problem:
                Util.skip(view.getContext(), ComplaintActivity.class);
                break;
            case R.id.btn_rule:
                Util.openWeb(view.getContext(), "平台规则", HttpUrl.Weburl+"personal-page/ptrule?comtype=andriod");
                break;
            case R.id.btn_service:
                // The service page uses HttpUrl.getMode() as its base instead of Weburl, and adds
                // the agent id as pid.
                Util.openWeb(view.getContext(), "客服中心", HttpUrl.getMode() + "server/index.html?pid=" + APPUtil.getAgentId(getActivity()) + "&comtype=andriod&is_app=1");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }
}
