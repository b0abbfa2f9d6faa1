/*
 * Checks the first path through the app: the launcher's splash and privacy dialog, the permission
 * request, the countdown and advert, and the actionId extras. After that come the main screen's
 * five tabs and their login gating, the double back key to exit, the update offer and the web
 * payment callback. Each activity is built through build, which records its controller so tearDown
 * can destroy it. Started intents are checked in order with next, while waits use until over
 * LocalBox.settle. Login state is set up directly on LocalBox, or cleared through
 * MyApplication.isLogined before each test.
 */
package com.taltaria.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.taltaria.gamebox.ui.GameDetailActivity;
import com.taltaria.gamebox.ui.LoginActivity;
import com.taltaria.gamebox.ui.MainActivity;
import com.taltaria.gamebox.ui.SplashActivity;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.web.AndroidInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The launcher, privacy dialog, splash and actionId targets; the main shell, its tabs, back and the update check. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The order matters, as the permission test expects the app to ask for these exact names in
     * this order.
     */
    private static final String[] PERMS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Holds every controller created by build, so tearDown can destroy each one.
     */
    private final List<ActivityController<?>> built = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        LocalBox.start();
        EventBus.getDefault().removeAllStickyEvents();
        // The flag is static and outlives a test, so it is reset to start each test logged out.
        MyApplication.isLogined = false;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMS);
    }

    @After
    public void tearDown() {
        // Splash timers and EventBus registrations would outlive the test otherwise.
        for (ActivityController<?> c : built) {
            // The catch stops one failing destroy, for instance on an already finished activity,
            // from keeping the remaining controllers alive.
            try {
                c.destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    @Test
    public void firstStartAgreesThenCountsDownWithAdvertAndOpensMainWithFiveTabs() {
        SplashActivity splash = launch(null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_agree).performClick();
        TextView jump = splash.findViewById(R.id.tv_jump);
        // The countdown starts at 3 seconds.
        assertEquals("3秒跳转", jump.getText().toString());
        LocalBox.advance(2);
        assertNotEquals("3秒跳转", jump.getText().toString());
        ImageView advert = splash.findViewById(R.id.iv_splash);
        until(() -> advert.getDrawable() != null);
        // The advert loading does not end the splash; nothing is started until the countdown runs
        // out.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Two seconds earlier and three now add up to five, past the countdown, so the splash
        // opens the main screen and finishes.
        LocalBox.advance(3);
        MainActivity main = build(MainActivity.class, next(MainActivity.class));
        assertTrue(splash.isFinishing());
        assertEquals(5, ((TabLayout) main.findViewById(R.id.main_tab)).getTabCount());
    }

    @Test
    public void secondStartSkipsPrivacyDialog() {
        launch(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        SplashActivity again = launch(null);
        // An agreement is remembered, so across both launches the dialog showed only once.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(((TextView) again.findViewById(R.id.tv_jump)).getText().toString().endsWith("秒跳转"));
    }

    @Test
    public void decliningPrivacyEndsTheApp() {
        SplashActivity splash = launch(null);
        View disagree = ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree);
        // Declining calls System.exit, which exits catches.
        assertTrue(exits(disagree::performClick));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionsAreAskedThenTheSplashGoesOnWithAToast() {
        shadowOf(app).denyPermissions(PERMS);
        SplashActivity splash = launch(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        LocalBox.settle();
        Intent ask = shadowOf(app).getNextStartedActivity();
        // These are the extras Android's permission request intent uses for the requested names
        // and, below, for the results.
        String[] asked = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertEquals(List.of(PERMS), List.of(asked));
        TextView jump = splash.findViewById(R.id.tv_jump);
        // The countdown waits, with the text left empty, until the permission answer arrives.
        assertEquals("", jump.getText().toString());
        shadowOf(splash).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{-1, -1, -1}));
        LocalBox.settle();
        assertEquals("请授予游戏盒子必要的权限", ShadowToast.getTextOfLatestToast());
        assertTrue(jump.getText().toString().endsWith("秒跳转"));
    }

    @Test
    public void skipTextGoesOnAtOnceAndAdvertOpensItsGame() {
        SplashActivity splash = agreed(null);
        splash.findViewById(R.id.iv_splash).performClick();
        // The advert opens game 1, flagged as coming from the splash.
        Intent game = next(GameDetailActivity.class);
        assertEquals("1", game.getStringExtra("gid"));
        assertEquals("splash", game.getStringExtra("flag"));
        assertTrue(splash.isFinishing());

        // Already agreed, this launch shows no dialog, so its skip text can be clicked at once.
        splash = launch(null);
        splash.findViewById(R.id.tv_jump).performClick();
        next(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void actionIdOpensItsScreenOverMain() {
        login();
        String[] screens = {"GameDetailActivity", "MallActivity", "PtbActivity", "RebateActivity",
                "EventActivity", "AccountRecycleActivity", "CouponHallActivity"};
        // actionIds 3 to 9 map in order onto screens; for example, id 5 gives screens[2],
        // PtbActivity.
        for (int id = 3; id <= 9; id++) {
            Intent extras = new Intent().putExtra("actionId", id).putExtra("gid", "2").putExtra("deal", 1);
            agreed(extras).findViewById(R.id.tv_jump).performClick();
            // Each target is started first, and MainActivity right after it, so the target lies
            // over the main screen.
            Intent second = shadowOf(app).getNextStartedActivity();
            assertEquals("com.taltaria.gamebox.ui." + screens[id - 3], second.getComponent().getClassName());
            next(MainActivity.class);
            if (id == 3) {
                assertEquals("2", second.getStringExtra("gid"));
                // The deal extra of 1 becomes isDeal true, and h5 is passed as false, which the
                // default of true would otherwise hide.
                assertTrue(second.getBooleanExtra("isDeal", false));
                assertFalse(second.getBooleanExtra("h5", true));
            }
        }
    }

    @Test
    public void loginGatedActionIdOpensLoginWithItsMessageWhenLoggedOut() {
        // These actionIds need a login; while logged out, each shows its own toast and opens
        // LoginActivity before the main screen.
        int[] ids = {4, 5, 6, 8};
        String[] messages = {"只有登录后才能前往金币商城兑换商品", "只有登录后才能充值平台币", "只有登录后才能申请返利", "只有登录后才能小号回收"};
        for (int i = 0; i < ids.length; i++) {
            agreed(new Intent().putExtra("actionId", ids[i])).findViewById(R.id.tv_jump).performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            next(LoginActivity.class);
            next(MainActivity.class);
        }
    }

    @Test
    public void mainTabsShowTheirPages() {
        login();
        MainActivity main = main();
        TabLayout tabs = main.findViewById(R.id.main_tab);
        ViewPager pager = main.findViewById(R.id.vp_content);
        String[] names = {"首页", "发现", "福利", "交易", "我的"};
        // Going from tab 4 down to 0 makes every click change the page, since the pager starts on
        // 0 and a click on the current tab would prove nothing.
        for (int i = 4; i >= 0; i--) {
            TextView label = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab);
            assertEquals(names[i], label.getText().toString());
            ((View) tabs.getTabAt(i).getCustomView().getParent()).performClick();
            LocalBox.settle();
            assertEquals(i, pager.getCurrentItem());
        }
        // Logged in, no tab opens another activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tabs2And3LoggedOutOpenLoginAndPageStaysThenLoginOpensWantedPage() {
        MainActivity main = main();
        TabLayout tabs = main.findViewById(R.id.main_tab);
        ViewPager pager = main.findViewById(R.id.vp_content);
        ((View) tabs.getTabAt(2).getCustomView().getParent()).performClick();
        next(LoginActivity.class);
        // A gated tab leaves the pager where it was until login succeeds.
        assertEquals(0, pager.getCurrentItem());
        ((View) tabs.getTabAt(3).getCustomView().getParent()).performClick();
        LoginActivity login = build(LoginActivity.class, next(LoginActivity.class));
        assertEquals(0, pager.getCurrentItem());

        TabLayout way = login.findViewById(R.id.tab);
        ((View) way.getTabAt(1).view).performClick();
        ((EditText) login.findViewById(R.id.et_username)).setText("test01");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        // The agreement button must be checked before login is allowed.
        login.findViewById(R.id.rb_agreement).performClick();
        login.findViewById(R.id.b_login).performClick();
        until(() -> MyApplication.isLogined);
        // Only the last tab asked for, 3, is opened after the login.
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void backOnceWarnsTwiceWithinTwoSecondsExits() {
        MainActivity main = main();
        // As the window hands an unhandled back key to the activity (Robolectric is not in touch mode, so a
        // focused TabLayout would take the first key event).
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only warns, and the screen stays open.
        assertFalse(exits(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press within two seconds exits.
        assertTrue(exits(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, back)));
    }

    @Test
    public void updateIsOfferedOnlyWhenTheBoxHoldsANewerVersion() {
        main();
        // The unchanged config holds no newer version, so no dialog appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        JsonObject update = LocalBox.server.json("config").getAsJsonObject().getAsJsonObject("update");
        // Raising the version code in the server config makes the next start see a newer version
        // to offer.
        update.addProperty("version_code", 1062);
        update.addProperty("new_version", "1.0.62");
        main();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertEquals("是否升级到1.0.62版本？", shadowOf(offer).getTitle().toString());
    }

    @Test
    public void payResultFromWebOpensMainOnTheDealPage() {
        login();
        // The web page's payment callback with state 1 starts the main screen again.
        new AndroidInterface(main()).pay_state(1);
        MainActivity paid = build(MainActivity.class, next(MainActivity.class));
        // The restarted main screen opens on page 3.
        assertEquals(3, ((ViewPager) paid.findViewById(R.id.vp_content)).getCurrentItem());
    }

    private SplashActivity launch(Intent extras) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The extras are added to the launcher intent, so the splash reads them as though the
        // launch carried them.
        if (extras != null) intent.putExtras(extras);
        return build(SplashActivity.class, intent);
    }

    /** Launches, agreeing to the privacy dialog when it shows. */
    private SplashActivity agreed(Intent extras) {
        SplashActivity splash = launch(extras);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog appears only on the first launch, so later launches may show none.
        if (dialog != null && dialog.isShowing()) dialog.findViewById(R.id.tv_agree).performClick();
        return splash;
    }

    /** Through the splash, skipping its countdown. */
    private MainActivity main() {
        agreed(null).findViewById(R.id.tv_jump).performClick();
        return build(MainActivity.class, next(MainActivity.class));
    }

    private <T extends Activity> T build(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        // The controller is recorded before setup, so tearDown destroys it even when setup throws.
        built.add(c);
        c.setup();
        LocalBox.settle();
        return c.get();
    }

    private Intent next(Class<?> cls) {
        // This takes the oldest started activity not yet taken, so successive calls follow the
        // order of starts.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Settles until the condition holds (background calls may stay quiet a while), at most about ten rounds. */
    private static void until(BooleanSupplier condition) {
        for (int i = 0; i < 10 && !condition.getAsBoolean(); i++) LocalBox.settle();
        assertTrue(condition.getAsBoolean());
    }

    /** The logged-in state LoginActivity leaves after a real login against the box stand-in. */
    private void login() {
        // The login is placed straight on LocalBox instead of going through the login screen.
        LocalBox.login(LocalBox.server.users.get("test01"));
    }

    /** Runs the action with System.exit refused, telling whether it was called. */
    @SuppressWarnings("removal")
    private static boolean exits(Runnable action) {
        SecurityManager old = System.getSecurityManager();
        // The replacement manager allows every permission and refuses only System.exit, which it
        // turns into an exception carrying the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException e) {
            // Any SecurityException thrown by the action is counted as an exit.
            return true;
        } finally {
            // The earlier manager is put back even when the action throws something else.
            System.setSecurityManager(old);
        }
    }
}
