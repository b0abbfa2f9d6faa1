/*
 * Drives the app under Robolectric against the LocalBox server, logged in as test01 before each
 * test, to check the message list and its read marks, the complaint form, rebate applications and
 * the gold mall. Each step reaches a screen by clicking a view and building the activity from the
 * next started intent (open, build, viaSplash). It then waits with until, which repeats
 * LocalBox.settle until a condition holds. Views are located by their exact text through a
 * recursive search (find), and row climbs from such a view to its RecyclerView row so that the
 * row's own child views can be checked. Effects on the server are read back afterwards from
 * LocalBox.server tables, files and users.
 */
package com.taltaria.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.taltaria.box.BoxServer;
import com.taltaria.gamebox.domain.MessageReadBean;
import com.taltaria.gamebox.ui.MainActivity;
import com.taltaria.gamebox.ui.SplashActivity;

import org.greenrobot.eventbus.EventBus;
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Messages, complaints, rebates and the gold mall, logged in as test01 from the start. */
@RunWith(RobolectricTestRunner.class)
public class MessagesMallJobsTest {
    private Application app;
    /**
     * The test01 account object from the server; the mall test reads its gold field again after an
     * exchange, so it follows changes the server makes.
     */
    private BoxServer.User user;

    @Before
    public void login() throws Exception {
        LocalBox.start();
        app = RuntimeEnvironment.getApplication();
        // Sticky MessageReadBean events left by an earlier test would otherwise be returned by
        // getStickyEvent and satisfy or break the read-state assertions.
        EventBus.getDefault().removeAllStickyEvents();
        user = LocalBox.server.users.get("test01");
        LocalBox.login(user);
        // With these granted, no permission request is started, so the next started activity is
        // the screen the click opened.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void messagesListWithUnreadDotsAndTheEndMessage() {
        // The message tab icon on the main screen opens the message list as a separate activity.
        Activity list = open(main().get(), R.id.tab_message);
        until(() -> find(list.getWindow().getDecorView(), "金币到账提醒") != null);
        View root = list.getWindow().getDecorView();
        // A message already read has its dot hidden (GONE), while each unread row shows it.
        assertEquals(View.GONE, row(root, "金币到账提醒").findViewById(R.id.iv_point).getVisibility());
        assertEquals(View.VISIBLE, row(root, "返利申请未通过").findViewById(R.id.iv_point).getVisibility());
        assertEquals(View.VISIBLE, row(root, "欢迎来到游戏盒子").findViewById(R.id.iv_point).getVisibility());
        // While any message is unread, the sticky event reports not read.
        assertFalse(EventBus.getDefault().getStickyEvent(MessageReadBean.class).isRead());
        // Scrolling to the last row asks for the next page; the server has no more, so the list
        // shows its end toast instead of new rows.
        scrollToEnd(list.findViewById(R.id.rv));
        until(() -> "没有更多消息了".equals(ShadowToast.getTextOfLatestToast()));

        row(root, "返利申请未通过").performClick();
        LocalBox.settle();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertTrue(details.getComponent().getClassName().endsWith("MessageDetailsActivity"));
        // The trailing ampersand makes the check match message id 3 only, not an id such as 30
        // that merely starts with 3.
        assertTrue(details.getStringExtra("url").contains("id=3&"));
        assertEquals("资讯详情", ((TextView) build(details).findViewById(R.id.navigation_title)).getText().toString());
        assertEquals(View.GONE, row(root, "返利申请未通过").findViewById(R.id.iv_point).getVisibility());
        // Opening a message is recorded on the server by adding the user to that message's readers
        // array.
        assertTrue(LocalBox.server.find("messages", "id", "3").getAsJsonArray("readers").toString().contains("test01"));
    }

