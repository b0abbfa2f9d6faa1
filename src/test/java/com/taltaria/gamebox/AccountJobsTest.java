/*
 * Robolectric tests that drive account flows through the app's real screens: logging in by name or
 * by phone, registration, my page, the account and security dialogs, the saved-account chooser,
 * password reset and settings. In setUp each test gets a server from LocalBox, starts logged out
 * and builds a fresh MainActivity. Screens are then reached by clicking, and open takes the next
 * started intent and builds that activity. The checks read toasts, view text, the server's user
 * records and the static login state in MyApplication, and every click is followed by
 * LocalBox.settle() before anything is read.
 */
package com.taltaria.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.material.tabs.TabLayout;
import com.taltaria.box.BoxServer;
import com.taltaria.gamebox.db.AccountDatabase;
import com.taltaria.gamebox.domain.Account;
import com.taltaria.gamebox.fragment.UserFragment;
import com.taltaria.gamebox.ui.CancellationActivity;
import com.taltaria.gamebox.ui.ForgetPwdActivity;
import com.taltaria.gamebox.ui.LoginActivity;
import com.taltaria.gamebox.ui.MainActivity;
import com.taltaria.gamebox.ui.RegisterActivity;
import com.taltaria.gamebox.ui.SafeActivity;
import com.taltaria.gamebox.ui.SettingActivity;
import com.taltaria.gamebox.ui.WebActivity;
import com.taltaria.gamebox.util.LiveEventBus;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.util.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

