/*
 * Registers an account and then logs in right away with the same typed credentials. register
 * checks the input and the agreement box, then calls requestNormalRegisterUrl in an AsyncTask. On
 * code 1 it logs an analytics event, posts the new Account as a sticky EventBus event and calls
 * login. login sends the credentials to requestLoginUrl and saves the account in the local Room
 * database. It then fills MyApplication's session fields, persists them through Util, posts login
 * events and opens MainActivity.
 */
package com.taltaria.gamebox.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.room.Room;

import com.luck.picture.lib.tools.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.db.AccountDatabase;
import com.taltaria.gamebox.domain.Account;
import com.taltaria.gamebox.domain.EventBean;
import com.taltaria.gamebox.domain.EventType;
import com.taltaria.gamebox.domain.RealLoginResult;
import com.taltaria.gamebox.domain.RegisterResult;
import com.taltaria.gamebox.network.GetDataImpl;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity {
    private EditText et_username,et_password;
    private Button b_register;
    private RadioButton rb_agreement;
    private TextView tv_user_agreement,tv_privacy_policy;
    private final Pattern pat = Pattern.compile("[一-龥]");

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_register);
        initTitle(getString(R.string.register));
        initView();
    }

    private void initView() {
        et_username= findViewById(R.id.et_username);
        et_password= findViewById(R.id.et_password);
        rb_agreement= findViewById(R.id.rb_agreement);
        tv_user_agreement= findViewById(R.id.tv_user_agreement);
        tv_privacy_policy= findViewById(R.id.tv_privacy_policy);
        b_register= findViewById(R.id.b_register);

        tv_user_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both agreement pages open as web pages under HttpUrl.Weburl, with the stored
                // token appended as a query parameter.
                Util.openWeb(RegisterActivity.this,"用户协议",HttpUrl.Weburl+"personal-page/agreement/user?comtype=andriod&token="+Util.getToken(RegisterActivity.this));
            }
        });
        tv_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.openWeb(RegisterActivity.this,"隐私协议",HttpUrl.Weburl+"personal-page/agreement/privacy?comtype=andriod&token="+Util.getToken(RegisterActivity.this));
            }
        });
        b_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private void register() {
        // The checks run in order (username, password, agreement box), and only the first failure
        // shows a toast.
        if(et_username.getText().toString().equals(""))
        {
            Toast.makeText(this,"请输入用户名",Toast.LENGTH_SHORT).show();
        }else if(et_password.getText().toString().equals(""))
        {
            Toast.makeText(this,"请输入密码",Toast.LENGTH_SHORT).show();
        }else if (!rb_agreement.isChecked()){
            Toast.makeText(this,"请勾选《用户协议》《隐私政策》后登录",Toast.LENGTH_SHORT).show();
        }else
        {
            new AsyncTask<Void,Void,RegisterResult>(){

                @Override
                protected RegisterResult doInBackground(Void... params) {
                    // Sends the agent id from APPUtil along with the typed credentials.
                    return GetDataImpl.getInstance(context).requestNormalRegisterUrl(et_username.getText().toString(),et_password.getText().toString(), APPUtil.getAgentId(context));
                }

                @Override
                protected void onPostExecute(RegisterResult registerResult) {
                    super.onPostExecute(registerResult);
                    // A null result ends the task silently, without a message to the user.
                    if(registerResult==null) return;
                    // The register code is compared as an int, while login's code is compared as
                    // the string "1".
                    if(registerResult.getA()==1)
                    {
                        Map<String,Object> map = new HashMap<>();
                        map.put("register_account", registerResult.getC().getUsername());
                        MobclickAgent.onEventObject(RegisterActivity.this,"register",map);
                        // Sticky, so subscribers that register later still receive the new
                        // credentials.
                        EventBus.getDefault().postSticky(new Account(registerResult.getC().getUsername(),registerResult.getC().getPassword()));
                        // login reads the EditTexts again rather than using the username and
                        // password returned by the server.
                        login();
                    }else
                        Util.toast(RegisterActivity.this,registerResult.getB());

                }
            }.execute();
        }
    }

    private void login() {
        new AsyncTask<Void,Void,RealLoginResult>(){

            @Override
            protected RealLoginResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(RegisterActivity.this).requestLoginUrl(et_username.getText().toString(),et_password.getText().toString(), APPUtil.getAgentId(RegisterActivity.this));
            }

            @Override
            protected void onPostExecute(RealLoginResult loginResult) {
                super.onPostExecute(loginResult);
                // A null login result is reported as a wrong password.
                if(loginResult==null) {
                    Toast.makeText(RegisterActivity.this,"密码错误",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(loginResult.getA()==null) return;
                //将登陆信息添加到数据库
                AccountDatabase accountDatabase = Room.databaseBuilder(RegisterActivity.this, AccountDatabase.class, "Account")
                        .allowMainThreadQueries()
                        .build();
                // The database is built on every login and closed at the end of this method in
                // both branches; allowMainThreadQueries is needed because onPostExecute runs on
                // the UI thread.
                if("1".equals(loginResult.getA())){
                    if (loginResult.getC().getUsername() != null) {
                        Account account = new Account(loginResult.getC().getUsername(),
                                et_password.getText().toString(),System.currentTimeMillis());
                        // Upsert by username: insert if absent, otherwise update with the typed
                        // password and the current time.
                        if (accountDatabase.accountDao().getAccount(loginResult.getC().getUsername()) == null) {
                            accountDatabase.accountDao().insert(account);
                        } else {
                            accountDatabase.accountDao().updateUser(account);
                        }
                    }

                    Map<String,Object> map = new HashMap<>();
                    map.put("login_account", loginResult.getC().getUsername());
                    MobclickAgent.onEventObject(RegisterActivity.this,"account_login",map);
                    Toast.makeText(RegisterActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    // These globals hold the session that other screens read, for example
                    // RebateInfoActivity's account label.
                    MyApplication.username=loginResult.getC().getUsername();
                    MyApplication.id=loginResult.getC().getId();
                    MyApplication.isLogined=true;
                    MyApplication.isrealname=loginResult.getC().getIsrealname();
                    MyApplication.role=loginResult.getC().getNicename();
                    MyApplication.headimgurl=loginResult.getC().getAvatar();
                    SPUtils.getInstance().put("load",true);
                    // Persists the same session values and the password, so the login outlives the
                    // process.
                    Util.saveLogin(RegisterActivity.this,"1",MyApplication.id,MyApplication.username,MyApplication.role,MyApplication.headimgurl);
                    Util.savePwd(RegisterActivity.this,et_password.getText().toString());
                    // The token comes from the response's D field; the agreement links in initView
                    // read it back through Util.getToken.
                    Util.saveToken(RegisterActivity.this,loginResult.getD());
                    // Result code 200 tells a caller that used startActivityForResult that login
                    // succeeded.
                    setResult(200);
                    // Both events are sticky, so screens created afterwards, such as MainActivity,
                    // still receive them.
                    EventBus.getDefault().postSticky(new EventBean(EventType.登录));
                    EventBus.getDefault().postSticky("flag");
                    // MainActivity is started without finishing this activity.
                    startActivity(new Intent(RegisterActivity.this,MainActivity.class));
                }else{
                    Toast.makeText(RegisterActivity.this,loginResult.getB(),Toast.LENGTH_SHORT).show();
                }
                accountDatabase.close();
            }
        }.execute();
    }
}
