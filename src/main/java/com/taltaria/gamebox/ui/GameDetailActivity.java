/*
 * Shows one game's detail page and drives its main action button. onCreate reads the gid extra and
 * wires the header, link buttons and scroll tinting, then initView calls initData. initData
 * fetches the game detail; its response sets the button label and type, builds the five tab
 * fragments, attaches pager and tabs, and refreshes download state. Clicks branch on booking and
 * type: book the game, open an H5 game, open a third-party link, or run an OkDownload task keyed
 * by gid. The download flow treats the button's own text as its state: updateProgress writes
 * labels, and onClickDownload and doNeedPermissionAction read them back to pick pause, resume,
 * install or start.
 */
package com.taltaria.gamebox.ui;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.umeng.analytics.MobclickAgent;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.databinding.ActivityGameDetailBinding;
import com.taltaria.gamebox.dialog.ShareDialog;
import com.taltaria.gamebox.domain.ABResult;
import com.taltaria.gamebox.domain.ApkModel;
import com.taltaria.gamebox.domain.GameDetail;
import com.taltaria.gamebox.domain.NewDownloadBean;
import com.taltaria.gamebox.fragment.CommentsFragment;
import com.taltaria.gamebox.fragment.GameDealFragment;
import com.taltaria.gamebox.fragment.GameDetailsNewServerFragment;
import com.taltaria.gamebox.fragment.GameIntroduceFragment;
import com.taltaria.gamebox.fragment.GameWelfareFragment;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MCUtils;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnClickListener so one switch in onClick serves several views. mGameDetail stays null
 * until the detail request succeeds, so handlers that need it return early before then.
 */
public class GameDetailActivity extends BaseActivity implements View.OnClickListener {

    private ActivityGameDetailBinding mBinding;

