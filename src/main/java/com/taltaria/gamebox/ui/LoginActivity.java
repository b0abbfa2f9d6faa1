/*
 * Login screen with two paths chosen by the tab: phone number plus SMS code (flag false) or
 * username plus password (flag true). Both check the fields and the agreement box, then run the
 * request in an AsyncTask. When the result's A is "1", each path saves the account in a Room
 * database, copies the user data into MyApplication statics, stores login and token through Util
 * and posts a sticky login event. Accounts picked in AccountPopup or posted over EventBus fill the
 * account fields and click login. A 60-second CountDownTimer throttles code requests and is
 * cancelled in onDestroy, where EventBus registration also ends.
 */
package com.taltaria.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.room.Room;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.db.AccountDatabase;
import com.taltaria.gamebox.domain.Account;
import com.taltaria.gamebox.domain.EventBean;
import com.taltaria.gamebox.domain.EventType;
import com.taltaria.gamebox.domain.LoginResult;
import com.taltaria.gamebox.domain.RealLoginResult;
import com.taltaria.gamebox.domain.YzmResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;
import com.taltaria.gamebox.view.AccountPopup;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends MyBaseActivity {
    private final Pattern pat = Pattern.compile("[\u4e00-\u9fa5]");
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.iv_logo)
    ImageView iv_logo;
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.et_verification_code)
    EditText et_verification_code;
    @BindView(R.id.tv_send_code)
    TextView tv_send_code;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.rb_agreement)
    RadioButton rb_agreement;
    @BindView(R.id.b_login)
    Button b_login;
    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.ll_phone_number)
    LinearLayout ll_phone_number;
    @BindView(R.id.ll_verification_login)
    LinearLayout ll_verification_login;
    @BindView(R.id.ll_username)
    LinearLayout ll_username;
    @BindView(R.id.ll_password)
    LinearLayout ll_password;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;

    /**
     * Created on each valid send-code click; cancelled in onDestroy so no tick touches the views
     * after the activity is gone.
     */
    private CountDownTimer timer;

    /**
     * False selects the SMS path and true the account path in login(); only the tab listener sets
     * it, so it starts false and the SMS path is the default.
     */
    private boolean flag;

    /**
     * Rebuilt from the same 11-digit pattern on each login() call and send-code click; the matcher
     * holds the phone text of that moment.
     */
    private Pattern pattern;
    private Matcher matcher;
    /**
     * Saved-account store built in init(); the login callbacks query and write it on the main
     * thread.
     */
    private AccountDatabase adb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onEvent() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        // Transparent status bar with dark icons; init() applies the same settings.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true).init();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The logo request starts first, and its callback may arrive at any later time, which
        // initData guards against.
        initData();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true).init();
        // allowMainThreadQueries is needed because getAccount, insert and updateUser are called
        // from onPostExecute on the main thread; without it Room throws on those calls.
        adb = Room.databaseBuilder(this,AccountDatabase.class,"Account").allowMainThreadQueries().build();
        // Makes onRegisterSuccess a subscriber; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        SharedPreferences sharedPreferences = getSharedPreferences("isReadPrivacy", Context.MODE_PRIVATE);
        String only_mobile = sharedPreferences.getString("only_mobile", "");
        // A stored only_mobile of "1" hides the tab and the register link, leaving the user on the
        // SMS path because flag stays false; a missing key reads as empty and keeps both visible.
        if (only_mobile.equals("1")){
            tab.setVisibility(View.INVISIBLE);
            tv_register.setVisibility(View.INVISIBLE);
        }
        //账号选择：选中保存过的账号后填入并登录
        findViewById(R.id.tv_account).setOnClickListener(v -> new AccountPopup(this, this::onRegisterSuccess).showAsDropDown(ll_username));
        // Switching tabs only toggles flag and which input rows show; text typed into the hidden
        // fields is kept.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0){
                    flag = false;
                    ll_phone_number.setVisibility(View.VISIBLE);
                    ll_verification_login.setVisibility(View.VISIBLE);
                    tv_explain.setVisibility(View.VISIBLE);
                    ll_username.setVisibility(View.GONE);
                    ll_password.setVisibility(View.GONE);
                }else {
                    flag = true;
                    ll_phone_number.setVisibility(View.GONE);
                    ll_verification_login.setVisibility(View.GONE);
                    tv_explain.setVisibility(View.GONE);
                    ll_username.setVisibility(View.VISIBLE);
                    ll_password.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initData() {
        // Fetches the login logo, caches its URL under key logo in the user preferences and shows
        // it; errors are ignored, so the layout's image stays.
        NetWork.getInstance().getLoginLogo(new OkHttpClientManager.ResultCallback<LoginResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }
            @Override
            public void onResponse(LoginResult loginResult) {
                SPUtils.getInstance("user").put("logo",loginResult.getC().getLogo());
                // Glide rejects a destroyed activity, so a response arriving after the screen
                // closed only updates the cache.
                if (!isDestroyed()) Glide.with(LoginActivity.this).load(loginResult.getC().getLogo()).into(iv_logo);
            }
        });
    }

    /**
     * Called by EventBus on the posting thread for each posted Account, and passed to AccountPopup
     * as its selection callback. performClick runs onViewClicked, which calls login(); login()
     * reads flag, so the filled fields are submitted only when the account tab is selected.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onRegisterSuccess(Account account) {
        et_username.setText(account.username);
        et_password.setText(account.pwd);
        b_login.performClick();
    }

    private void sendCode() {

        // Requests an SMS code for the typed number with the fixed argument "4"; both callbacks
        // are empty, so the countdown started by the caller runs whatever the outcome.
        NetWork.getInstance().requestYzmUrl(et_phone_number.getText().toString(),"4", new OkHttpClientManager.ResultCallback<YzmResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }
            @Override
            public void onResponse(YzmResult result) {
            }
        });
    }

    private void login() {
        // Eleven digits starting with 1: "12345678901" matches, while "2345678901" and
        // "1234567890a" do not. Built before the branch but used only on the SMS path.
        pattern= Pattern.compile("^1[0-9]{10}$");
        matcher = pattern.matcher(et_phone_number.getText().toString());
        if (!flag){
            // Checks stop at the first failure, each with its own toast: empty number, bad format,
            // empty code, then the agreement box.
            if (et_phone_number.getText().toString().equals("")){
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }else if (!matcher.matches()){
                Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                return;
            }else if (et_verification_code.getText().toString().equals("")){
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!rb_agreement.isChecked()){
                Toast.makeText(this, "请勾选《用户协议》《隐私政策》后登录", Toast.LENGTH_SHORT).show();
                return;
            }

            new AsyncTask<Void, Void, RealLoginResult>() {
                @Override
                protected RealLoginResult doInBackground(Void... params) {
                    // Reads the EditTexts from the background thread and sends number, code and
                    // the agent id from APPUtil.
                    return GetDataImpl.getInstance(LoginActivity.this).requestSmsLoginUrl(et_phone_number.getText().toString(),
                            et_verification_code.getText().toString(),APPUtil.getAgentId(LoginActivity.this));
                }

                @Override
                protected void onPostExecute(RealLoginResult result) {
                    super.onPostExecute(result);
                    // A null result means the request gave nothing back; a result with a null
                    // status is dropped without a message.
                    if (result == null) {
                        Toast.makeText(LoginActivity.this, "密码错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (result.getA() == null) {
                        return;
                    }
                    // Status "1" is success; any other status shows the server message from
                    // getB().
                    if ("1".equals(result.getA())) {
                        //登录成功
                        if (result.getC().getUsername()!=null){
                            // An SMS login knows no password, so a saved account keeps its own.
                            Account saved = adb.accountDao().getAccount(result.getC().getUsername());
                            // With no saved row, the password field's current text is stored,
                            // which on this tab is whatever was last typed there, or empty.
                            Account account = new Account(result.getC().getUsername(),saved == null ? et_password.getText().toString() : saved.pwd,System.currentTimeMillis());
                            // Insert for a new username, update for one already saved.
                            if (saved == null) {
                                adb.accountDao().insert(account);
                            } else {
                                adb.accountDao().updateUser(account);
                            }
                        }
//                        友盟统计
                        Map<String,Object> stringMap = new HashMap<>();
                        // Analytics event mobile_login carries the returned username.
                        stringMap.put("login_mobile",result.getC().getUsername());
                        MobclickAgent.onEventObject(LoginActivity.this,"mobile_login",stringMap);
                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        // MyApplication statics hold the session for other screens; this path
                        // leaves isrealname untouched, unlike the account path.
                        MyApplication.username = result.getC().getUsername();
                        MyApplication.id = result.getC().getId();
                        MyApplication.isLogined = true;
                        MyApplication.role = result.getC().getNicename();
                        MyApplication.headimgurl = result.getC().getAvatar();
                        // Any flag extra also opens SchemeAuthorizationActivity on top of this
                        // screen.
                        if (getIntent().getStringExtra("flag")!=null){
                                Intent intent = new Intent(activity,SchemeAuthorizationActivity.class);
                                startActivity(intent);
                        }
                        // Persists login state, the password field text and the token from getD()
                        // through Util.
                        Util.saveLogin(LoginActivity.this, "1", MyApplication.id, MyApplication.username, MyApplication.role,MyApplication.headimgurl);
                        Util.savePwd(LoginActivity.this, et_password.getText().toString());
                        Util.saveToken(LoginActivity.this, result.getD());
                        // Result code 200 tells a caller that started this screen for a result
                        // that login succeeded.
                        LoginActivity.this.setResult(200);
                        // Sticky, so subscribers that register after this post still receive the
                        // login event.
                        EventBus.getDefault().postSticky(new EventBean(EventType.登录));
                        SPUtils.getInstance().put("load",true);
                        // Without a flag extra the screen closes; with "648" it opens the gift web
                        // page and stays, and "coupon" or any other value also leaves it open.
                        if (getIntent().getStringExtra("flag")!=null){
                            if (getIntent().getStringExtra("flag").equals("648")){
                                Util.openWeb(LoginActivity.this, "送648", HttpUrl.Weburl+"lingquanCenter-page?pagekey=1&pagetitle=%E9%80%81648&comtype=andriod");
                            }else if (getIntent().getStringExtra("flag").equals("coupon")){

                            }
                        }else finish();
                    } else {
                        Toast.makeText(LoginActivity.this, result.getB(), Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected void onProgressUpdate(Void... values) {
                    super.onProgressUpdate(values);
                }

                @Override
                protected void onCancelled(RealLoginResult realLoginResult) {
                    super.onCancelled(realLoginResult);
                }

                @Override
                protected void onCancelled() {
                    super.onCancelled();
                }
            }.execute();
        }else {
            // Same first-failure checks as the SMS path: username, password, then the agreement
            // box.
            if (et_username.getText().toString().equals("")){
                Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
                return;
            }else if (et_password.getText().toString().equals("")){
                Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!rb_agreement.isChecked()){
                Toast.makeText(this, "请勾选《用户协议》《隐私政策》后登录", Toast.LENGTH_SHORT).show();
                return;
            }

            new AsyncTask<Void, Void, RealLoginResult>() {
                @Override
                protected RealLoginResult doInBackground(Void... params) {
                    // Sends username, password and agent id from the background thread.
                    return GetDataImpl.getInstance(LoginActivity.this).requestLoginUrl(et_username.getText().toString(),
                            et_password.getText().toString(),APPUtil.getAgentId(LoginActivity.this));
                }

                @Override
                protected void onPostExecute(RealLoginResult result) {
                    super.onPostExecute(result);
                    if (result == null) {
                        Toast.makeText(LoginActivity.this, "密码错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (result.getA() == null) {
                        return;
                    }
                    if ("1".equals(result.getA())) {
                        //登录成功
                        if (result.getC().getUsername()!=null){
                            // Here the typed password is always stored, replacing a saved row's
                            // password.
                            Account account = new Account(result.getC().getUsername(),et_password.getText().toString(),System.currentTimeMillis());
                            if (adb.accountDao().getAccount(result.getC().getUsername()) == null) {
                                adb.accountDao().insert(account);
                            } else {
                                adb.accountDao().updateUser(account);
                            }
                        }
//                        友盟统计
                        Map<String,Object> stringMap = new HashMap<>();
                        // Analytics event account_login carries the returned username.
                        stringMap.put("login_account",result.getC().getUsername());
                        MobclickAgent.onEventObject(LoginActivity.this,"account_login",stringMap);
                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        MyApplication.username = result.getC().getUsername();
                        MyApplication.id = result.getC().getId();
                        MyApplication.isLogined = true;
                        // Only this path copies isrealname into MyApplication.
                        MyApplication.isrealname = result.getC().getIsrealname();
                        MyApplication.role = result.getC().getNicename();
                        MyApplication.headimgurl = result.getC().getAvatar();
                        if (getIntent().getStringExtra("flag")!=null){
                                Intent intent = new Intent(activity,SchemeAuthorizationActivity.class);
                                startActivity(intent);
                        }
                        SPUtils.getInstance().put("load",true);
                        Util.saveLogin(LoginActivity.this, "1", MyApplication.id, MyApplication.username, MyApplication.role,MyApplication.headimgurl);
                        Util.savePwd(LoginActivity.this, et_password.getText().toString());
                        Util.saveToken(LoginActivity.this, result.getD());
                        LoginActivity.this.setResult(200);
                        EventBus.getDefault().postSticky(new EventBean(EventType.登录));
                        // A second sticky event, the plain string "flag", is posted only from this
                        // path and reaches subscribers on String.
                        EventBus.getDefault().postSticky("flag");
                        // Same closing rule as the SMS path.
                        if (getIntent().getStringExtra("flag")!=null){
                            if (getIntent().getStringExtra("flag").equals("648")){
                                Util.openWeb(LoginActivity.this, "送648", HttpUrl.Weburl+"lingquanCenter-page?pagekey=1&pagetitle=%E9%80%81648&comtype=andriod");
                            }else if (getIntent().getStringExtra("flag").equals("coupon")){

                            }
                        }else finish();
                    } else {
                        Toast.makeText(LoginActivity.this, result.getB(), Toast.LENGTH_SHORT).show();
                    }
                }
            }.execute();
        }


    }

    /**
     * Single handler for all bound clicks, dispatched on view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_send_code, R.id.b_login, R.id.tv_user_agreement, R.id.tv_privacy_policy, R.id.tv_register, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(this,ForgetPwdActivity.class));
                break;
            case R.id.tv_send_code:

                // Empty number shows one toast and a bad format another; only a valid number
                // starts the countdown and the request.
                pattern= Pattern.compile("^1[0-9]{10}$");
                matcher = pattern.matcher(et_phone_number.getText().toString());
                if ("".equals(et_phone_number.getText().toString())){
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                }else if (!matcher.matches()) {
                    Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                    return;
                } else {

                    // 60 s countdown ticking each second; onTick divides the remaining
                    // milliseconds by 1000, so 42500 ms left shows "42s". The label stays disabled
                    // until onFinish restores it, blocking repeat requests.
                    timer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            String msg = millisUntilFinished / 1000 + "s";
                            tv_send_code.setEnabled(false);
                            tv_send_code.setText(msg);
                        }

                        @Override
                        public void onFinish() {
                            tv_send_code.setEnabled(true);
                            tv_send_code.setText("获取验证码");
                        }
                    }.start();
                    sendCode();


                }
                break;
            case R.id.b_login:
                login();
                break;
            case R.id.tv_user_agreement:
                // Both agreement pages get the stored token appended as a query parameter.
                Util.openWeb(this, "用户协议", HttpUrl.Weburl+"personal-page/agreement/user?comtype=andriod"+"&token="+Util.getToken(this));
                break;
            case R.id.tv_privacy_policy:
                Util.openWeb(this, "隐私协议", HttpUrl.Weburl+"personal-page/agreement/privacy?comtype=andriod"+"&token="+Util.getToken(this));
                break;
            case R.id.tv_register:
                // Registration opens for a result with request code 100.
                startActivityForResult(new Intent(this, RegisterActivity.class),100);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null until the first valid code request.
        if (timer != null) {
            timer.cancel();
        }
        // Without unregistering, EventBus would keep a reference to the destroyed activity and
        // keep delivering Account events to it.
        EventBus.getDefault().unregister(this);
    }
}
