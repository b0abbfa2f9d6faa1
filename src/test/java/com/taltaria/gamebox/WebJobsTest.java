package com.taltaria.gamebox;

import static com.taltaria.gamebox.Steps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.taltaria.box.BoxServer;
import com.taltaria.gamebox.dialog.IdentifyDialog;
import com.taltaria.gamebox.fragment.WebWelfareFragment;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.ui.GameDetailActivity;
import com.taltaria.gamebox.ui.LoginActivity;
import com.taltaria.gamebox.ui.MainActivity;
import com.taltaria.gamebox.ui.SafeActivity;
import com.taltaria.gamebox.ui.SchemeAuthorizationActivity;
import com.taltaria.gamebox.ui.SchemeFirstActivity;
import com.taltaria.gamebox.ui.ServiceActivity;
import com.taltaria.gamebox.ui.TreasureRuleActivity;
import com.taltaria.gamebox.ui.WebActivity;
import com.taltaria.gamebox.ui.WelfareActivity;
import com.taltaria.gamebox.util.MyApplication;
import com.taltaria.gamebox.web.AndroidInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Web pages, the "android" bridges and the welfare tab; deep links and SDK authorization. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {
    /**
     * The application whose shadow records started activities, consumed by next() and link().
     */
    private Application app;
    private BoxServer.User user;
    /**
     * Token from the last logIn() call; it stays null until a test logs in that way, so URL checks
     * that embed it only hold after logIn().
     */
    private String token;

    @Before
    public void start() throws Exception {
        LocalBox.start();
        app = RuntimeEnvironment.getApplication();
        // test01 is a user LocalBox provides; logIn(LoginActivity) types the password 123456 for
        // it.
        user = LocalBox.server.users.get("test01");
        // isLogined is static on MyApplication, so it is cleared here; otherwise a login from an
        // earlier test would carry over into the next one.
        MyApplication.isLogined = false;
    }

    /** The state LoginActivity leaves after a login against the stand-in. */
    private void logIn() {
        // Keeps the token LocalBox.login returns; the pages' URLs are expected to end with or
        // contain this exact value.
        token = LocalBox.login(user);
    }

    @Test
    public void j24WelfareTabLoadsWithTokenAndItsKeysOpenScreens() throws Exception {
        logIn();
        WebView welfare = welfareTab(main());
        // The welfare tab loads its page with pid=1 and the current token appended, so logIn()
        // must run before the tab is opened.
        assertEquals(HttpUrl.Weburl + "fulicenter-andriod-page?comtype=andriod&pid=1&token=" + token, loaded(welfare));

        // The bridge is read from the WebView's shadow under the name the page script uses, then
        // called by reflection through js().
        Object js = shadowOf(welfare).getJavascriptInterface("android");
        // Each key makes the bridge do something different: gousercenter starts SafeActivity, and
        // gosmrz shows an IdentifyDialog whose id-card field starts empty.
        js(js, "gousercenter");
        assertEquals(SafeActivity.class.getName(), next().getComponent().getClassName());
        js(js, "gosmrz");
        LocalBox.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof IdentifyDialog && dialog.isShowing());
        assertEquals("", ((EditText) dialog.findViewById(R.id.et_idcard)).getText().toString());

        // 小号回收: its "记录" link shows once the page has gone a step and come back, then "筛选" filters
        js(js, "goxhrececle");
        // open() settles first, so the WebActivity started by goxhrececle is built from that very
        // intent.
        WebActivity recycle = open(WebActivity.class);
        WebView wv = recycle.findViewById(R.id.wv);
        TextView more = recycle.findViewById(R.id.tv_more);
        assertEquals(HttpUrl.Weburl + "personal-page/recycle?comtype=andriod&pid=1&token=" + token, loaded(wv));
        // The record link stays hidden while the page has no history.
        assertEquals(View.GONE, more.getVisibility());
        // Tells the shadow the WebView has history, so the back button takes the in-page path,
        // after which tv_more must become visible.
        shadowOf(wv).setCanGoBack(true);
        recycle.findViewById(R.id.iv_back).performClick();
        assertEquals(View.VISIBLE, more.getVisibility());
        // The first click loads the record URL and relabels the link; the second click is checked
        // below.
        more.performClick();
        String record = HttpUrl.Weburl + "personal-page/recycle/record?comtype=andriod&token=" + token + "&pid=1";
        assertEquals(record, loaded(wv));
        assertEquals("筛选", more.getText().toString());
        more.performClick();
        // Robolectric's WebView never finishes a page on its own, so onPageFinished is called by
        // hand for the record URL; after the second click this must evaluate sxAction().
        shadowOf(wv).getWebViewClient().onPageFinished(wv, record);
        assertEquals("javascript:sxAction()", shadowOf(wv).getLastEvaluatedJavascript());
    }

    @Test
    public void j24PageBridgeOpensGameLoginTradingTabAndService() throws Exception {
        logIn();
        // goCoupon opens a WebActivity whose bridge is an AndroidInterface; the rest of the test
        // calls its methods directly.
        js(shadowOf(welfareTab(main())).getJavascriptInterface("android"), "goCoupon");
        WebActivity page = open(WebActivity.class);
        AndroidInterface android = (AndroidInterface) shadowOf((WebView) page.findViewById(R.id.wv)).getJavascriptInterface("android");

        // Game id "1" must open GameDetailActivity showing the title the server holds for that
        // game.
        android.vuecallAndroidGameDetail("1");
        GameDetailActivity game = open(GameDetailActivity.class);
        assertEquals("烈焰传奇", ((TextView) game.findViewById(R.id.tv_title)).getText().toString());
        // gologincoupon starts an activity carrying flag "coupon"; golibao starts LoginActivity
        // carrying flag "648".
        android.vuecallAndroidLogin("gologincoupon");
        assertEquals("coupon", next().getStringExtra("flag"));
        android.vuecallAndroidLogin("golibao");
        LoginActivity login = open(LoginActivity.class);
        assertEquals("648", login.getIntent().getStringExtra("flag"));
        // After the form login with that flag, two activities start in order: one with the
        // expected title extra, then SchemeAuthorizationActivity; each next() consumes one of
        // them.
        logIn(login);
        assertEquals("送648", next().getStringExtra("title"));
        assertEquals(SchemeAuthorizationActivity.class.getName(), next().getComponent().getClassName());

        // pay_state(1) brings MainActivity up on tab index 3 while the page stays open;
        // pay_state(0) finishes the page.
        android.pay_state(1);
        MainActivity main = open(MainActivity.class);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals(3, ((TabLayout) main.findViewById(R.id.main_tab)).getSelectedTabPosition());
        assertFalse(page.isFinishing());
        android.pay_state(0);
        assertTrue(page.isFinishing());

        // The package manager here has no such app installed, so the service contact call ends in
        // the toast instead of starting an app.
        android.sy_small_serviceQQ("800012345");
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
        // kefuPhone starts an ACTION_DIAL intent whose data is a tel: URI built from the number.
        android.kefuPhone("4001234567");
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void j24FileInputOfAPageGetsTheImagesPickedInTheSelector() throws Exception {
        logIn();
        js(shadowOf(welfareTab(main())).getJavascriptInterface("android"), "goCoupon");
        WebActivity page = open(WebActivity.class);
        WebView wv = page.findViewById(R.id.wv);
        // Collects each array the file callback receives; got::add serves as the
        // ValueCallback<Uri[]>.
        List<Uri[]> got = new ArrayList<>();
        // Calls the chrome client as the WebView would for a file input, asking for several
        // images.
        shadowOf(wv).getWebChromeClient().onShowFileChooser(wv, got::add, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN_MULTIPLE; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        // The chooser must be answered by starting PictureSelectorActivity for a result from the
        // page's activity.
        ShadowActivity.IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        LocalMedia shot = new LocalMedia(), small = new LocalMedia();
        shot.setPath("/sdcard/DCIM/a.jpg");
        small.setPath("/sdcard/DCIM/b.jpg");
        small.setCompressed(true);
        small.setCompressPath("/cache/b.jpg");
        // Delivers the selector's result to the page activity, as if the user had confirmed both
        // images.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(shot, small))));
        assertEquals("[file:///sdcard/DCIM/a.jpg, file:///cache/b.jpg]", Arrays.toString(got.get(0)));
        // Exactly one delivery, since WebView's file chooser callback may be invoked only once.
        assertEquals(1, got.size());
    }

    @Test
    public void webPagesCarryPidAndTokenAndTitleDecidesMoreLink() throws Exception {
        // Not logged in, because start() cleared isLogined, so the coupon entry must lead to
        // LoginActivity.
        MainActivity main = main();
        main.findViewById(R.id.re_djq).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        logIn();
        // After logIn(), the same entry opens a WebActivity loading the coupon page with pid and
        // token.
        WebActivity coupons = couponCenter(main);
        WebView wv = coupons.findViewById(R.id.wv);
        assertEquals(HttpUrl.Weburl + "coupon?&comtype=andriod&pid=1&token=" + token, loaded(wv));
        // On this page the title view is invisible and tv_more carries the coupon label; clicking
        // it loads the unexpired-coupons page and then hides the link.
        assertEquals(View.INVISIBLE, coupons.findViewById(R.id.navigation_title).getVisibility());
        TextView more = coupons.findViewById(R.id.tv_more);
        assertEquals("我的抵扣劵", more.getText().toString());
        more.performClick();
        assertEquals(HttpUrl.Weburl + "coupon/mycoupon/notexpired?comtype=andriod&token=" + token + "&pid=1", loaded(wv));
        assertEquals(View.GONE, more.getVisibility());

        ((AndroidInterface) shadowOf(wv).getJavascriptInterface("android")).vuecallAndroidGameDetail("1");
        // Game 1's rebate row opens another WebActivity, this time with gid=1, a titled green bar
        // and a records link.
        open(GameDetailActivity.class).findViewById(R.id.ll_rebate).performClick();
        WebActivity rebate = open(WebActivity.class);
        wv = rebate.findViewById(R.id.wv);
        assertEquals(HttpUrl.Weburl + "gamedetails/gameDetailFanliListView?comtype=andriod&gid=1&pid=1&token=" + token, loaded(wv));
        assertEquals("返利活动", ((TextView) rebate.findViewById(R.id.navigation_title)).getText().toString());
        assertEquals(green(), ((ColorDrawable) rebate.findViewById(R.id.ll_title).getBackground()).getColor());
        more = rebate.findViewById(R.id.tv_more);
        assertEquals("申请记录", more.getText().toString());
        more.performClick();
        // The records URL carries gid first, and the token before pid.
        assertEquals(HttpUrl.Weburl + "personal-page/rebate/record?gid=1&comtype=andriod&token=" + token + "&pid=1", loaded(wv));
    }

    @Test
    public void j24WelfareScreenTilesOpenTheirPagesWithTheToken() throws Exception {
        logIn();
        // The welfare screen is reached through Steps.link, the deep-link path that
        // SchemeFirstActivity forwards.
        WelfareActivity welfare = Steps.link("Welfare", WelfareActivity.class);
        assertEquals("福利中心", ((TextView) welfare.findViewById(R.id.tv_title)).getText().toString());
        // The nickname row must show whatever MyApplication.role holds.
        assertEquals(MyApplication.role, ((TextView) welfare.findViewById(R.id.tv_nickname)).getText().toString());
        welfare.findViewById(R.id.iv_recovery).performClick();
        Intent page = next();
        assertEquals("小号回收", page.getStringExtra("title"));
        // This tile passes the page as title and url extras to the started activity; its URL has
        // the token but no pid.
        assertEquals(HttpUrl.Weburl + "personal-page/recycle?comtype=andriod&token=" + token, page.getStringExtra("url"));
        welfare.findViewById(R.id.ll_user).performClick();
        assertEquals(SafeActivity.class.getName(), next().getComponent().getClassName());
        welfare.findViewById(R.id.iv_integral).performClick();
        assertEquals("积币商城", next().getStringExtra("title"));
    }

    @Test
    public void j24ServiceAndTreasureRulePagesLoadTheirUrlsAndServiceClosesOnPayment() throws Exception {
        // Neither screen needs a login; both are opened by deep link.
        WebView rule = Steps.link("TreasureRule", TreasureRuleActivity.class).findViewById(R.id.wv);
        // The rule page is built from HttpUrl.getMode(), and the service page from URL_RELEASE
        // with cpsId=1.
        assertEquals(HttpUrl.getMode() + "Treasure/rule", loaded(rule));
        ServiceActivity service = Steps.link("Service", ServiceActivity.class);
        WebView wv = service.findViewById(R.id.JzWeb);
        assertEquals(HttpUrl.URL_RELEASE + "server/index.html?cpsId=1", loaded(wv));
        // onPageStarted is invoked by hand because the shadow WebView fires no callbacks; an
        // ordinary page leaves the screen open.
        shadowOf(wv).getWebViewClient().onPageStarted(wv, wv.getUrl(), null);
        assertFalse(service.isFinishing());
        // Loading the cashier page and reporting its start must finish ServiceActivity.
        wv.loadUrl(HttpUrl.URL_RELEASE + "h5/cashierPay.htm");
        shadowOf(wv).getWebViewClient().onPageStarted(wv, wv.getUrl(), null);
        assertTrue(service.isFinishing());
    }

    @Test
    public void j25DeepLinkOpensTheNamedScreenWithItsExtras() throws Exception {
        // param2 is URL-encoded JSON; an empty string value, such as book here, must not become an
        // extra.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gamebox://open?param1=GameDetail&param2="
                + Uri.encode("{\"gid\":\"2\",\"book\":\"\"}"))).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager checks that a browsable gamebox link is routed to
        // SchemeFirstActivity.
        ComponentName target = link.resolveActivity(app.getPackageManager());
        assertEquals(SchemeFirstActivity.class.getName(), target.getClassName());
        Activity scheme = Robolectric.buildActivity(SchemeFirstActivity.class, link.setComponent(target)).setup().get();
        // SchemeFirstActivity only forwards: it finishes during setup and leaves the
        // GameDetailActivity intent for open().
        assertTrue(scheme.isFinishing());
        GameDetailActivity game = open(GameDetailActivity.class);
        assertEquals("2", game.getIntent().getStringExtra("gid"));
        assertFalse(game.getIntent().hasExtra("book"));
        // The title must match the server's games row with id 2.
        assertEquals(LocalBox.server.find("games", "id", "2").get("gamename").getAsString(),
                ((TextView) game.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void deepLinkParsing() {
        // A numeric JSON value becomes a string extra (7 becomes "7"), a null value is dropped,
        // and the forwarded intent's flags are exactly FLAG_ACTIVITY_NEW_TASK.
        Intent extras = link("gamebox://open?param1=GameDetail&param2=" + Uri.encode("{\"gid\":7,\"h5\":null,\"from\":\"push\"}"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, extras.getFlags());
        assertEquals("7", extras.getStringExtra("gid"));
        assertEquals("push", extras.getStringExtra("from"));
        assertFalse(extras.hasExtra("h5"));
        // No activity is started for an unknown name, for DealPay, or when param2 is missing; each
        // of these only finishes.
        assertNull(link("gamebox://open?param1=Nowhere&param2=%7B%7D"));
        assertNull(link("gamebox://open?param1=DealPay&param2=%7B%7D"));
        assertNull(link("gamebox://open?param1=GameDetail"));
    }

    @Test
    public void j25AuthorizationGoesThroughLoginAndReturnsTokenToTheCaller() throws Exception {
        // Registers an installed package with a launcher activity, giving the authorization
        // something to return to.
        String sdk = "com.youyi.sdk_test_demo";
        PackageInfo info = new PackageInfo();
        info.packageName = sdk;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(sdk, sdk + ".MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        // Started without a login, the screen hides its authorize button and starts LoginActivity
        // flagged "authorization".
        SchemeAuthorizationActivity auth = Robolectric.buildActivity(SchemeAuthorizationActivity.class).setup().get();
        assertEquals(View.GONE, auth.findViewById(R.id.tv_authorization).getVisibility());
        LoginActivity login = open(LoginActivity.class);
        assertEquals("authorization", login.getIntent().getStringExtra("flag"));
        logIn(login);
        // After the form login, SchemeAuthorizationActivity starts again, this time with the
        // button visible.
        auth = open(SchemeAuthorizationActivity.class);
        View allow = auth.findViewById(R.id.tv_authorization);
        assertEquals(View.VISIBLE, allow.getVisibility());
        // Allowing settles, then launches the caller's launcher activity with code "0", test01's
        // token and user id 1.
        allow.performClick();
        LocalBox.settle();
        Intent back = next();
        assertEquals(launcher, back.getComponent());
        assertEquals("0", back.getStringExtra("code"));
        assertEquals(user.token, back.getStringExtra("token"));
        assertEquals(1, back.getIntExtra("user_id", 0));
    }

    /**
     * Builds MainActivity from an explicit intent, settles its startup requests, then clears the
     * recorded starts so later next() calls see only what the test triggers.
     */
    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        LocalBox.settle();
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /**
     * Returns the WebView of the WebWelfareFragment after selecting tab 2; it is null if no such
     * fragment is attached, and the last one found if there are several.
     */
    private WebView welfareTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(2).view.performClick();
        LocalBox.settle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
        WebView welfare = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebWelfareFragment) welfare = f.getView().findViewById(R.id.webview);
        }
        return welfare;
    }

    /** test01 logs in with the password, as a user does. */
    private void logIn(LoginActivity login) {
        ((TabLayout) login.findViewById(R.id.tab)).getTabAt(1).select();
        ((EditText) login.findViewById(R.id.et_username)).setText("test01");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        // Selecting tab 1 and ticking the agreement come before the login click, so the click
        // submits the password form.
        login.findViewById(R.id.rb_agreement).performClick();
        login.findViewById(R.id.b_login).performClick();
        // Lets the login request and the screens it starts finish before the caller reads next().
        LocalBox.settle();
    }

    /**
     * Only reaches WebActivity while logged in, since open() asserts the started class.
     */
    private WebActivity couponCenter(MainActivity main) {
        main.findViewById(R.id.re_djq).performClick();
        return open(WebActivity.class);
    }

    /** What SchemeFirstActivity starts for the given link, null when it only closes. */
    private Intent link(String uri) {
        // Built directly, not resolved; setup runs the forwarding logic, which must finish the
        // activity.
        Activity scheme = Robolectric.buildActivity(SchemeFirstActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get();
        assertTrue(scheme.isFinishing());
        // Null when the link started nothing, as for an unknown name.
        return shadowOf(app).getNextStartedActivity();
    }

    /** A call of the page's JS: android.vuecallAndroid(key). */
    private static void js(Object bridge, String key) throws Exception {
        // The bridge is typed as Object here, so vuecallAndroid is looked up by reflection;
        // setAccessible lets the call go through even when the class is not public.
        Method m = bridge.getClass().getMethod("vuecallAndroid", String.class);
        m.setAccessible(true);
        m.invoke(bridge, key);
    }

    private int green() {
        // The expected colour of the rebate page's title bar, read from resources so the check
        // follows the app's colour value.
        return ContextCompat.getColor(app, R.color.common_base_green);
    }

    private static String loaded(WebView wv) {
        // Robolectric records the URL passed to loadUrl without fetching it, so this is the URL
        // the screen asked for.
        return shadowOf(wv).getLastLoadedUrl();
    }

    /**
     * Settles first so starts made from queued callbacks are recorded; each call consumes one
     * started intent, in the order they were started.
     */
    private Intent next() {
        LocalBox.settle();
        return shadowOf(app).getNextStartedActivity();
    }
}