/** Log in, register, my page, account and security, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private Application app;
    private BoxServer box;
    /**
     * Rebuilt in every setUp; myPage keeps switching this one main screen to tab 4, so repeated
     * calls within a test all work on the same main screen.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        box = LocalBox.start();
        app = RuntimeEnvironment.getApplication();
        // MyApplication's state is static and outlives a test, so logging out here makes every
        // test start at the logged-out gate rather than as the previous test's user.
        MyApplication.logout();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        LocalBox.settle();
    }

    @Test
    public void registerLogsInAndShowsMain() {
        // a login screen closed before its logo comes is left alone by it
        click(myPage(), R.id.btn_set);
        // Uses up the intent that btn_set queued and destroys that login screen at once; gate then
        // clicks btn_set again, so the registration below runs on a second login screen that is
        // still alive.
        Robolectric.buildActivity(LoginActivity.class, next()).create().destroy();
        LocalBox.settle();
        LoginActivity login = gate();
        RegisterActivity reg = open(login, R.id.tv_register, RegisterActivity.class);
        type(reg, R.id.et_username, "newbie1");
        type(reg, R.id.et_password, "pw1234");
        click(reg, R.id.rb_agreement);
        click(reg, R.id.b_register);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The server's record holds the password as typed, and the app stored the token the server
        // issued, so registering also logged the new user in.
        assertEquals("pw1234", box.users.get("newbie1").password);
        assertEquals(box.users.get("newbie1").token, Util.getToken(app));
        // Registration ends by starting MainActivity.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void logInByAccountThenByPhone() {
        LoginActivity login = login("test02", "123456");
        // A successful account login makes the login screen finish itself.
        assertTrue(login.isFinishing());
        assertEquals("test02", MyApplication.username);
        assertEquals(box.users.get("test02").token, Util.getToken(app));
        logoutFromSettings();
        // test01 saved with its password earlier: the phone login keeps it
        AccountDatabase saved = Room.databaseBuilder(app, AccountDatabase.class, "Account").allowMainThreadQueries().build();
        // Seeds a saved row for test01 before the phone login; the username check below shows that
        // 13800000001 logs in as test01.
        saved.accountDao().insert(new Account("test01", "123456", 1));
        login = gate();
        type(login, R.id.et_phone_number, "13800000001");
        click(login, R.id.tv_send_code);
        // The code is read from the server after tv_send_code asked it to send one, so typing it
        // in covers the full send-and-verify round trip.
        type(login, R.id.et_verification_code, box.smsCode("13800000001"));
        click(login, R.id.rb_agreement);
        click(login, R.id.b_login);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("test01", MyApplication.username);
        assertEquals(box.users.get("test01").token, Util.getToken(app));
        // The phone login carries no password, and the saved row must still hold 123456
        // afterwards.
        assertEquals("123456", saved.accountDao().getAccount("test01").pwd);
    }

    @Test
    public void myPageRefreshesOnceAUserInfoPostHoweverOftenItWasShown() {
        login("test01", "123456");
        myPage();
        AtomicInteger asked = new AtomicInteger();
        // Replaces the getinfo answer with one that counts each request and returns a fixed
        // nickname.
        box.on("User/getinfo", req -> {
            asked.incrementAndGet();
            return BoxServer.abc(1, "", BoxServer.obj("nicename", "测试玩家"));
        });
        LiveEventBus.get().with("userinfo").postValue(true);
        LocalBox.settle();
        // The number of requests one post causes when my page has been shown once.
        int once = asked.get();
        myPage();
        myPage();
        // Reset after the two extra showings so that only requests set off by the second post are
        // counted; if each showing added its own reaction to the post, this count would be larger
        // than once.
        asked.set(0);
        LiveEventBus.get().with("userinfo").postValue(true);
        LocalBox.settle();
        assertEquals(once, asked.get());
    }

    @Test
    public void myPageShowsUserAndOpensEntries() {
        login("test01", "123456");
        View page = myPage();
        assertEquals("测试玩家", text(page, R.id.tv_nickname));
        assertEquals("100.00", text(page, R.id.textView2));
        assertEquals("500", text(page, R.id.textView4));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_point).getVisibility());
        // Every entry must start some activity: next() gives null when a click started none, and
        // getComponent would then throw. While logged in, none of them may lead to the login
        // screen.
        int[] ids = {R.id.btn_mall, R.id.btn_set, R.id.btn_safety, R.id.cv_user, R.id.iv_message, R.id.ll_task,
                R.id.ll_rebate, R.id.ll_right, R.id.rl_save_money, R.id.cl_gold, R.id.ll_gold, R.id.cl_ptb, R.id.btn_transfer,
                R.id.btn_download, R.id.btn_task_try, R.id.btn_game, R.id.btn_activity, R.id.btn_coupon, R.id.btn_bills,
                R.id.tv_care, R.id.tv_fans, R.id.rl_growth_value, R.id.ll_left, R.id.btn_rebate, R.id.btn_gift,
                R.id.btn_recovery, R.id.btn_problem, R.id.btn_rule, R.id.btn_service};
        for (int id : ids) {
            click(page, id);
            assertFalse(next().getComponent().getClassName().endsWith("LoginActivity"));
        }
        logoutFromSettings();
        page = myPage();
        // Logged out, the page shows placeholder text and a zero balance, and its entries lead to
        // the login screen instead.
        assertEquals("请先登录", text(page, R.id.tv_nickname));
        assertEquals("0.00", text(page, R.id.textView2));
        open(page, R.id.btn_mall, LoginActivity.class);
    }

    @Test
    public void accountAndSecurity() {
        login("test02", "123456");
        // cv_user opens account and security; each step below opens a dialog from a row, fills it
        // and confirms it.
        SafeActivity safe = open(myPage(), R.id.cv_user, SafeActivity.class);
        click(safe, R.id.rl_nickname);
        // The dialog opened by the click just made; a later getLatestDialog call returns a newer
        // one.
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.et_nickname, "新昵称");
        click(d, R.id.btn_confirm);
        assertEquals("新昵称", box.users.get("test02").nicename);
        // A fresh myPage call shows the new nickname, so the change reached the page as well as
        // the server.
        assertEquals("新昵称", text(myPage(), R.id.tv_nickname));

        click(safe, R.id.rl_bind);
        d = ShadowDialog.getLatestDialog();
        type(d, R.id.et_phone, "13900000002");
        click(d, R.id.btn_verify);
        // btn_verify has asked the server for a code for this number, and the code is read back
        // here.
        type(d, R.id.et_verify, box.smsCode("13900000002"));
        click(d, R.id.btn_confirm);
        assertEquals("13900000002", box.users.get("test02").phone);
        assertEquals("已绑定", text(safe, R.id.tv_phone));

        click(safe, R.id.rl_identity);
        d = ShadowDialog.getLatestDialog();
        type(d, R.id.et_name, "张三");
        type(d, R.id.et_idcard, "110101199001011234");
        click(d, R.id.btn_confirm);
        assertEquals("已认证", text(safe, R.id.tv_identify));

        open(safe, R.id.tv_cancellation, CancellationActivity.class);
    }

    @Test
    public void accountChooserPicksAndDeletes() {
        // Two logins in turn leave two saved accounts; the chooser is then opened while logged
        // out, from the account tab, with the agreement ticked.
        login("test02", "123456");
        logoutFromSettings();
        login("test03", "123456");
        logoutFromSettings();
        LoginActivity login = gate();
        accountTab(login);
        click(login, R.id.rb_agreement);
        click(login, R.id.tv_account);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        RecyclerView rv = pop.getContentView().findViewById(R.id.rv);
        // Nothing lays out the popup's list here, and RecyclerView creates holders only during
        // layout, so without this findViewHolderForAdapterPosition would return null.
        layout(rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Deleting row 0 leaves test02 as the only saved account, so row 0 held test03, the later
        // login.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        LocalBox.settle();
        AccountDatabase db = Room.databaseBuilder(app, AccountDatabase.class, "Account").allowMainThreadQueries().build();
        assertEquals("test02", db.accountDao().getAllAccount().get(0).username);
        assertEquals(1, db.accountDao().getAllAccount().size());
        // Laid out again after the deletion so that position 0 is bound to the remaining account.
        layout(rv);
        // Tapping a saved account logs straight in as that account.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        LocalBox.settle();
        assertEquals("test02", MyApplication.username);
    }

    @Test
    public void forgetPasswordSetsNewOne() {
        // Reached from the logged-out gate. The reset is keyed by phone number, and the final
        // check shows that 13800000001 belongs to test01.
        ForgetPwdActivity forget = open(gate(), R.id.tv_forget_password, ForgetPwdActivity.class);
        type(forget, R.id.et_phone, "13800000001");
        click(forget, R.id.btn_verify);
        type(forget, R.id.et_verify, box.smsCode("13800000001"));
        type(forget, R.id.et_password, "fresh99");
        type(forget, R.id.et_password_confirm, "fresh99");
        click(forget, R.id.btn_confirm);
        assertEquals("fresh99", box.users.get("test01").password);
    }

    @Test
    public void settingsShowsVersionAndCacheAndAgreements() throws Exception {
        login("test01", "123456");
        // 100 bytes in the cache directory make the shown size start with a non-zero digit, which
        // the regex requires; after cl_clean the size must read 0B.
        Files.write(new File(app.getCacheDir(), "junk").toPath(), new byte[100]);
        SettingActivity set = open(myPage(), R.id.btn_set, SettingActivity.class);
        assertEquals("V10.6.1", text(set, R.id.setting_tv_version));
        assertTrue(text(set, R.id.tv_cache).matches("[1-9].*"));
        click(set, R.id.cl_clean);
        assertEquals("0B", text(set, R.id.tv_cache));
        // Both agreement links open WebActivity and differ only in the path of the url extra.
        assertTrue(open(set, R.id.tv_agement, WebActivity.class).getIntent().getStringExtra("url").contains("agreement/user"));
        assertTrue(open(set, R.id.tv_privacy, WebActivity.class).getIntent().getStringExtra("url").contains("agreement/privacy"));
    }

    @Test
    public void loginChecksGiveTheirMessages() {
        // Each expect clicks and compares the newest toast, so the steps follow the order in which
        // the screen checks its fields. On the phone tab that is the number, then the code, then
        // the agreement; on the account tab it is the name, the password, the agreement and
        // finally the server's answer.
        LoginActivity login = gate();
        expect(login, R.id.tv_send_code, "手机号不能为空");
        expect(login, R.id.b_login, "请输入手机号");
        // A ten-digit number is rejected as malformed by both the login button and the send-code
        // button.
        type(login, R.id.et_phone_number, "2380000000");
        expect(login, R.id.b_login, "请输入正确手机号");
        expect(login, R.id.tv_send_code, "请输入正确手机号");
        type(login, R.id.et_phone_number, "13800000001");
        expect(login, R.id.b_login, "请输入验证码");
        type(login, R.id.et_verification_code, "123456");
        expect(login, R.id.b_login, "请勾选《用户协议》《隐私政策》后登录");
        accountTab(login);
        expect(login, R.id.b_login, "请输入用户名");
        type(login, R.id.et_username, "test01");
        expect(login, R.id.b_login, "请输入密码");
        // 654321 is not test01's password, so the last expect sees the server's rejection and
        // nobody is logged in.
        type(login, R.id.et_password, "654321");
        expect(login, R.id.b_login, "请勾选《用户协议》《隐私政策》后登录");
        click(login, R.id.rb_agreement);
        expect(login, R.id.b_login, "用户名或密码错误");
        assertFalse(MyApplication.isLogined);
    }

    @Test
    public void passwordChangeRetiresTheOldOne() {
        login("test03", "123456");
        // btn_safety opens the same SafeActivity that the user card opens.
        SafeActivity safe = open(myPage(), R.id.btn_safety, SafeActivity.class);
        click(safe, R.id.rl_password);
        Dialog d = ShadowDialog.getLatestDialog();
        type(d, R.id.et_old_password, "123456");
        type(d, R.id.et_password, "abc999");
        type(d, R.id.et_password_confirm, "abc999");
        click(d, R.id.btn_confirm);
        // Changing the password logs the user out and starts the login screen, which build takes
        // from the next started intent.
        assertEquals("密码修改成功，请重新登陆", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.isLogined);
        LoginActivity login = build(next(), LoginActivity.class);
        accountTab(login);
        type(login, R.id.et_username, "test03");
        type(login, R.id.et_password, "123456");
        click(login, R.id.rb_agreement);
        // After the change the old password is refused and the new one logs in.
        expect(login, R.id.b_login, "用户名或密码错误");
        type(login, R.id.et_password, "abc999");
        expect(login, R.id.b_login, "登录成功");
        assertTrue(MyApplication.isLogined);
    }

    /** My page (tab 4) as the tab bar opens it, back on the main screen. */
    private View myPage() {
        ((TabLayout) main.get().findViewById(R.id.main_tab)).getTabAt(4).view.performClick();
        // Pausing and resuming the main screen runs its resume-time callbacks, so the page behaves
        // as it does after coming back from another screen.
        main.pause().resume();
        LocalBox.settle();
        // Returns the view of the first UserFragment attached to the main screen; if there is
        // none, the test fails.
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof UserFragment) return f.getView();
        }
        throw new AssertionError("no UserFragment");
    }

    /** The login screen as my page's gate opens it when logged out. */
    private LoginActivity gate() {
        // Works only while logged out. When logged in, btn_set opens SettingActivity instead,
        // which logoutFromSettings relies on, and open's class check would fail.
        return open(myPage(), R.id.btn_set, LoginActivity.class);
    }

    private LoginActivity login(String user, String pwd) {
        // Goes through the gate, so the caller must be logged out; the account tab is selected
        // before the name and password fields are filled.
        LoginActivity login = gate();
        accountTab(login);
        type(login, R.id.et_username, user);
        type(login, R.id.et_password, pwd);
        click(login, R.id.rb_agreement);
        click(login, R.id.b_login);
        // Asserts that the login took effect, so a refused pair fails here rather than in a later
        // step.
        assertTrue(MyApplication.isLogined);
        return login;
    }

    private void logoutFromSettings() {
        SettingActivity set = open(myPage(), R.id.btn_set, SettingActivity.class);
        click(set, R.id.btn_logout);
        assertFalse(MyApplication.isLogined);
        // Logging out makes the settings screen finish itself.
        assertTrue(set.isFinishing());
    }

    /**
     * Tab 1 of the login screen switches to username and password entry; tab 0 is the phone and
     * code form that loginChecksGiveTheirMessages starts on.
     */
    private static void accountTab(LoginActivity login) {
        ((TabLayout) login.findViewById(R.id.tab)).getTabAt(1).view.performClick();
    }

    /**
     * Compares the latest toast once click has settled; root may be any screen, dialog or view
     * that find accepts.
     */
    private static void expect(Object root, int id, String toast) {
        click(root, id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * from may be an Activity, a Dialog or a View, as find accepts, and the click must start an
     * activity of class cls.
     */
    private <T extends Activity> T open(Object from, int id, Class<T> cls) {
        click(from, id);
        return build(next(), cls);
    }

    /**
     * Checks that the intent targets cls before building it; setup() runs create, start and
     * resume, so the screen is live and visible, and settle runs before the screen is returned.
     */
    private <T extends Activity> T build(Intent intent, Class<T> cls) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        LocalBox.settle();
        return a;
    }

    private Intent next() {
        // Each call pops one queued intent, oldest first, and returns null when nothing has been
        // started since the last pop.
        return shadowOf(app).getNextStartedActivity();
    }

    private static View find(Object root, int id) {
        // Anything that is neither an Activity nor a Dialog is cast to View, so any other type
        // throws ClassCastException.
        return root instanceof Activity ? ((Activity) root).findViewById(id)
                : root instanceof Dialog ? ((Dialog) root).findViewById(id) : ((View) root).findViewById(id);
    }

    private static void click(Object root, int id) {
        find(root, id).performClick();
        LocalBox.settle();
    }

    /**
     * Sets the text without settling; text watchers on the field run synchronously inside setText.
     */
    private static void type(Object root, int id, String s) {
        ((TextView) find(root, id)).setText(s);
    }

    private static String text(Object root, int id) {
        return ((TextView) find(root, id)).getText().toString();
    }

    /**
     * Measures and lays out at a fixed 1080 by 1920 so that a RecyclerView creates holders for the
     * rows that fit.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }
}
