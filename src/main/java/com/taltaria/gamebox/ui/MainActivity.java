/*
 * Hosts the app's five main pages in a ViewPager kept in step with a five-tab TabLayout, and runs
 * an in-app APK update. Tapping a tab moves the pager, sends an analytics event and posts a sticky
 * EventBus event with the position; swiping the pager selects the matching tab, so each path feeds
 * the other. Tabs 2 and 3 open the login screen when nobody is logged in and record the wanted tab
 * in flag, which a later sticky String event reads to move the pager there. The update path
 * enqueues a system download, then polls its progress every 100 ms through mHandler until the byte
 * count reaches the total, when the dialog label switches to the install text and a second press
 * installs the file.
 */
package com.taltaria.gamebox.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.vector.update_app.UpdateAppManager;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.dialog.MainJumpDialog;
import com.taltaria.gamebox.dialog.UpdateDialog;
import com.taltaria.gamebox.domain.EventBean;
import com.taltaria.gamebox.domain.EventType;
import com.taltaria.gamebox.domain.MessageReadBean;
import com.taltaria.gamebox.domain.SlideResult;
import com.taltaria.gamebox.fragment.DealFragment;
import com.taltaria.gamebox.fragment.FindFragment;
import com.taltaria.gamebox.fragment.TabFragment;
import com.taltaria.gamebox.fragment.UserFragment;
import com.taltaria.gamebox.fragment.WebWelfareFragment;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.network.NetWork;
import com.taltaria.gamebox.network.OkHttpClientManager;
import com.taltaria.gamebox.util.APPUtil;
import com.taltaria.gamebox.util.DownloadBroadcast;
import com.taltaria.gamebox.util.LiveEventBus;
import com.taltaria.gamebox.util.LogUtils;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.UpdateAppHttpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    private ViewPager mViewPager;
    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private TabLayout mainTab;
    private TabFragment tabFragment;
    private Context context;
    /**
     * Tab index, 2 or 3, that a logged-out user tried to open; it starts at 0, and getCurrent acts
     * only on 2 or 3. Nothing in this class clears it after use.
     */
    private int flag;
    /**
     * Receiver registered in download(), built with the destination APK file.
     */
    private DownloadBroadcast mDownloadBroadcast;
    private long mDownloadId = 0;// 下载的ID
    /**
     * Taken from the update dialog; it stays null until initUpdateDialog runs, which is why
     * handleMessage checks it.
     */
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        log("启动结束");

        context = this;

        // Sticky String and MessageReadBean events that were already posted are delivered during
        // this call; getCurrent does nothing at that point because flag still starts at 0.
        EventBus.getDefault().register(this);

        ImmersionBar.with(this).statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f).init();


        //底部导航栏颜色
        ImmersionBar.with(this).navigationBarColor(R.color.common_white);

        // initView must run before initData, because initData sets the adapter on the pager that
        // initView finds.
        initView();

        initData();
    }

    private void initView() {
        mViewPager = findViewById(R.id.vp_content);
        mainTab = this.findViewById(R.id.main_tab);
        initTab();
    }

    private void initTab() {
        mainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override//选中
            public void onTabSelected(TabLayout.Tab tab) {

                // Posted sticky, so a subscriber that registers later still receives the last
                // selected position.
                EventBus.getDefault().postSticky(new EventBean(EventType.首页切换, tab.getPosition()));

                switch (tab.getPosition()) {
                    case 0:
                        mViewPager.setCurrentItem(0);
                        MobclickAgent.onEvent(MainActivity.this, "TabFragment");
                        break;
                    case 1:
                        mViewPager.setCurrentItem(1);
                        MobclickAgent.onEvent(MainActivity.this, "FindFragment");
                        break;
                    case 2:
                        // Without a login the tab shows as selected but the pager does not move;
                        // flag keeps the target so getCurrent can move the pager after login.
                        if (!MyApplication.isLogined) {
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                            flag = 2;
                        } else {
                            mViewPager.setCurrentItem(2);
                            MobclickAgent.onEvent(MainActivity.this, "WebWelfareFragment");
                            // Tells the welfare page, through LiveEventBus, that it was shown; tab
                            // 4 does the same with "userinfo".
                            LiveEventBus.get().with("welfare").postValue(true);
                        }
                        break;
                    case 3:
                        if (!MyApplication.isLogined) {
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                            flag = 3;
                        } else {
                            mViewPager.setCurrentItem(3);
                            MobclickAgent.onEvent(MainActivity.this, "DealFragment");
                        }
                        break;
                    case 4:
                        mViewPager.setCurrentItem(4);
                        MobclickAgent.onEvent(MainActivity.this, "UserFragment");
                        LiveEventBus.get().with("userinfo").postValue(true);
                        break;
                }
            }

            @Override//未选中
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override//已经选中
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Expects the layout to declare at least five tabs; each gets the custom view, and the
        // tab's own title and icon are copied into it.
        for (int i = 0; i < 5; i++) {
            TabLayout.Tab tabAt = mainTab.getTabAt(i);
            tabAt.setCustomView(R.layout.main_tab_layout);
            TextView view = (TextView) tabAt.getCustomView().findViewById(R.id.tv_tab);
            view.setText(tabAt.getText());
            ImageView imageView = (ImageView) tabAt.getCustomView().findViewById(R.id.iv_tab);
            imageView.setImageDrawable(tabAt.getIcon());
            // Icon-only tabs hide the empty label so it takes no space.
            if (TextUtils.isEmpty(view.getText())) {
                view.setVisibility(View.GONE);
            }
            // The first tab's view gets its own click listener, which replaces the tab view's
            // normal select-on-click. A tap while page 0 is already shown posts "mainTop"; any
            // other tap has to call select() itself.
            if (i == 0) {
                ((View) tabAt.getCustomView().getParent()).setOnClickListener(v -> {
                    if (mViewPager.getCurrentItem() == 0) {
                        LiveEventBus.get().with("mainTop").postValue(true);
                    } else {
                        tabAt.select();
                    }

                });
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();


        // Sends the first tab's analytics event on every resume, whichever page is showing.
        MobclickAgent.onEvent(MainActivity.this, "TabFragment");
    }

    private void initData() {
        // This order fixes page indexes 0 to 4, which both listeners switch on.
        mFragments = new ArrayList<Fragment>();
        tabFragment = new TabFragment();
        mFragments.add(tabFragment);
        mFragments.add(new FindFragment());
        mFragments.add(new WebWelfareFragment());
        mFragments.add(new DealFragment());
        mFragments.add(new UserFragment());
        //适配器
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                LogUtils.e("Main实例化fragment" + position);
                return super.instantiateItem(container, position);
            }
        };
        mViewPager.setAdapter(mAdapter);
        // With five pages, a limit of 4 keeps every fragment attached once created, so each is
        // instantiated once at start instead of on each switch.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            // Selecting the tab re-enters onTabSelected. Its setCurrentItem is for the page
            // already shown, so it dispatches nothing and the two listeners do not loop.
            @Override
            public void onPageSelected(int position) {

                switch (position) {
                    case 0:
                        mainTab.getTabAt(0).select();

                        break;
                    case 1:
                        mainTab.getTabAt(1).select();
                        break;
                    case 2:
                        // Swiping onto page 2 while logged out opens the login screen. Page 2
                        // stays showing, the tab is unchanged and flag is not set.
                        if (!MyApplication.isLogined) {
                            startActivity(new Intent(MainActivity.this, LoginActivity.class));
                        } else {
                            LiveEventBus.get().with("welfare").postValue(true);
                            mainTab.getTabAt(2).select();
                        }

                        break;
                    case 3:
                        mainTab.getTabAt(3).select();

                        break;
                    case 4:
                        mainTab.getTabAt(4).select();

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A "pay" flag in the launch intent opens page 3 directly. setCurrentItem fires
        // onPageSelected, which selects tab 3 and so runs the same login check as a tap.
        if (getIntent().getStringExtra("flag") != null && getIntent().getStringExtra("flag").equals("pay")) {
            mViewPager.setCurrentItem(3);
        }
        updateVersion();
    }

    /**
     * app版本更新
     */
    private void updateVersion() {
        HttpUrl.getMode();
        APPUtil.getAgentId(this);
        APPUtil.getVersionCode(this);
        // The request URL is whatever HttpUrl.getMode() returns, plus "update/versionCode" and two
        // query values: the agent id as pid and the installed version code as android_version.
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(this)
                //更新地址
                .setUpdateUrl(HttpUrl.getMode() + "update/versionCode" + "?pid=" + APPUtil.getAgentId(this) + "&android_version=" + APPUtil.getVersionCode(this))
                .setHttpManager(new UpdateAppHttpUtil(this))
                .build()
                .update();
    }

    /**
     * Shows a dialog for the first entry only; a null or empty list shows nothing, and errors are
     * only logged.
     */
    private void showMainAdv() {
        NetWork.getInstance().MainJump(new OkHttpClientManager.ResultCallback<List<SlideResult>>() {

            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.toString());
            }

            @Override
            public void onResponse(List<SlideResult> slideResults) {
                if (slideResults != null && slideResults.size() > 0)
                    new MainJumpDialog((FragmentActivity) context, slideResults.get(0)).show();
            }
        });
    }

    //***************************************app更新***************************************//

    /**
     * 应用更新
     */
    private UpdateDialog updateDialog;
    /**
     * The dialog's download label also holds state: when it already shows the install string,
     * download() installs instead of downloading.
     */
    private TextView tvProgress;

    /**
     * Needs initUpdateDialog to have run first, because tvProgress is read right away.
     */
    public void download(String url) {


        String download = "游戏盒子.apk";
        String appFileName = download;


        // Matches the text handleMessage sets when the downloaded bytes reach the total, so the
        // next button press installs the file already on disk.
        if (getResources().getString(R.string.install).equals(tvProgress.getText())) {
            APPUtil.installApk(this, new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), appFileName));
            return;
        }

        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(appFileName);
        request.setMimeType("application/vnd.android.package-archive");

        //设置下载到外部目录
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), appFileName);

        //判断文件是否存在，如果存在就删除（即先把之前下载的删除掉）
        if (file.exists()) {
            // Removing the old copy lets the new download keep the same file name. That name is
            // where the install call and the receiver look; otherwise the download manager may
            // save the file under a changed name.
            file.delete();
        }

        request.setDestinationInExternalFilesDir(MainActivity.this,
                Environment.DIRECTORY_DOWNLOADS, appFileName);

        //开始下载
        mDownloadId = downloadManager.enqueue(request);

        //开始监听更新进度
        startQuery();

        //注册APP更新下载完成广播
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Besides completion, the receiver also gets notification-click and view-downloads
        // broadcasts.
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        intentFilter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        // The receiver is given the destination file.
        mDownloadBroadcast = new DownloadBroadcast(file);
        registerReceiver(mDownloadBroadcast, intentFilter);

    }


    /**
     * Builds and shows the dialog, then keeps its progress bar and label so handleMessage and
     * download() can update them. The button runs download(downUrl) and turns any exception into a
     * toast about storage permission.
     */
    private void initUpdateDialog(String downUrl, String remark, boolean isForce) {
        updateDialog = new UpdateDialog(this, isForce)
                .setText(remark)
                .setListener(() -> {
                    try {

                        download(downUrl);
                    } catch (Exception e) {
                        Toast.makeText(context, "更新失败，请检查读取存储卡权限是否开启", Toast.LENGTH_LONG).show();
                    }
                });
        progressBar = updateDialog.getProgressBar();
        tvProgress = updateDialog.getTvDownload();
        updateDialog.show();
    }

    /**
     * A single shared instance, so removeCallbacks can cancel the pending repost by identity.
     */
    private final QueryRunnable mQueryProgressRunnable = new QueryRunnable();

    private void startQuery() {
        // mDownloadId stays 0 until enqueue returns an id, so polling starts only for a real
        // download.
        if (mDownloadId != 0) {
            mHandler.post(mQueryProgressRunnable);
        }
    }

    /**
     * Re-posts itself every 100 ms until handleMessage sees downloaded equal to total, or the
     * activity is destroyed, and removes it.
     */
    private class QueryRunnable implements Runnable {
        @Override
        public void run() {
            queryState();
            //每100毫秒刷新一次数据
            mHandler.postDelayed(mQueryProgressRunnable, 100);
        }
    }

    /**
     * Reads the download's bytes so far and total size from the download manager and hands them to
     * mHandler as message 1001. A missing cursor or an empty result shows a toast and finishes the
     * activity.
     */
    private void queryState() {
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(new DownloadManager.Query()
                .setFilterById(mDownloadId));
        if (cursor == null) {
            Toast.makeText(MainActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            if (!cursor.moveToFirst()) {
                Toast.makeText(MainActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                finish();
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                return;
            }
            // Both sizes are read as int so they fit the message's int fields arg1 and arg2.
            int downloadBytes = cursor.getInt(cursor
                    .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int totalBytes = cursor.getInt(cursor
                    .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            //下载进度
            Message message = Message.obtain();
            // The total size column is -1 until the size is known, so no progress is sent before
            // then; this also keeps handleMessage from dividing by zero.
            if (totalBytes > 0) {
                message.what = 1001;
                message.arg1 = downloadBytes;
                message.arg2 = totalBytes;
                mHandler.sendMessage(message);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Time of the last back press that showed the hint; 0 means none yet, so the first press
     * always shows it.
     */
    private long exitTime = 0;

    @Override//设置回退
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A second press within 2000 ms of the hint exits. For example, presses at 0 and 1500
            // ms exit, while presses at 0 and 2500 ms show the hint again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // Flushes analytics first, because System.exit ends the whole process rather than
                // finishing this activity.
                MobclickAgent.onKillProcess(this);
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created on the main thread, so its messages and the polling runnable run there and can touch
     * views.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {//1001下载进度
                if (progressBar != null) {
                    progressBar.setProgress(msg.arg1);//设置当前进度
                    progressBar.setMax(msg.arg2);//设置总进度
                    if (tvProgress != null) {
                        // Equal counts mean the download is complete: the label switches to the
                        // install text that download() checks, and polling stops.
                        if (msg.arg1 == msg.arg2) {
                            tvProgress.setText(getResources().getString(R.string.install));
                            mHandler.removeCallbacks(mQueryProgressRunnable);
                        } else {
                            // Integer division floors: 1000 of 3000 bytes gives 33%. The product
                            // is a long, as bytes times 100 passes int's range above 21 MB.
                            int progress = (int) (msg.arg1 * 100L / msg.arg2);

                            tvProgress.setText(progress + "%");
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the polling loop so it does not repost after the activity is gone.
        mHandler.removeCallbacks(mQueryProgressRunnable);
    }

    /**
     * Sticky, so the last read state posted before this activity registered is still delivered;
     * only an unread state is logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getData(MessageReadBean messageReadBean) {
        boolean isRead = messageReadBean.isRead();
        if (!isRead) {
            LogUtils.e("有未读消息");
        }
    }

    /**
     * Receives every String posted on EventBus, whatever its content. It moves the pager to the
     * tab saved in flag when a logged-out user tried to open tab 2 or 3, and does nothing
     * otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getCurrent(String a) {
        if (flag == 2) {
            mViewPager.setCurrentItem(2);
        } else if (flag == 3) {
            mViewPager.setCurrentItem(3);
        }

    }
}