    @Test
    public void openingMessagesMarksThemReadAndTheHomeIconFollows() {
        ActivityController<MainActivity> main = main();
        // Robolectric draws no frame before the stand-in's first answer, which then finds no tab
        // yet (TabFragment drops it, as it says); the answer on the next resume finds the tab.
        main.pause().resume();
        LocalBox.settle();
        View icon = main.get().findViewById(R.id.tab_message);
        // While unread messages exist, the message tab icon is in its selected state.
        assertTrue(icon.isSelected());
        Activity list = open(mine(main), R.id.iv_message);
        View root = list.getWindow().getDecorView();
        // Clearing the sticky event means the assertion after the loop only sees an event posted
        // while the rows were being read.
        EventBus.getDefault().removeStickyEvent(MessageReadBean.class);
        for (String title : new String[]{"返利申请未通过", "端午充值返利活动", "欢迎来到游戏盒子"}) {
            // The title must be drawn before row can climb from it, so the loop waits for each
            // title.
            until(() -> find(root, title) != null);
            row(root, title).performClick();
            Intent web = shadowOf(app).getNextStartedActivity();
            assertEquals("消息详情", web.getStringExtra("title"));
            // The dot disappears only after the read mark comes back from the server, so the check
            // waits for it.
            until(() -> row(root, title).findViewById(R.id.iv_point).getVisibility() == View.GONE);
        }
        assertTrue(EventBus.getDefault().getStickyEvent(MessageReadBean.class).isRead());
        // Pausing and resuming makes the main screen ask again, and with nothing unread the icon
        // is no longer selected.
        main.pause().resume();
        LocalBox.settle();
        assertFalse(icon.isSelected());
    }

