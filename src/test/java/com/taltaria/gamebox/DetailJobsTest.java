/*
 * Exercises a game's detail screen through Robolectric against LocalBox. It covers the detail's
 * tabs and lists, booking, sharing, posting a comment, questions, downloading with pause and
 * resume, and H5 play. Most tests enter as a user does, through the splash and its privacy dialog
 * to the home page and then a row of the weekly list, opening the detail from there. Every
 * activity is built by build, which records its controller so tearDown can destroy it, and
 * OkDownload tasks are removed so a download cannot carry into the next test. Here next requires
 * the very next started activity to be the named one. Asynchronous results are awaited with
 * waitFor.
 */
package com.taltaria.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.taltaria.gamebox.domain.GameDtailsCommentResult;
import com.taltaria.gamebox.fragment.GameWelfareFragment;
import com.taltaria.gamebox.ui.AnswerActivity;
import com.taltaria.gamebox.ui.BookGameFastActivity;
import com.taltaria.gamebox.ui.GameDetailActivity;
import com.taltaria.gamebox.ui.GameDownloadActivity;
import com.taltaria.gamebox.ui.LoadH5GameActivity;
import com.taltaria.gamebox.ui.LoginActivity;
import com.taltaria.gamebox.ui.MainActivity;
import com.taltaria.gamebox.ui.SplashActivity;
import com.taltaria.gamebox.util.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A game's detail, its tabs, booking and share; download or play, the download list; posting a comment. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {
    /**
     * Controllers in build order. The restore step of the first test takes the last one as the
     * detail screen.
     */
    private final List<ActivityController<?>> built = new ArrayList<>();
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        LocalBox.start();
        // Sticky events are cleared because a home-page type choice stays on the bus and would
        // otherwise reach a later test.
        EventBus.getDefault().removeAllStickyEvents();
        // Each test starts logged out. Tests that need a session call login, some of them only
        // after checking that the logged-out tap opens LoginActivity.
        MyApplication.isLogined = false;
        app = RuntimeEnvironment.getApplication();
        // Phone-state and storage permissions are granted before any screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Each task is removed by its progress tag, so a paused or finished download from this
        // test is not found by getTask later.
        for (DownloadTask task : OkDownload.getInstance().getAllTask()) OkDownload.getInstance().removeTask(task.progress.tag);
        for (ActivityController<?> c : built) c.destroy();
    }

    @Test
    public void j6GameShowsItsInfoTabsPagedCommentsWithLikesAndActivities() throws Exception {
        login();
        GameDetailActivity d = game(1);
        assertEquals("烈焰传奇", text(d.findViewById(R.id.tv_game_name)));
        assertEquals("8.6", text(d.findViewById(R.id.game_score)));
        assertEquals("[传奇, 角色] 512M 12860人在玩此游戏", text(d.findViewById(R.id.tv_game_intro)));
        assertEquals("[BT, 满V]", texts(d.findViewById(R.id.ll_benefit)));
        // the stand-in's picture, cropped to the 72dp view (the placeholder is 16 px)
        assertEquals(72, ((ImageView) d.findViewById(R.id.iv_game)).getDrawable().getIntrinsicWidth());
        TabLayout tabs = d.findViewById(R.id.tab);
        assertEquals(5, tabs.getTabCount());
        // Tab 1's badge shows the comment count, 7 before any comment is posted.
        assertEquals("7", text(tabs.getTabAt(1).getCustomView().findViewById(R.id.number)));

        assertEquals(3, data(d.findViewById(R.id.rv_pic)).size());
        RecyclerView vip = d.findViewById(R.id.rv_vip);
        assertEquals(6, data(vip).size());
        ((BaseQuickAdapter<?, ?>) vip.getAdapter()).getFooterLayout().getChildAt(0).performClick();
        assertEquals(8, data(vip).size());
        assertEquals(4, ((ViewGroup) d.findViewById(R.id.ll_guess)).getChildCount());

        RecyclerView comments = d.findViewById(R.id.fragment_comments);
        assertEquals(5, data(comments).size());
        NestedScrollView scroll = d.findViewById(R.id.scrollView);
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 1000);
        // The scroll view is measured, laid out and scrolled to its bottom, which loads the next
        // page. The list then goes from the first 5 comments to all 7.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - 1000);
        waitFor(() -> data(comments).size() == 7);
        String id = ((GameDtailsCommentResult.CBean.CommentsBean.ListsBeanX) data(comments).get(0)).getId();
        // The like count is read before the tap, so the check is an increase of exactly one.
        int good = LocalBox.server.find("comments", "id", id).get("good").getAsInt();
        row(comments, 0).findViewById(R.id.tv_good).performClick();
        LocalBox.settle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(good + 1, LocalBox.server.find("comments", "id", id).get("good").getAsInt());

        RecyclerView news = d.findViewById(R.id.jianjie_activity);
        assertEquals(3, data(news).size());
        assertEquals("端午登录送元宝，连续七天好礼不停", text(row(news, 0).findViewById(R.id.tv_title)));
        assertEquals("30", text(row(d.findViewById(R.id.djq_list), 0).findViewById(R.id.coupon_number)));

        // the welfare page's view made again, then the whole screen restored: the same game's lists, once
        Fragment welfare = welfare(d);
        // Detaching and attaching the fragment makes its view again without making a new fragment.
        d.getSupportFragmentManager().beginTransaction().detach(welfare).commitNow();
        d.getSupportFragmentManager().beginTransaction().attach(welfare).commitNow();
        LocalBox.settle();
        assertEquals(3, data(welfare.getView().findViewById(R.id.jianjie_activity)).size());
        // The last controller built is the detail screen. recreate makes a new activity whose
        // welfare page must show the lists once, not doubled.
        ActivityController<?> screen = built.get(built.size() - 1);
        screen.recreate();
        LocalBox.settle();
        View restored = welfare((GameDetailActivity) screen.get()).getView();
        assertEquals(3, data(restored.findViewById(R.id.jianjie_activity)).size());
        assertEquals(1, data(restored.findViewById(R.id.djq_list)).size());
    }

    private static Fragment welfare(GameDetailActivity d) {
        for (Fragment f : d.getSupportFragmentManager().getFragments()) {
            if (f instanceof GameWelfareFragment) return f;
        }
        throw new AssertionError("no welfare page");
    }

    @Test
    public void dealFlagAndHeaderLinksOpenTheirTabsAndBackOpensHomeAfterATypeWasChosen() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch extras ask the splash to open game 2 with the deal flag. The detail is
        // started before the home page, and its pager opens on item 3.
        splash(launch.putExtra("actionId", 3).putExtra("gid", "2").putExtra("deal", 1)).findViewById(R.id.tv_jump).performClick();
        GameDetailActivity d = build(GameDetailActivity.class, next(GameDetailActivity.class));
        main = build(MainActivity.class, next(MainActivity.class));
        ViewPager pager = d.findViewById(R.id.vp);
        assertEquals(3, pager.getCurrentItem());
        // Header links move the pager: ll_coupon to page 1 and ll_score to page 4.
        d.findViewById(R.id.ll_coupon).performClick();
        assertEquals(1, pager.getCurrentItem());
        d.findViewById(R.id.ll_score).performClick();
        assertEquals(4, pager.getCurrentItem());
        // a type chosen on the home page is still on the bus when back opens a new home
        row(main.findViewById(R.id.game_type_list), 0).performClick();
        // With a type chosen on the home page, back starts a new MainActivity that still builds
        // all five tabs.
        d.findViewById(R.id.iv_back).performClick();
        MainActivity home = build(MainActivity.class, next(MainActivity.class));
        assertEquals(5, ((TabLayout) home.findViewById(R.id.main_tab)).getTabCount());
    }

    @Test
    public void bookingTurnsTheButtonToBookedAndTheBoxKeepsIt() throws Exception {
        login();
        // game is used here for the home page it leaves in main; tv_book on that page opens the
        // booking list.
        game(1);
        main.findViewById(R.id.tv_book).performClick();
        BookGameFastActivity books = build(BookGameFastActivity.class, next(BookGameFastActivity.class));
        // Row 1 of the booking list is game 8, which shows "预约" until it is booked.
        row(books.findViewById(R.id.rv), 1).performClick();
        GameDetailActivity d = build(GameDetailActivity.class, next(GameDetailActivity.class));
        TextView button = d.findViewById(R.id.tv_download);
        assertEquals("沙城战歌 预约", text(d.findViewById(R.id.tv_game_name)) + " " + text(button));
        d.findViewById(R.id.layout_download).performClick();
        LocalBox.settle();
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已预约", text(button));
        List<JsonObject> booked = LocalBox.server.table("bookings");
        assertEquals(1, booked.size());
        assertEquals("test01 8", booked.get(0).get("username").getAsString() + " " + booked.get(0).get("gid").getAsString());
    }

    @Test
    public void j8PostedCommentShowsInTheCommentListAfterwardsLoggedOutItOpensLogin() throws Exception {
        GameDetailActivity d = game(1);
        d.findViewById(R.id.iv_comment).performClick();
        // The logged-out tap only starts LoginActivity. next asserts that and the test logs in
        // directly.
        next(LoginActivity.class);
        login();
        d.findViewById(R.id.iv_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText("攻沙很热闹，推荐");
        // Row 3 of the star list gives the score 4 that the scores table stores.
        row(dialog.findViewById(R.id.start_list), 3).performClick();
        dialog.findViewById(R.id.sumbit).performClick();
        LocalBox.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        JsonObject score = LocalBox.server.table("scores").get(0);
        assertEquals("1 4", score.get("gid").getAsString() + " " + score.get("score").getAsString());

        d.finish();
        // The same home page opens game 1 again. The badge has risen from 7 to 8 and the new
        // comment is first, under test01's nickname.
        GameDetailActivity again = fromHome(1);
        TabLayout tabs = again.findViewById(R.id.tab);
        assertEquals("8", text(tabs.getTabAt(1).getCustomView().findViewById(R.id.number)));
        View first = row(again.findViewById(R.id.fragment_comments), 0);
        assertEquals("攻沙很热闹，推荐", text(first.findViewById(R.id.tv_content)));
        assertEquals(LocalBox.server.users.get("test01").nicename, text(first.findViewById(R.id.tv_name)));
    }

    @Test
    public void shareOpensTheDialogAndCopiesTheGamesLinkLoggedOutItOpensLogin() throws Exception {
        View shareButton = game(1).findViewById(R.id.iv_share);
        shareButton.performClick();
        next(LoginActivity.class);
        login();
        shareButton.performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        ViewGroup targets = share.findViewById(R.id.ll_share);
        assertEquals("[微信, 朋友圈, QQ, QQ空间, 复制]", texts(targets));
        // Child 4 is the copy target. It closes the dialog and puts the game's jump link on the
        // clipboard.
        targets.getChildAt(4).performClick();
        assertFalse(share.isShowing());
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.startsWith(LocalBox.server.baseUrl() + "welcome/jump?gid=1&ag="));
    }

    @Test
    public void questionScreenListsTheGamesQuestions() throws Exception {
        TextView questions = game(1).findViewById(R.id.gamename);
        assertEquals("烈焰传奇 游戏问答", text(questions));
        questions.performClick();
        AnswerActivity answers = build(AnswerActivity.class, next(AnswerActivity.class));
        assertEquals("烈焰传奇 游戏问答", text(answers.findViewById(R.id.navigation_title)));
        RecyclerView rv = answers.findViewById(R.id.rv_answer);
        assertEquals(2, data(rv).size());
        assertEquals("VIP怎么领取？", text(row(rv, 0).findViewById(R.id.tv_question)));
        assertEquals("新手推荐战士，血厚好上手。", text(row(rv, 1).findViewById(R.id.tv_answer)));
    }

    @Test
    public void j7DownloadShowsProgressThenInstallAndTheListPausesAndGoesOn() throws Exception {
        // Game 2 downloads. The first tap shows the splitting text and a shade that a tap hides.
        GameDetailActivity d = game(2);
        TextView button = d.findViewById(R.id.tv_download);
        ProgressBar bar = d.findViewById(R.id.progress_download);
        assertEquals("下载", text(button));
        d.findViewById(R.id.layout_download).performClick();
        assertEquals("正在分包中...", text(button));
        View shade = d.findViewById(R.id.ll_download);
        assertEquals(View.VISIBLE, shade.getVisibility());
        shade.performClick();
        assertEquals(View.GONE, shade.getVisibility());
        waitFor(() -> text(button).startsWith("已下载"));
        // Progress is on a 0 to 10000 scale, so a value strictly inside it means the download is
        // part way through.
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < 10000);
        // the button's text is its action: a download under way pauses
        d.findViewById(R.id.layout_download).performClick();
        LocalBox.settle();
        assertEquals("继续下载", text(button));

        main.findViewById(R.id.tab_down).performClick();
        GameDownloadActivity list = build(GameDownloadActivity.class, next(GameDownloadActivity.class));
        View row = row(list.findViewById(R.id.rv_download), 0);
        assertEquals("问道仙途 暂停中", text(row.findViewById(R.id.text_name)) + " " + text(row.findViewById(R.id.text_status)));
        TextView rowButton = row.findViewById(R.id.text_button);
        rowButton.performClick();
        // "暂停" on the row button means the download is running again. The next tap pauses it, and
        // idling the looper lets both buttons show continue.
        waitFor(() -> "暂停".equals(text(rowButton)));
        rowButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("继续 继续下载", text(rowButton) + " " + text(button));
        DownloadTask task = OkDownload.getInstance().getTask("2");
        // The size is sampled after 200 ms and again after a further 500 ms. Equal values show
        // that no bytes arrive while paused.
        Thread.sleep(200);
        long paused = task.progress.currentSize;
        Thread.sleep(500);
        assertEquals(paused, task.progress.currentSize);
        rowButton.performClick();
        // After the last resume the row ends at "安装", progress reaches the full 10000 and an
        // install intent for an APK type is started.
        waitFor(() -> "安装".equals(text(rowButton)));
        assertEquals("下载完成 安装", text(row.findViewById(R.id.text_status)) + " " + text(button));
        assertEquals(10000, bar.getProgress());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void downloadWithTheBoxUnreachableSaysSplitFailed() throws Exception {
        GameDetailActivity d = game(3);
        // The server is stopped only after the detail has loaded, so just the download request
        // fails. The button stays clickable and no task is kept for game 3.
        LocalBox.server.stop();
        d.findViewById(R.id.layout_download).performClick();
        LocalBox.settle();
        assertEquals("分包失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(d.findViewById(R.id.layout_download).isClickable());
        assertNull(OkDownload.getInstance().getTask("3"));
    }

    @Test
    public void h5GamePlaysWithTheBoxsAuthCodeAnEmptyCodeIsRefusedLoggedOutItOpensLogin() throws Exception {
        // Game 7 is an H5 game, so its button reads "去玩" and plays in LoadH5GameActivity instead
        // of downloading.
        GameDetailActivity d = game(7);
        assertEquals("去玩", text(d.findViewById(R.id.tv_download)));
        d.findViewById(R.id.layout_download).performClick();
        next(LoginActivity.class);
        login();
        d.findViewById(R.id.layout_download).performClick();
        LocalBox.settle();
        Intent intent = next(LoadH5GameActivity.class);
        String url = intent.getStringExtra("url");
        // The URL must be a single line before the web view loads it unchanged.
        assertFalse(url, url.contains("\n"));
        WebView web = build(LoadH5GameActivity.class, intent).findViewById(R.id.tx_webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // the box takes the code it handed out and sends the page on to the game
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page, page.contains("/open_game_for_box/game_id/7/"));

        // the box ended the session (a login elsewhere): it hands out no code
        LocalBox.server.login(LocalBox.server.users.get("test01"));
        // With no code handed out, the tap only raises a toast and starts no screen.
        d.findViewById(R.id.layout_download).performClick();
        LocalBox.settle();
        assertEquals("校验码为空，加载失败！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The logged-in state LoginActivity leaves after a real login against the box stand-in. */
    private void login() {
        LocalBox.login(LocalBox.server.users.get("test01"));
    }

    /** The launcher activity, past the privacy dialog. */
    private SplashActivity splash(Intent launch) {
        SplashActivity splash = build(SplashActivity.class, launch);
        // The privacy dialog must be agreed to before the splash's jump works.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        return splash;
    }

    /** Through the splash to the home page, then the game's row there. */
    private GameDetailActivity game(int gid) throws Exception {
        // Goes through a fresh splash and home page, and main is replaced each time.
        splash(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).findViewById(R.id.tv_jump).performClick();
        main = build(MainActivity.class, next(MainActivity.class));
        return fromHome(gid);
    }

    /** The game's row in the home page's "本周热门" list, which holds every game in order. */
    private GameDetailActivity fromHome(int gid) throws Exception {
        RecyclerView weekly = main.findViewById(R.id.rv_weeklytwo);
        // Waits until the weekly list holds at least gid rows, since game gid is at position gid -
        // 1.
        waitFor(() -> weekly.getAdapter().getItemCount() >= gid);
        row(weekly, gid - 1).performClick();
        return build(GameDetailActivity.class, next(GameDetailActivity.class));
    }

    private <T extends Activity> T build(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // The controller is recorded before setup, so tearDown destroys it even when setup fails
        // partway.
        built.add(controller);
        controller.setup();
        LocalBox.settle();
        return controller.get();
    }

    private Intent next(Class<?> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails when the next started activity is another class. If none was started, getComponent
        // is called on null and throws.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String texts(ViewGroup group) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) list.add(text(group.getChildAt(i)));
        return list.toString();
    }

    private static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    private static View row(RecyclerView rv, int position) {
        // The list is measured and laid out at up to 20000 px high, so rows are bound.
        // findViewHolderForAdapterPosition returns null for a row that was not laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper as calls come back; a download's progress shows as it goes (about 2 s in all). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds of a 50 ms sleep and a looper idle, about 10 s. The final assert
        // fails if the condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