    /**
     * Order must match the fragment list built in initData. initTab shows the comment badge only
     * at index 1, onClick jumps to indexes 1 and 4, and the isDeal extra selects index 3.
     */
    private final String[] tabName = {"介绍", "评论", "活动/攻略", "交易", "开服"};
    private List<Fragment> mFragments;
    private com.taltaria.gamebox.domain.GameDetail mGameDetail;
    /**
     * Set in initData from sdk_version: 3 when it is 3, 5 when it is 5, otherwise 0; onClick
     * branches on these three values.
     */
    private int type;//记录点击类型，分包或者去玩
    /**
     * Copied from getIs_h5_mirco. With type 3, zero means the game is played through an H5 URL,
     * and any other value sends the click to the APK download flow.
     */
    private int mirco;
    private AppBarLayout app_bar;
    private FragmentPagerAdapter mAdapter;
    private String gamename = null, gid, h5_url,video_url,video_pic;
    private RelativeLayout rl_go_play;
    /**
     * flag is true only when the Intent carried a gid, and it sends back navigation to
     * MainActivity. booking is true when a "book" extra exists; it replaces the download action
     * with booking and makes updateUIDownload skip its work.
     */
    private boolean flag, booking = false;
    private ImageView iv_picheader;
    private LinearLayout ll_download;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_game_detail);
        // Without this extra gid stays null for the first request; initData later overwrites it
        // with the id the server returns.
        if (getIntent().getStringExtra("gid") != null) {
            gid = getIntent().getStringExtra("gid");
            flag = true;
        }
        // Gives the layout a non-null empty game to bind against until the fetch response replaces
        // it.
        mBinding.setIsH5(false);
        mBinding.setGame(new GameDetail.CBean());
        LogUtils.e("康康gid:" + gid);
        immersion(R.color.transparent, false);
        iv_picheader = findViewById(R.id.iv_picheader);
        ll_download = findViewById(R.id.ll_download);
        // The overlay is shown by doNeedPermissionAction when a fresh download starts; tapping it
        // only hides it and does not cancel the download.
        ll_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ll_download.getVisibility() == View.VISIBLE) {
                    ll_download.setVisibility(View.GONE);
                }
            }
        });
        rl_go_play = findViewById(R.id.rl_go_play);
        app_bar = findViewById(R.id.app_bar);
        // The offset is zero when expanded and negative while collapsing, so its absolute value
        // over the scroll range gives a 0..1 fraction. That fraction is eased and then blended
        // from fully transparent (0) to green. Example: range 400 and offset -200 give 0.5, the
        // ease-in-out curve keeps 0.5, and bar and status bar get green at half alpha.
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                int newOffset = i < 0 ? -i : i;
                Interpolator interpolator = new AccelerateDecelerateInterpolator();
                float f = interpolator.getInterpolation(newOffset / (float) appBarLayout.getTotalScrollRange());
                int color = (int) new ArgbEvaluator().evaluate(f, 0,
                        getResources().getColor(R.color.common_base_green));
                mBinding.bar.setBackgroundColor(color);
                getWindow().setStatusBarColor(color);
            }
        });


        // When opened without a gid extra the page just closes. Otherwise MainActivity is started
        // and this activity is left on the stack.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!flag) {
                    GameDetailActivity.this.finish();
                } else {
                    startActivity(new Intent(GameDetailActivity.this, MainActivity.class));
                }
            }
        });
        // This link and the next one open the same server-schedule page. Each web link puts the
        // current gid into the query string when tapped, so after the fetch it uses the server id.
        findViewById(R.id.tv_service_time).setOnClickListener(view -> {
            Util.skipWebWithLogin(this, WebActivity.class, "开服表", HttpUrl.Weburl + "gamedetails/gameDetailServer?comtype=andriod&gid=" + gid);
        });
        findViewById(R.id.tv_service_state).setOnClickListener(view -> {
            Util.skipWebWithLogin(this, WebActivity.class, "开服表", HttpUrl.Weburl + "gamedetails/gameDetailServer?comtype=andriod&gid=" + gid);
        });
        // Only this link also passes gid as a separate argument to skipWebWithLogin.
        findViewById(R.id.ll_rebate).setOnClickListener(view -> {
            Util.skipWebWithLogin(this, WebActivity.class, "返利活动", HttpUrl.Weburl + "gamedetails/gameDetailFanliListView?comtype=andriod&gid=" + gid, gid);
        });
        findViewById(R.id.ll_cash_coupon).setOnClickListener(view -> {
            Util.skipWebWithLogin(this, WebActivity.class, "代金券", HttpUrl.Weburl + "gamedetails/gameDetailCoupon?comtype=andriod&gid=" + gid);
        });
        findViewById(R.id.ll_gift_bag).setOnClickListener(view -> {
            Util.skipWebWithLogin(this, WebActivity.class, "礼包", HttpUrl.Weburl + "gamedetails/gameDetailGiftListView?comtype=andriod&gid=" + gid);
        });
        // Starts the detail request. The views it touches must already be looked up above.
        initView();
        //booking
        if (getIntent().getStringExtra("book") != null) {
            // This label is set before the fetch returns. The response first overwrites it with
            // play or download, then restores the booking label from the same extra.
            booking = true;
            // A value of "1" shows the already-booked label; any other value shows the plain
            // booking label.
            String text = getIntent().getStringExtra("book").equals("1") ? "已预约" : "预约";
            mBinding.tvDownload.setText(text);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes the activity. When flag is set, MainActivity is
        // also launched.
        if (!flag) {
            GameDetailActivity.this.finish();
        } else {
            startActivity(new Intent(GameDetailActivity.this, MainActivity.class));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores null if the fetch has not returned yet. The value must be Serializable, which
        // putSerializable requires.
        outState.putSerializable("GameData", mGameDetail);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs before onResume, so updateUIDownload can use the restored detail even before the
        // new request from onCreate answers.
        mGameDetail = (GameDetail) savedInstanceState.getSerializable("GameData");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the task state each time the page returns to the foreground, for example after
        // the installer closes. It does nothing while booking or before a detail is loaded.
        updateUIDownload();
    }

    private void initView() {
        // A max of 10000 lets fraction*10000 keep two decimal places of percent. A full bar is
        // also used when no task exists.
        mBinding.progressDownload.setMax(10000);
        setViewFitsSystemWindowsF(mBinding.bar);
        mBinding.vp.setCurrentItem(0);//从第一个介绍页开始
        // A limit of 4 keeps all five tab fragments alive, so switching tabs does not recreate
        // them.
        mBinding.vp.setOffscreenPageLimit(4);
        initData();
    }

    private void initTab() {
        // Must run after the pager adapter is set, because tabs are created from the adapter's
        // pages. It reads mGameDetail, so it is only called from the fetch response.
        mBinding.tab.setupWithViewPager(mBinding.vp);
        for (int i = 0; i < tabName.length; i++) {
            TabLayout.Tab tab = mBinding.tab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.game_tab_custom_view);
                TextView textView = tab.getCustomView().findViewById(R.id.text);
                textView.setText(tabName[i]);
                TextView number = tab.getCustomView().findViewById(R.id.number);
                // The badge is shown only on the comments tab and only for a non-zero count. For
                // example, 150 shows "99+", 42 shows "42", and 0 leaves it invisible.
                if (i != 1 || mGameDetail.getC().getCommentsnum() == 0) {
                    number.setVisibility(View.INVISIBLE);
                } else {
                    if (mGameDetail.getC().getCommentsnum() > 99) {
                        number.setText("99+");
                    } else {
                        number.setText(String.valueOf(mGameDetail.getC().getCommentsnum()));
                    }
                }
                // The pager starts on page 0, so the first tab is made bold by hand. After that
                // the selection listener toggles bold.
                if (i == 0) {
                    textView.getPaint().setFakeBoldText(true);
                }
            }
        }
        // Each tab was given a custom view in the loop above, which these callbacks rely on when
        // they read the text view.
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中时字体加粗
                TextView textView = tab.getCustomView().findViewById(R.id.text);
                textView.getPaint().setFakeBoldText(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //非选中时取消加粗
                TextView textView = tab.getCustomView().findViewById(R.id.text);
                textView.getPaint().setFakeBoldText(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    private void initData() {
        // Sends gid together with the device imei and phone type. The callback does all page
        // setup, so nothing below works until it succeeds.
        NetWork.getInstance().getGameDetailsUrl(false, gid, MyApplication.imei, MyApplication.phoneType,
                new OkHttpClientManager.ResultCallback<com.taltaria.gamebox.domain.GameDetail>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("error", e.toString());
                        Toast.makeText(context, "获取游戏信息失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(final com.taltaria.gamebox.domain.GameDetail gameDetail) {
                        // A missing body or missing game object only shows a toast. mGameDetail
                        // stays null, and later handlers keep returning early.
                        if (gameDetail == null || gameDetail.getC() == null) {
                            Toast.makeText(context, "获取游戏信息失败", Toast.LENGTH_SHORT).show();
                        } else {
                            Map<String, Object> map = new HashMap<>();
                            map.put("gamename", gameDetail.getC().getGamename());
                            // Reports a game_detail analytics event tagged with the game name.
                            MobclickAgent.onEventObject(GameDetailActivity.this, "game_detail", map);
                            mirco = gameDetail.getC().getIs_h5_mirco();
                            // Picks type and label from sdk_version. For 3, a mirco of 0 shows the
                            // play label and anything else shows download; 5 always shows play;
                            // every other version shows download with type 0.
                            if (gameDetail.getC().getSdk_version() == 3) {
                                if (mirco == 0) {
                                    mBinding.tvDownload.setText("去玩");
                                }else {
                                    mBinding.tvDownload.setText("下载");
                                }
                                type = 3;
                            } else if (gameDetail.getC().getSdk_version() == 5) {
                                type = 5;
                                mBinding.tvDownload.setText("去玩");
                            } else {
                                type = 0;
                                mBinding.tvDownload.setText("下载");
                            }
                            // Booking takes priority, so it overwrites the label chosen just
                            // above.
                            if (booking) {
                                mBinding.tvDownload.setText(getIntent().getStringExtra("book").equals("1") ? "已预约" : "预约");
                            }
                            // mGameDetail is set before the fragments are built, so the comments
                            // callback and updateUIDownload can see it.
                            mGameDetail = gameDetail;
                            mBinding.setGame(gameDetail.getC());
                            gamename = gameDetail.getC().getGamename();
                            h5_url = gameDetail.getC().getH5_url();
                            video_pic = gameDetail.getC().getVideolists().getPic();
                            video_url = gameDetail.getC().getVideolists().getUrl();
                            mBinding.tvTitle.setText(gamename);
                            // Replaces gid with the server's id as a string. Download tasks, web
                            // links and fragments all key off this value from here on.
                            gid = gameDetail.getC().getId() + "";

                            // Fragment order matches tabName: intro, comments, welfare, deal, new
                            // servers.
                            mFragments = new ArrayList<>();
                            mFragments.add(GameIntroduceFragment.getInstance(gid, mGameDetail,false));
                            // Posts the detail as a sticky EventBus event before starting
                            // AnswerActivity, so a subscriber that registers after launch still
                            // receives it. It does nothing while no detail is loaded.
                            mFragments.add(CommentsFragment.getInstance(gid, false, () -> {
                                if (mGameDetail == null) {
                                    return;
                                }
                                Intent intent = new Intent(context, AnswerActivity.class);
                                intent.putExtra("gid", gid);
                                EventBus.getDefault().postSticky(mGameDetail);
                                startActivity(intent);
                            }, gamename));
                            mFragments.add(GameWelfareFragment.newInstance(gid,false));
                            mFragments.add(GameDealFragment.getInstance(gamename, false));
                            mFragments.add(GameDetailsNewServerFragment.getInstance(gid, false));
                            // Pages come from the prebuilt list, so getItem returns the same
                            // fragment instances rather than new ones.
                            mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                                @Override
                                public Fragment getItem(int i) {
                                    return mFragments.get(i);
                                }

                                @Override
                                public int getCount() {
                                    return mFragments.size();
                                }

                                @Override
                                public Object instantiateItem(ViewGroup container, int position) {
                                    LogUtils.e("实例化fragment" + position);
                                    return super.instantiateItem(container, position);
                                }
                            };
                            mBinding.vp.setAdapter(mAdapter);
                            initTab();
                            // This event is not sticky, so only subscribers already registered,
                            // such as fragments created by this point, receive it.
                            EventBus.getDefault().post(gameDetail);
                            // Called now because mGameDetail was null during onResume's earlier
                            // call.
                            updateUIDownload();
                            // An isDeal extra opens the page directly on the deal tab at index 3.
                            if (getIntent().getBooleanExtra("isDeal", false)) {
                                mBinding.tab.getTabAt(3).select();
                            }
                        }
                    }
                });
    }



    @Override
    public void onClick(View v) {
        // Ignores clicks when the binding holds no game.
        if (mBinding.getGame() == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_comment:
                // Logged-in users get the comment composer, set up for this gid as a non-H5 game;
                // others are sent to login.
                if (MyApplication.isLogined) {
                    SendCommentActivity sendComment = new SendCommentActivity(this);
                    sendComment.seth5(false, gid);
                    sendComment.show();
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.iv_share:
                if (MyApplication.isLogined) {
                    // The shared link combines the game id with this install's agent id.
                    new ShareDialog(this)
                            .setTitle(mBinding.getGame().getGamename())
                            .setDescribe(mBinding.getGame().getGamenotice())
                            .setImgUrl(mBinding.getGame().getPic1())
                            .setUrl(HttpUrl.URL_RELEASE + "welcome/jump?gid=" + gid + "&ag=" + APPUtil.getAgentId(context))
                            .show();
                } else {
                    Util.skip(this, LoginActivity.class);
                }
                break;
            case R.id.layout_download:
                // Ignores the action button until the detail has loaded.
                if (mGameDetail == null) {
                    break;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("game_id", mGameDetail.getC().getId() + "");
                MobclickAgent.onEventObject(this, "game_download", map);
                // In booking mode the button only books, whatever the game's type.
                if (booking) {
                    bookGame();
                } else {
                    // H5-type games need login before either playing or downloading.
                    if (type == 3) {
                        if (!MyApplication.isLogined) {
                            Util.skip(this, LoginActivity.class);
                            return;
                        }
                        if (mirco == 0) {
                            // Passes both the H5 base URL and a launch URL built from gid and the
                            // agent id.
                            MCUtils.getAuthCodePlayH5Game(this, h5_url, h5_url +
                                    "/mobile/game/open_game_for_box/game_id/" + gid + "/pid/" + APPUtil.getAgentId(MyApplication.getContext()));
                            MobclickAgent.onEvent(this, "H5Url");
                        } else {
                            onClickDownload();
                            MobclickAgent.onEvent(this, "H5Download");
                        }
                    } else if (type == 5) {
                        MobclickAgent.onEvent(this, "Tripartite");
                        // Third-party games ask the server for a download address and then hand it
                        // to whatever app handles ACTION_VIEW.
                        NetWork.getInstance().requestDownLoadUriNew(mGameDetail.getC().getId() + "", APPUtil.getAgentId(context), new OkHttpClientManager.ResultCallback<NewDownloadBean>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                e.printStackTrace();
                                LogUtils.e("---------------DownLoadError-----------------");
                                // The button is made clickable again on both error and response.
                                mBinding.layoutDownload.setClickable(true);
                            }

                            @Override
                            public void onResponse(NewDownloadBean result) {
                                mBinding.layoutDownload.setClickable(true);
                                if (result == null) return;
                                // A negative code in a means failure, and b carries the message.
                                // Otherwise c must be an http(s) URL before it is opened.
                                if (Integer.parseInt(result.getA()) < 0) {
                                    Toast.makeText(context, result.getB(), Toast.LENGTH_LONG).show();
                                } else {
                                    try {
                                        String url = result.getC();
                                        if (result.getC() != null && url.startsWith("http")) {
                                            if (url != null) {
                                                //跳转第三方下载
                                                if (MyApplication.isLogined) {
                                                    Intent intent = new Intent();
                                                    intent.setAction(Intent.ACTION_VIEW);
                                                    intent.setData(Uri.parse(result.getC()));
                                                    startActivity(intent);
                                                } else {
                                                    Util.skip(GameDetailActivity.this, LoginActivity.class);
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        });
                    } else {
                        // Every other sdk_version goes through the in-app APK download flow.
                        MobclickAgent.onEvent(this, "APKDownload");
                        onClickDownload();
                    }
                }
                break;
            case R.id.ll_coupon:
                // Both jumps scroll the pager smoothly: this one to the comments page at index 1,
                // ll_score to the new-servers page at index 4.
                mBinding.vp.setCurrentItem(1,true);
                break;
            case R.id.tv_cloud:
                Util.toast(this, "需要实际配置参数，请联系客服");
                break;
            case R.id.ll_score:
                mBinding.vp.setCurrentItem(4,true);
                break;
            default:
                break;
        }
    }

    private void bookGame() {
        NetWork.getInstance().bookingGame(gid, new OkHttpClientManager.ResultCallback<com.taltaria.gamebox.domain.ABResult>() {
            @Override
            public void onResponse(ABResult result) {
                if (result == null) {
                    return;
                }
                Toast.makeText(context, result.getB(), Toast.LENGTH_SHORT).show();
                // The server message is always toasted. Only a code of "1" switches the button to
                // the already-booked label.
                if ("1".equals(result.getA())) {
                    mBinding.tvDownload.setText("已预约");
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "预约失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 查找目标游戏是否处于下载状态
     */
    private void updateUIDownload() {
        // The download task shares its key with gid, so this must run after gid holds the server
        // id.
        if (booking || mGameDetail == null) {
            return;
        }
        DownloadTask task = OkDownload.getInstance().getTask(gid);
        if (task != null) {
            updateProgress(task.progress);
            // A listener is added only while the task is loading, so live progress resumes after
            // the page returns. Paused or finished tasks just get their label drawn once.
            if (task.progress.status == Progress.LOADING) {
                task.register(new GameDownloadListener(gid));
            }
        } else {
            // With no task the bar is drawn full, so only the label shows state.
            mBinding.progressDownload.setProgress(10000);
        }
    }

    /**
     * 更新游戏下载进度
     */
    private void updateProgress(Progress progress) {
        // extra1 holds the ApkModel attached in startDownload. The FINISH branch reads its
        // packagename.
        ApkModel apkModel = (ApkModel) progress.extra1;
        // For example, a fraction of 0.4567 sets the bar to 4567 of 10000.
        mBinding.progressDownload.setProgress((int) (progress.fraction * 10000));
        switch (progress.status) {
            // Not started, paused and failed all fall through to the same resume label, which
            // doNeedPermissionAction reads to restart the task.
            case Progress.NONE:
                //未下载
            case Progress.PAUSE:
                //下载已暂停
            case Progress.ERROR:
                //下载错误
                mBinding.tvDownload.setText("继续下载");
                break;
            case Progress.LOADING:
                //正在下载
                mBinding.tvDownload.setText(String.format("已下载%.2f%%", progress.fraction * 100));
                break;
            case Progress.WAITING:
                //等待下载
                mBinding.tvDownload.setText("等待");
                break;
            case Progress.FINISH:
                //下载完成
                if (APPUtil.isAPPInstalled(this, apkModel.packagename)) {
                    mBinding.tvDownload.setText("打开");
                } else {
                    if (APPUtil.isApkFileExit(progress.filePath)) {
                        mBinding.tvDownload.setText("安装");
                    } else {
                        OkDownload.getInstance().removeTask(gid);
                        mBinding.tvDownload.setText("下载");
                    }
                }
                break;
            default:
        }
    }

    private void onClickDownload() {
        if (mGameDetail == null) {
            return;
        }
        // The visible label is the only download state this flow keeps, so every label written
        // elsewhere must match the strings compared here and in doNeedPermissionAction.
        String status = mBinding.tvDownload.getText().toString();

        if (status.contains("已下载") || status.equals("等待")) {
            // Pauses the task for both the downloading and the waiting labels.
            // doNeedPermissionAction then matches neither label, so only the pause takes effect.
            OkDownload.getInstance().getTask(gid).pause();
        } else if (status.equals("打开")) {
        }
        doNeedPermissionAction(status);
    }

    private void doNeedPermissionAction(String status) {
        // The plain download label starts a new request. Resume restarts the existing task with a
        // fresh listener. Install uses the file path stored on the task.
        if (status.equals("下载")) {
            ll_download.setVisibility(View.VISIBLE);
            startDownload();
        } else if (status.equals("继续下载")) {
            OkDownload.getInstance().getTask(gid).register(new GameDownloadListener(gid)).start();
        } else if (status.equals("安装")) {
            DownloadTask task = OkDownload.getInstance().getTask(gid);
            APPUtil.installApk(this, new File(task.progress.filePath));
        }
    }

    private void startDownload() {
        if (mGameDetail == null) {
            return;
        }
        // Blocks repeat taps while the server prepares the package. Both callbacks make the button
        // clickable again and reset the label to download.
        mBinding.layoutDownload.setClickable(false);
        mBinding.tvDownload.setText("正在分包中...");
        NetWork.getInstance().requestDownLoadUriNew(mGameDetail.getC().getId() + "", APPUtil.getAgentId(context), new OkHttpClientManager.ResultCallback<NewDownloadBean>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                LogUtils.e("---------------DownLoadError-----------------");
                Toast.makeText(context, "分包失败，请稍后再试", Toast.LENGTH_SHORT).show();
                mBinding.layoutDownload.setClickable(true);
                mBinding.tvDownload.setText("下载");
            }

            @Override
            public void onResponse(NewDownloadBean result) {
                mBinding.layoutDownload.setClickable(true);
                mBinding.tvDownload.setText("下载");
                if (result == null) return;
                // Same response contract as the third-party flow: a negative code toasts b, and c
                // must start with http.
                if (Integer.parseInt(result.getA()) < 0) {
                    Toast.makeText(context, result.getB(), Toast.LENGTH_LONG).show();
                } else {
                    try {
                        String url = result.getC();
                        if (result.getC() == null || !url.startsWith("http")) {
                            Toast.makeText(context, "分包失败，请稍后再试", Toast.LENGTH_SHORT).show();
                        } else {
                            if (url != null) {
                                // Carries the id, name, icon and URL. It is stored as extra1 so
                                // updateProgress can read it back later.
                                ApkModel model = new ApkModel();
                                model.id = mGameDetail.getC().getId() + "";
                                model.name = mGameDetail.getC().getGamename();
                                model.iconUrl = mGameDetail.getC().getPic1();
                                model.url = url;

                                GetRequest<File> request = OkGo.get(model.url);
                                // Tags the task with gid so that getTask(gid) and removeTask(gid)
                                // find it. save() records it with OkDownload, and the listener
                                // starts reporting at once.
                                OkDownload.request(gid, request)//
                                        .priority(model.priority)
                                        .extra1(model)
                                        .save()
                                        .register(new GameDownloadListener(gid))
                                        .start();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * 下载进度监听器
     */
    private class GameDownloadListener extends DownloadListener {

        /**
         * Every call site passes gid as the tag, which ties each listener to the task it was
         * created for.
         */
        public GameDownloadListener(Object tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // Each progress tick redraws both the bar and the label.
            updateProgress(progress);
        }

        @Override
        public void onError(Progress progress) {
            // Only prints the cause; this callback changes no label.
            Throwable throwable = progress.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Draws the finished state first, then starts installing the file at the task's saved
            // path.
            updateProgress(progress);
            // 下载完成自动安装
            APPUtil.installApk(GameDetailActivity.this, new File(progress.filePath));
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    public interface CommentAnswer {
        void jump();
    }
}
