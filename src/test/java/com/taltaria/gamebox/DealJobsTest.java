/*
 * Drives the account-trading screens through Robolectric as a logged-in user and checks both what
 * the screens show and what LocalBox.server stores. Each test starts from the DealFragment view
 * that logIn finds. Helper methods tap, type and pick the way a user would, and every tap is
 * followed by settle, so assertions read a screen after its requests have been answered. Started
 * screens are taken off the application's queue of started intents by next and built by open.
 * Dialogs and popups are reached as the latest one shown, and lists are read by walking the view
 * tree in layout order.
 */
package com.taltaria.gamebox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.taltaria.box.BoxServer;
import com.taltaria.gamebox.fragment.DealFragment;
import com.taltaria.gamebox.fragment.DealRecordFragment;
import com.taltaria.gamebox.ui.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Account trading (market, selling, records, buying) from MainActivity's tab 3, logged in as the seed user test01. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class DealJobsTest {
    /**
     * Expected in two places: the notice dialog that openSell checks and the tv_service_charge
     * text of DealNoticeActivity. Keeping one constant holds the two checks to the same wording.
     */
    private static final String FEE = "出售成功将收取5%的手续费（最低1元），剩余收益以平台币形式转至您的账号下。";
    private Application app;
    /**
     * Root view of the DealFragment shown under tab 3. It stays null if no such fragment is
     * attached, and then every test fails on its first lookup.
     */
    private View deal;

    @Before
    public void logIn() throws Exception {
        // The box is started and test01 logged in before MainActivity is built, so the screen is
        // created in the logged-in state.
        LocalBox.start();
        app = RuntimeEnvironment.getApplication();
        LocalBox.login(LocalBox.server.users.get("test01"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(3).view.performClick();
        settle();
        // Every fragment is scanned; if more than one DealFragment were attached, the last one
        // found would win.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DealFragment) deal = f.getView();
        }
    }

    @Test
    public void marketListsSortsSearchesAndOpensAListing() {
        RecyclerView rv = deal.findViewById(R.id.rv);
        // Unsorted order as the market returns it. Sort item tv2 orders prices from high to low
        // (299, 150, 128, 88, 66, 45) and tv3 orders them from low to high.
        assertEquals(List.of("￥150", "￥45", "￥88", "￥299", "￥66", "￥128"), texts(rv, R.id.tv_price));
        sort(R.id.tv2);
        assertEquals(List.of("价格从高到低"), texts(deal, R.id.tv_sort));
        assertEquals(List.of("￥299", "￥150", "￥128", "￥88", "￥66", "￥45"), texts(rv, R.id.tv_price));
        sort(R.id.tv3);
        assertEquals(List.of("￥45", "￥66", "￥88", "￥128", "￥150", "￥299"), texts(rv, R.id.tv_price));
        // A one-character key is refused with a toast. Two characters filter the list to the three
        // matching listings, and iv_clear brings back all six.
        search("烈");
        assertEquals("至少两位汉字或英文", ShadowToast.getTextOfLatestToast());
        search("烈焰");
        assertEquals(List.of("￥66", "￥128", "￥150"), texts(rv, R.id.tv_price));
        click(deal.findViewById(R.id.iv_clear));
        assertEquals(6, texts(rv, R.id.tv_price).size());

        // openListing finds the row by its price text, so that price must be unique in the list.
        // The 128 listing shows three pictures and two other listings under rv_more.
        MyDealDetailActivity detail = openListing("￥128");
        assertEquals("￥128", text(detail, R.id.tv_price));
        // The first HorizontalScrollView in the decor view is taken to be the picture strip.
        View pics = all(detail.getWindow().getDecorView(), v -> v instanceof HorizontalScrollView).get(0);
        assertEquals(3, all(pics, v -> v instanceof ImageView).size());
        assertEquals(List.of("￥150", "￥66"), texts(detail.findViewById(R.id.rv_more), R.id.tv_price));
        assertTrue(detail.findViewById(R.id.btn_buy).isEnabled());

        // The trades feed behind tv_dynamic is read in its own activity, which has three prices of
        // its own.
        click(deal.findViewById(R.id.tv_dynamic));
        assertEquals(List.of("￥36", "￥99", "￥60"), texts(open(DealDynamicActivity.class).findViewById(R.id.rv), R.id.tv_price));
    }

    @Test
    public void buyNeedsTheNoticeTickedAndBothPaymentsStayUnpaid() {
        click(openListing("￥128").findViewById(R.id.btn_buy));
        DealPayActivity pay = open(DealPayActivity.class);
        assertEquals("￥128", text(pay, R.id.tv_price));
        // The notice shown on DealPayActivity has to be ticked before it closes, which agree
        // checks.
        agree(ShadowDialog.getLatestDialog());

        // The default way is "zfb". The order is stored with paid false, and its varying digit
        // orderid is stripped by the regex before the exact JSON is compared. No records screen is
        // started, because nothing was paid.
        click(pay.findViewById(R.id.btn_pay));
        List<JsonObject> orders = LocalBox.server.table("deal_orders");
        assertEquals("{\"deal\":\"1\",\"username\":\"test01\",\"price\":\"128\",\"way\":\"zfb\",\"paid\":false}",
                orders.get(0).toString().replaceAll("\"orderid\":\"\\d+\",", ""));
        assertNull(next(DealRecordActivity.class));

        // Switching to "wx" stores a second order and starts WebActivity with that order's id in
        // the "value" extra.
        click(pay.findViewById(R.id.image_wx_check));
        click(pay.findViewById(R.id.btn_pay));
        assertEquals("wx", orders.get(1).get("way").getAsString());
        Intent web = next(WebActivity.class);
        assertEquals(orders.get(1).get("orderid").getAsString(), web.getStringExtra("value"));
        // The web screen stays open after its first resume and finishes after a pause and resume.
        // The order is still unpaid, so no records screen follows.
        ActivityController<WebActivity> check = Robolectric.buildActivity(WebActivity.class, web).setup();
        settle();
        assertFalse(check.get().isFinishing());
        check.pause().resume();
        settle();
        assertTrue(check.get().isFinishing());
        assertNull(next(DealRecordActivity.class));
    }

    @Test
    public void sellStoresTheListingWhichCanBeModifiedAndTakenDown() throws Exception {
        DealSellActivity sell = openSell();
        pickGame(sell);
        // The device popup's text_pop_3 item is the choice stored as "双端".
        click(sell.findViewById(R.id.select_device_root));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.text_pop_3));
        type(sell, R.id.input_zone, "双线3服");
        type(sell, R.id.input_price, "100");
        input(sell, R.id.title_root, "战士新号出售");
        input(sell, R.id.description_root, "战士七十级，装备齐全");
        // Three pictures are picked together and left to upload before confirm.
        shot(sell, 1, 2, 3);
        confirm(sell);
        DealRecordActivity records = open(DealRecordActivity.class);
        JsonObject d = LocalBox.server.find("deals", "title", "战士新号出售");
        // get puts a space after every value, so the picture count 3 is appended after one.
        // gathering is 95 because the 5% fee on 100 is 5.
        assertEquals("1 101 双端 双线3服 100 95 战士七十级，装备齐全 3",
                get(d, "uid", "xiaohao_id", "device", "server", "prices", "gathering", "describe") + d.getAsJsonArray("pic").size());
        ((TabLayout) records.findViewById(R.id.tab_layout_deal_record)).getTabAt(2).select();
        settle();
        assertEquals(List.of("售价：￥100", "售价：￥150"), record(records, 2));

        // Write permission and mounted storage are set before the modify screen reloads the stored
        // pictures.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Searching by the full game name brings the new listing into the market list, so
        // openListing can find it by price.
        search("烈焰传奇");
        click(openListing("￥100").findViewById(R.id.btn_modify));
        DealSellActivity modify = open(DealSellActivity.class);
        // Modify mode shows the same notice again before the form can be edited.
        agree(ShadowDialog.getLatestDialog());
        RecyclerView photos = modify.findViewById(R.id.recycler_photo);
        // Allows up to 50 settles until the adapter holds four items, the three stored pictures
        // plus the add tile that pick taps as the last child.
        for (int i = 0; i < 50 && photos.getAdapter().getItemCount() < 4; i++) settle();
        assertEquals("烈焰小号一 100", text(modify, R.id.show_xiaohao) + " " + text(modify, R.id.input_price));
        // In modify mode the game row only answers with a toast.
        click(modify.findViewById(R.id.select_game_root));
        assertEquals("游戏名无法修改", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.input_price, "120");
        input(modify, R.id.title_root, "战士新号降价出售");
        confirm(modify);
        assertNotNull(next(DealRecordActivity.class));
        // The values are read from the same object d found above. 120 gives 114 because the 5% fee
        // on 120 is 6.
        assertEquals("战士新号降价出售 120 114 3", get(d, "title", "prices", "gathering") + d.getAsJsonArray("pic").size());

        search("烈焰传奇");
        MyDealDetailActivity detail = openListing("￥120");
        // btn_offset takes the listing down and finishes the detail screen; the later search shows
        // only the three other listings.
        click(detail.findViewById(R.id.btn_offset));
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        search("烈焰传奇");
        assertEquals(List.of("￥150", "￥66", "￥128"), texts(deal.findViewById(R.id.rv), R.id.tv_price));
    }

    @Test
    public void sellChecksEachMissingFieldInOrder() throws Exception {
        DealSellActivity sell = openSell();
        assertEquals("请选择游戏", trySell(sell));
        pickGame(sell);
        assertEquals("请填写游戏区服", trySell(sell));
        type(sell, R.id.input_zone, "双线3服");
        // An empty price counts as below the minimum of 6, and so does a typed 5.
        assertEquals("出售价不能低于6元", trySell(sell));
        type(sell, R.id.input_price, "5");
        assertEquals("出售价不能低于6元", trySell(sell));
        type(sell, R.id.input_price, "60");
        // Typing a valid price and then clearing it still gives the minimum-price toast, so the
        // check reads the current text rather than the last valid value.
        type(sell, R.id.input_price, "");
        assertEquals("出售价不能低于6元", trySell(sell));
        type(sell, R.id.input_price, "6");
        assertEquals("请设置标题", trySell(sell));
        // "烈焰号" has three characters. The title dialog refuses it with its own toast, so the title
        // stays unset until a six-character title is entered.
        input(sell, R.id.title_root, "烈焰号");
        assertEquals("您输入的内容少于6个字", ShadowToast.getTextOfLatestToast());
        input(sell, R.id.title_root, "战士新号出售");
        assertEquals("游戏截图不少于3张", trySell(sell));
        shot(sell, 1);
        shot(sell, 2);
        assertEquals("游戏截图不少于3张", trySell(sell));
        // pick does not settle, so the third picture is still uploading when sell is tapped. The
        // next trySell gives no toast (null) because the confirm dialog opens instead.
        pick(sell, 3);
        assertEquals("截图上传中，请稍候", trySell(sell));
        assertNull(trySell(sell));
        Dialog sure = ShadowDialog.getLatestDialog();
        // An empty code is refused. Then, with any code typed but the seller notice unticked, the
        // dialog refuses again, and the deals table keeps its nine seeded rows.
        click(sure.findViewById(R.id.btn_sure));
        assertEquals("请填写正确的验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) sure.findViewById(R.id.edit_yzm)).setText("123456");
        click(sure.findViewById(R.id.btn_sure));
        assertEquals("请先同意卖家须知", ShadowToast.getTextOfLatestToast());
        assertEquals(9, LocalBox.server.table("deals").size());
        // a screenshot that the server answers without its path is reported as failed
        LocalBox.server.on("File/upload", req -> BoxServer.obj("code", 0));
        shot(sell, 4);
        assertEquals("截图上传失败，请删除后重新选择", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void earningsArePriceLessTheFeeRoundedDown() {
        // a price typed before the fee has come shows its earnings once the fee comes
        click(deal.findViewById(R.id.tv_sell));
        // Only create is run, so a price is typed before start and resume. The earnings then
        // appear once the fee has loaded.
        ActivityController<DealSellActivity> controller = Robolectric.buildActivity(DealSellActivity.class, next(DealSellActivity.class)).create();
        DealSellActivity sell = controller.get();
        type(sell, R.id.input_price, "100");
        controller.start().resume().visible();
        settle();
        assertEquals("95平台币", text(sell, R.id.show_earnings));
        // 5% of 33 is 1.65, which is above the 1 yuan minimum. 33 less 1.65 is 31.35, and rounding
        // down shows 31.
        type(sell, R.id.input_price, "33");
        assertEquals("31平台币", text(sell, R.id.show_earnings));
        type(sell, R.id.input_price, "");
        assertEquals("0平台币", text(sell, R.id.show_earnings));
        // A decimal price shows 0, the same as an empty one.
        type(sell, R.id.input_price, "12.5");
        assertEquals("0平台币", text(sell, R.id.show_earnings));
    }

    @Test
    public void recordsShowFourTabsAndTheNoticeShowsTheFee() {
        click(deal.findViewById(R.id.tv_record));
        DealRecordActivity records = open(DealRecordActivity.class);
        TabLayout tabs = records.findViewById(R.id.tab_layout_deal_record);
        // Prices expected per tab: all three on "全部", 99 on "已购买", 150 on "出售中" and 60 on "已出售".
        List<List<String>> rows = List.of(List.of("售价：￥60", "售价：￥99", "售价：￥150"),
                List.of("售价：￥99"), List.of("售价：￥150"), List.of("售价：￥60"));
        for (int i = 0; i < 4; i++) {
            assertEquals(List.of("全部", "已购买", "出售中", "已出售").get(i), tabs.getTabAt(i).getText());
            tabs.getTabAt(i).select();
            settle();
            assertEquals(rows.get(i), record(records, i));
        }
        click(deal.findViewById(R.id.tv_notice));
        assertEquals(FEE, text(open(DealNoticeActivity.class), R.id.tv_service_charge));
    }

    @Test
    public void gameFilterListsTheListingsOfTheTypedGameAndHandsBackThePick() {
        // The filter screen is opened directly through Steps.link rather than from the trading
        // tab.
        DealGameFilterActivity filter = Steps.link("DealGameFilter", DealGameFilterActivity.class);
        RecyclerView rv = filter.findViewById(R.id.recycler_filter);
        type(filter, R.id.edit_search_game_name, "烈焰");
        click(filter.findViewById(R.id.search_text));
        assertEquals(List.of("￥150", "￥66", "￥128"), texts(rv, R.id.tv_price));
        type(filter, R.id.edit_search_game_name, "问道");
        click(filter.findViewById(R.id.search_text));
        assertEquals(List.of("问道仙途"), texts(rv, R.id.tv_game));
        // Tapping a row sets RESULT_CODE, puts the game name in the "gamename" extra and finishes
        // the screen.
        click(Steps.row(rv, 0));
        assertEquals(DealGameFilterActivity.RESULT_CODE, shadowOf(filter).getResultCode());
        assertEquals("问道仙途", shadowOf(filter).getResultIntent().getStringExtra("gamename"));
        assertTrue(filter.isFinishing());
    }

    // ---- acting as the user ----

    private static void settle() {
        // LocalBox settles first, and then the main looper runs 200 ms of its clock, so work
        // posted with short delays also runs.
        LocalBox.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void click(View v) {
        v.performClick();
        settle();
    }

    /** The next started screen of CLS (others started meanwhile are passed over), or null. */
    private Intent next(Class<?> cls) {
        // Intents are drained until one matches. Those skipped are consumed and no longer visible
        // to later calls.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    private <T extends Activity> T open(Class<T> cls) {
        Intent intent = next(cls);
        assertNotNull(cls.getSimpleName() + " not started", intent);
        // setup takes the activity through create, start, resume and visible before settle.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    private void sort(int item) {
        click(deal.findViewById(R.id.tv_sort));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(item));
    }

    private void search(String key) {
        EditText et = deal.findViewById(R.id.et_search);
        et.setText(key);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    private MyDealDetailActivity openListing(String price) {
        // The price text's grandparent is taken as the clickable row, which ties this helper to
        // the row layout's nesting.
        click((View) find(deal.findViewById(R.id.rv), R.id.tv_price, price).getParent().getParent());
        return open(MyDealDetailActivity.class);
    }

    /** A notice that closes only once ticked. */
    private static void agree(Dialog notice) {
        // The first tap, without the tick, must leave the notice open.
        click(notice.findViewById(R.id.verity_button));
        assertTrue(notice.isShowing());
        click(notice.findViewById(R.id.rb_select));
        click(notice.findViewById(R.id.verity_button));
        assertFalse(notice.isShowing());
    }

    private DealSellActivity openSell() {
        click(deal.findViewById(R.id.tv_sell));
        DealSellActivity sell = open(DealSellActivity.class);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(FEE, ((TextView) notice.findViewById(R.id.tv_service_charge)).getText().toString());
        agree(notice);
        return sell;
    }

    private static void pickGame(Activity sell) {
        click(sell.findViewById(R.id.select_game_root));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The picker dialog is used twice, first for the game and then for the account under it.
        // Each choice is made by tapping the parent of the matching text.
        click((View) find(picker, R.id.tv_name, "烈焰传奇").getParent());
        click((View) find(picker, R.id.tv_account, "烈焰小号一").getParent());
        assertEquals("烈焰小号一", text(sell, R.id.show_xiaohao));
    }

    private static void input(Activity sell, int row, String text) {
        click(sell.findViewById(row));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_title_input)).setText(text);
        click(d.findViewById(R.id.button_commit));
    }

    /** As pick, and waits for the pictures to be uploaded. */
    private void shot(Activity sell, int... n) throws Exception {
        pick(sell, n);
        settle();
    }

    /** Taps the add tile and answers the picker with the new pictures numbered N, picked together. */
    private void pick(Activity sell, int... n) throws Exception {
        RecyclerView photos = sell.findViewById(R.id.recycler_photo);
        // The last child of the photo list is the add tile.
        click(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.image_photo));
        ArrayList<String> paths = new ArrayList<>();
        for (int i : n) {
            File f = new File(app.getCacheDir(), "shot" + i + ".png");
            // Each file gets five bytes that end in its own number, so no two pictures are
            // identical.
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            paths.add(f.getPath());
        }
        // Answers the picker launched by the add tile with the paths under "select_result", as a
        // successful result.
        shadowOf(sell).receiveResult(shadowOf(sell).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String trySell(Activity sell) {
        // The toast is reset first, so a null result means the tap raised no toast.
        ShadowToast.reset();
        click(sell.findViewById(R.id.btn_sell));
        return ShadowToast.getTextOfLatestToast();
    }

    /** The confirm dialog: agree, ask for the SMS code and enter it. */
    private static void confirm(Activity sell) {
        click(sell.findViewById(R.id.btn_sell));
        Dialog sure = ShadowDialog.getLatestDialog();
        click(sure.findViewById(R.id.check_know));
        click(sure.findViewById(R.id.btn_verify));
        ((EditText) sure.findViewById(R.id.edit_yzm)).setText(LocalBox.server.smsCode("13800000001"));
        click(sure.findViewById(R.id.btn_sure));
    }

    /** The prices listed under DealRecordActivity's tab MODEL. */
    private static List<String> record(DealRecordActivity records, int model) {
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            // Each DealRecordFragment carries its tab index as "model"; the first one whose index
            // matches is read.
            if (f instanceof DealRecordFragment && f.getArguments().getInt("model") == model) return texts(f.getView(), R.id.text_deal_price);
        }
        throw new AssertionError("no tab " + model);
    }

    // ---- reading the screen ----

    private static String get(JsonObject o, String... keys) {
        StringBuilder out = new StringBuilder();
        // Every value is followed by a space, including the last one.
        for (String k : keys) out.append(o.get(k).getAsString()).append(' ');
        return out.toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of every TextView ID under ROOT, in layout order. */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : all(root, v -> v.getId() == id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    private static View find(View root, int id, String text) {
        // get(0) throws if no view under root has both the id and the text.
        return all(root, v -> v.getId() == id && text.equals(((TextView) v).getText().toString())).get(0);
    }

    private static List<View> all(View root, Predicate<View> test) {
        List<View> out = new ArrayList<>();
        if (test.test(root)) out.add(root);
        // Depth-first and pre-order: root is tested before its children, which gives layout order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(all(((ViewGroup) root).getChildAt(i), test));
        }
        return out;
    }
}