    @Test
    public void complaintIsStoredAndShownInMyComplaints() throws Exception {
        Activity form = open(mine(main()), R.id.btn_problem);
        View root = form.getWindow().getDecorView();
        // The submit button is found by its label text, because the form has no id lookup for it
        // here.
        View submit = find(root, "提交");
        ((EditText) form.findViewById(R.id.edit_game)).setText("问道");
        // Typing a name starts a game search, and the result list becomes visible only once the
        // answer arrives.
        until(() -> form.findViewById(R.id.game_list).getVisibility() == View.VISIBLE);
        // Choosing this game sets the complaint's gid, which is asserted as "2" below; the
        // category row chosen next is stored as question "4".
        row(root, "问道仙途").performClick();
        row(root, "侵犯版权").performClick();
        ((EditText) form.findViewById(R.id.problem)).setText("充值后元宝没有到账");
        ((EditText) form.findViewById(R.id.edit_qq)).setText("123456789");
        ((RecyclerView) form.findViewById(R.id.recycler_photo)).getChildAt(0).findViewById(R.id.image_photo).performClick();
        // Tapping the first photo slot starts a picker, whose result is handed back as a list of
        // paths under "select_result".
        Intent picker = shadowOf(app).getNextStartedActivity();
        File shot = File.createTempFile("shot", ".png");
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(shot.getPath());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        submit.performClick();
        // Submitting while the screenshot is still uploading only shows this toast and stores
        // nothing.
        assertEquals("截图上传中，请稍候", ShadowToast.getTextOfLatestToast());
        // One uploaded file on the server marks the end of the first upload.
        until(() -> LocalBox.server.files.size() == 1);
        LocalBox.settle();
        // a second picture taken out again before its upload ends is not sent
        RecyclerView photos = form.findViewById(R.id.recycler_photo);
        // The first slot now holds the picture, so the next empty slot is at position 1.
        Steps.row(photos, 1).findViewById(R.id.image_photo).performClick();
        picker = shadowOf(app).getNextStartedActivity();
        File second = File.createTempFile("shot", ".png");
        Files.write(second.toPath(), new byte[]{4, 5, 6});
        picked.set(0, second.getPath());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Steps.row(photos, 1).findViewById(R.id.image_delete).performClick();
        // The second file still arrives on the server, but the complaint below lists only one
        // image, because the picture was deleted before its upload ended.
        until(() -> LocalBox.server.files.size() == 2);
        LocalBox.settle();
        submit.performClick();
        // A successful submit finishes the form activity.
        until(() -> form.isFinishing());
        assertEquals("提交成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        JsonObject c = LocalBox.server.table("complaints").get(0);
        assertEquals("2", c.get("gid").getAsString());
        assertEquals("4", c.get("question").getAsString());
        assertEquals(1, c.getAsJsonArray("images").size());

        // The navigation bar's more button on the form opens the list of the user's own
        // complaints.
        Activity mine = open(form, R.id.navigation_more);
        until(() -> find(mine.getWindow().getDecorView(), "问题描述: 充值后元宝没有到账") != null);
        assertNotNull(find(mine.getWindow().getDecorView(), "游戏名: 问道仙途"));
    }

    @Test
    public void complaintNamesEachMissingField() throws Exception {
        Activity form = open(mine(main()), R.id.btn_problem);
        // the first game search fails
        AtomicInteger searches = new AtomicInteger();
        // The handler answers null to the first search and a single game to every later one, so
        // the counter decides which answer a request gets.
        LocalBox.server.on("Generalgame/toSearchall", req -> searches.incrementAndGet() == 1 ? null
                : List.of(BoxServer.obj("id", 2, "gamename", "问道仙途")));
        View submit = find(form.getWindow().getDecorView(), "提交");
        int[] fields = {R.id.edit_game, R.id.problem, R.id.edit_qq};
        // The fourth message is for the missing screenshot, which has no text field; hence the
        // loop fills a field only while i is below fields.length.
        String[] messages = {"请输入游戏名", "请输入问题描述", "请输入qq号,以便我们及时联系", "游戏截图不少于1张"};
        // Each submit reports the first empty field in form order; filling that field before the
        // next click moves the message on to the next one.
        for (int i = 0; i < messages.length; i++) {
            submit.performClick();
            LocalBox.settle();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) ((EditText) form.findViewById(fields[i])).setText("问道仙途");
        }
        // None of the rejected submits may reach the server.
        assertTrue(LocalBox.server.table("complaints").isEmpty());
        ((EditText) form.findViewById(R.id.edit_game)).setText("问道");
        until(() -> form.findViewById(R.id.game_list).getVisibility() == View.VISIBLE);
        // a row tapped while the next search is pending picks nothing
        ((EditText) form.findViewById(R.id.edit_game)).setText("问道仙");
        row(form.getWindow().getDecorView(), "问道仙途").performClick();
        LocalBox.settle();
        // a screenshot that the server answers without its path is reported as failed
        LocalBox.server.on("File/upload", req -> BoxServer.obj("code", 0));
        ((RecyclerView) form.findViewById(R.id.recycler_photo)).getChildAt(0).findViewById(R.id.image_photo).performClick();
        // The temporary file is empty, but the upload handler set above answers without a path
        // either way.
        ArrayList<String> picked = new ArrayList<>(List.of(File.createTempFile("shot", ".png").getPath()));
        shadowOf(form).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", picked));
        until(() -> "截图上传失败，请删除后重新选择".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void rebateIsAppliedForAndItsStateShown() {
        // actionId 6 opens the rebate screen.
        Activity rebates = viaSplash(6);
        View root = rebates.getWindow().getDecorView();
        until(() -> find(root, "问道仙途") != null);
        assertNotNull(find(root, "烈焰传奇"));
        row(root, "问道仙途").performClick();
        Activity form = build(shadowOf(app).getNextStartedActivity());
        // The recharge amount comes from the chosen row's data, not from user input.
        assertEquals("128.00", ((TextView) form.findViewById(R.id.charge_money_edit)).getText().toString());
        String[] messages = {"区服信息为空", "角色名为空"};
        int[] fields = {R.id.rebate_info_zone, R.id.rebate_info_role_name};
        // The zone field is checked before the role name; each pass clicks submit, expects the
        // message for the field still empty, then fills that field.
        for (int i = 0; i < 2; i++) {
            form.findViewById(R.id.submit_btn).performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            ((EditText) form.findViewById(fields[i])).setText(i == 0 ? "双线2服" : "仙途剑客");
        }
        form.findViewById(R.id.submit_btn).performClick();
        // A successful application finishes the form.
        until(() -> form.isFinishing());
        assertEquals("申请成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // Index 1: the new application is stored after the one row the rebates table already
        // holds.
        assertEquals("仙途剑客", LocalBox.server.table("rebates").get(1).get("rolename").getAsString());

        ((TabLayout) rebates.findViewById(R.id.tab_layout_event)).getTabAt(1).select();
        // The second tab lists the user's applications together with their review states.
        until(() -> find(root, "审核中") != null);
        assertEquals("问道仙途", ((TextView) row(root, "审核中").findViewById(R.id.text_rebate_game_name)).getText().toString());
        assertNotNull(find(root, "被驳回,请重新申请"));
    }

    @Test
    public void mallGoodIsExchangedForGoldAndRecorded() {
        // actionId 4 opens the gold mall.
        Activity mall = viaSplash(4);
        View root = mall.getWindow().getDecorView();
        until(() -> find(root, "问道仙途仙缘礼包") != null);
        // The last goods appear only after the list asks for the next page, which scrolling to the
        // end triggers.
        scrollToEnd(mall.findViewById(R.id.rv));
        until(() -> find(root, "盒子定制鼠标垫") != null);
        ((RecyclerView) mall.findViewById(R.id.rv)).scrollToPosition(0);
        // find searches only attached views, and a RecyclerView attaches only the rows on screen,
        // so the list is scrolled back before the first good is looked up.
        LocalBox.settle();
        row(root, "5元代金券").performClick();
        Activity good = build(shadowOf(app).getNextStartedActivity());
        until(() -> "100金币".equals(((TextView) good.findViewById(R.id.malldetail_tv_score)).getText().toString()));
        assertEquals("库存20", ((TextView) good.findViewById(R.id.malldetail_tv_inventory)).getText().toString());
        good.findViewById(R.id.malldetail_btn_exchage).performClick();
        until(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // The good costs 100 gold, so test01, who had 500 before the exchange, is left with 400.
        assertEquals(400, user.gold);

        // The navigation bar's more button on the mall opens the exchange records, and the task
        // link opens the task list.
        Activity records = open(mall, R.id.navigation_more);
        until(() -> find(records.getWindow().getDecorView(), "5元代金券") != null);
        Activity tasks = open(mall, R.id.tv_task);
        until(() -> find(tasks.getWindow().getDecorView(), "每日签到") != null);
    }

    private ActivityController<MainActivity> main() {
        // setup takes the activity through create, start, resume and visible, and the settle that
        // follows lets its first server calls finish.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        LocalBox.settle();
        return main;
    }

    /** The "mine" tab of MAIN, where UserFragment's entries are. */
    private static Activity mine(ActivityController<MainActivity> main) {
        ((TabLayout) main.get().findViewById(R.id.main_tab)).getTabAt(4).select();
        // Switching tabs can start server calls in the newly shown page, so they are settled
        // before the caller clicks on it.
        LocalBox.settle();
        return main.get();
    }

    private static void scrollToEnd(RecyclerView rv) {
        // The target is the last adapter position, item count minus one.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        LocalBox.settle();
    }

    /** The launcher with actionId: agree to the privacy dialog, skip the countdown, and the screen asked for. */
    private Activity viaSplash(int actionId) {
        // The actionId extra tells the splash which screen to open after it.
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(app, SplashActivity.class).putExtra("actionId", actionId)).setup().get();
        LocalBox.settle();
        // The privacy dialog must be agreed before the splash goes on.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        splash.findViewById(R.id.tv_jump).performClick();
        // A skipped splash starts the requested screen first and MainActivity second; both intents
        // are taken in that order.
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith("MainActivity"));
        return build(screen);
    }

    private Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        LocalBox.settle();
        // Only the activity the click started is built, so a click that starts nothing fails here
        // with a null intent.
        return build(shadowOf(app).getNextStartedActivity());
    }

    private Activity build(Intent intent) {
        try {
            // The class comes from the started intent, so whatever screen the app chose is built
            // with that same intent and its extras.
            Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            LocalBox.settle();
            return a;
        } catch (ClassNotFoundException e) {
            // The checked exception is turned into an assertion failure, which lets callers stay
            // free of throws clauses.
            throw new AssertionError(e);
        }
    }

    private static void until(BooleanSupplier done) {
        // The condition gets up to 20 settle rounds, with a final check that fails the test if it
        // still does not hold.
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) LocalBox.settle();
        assertTrue(done.getAsBoolean());
    }

    private static TextView find(View v, String text) {
        // The text must match exactly; the search is depth-first, and the first match in child
        // order is returned.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        // Null means no TextView below v shows the text.
        return null;
    }

    /** The list row showing TEXT. */
    private static View row(View root, String text) {
        View v = find(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
