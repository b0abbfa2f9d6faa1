/*
 * Runs the launch screen: it fetches a splash advert, makes sure the privacy notice has been
 * accepted, then counts down before opening MainActivity. If the launching intent carried an
 * actionId, a second target screen opens on top of it. Acceptance is remembered as isRead in the
 * isReadPrivacy preferences; first-time users see PrivacyDialog and then a permission request, and
 * either outcome continues into 正常流程. A Timer thread ticks each second and posts to timerHandler,
 * which decrements timeNum on the main thread and finally sets isEnd; the next tick launches the
 * screens and finishes. The skip button and the advert image end the wait early.
 */
package com.taltaria.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.dialog.PrivacyDialog;
import com.taltaria.gamebox.domain.ABCResult;
import com.taltaria.gamebox.domain.SplashAdvResult;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.BarUtils;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

public class SplashActivity extends BaseActivity {

    private ImageView imageView;
    private Context context;
    private String gid = "1";//要跳转的活动页游戏id
    private Intent actionIntent = null;//按actionId跳转的页面
    private int timeNum = 3;//启动图片显示时间
    private Timer timer;
    /**
     * Set by timerHandler once the countdown passes zero, and read by the Timer thread to decide
     * when to launch.
     */
    private boolean isEnd;
    private TextView tvJump;
    private int actionId;//启动时指定的跳转类型
    /**
     * Built in 正常流程, then launched by the timer's last tick or by the skip button.
     */
    private Intent startActivityIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        BarUtils.setTranslucentStatus(this);
        context = this;
        imageView = findViewById(R.id.iv_splash);
        tvJump = findViewById(R.id.tv_jump);
        tvJump.setOnClickListener(v -> {
            // Performs the same launch as the timer's final tick, only sooner, and cancels the
            // timer so that tick never runs.
            startActivity(startActivityIntent);
            log("启动开始");
            if (actionIntent != null) {
                startActivity(actionIntent);
            }
            timer.cancel();
            log("结束");
            finish();
        });
        initData();
        告知用户隐私协议();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records an analytics event named after this screen each time it resumes.
        MobclickAgent.onEvent(this, "SplashActivity");
    }

    private void initData() {
        NetWork.getInstance().getSplashAdvert(new OkHttpClientManager.ResultCallback<SplashAdvResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }
            @Override
            public void onResponse(SplashAdvResult response) {

                // The advert image loads only for a non-empty picture URL; otherwise the layout's
                // default image stays.
                if (response.getC().getAdvert().getPic() != null && !response.getC().getAdvert().getPic().equals("")) {
                    Glide.with(SplashActivity.this).load(response.getC().getAdvert().getPic()).into(imageView);
                }


                String only_mobile = response.getC().getGlobal_config().getOnly_mobile();

                // Stored in the same "isReadPrivacy" file as the privacy flag.
                SharedPreferences settings = getSharedPreferences("isReadPrivacy", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("only_mobile",only_mobile);
                // commit writes synchronously, so the value is saved before the callback goes on.
                editor.commit();

                // Tapping the advert skips the countdown path and opens that game's detail page,
                // passing flag splash.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(SplashActivity.this, GameDetailActivity.class);
                        intent.putExtra("gid",String.valueOf(response.getC().getAdvert().getGame_id()));
                        intent.putExtra("flag","splash");
                        SplashActivity.this.startActivity(intent);
                        SplashActivity.this.finish();
                    }
                });


            }
        });
    }

    /**
     * Created on the main thread during construction, so handleMessage runs there and can update
     * tvJump. Trace for timeNum 3: the ticks at 0, 1 and 2 s show 2, 1 and 0. The tick at 3 s
     * finds timeNum < 1 and sets isEnd, and the tick at 4 s launches.
     */
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (timeNum < 1) {
                    isEnd = true;
                } else {
                    timeNum--;
                    tvJump.setText(timeNum + "秒跳转");

                }
            }
        }
    };


    private void 告知用户隐私协议(){

        // A missing isRead flag counts as not accepted, so a fresh install shows the dialog.
        SharedPreferences settings = getSharedPreferences("isReadPrivacy",MODE_PRIVATE);
        if(settings.getBoolean("isRead",false)){
            正常流程();
        }else{
            SharedPreferences.Editor editor = settings.edit();
            new PrivacyDialog(this).setListener(new PrivacyDialog.OnListener() {
                @Override
                public void onConfirm() {
                    // The flag is saved only on confirm, so declining shows the dialog again on
                    // the next launch.
                    editor.putBoolean("isRead",true);
                    editor.commit();
                    initUUID();
                }
                @Override
                public void onFinish() {
                    // Declining ends both this screen and the whole process.
                    finish();
                    System.exit(0);
                }
            }).show();

        }
    }



    private  void 正常流程(){
        // Both the privacy path and the permission callbacks lead here; the timer check turns
        // repeat calls into no-ops.
        if (timer != null) {
            return;
        }
        startActivityIntent = new Intent(this, MainActivity.class);
        // Defaults to 0 when no actionId extra is present, and then only MainActivity opens.
        actionId = getIntent().getIntExtra("actionId",0);
        LogUtils.e("康康actionId"+actionId);
        tvJump.setText(timeNum + "秒跳转");
        timer = new Timer();
        // Runs immediately and then every 1000 ms on the Timer's background thread. Until isEnd is
        // seen it only posts messages; then it launches the screens and stops itself.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!isEnd) {
                    log("启动开始");
                    timerHandler.sendEmptyMessage(0);
                } else {
                    startActivity(startActivityIntent);
                    log("启动开始");
                    if (actionIntent != null) {
                        startActivity(actionIntent);
                    }
                    timer.cancel();
                    log("结束");
                    finish();
                }
            }
        },0,1000);

        // Maps actionId to the screen opened above MainActivity. 3 opens a game detail page, and 7
        // and 9 open their screens directly. 4, 5, 6 and 8 require login and send guests to
        // LoginActivity with a toast. Unlisted values leave actionIntent null.
        if (actionId!=0){
            switch (actionId){
                case 3:
                    toGame();
                    break;
                case 4:
                    if (MyApplication.isLogined) {
                        actionIntent = new Intent(this, MallActivity.class);
                    }else {
                        actionIntent = new Intent(this, LoginActivity.class);
                        Toast.makeText(context, "只有登录后才能前往金币商城兑换商品", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 5:
                    if (MyApplication.isLogined) {
                        actionIntent = new Intent(this, PtbActivity.class);
                    } else {
                        actionIntent = new Intent(this, LoginActivity.class);
                        Toast.makeText(context, "只有登录后才能充值平台币", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 6:
                    if (MyApplication.isLogined) {
                        actionIntent = new Intent(this, RebateActivity.class);
                    } else {
                        actionIntent = new Intent(this, LoginActivity.class);
                        Toast.makeText(context, "只有登录后才能申请返利", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 7:
                    actionIntent = new Intent(this, EventActivity.class);
                    break;
                case 8:
                    if (MyApplication.isLogined) {
                        actionIntent = new Intent(this, AccountRecycleActivity.class);
                    } else {
                        actionIntent = new Intent(this, LoginActivity.class);
                        Toast.makeText(context, "只有登录后才能小号回收", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 9:
                    actionIntent = new Intent(this, CouponHallActivity.class);
                    break;
            }
        }
        // This local Timer shadows the field, so its one-shot task, run once after 1000 ms,
        // cancels only itself and leaves the countdown timer running.
        Timer timer = new Timer();
        TimerTask imageUrlTask = new TimerTask() {
            @Override
            public void run() {
                getImageUrl();
                timer.cancel();
            }
        };
        timer.schedule(imageUrlTask, 1000);
    }
    private void getImageUrl() {
    }


    private void toGame(){
        actionIntent = new Intent(this, GameDetailActivity.class);
        // Falls back to gid "1" when the intent carries none; a deal extra equal to 1 sets isDeal
        // to true.
        gid = getIntent().getStringExtra("gid")==null?"1":getIntent().getStringExtra("gid");
        boolean isDeal = getIntent().getIntExtra("deal",0)==1;
        actionIntent.putExtra("isDeal", isDeal);
        actionIntent.putExtra("h5", false);
        actionIntent.putExtra("gid", gid);
    }
    /**
     * 转换gid后跳转到对应页面
     */
    private void changeId() {
        // Expects timer and actionIntent to be set already, as 正常流程 and toGame do.
        timer.cancel();
        NetWork.getInstance().changeGid(gid, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                SplashActivity.this.finish();
            }

            @Override
            public void onResponse(ABCResult response) {
                // On a reply, gid is replaced with the value from getC before launching; an error
                // or a null reply falls back to MainActivity. Either way the splash screen
                // finishes.
                if (response != null) {
                    actionIntent.putExtra("gid", response.getC());
                    startActivity(actionIntent);
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                }
                SplashActivity.this.finish();
            }
        });
    }

    private void initUUID() {
        // Asked for only after privacy consent; denial still continues startup and just adds a
        // toast.
        String[] permission = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (XXPermissions.isGranted(this, permission)) {
            // Reads the device id once the permissions are held.
            MyApplication.getImei();
            正常流程();
        } else {
            XXPermissions.with(this)
                    .permission(permission)
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // get imei
                            MyApplication.getImei();
                            正常流程();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            正常流程();
                            Util.toast(context, "请授予" +
                                    getString(R.string.app_name) + "必要的权限");
                        }

                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops a pending tick from launching screens after the activity is gone.
        // timer is null if the countdown never started.
        if (timer != null) {
            timer.cancel();
        }
        log("销毁");
        finish();
        super.onDestroy();
    }
}
