/*
 * Robolectric tests for the gift-code, coupon, voucher, VIP and gold-exchange screens, each run
 * after LocalBox logs test01 in. Screens are reached as a user would reach them: couponPre builds
 * a main screen and taps its entry, gold fires the deep link into SchemeFirstActivity, and
 * Steps.open returns the started activity of the given class. The lists use BaseQuickAdapter, so
 * data reads their items, while row and tap lay a list out to reach a bound row. Results are
 * checked in toasts, view text and the server's tables and user record.
 */
package com.taltaria.gamebox;

import static com.taltaria.gamebox.Steps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.taltaria.box.BoxServer;
import com.taltaria.gamebox.domain.CouponPreResult;
import com.taltaria.gamebox.ui.CouponHallActivity;
import com.taltaria.gamebox.ui.CouponPreActivity;
import com.taltaria.gamebox.ui.GoldActivity;
import com.taltaria.gamebox.ui.MainActivity;
import com.taltaria.gamebox.ui.MyCouponRecordActivity;
import com.taltaria.gamebox.ui.MyGiftActivity;
import com.taltaria.gamebox.ui.SchemeFirstActivity;
import com.taltaria.gamebox.ui.VIPActivity;
import com.taltaria.gamebox.ui.VouchersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The 648 gift code, my gifts, coupons, vouchers and the gold exchange, logged in as test01 (500 gold). */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {
    private Application app;
    /**
     * The server's record for test01. The gold assertions read it after exchanges, and
     * vipScreenShowsCardAndPrices edits it before opening its screen.
     */
    private BoxServer.User user;

    @Before
    public void logIn() throws Exception {
        LocalBox.start();
        app = RuntimeEnvironment.getApplication();
        user = LocalBox.server.users.get("test01");
        LocalBox.login(user);
    }

    @Test
    public void j9ClaimGiftCodeThenMyGifts() {
        CouponPreActivity pre = couponPre();
        RecyclerView games = pre.findViewById(R.id.rv1);
        TextView claim = pre.findViewById(R.id.tv_get_gift);
        assertEquals(3, data(games).size()); // the stand-in's three 648 cards
        assertEquals("领取游戏充值卡", claim.getText().toString());
        claim.performClick();
        // Claiming with no game picked is refused with a toast.
        assertEquals("请先选择游戏", ShadowToast.getTextOfLatestToast());

        // Tapping row 0 picks the first card before claiming again.
        tap(games, 0);
        claim.performClick();
        LocalBox.settle();
        List<JsonObject> codes = LocalBox.server.table("giftcodes");
        assertEquals(1, codes.size());
        // The single code row is tied to the id of the game that was tapped.
        assertEquals(((CouponPreResult.GamesBean) data(games).get(0)).getId(), codes.get(0).get("cid").getAsInt());
        String code = codes.get(0).get("code").getAsString();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(code, ((TextView) dialog.findViewById(R.id.dialog_code_code)).getText().toString());
        dialog.findViewById(R.id.dialog_gift_close).performClick();
        // The close button dismisses the dialog, and the code has been put on the clipboard as its
        // first item.
        assertTrue(!dialog.isShowing());
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());

        LocalBox.settle();
        // After settling, the same button switches to viewing my cards, and clicking it opens
        // MyGiftActivity.
        assertEquals("查看我的充值卡", claim.getText().toString());
        claim.performClick();
        MyGiftActivity gifts = open(MyGiftActivity.class);
        RecyclerView rv = gifts.findViewById(R.id.mygift_rv);
        assertEquals(1, data(rv).size());
        // The claimed code shows in the gift list after its label prefix.
        assertEquals("礼包码：" + code, ((TextView) row(rv, 0).findViewById(R.id.game_tv_size)).getText().toString());

        // the page opened again knows the card is claimed
        assertEquals("查看我的充值卡", ((TextView) couponPre().findViewById(R.id.tv_get_gift)).getText().toString());
    }

    @Test
    public void j10ClaimCouponThenMyRecordsInTwoTabs() {
        couponPre().findViewById(R.id.tv_hall).performClick();
        CouponHallActivity hall = open(CouponHallActivity.class);
        RecyclerView coupons = hall.findViewById(R.id.rv);
        // The hall lists one row for each coupon in the server table.
        assertEquals(LocalBox.server.table("coupons").size(), data(coupons).size());
        // Tapping row 2 claims that coupon.
        tap(coupons, 2);
        LocalBox.settle();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        hall.findViewById(R.id.navigation_more).performClick();
        MyCouponRecordActivity records = open(MyCouponRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.list);
        // Tab 0 of the records shows two coupons and tab 1 shows another. Selecting the tab
        // reloads the same RecyclerView, so names reads it again after settling.
        assertEquals("[问道仙途 满50减10, 魔域幻想 满200减68]", names(list));
        ((TabLayout) records.findViewById(R.id.my_tab)).getTabAt(1).select();
        LocalBox.settle();
        assertEquals("[烈焰传奇 满100减30]", names(list));
    }

    @Test
    public void j10GoldForCouponChecksAndBalance() {
        GoldActivity gold = gold();
        TextView balance = gold.findViewById(R.id.tv_gold);
        assertEquals("金币余额：500", balance.getText().toString());
        RecyclerView coupons = gold.findViewById(R.id.rv);
        // Looked up from the list's parent because the voucher page has its own tv_submit, and a
        // lookup across the whole activity could find that one.
        View submit = ((View) coupons.getParent()).findViewById(R.id.tv_submit);

        // With nothing selected, the exchange is refused.
        submit.performClick();
        assertEquals("请选择要兑换的抵扣券", ShadowToast.getTextOfLatestToast());
        tap(coupons, 2); // 680 gold
        submit.performClick();
        // 680 gold is more than the 500 balance.
        assertEquals("金币余额不足", ShadowToast.getTextOfLatestToast());
        // The row count before the exchange, so the new row lands at index before.
        int before = LocalBox.server.table("usercoupons").size();
        tap(coupons, 0); // 300 gold
        submit.performClick();
        LocalBox.settle();
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // 500 - 300 = 200, both on the server record and in the label; the new row's cid is 1, the
        // coupon in row 0.
        assertEquals(200, user.gold);
        assertEquals("金币余额：200", balance.getText().toString());
        List<JsonObject> mine = LocalBox.server.table("usercoupons");
        assertEquals(before + 1, mine.size());
        assertEquals(1, mine.get(before).get("cid").getAsInt());
    }

    @Test
    public void j10GoldForVouchersChecksBalanceAndMyVouchers() {
        GoldActivity gold = gold();
        ViewPager vp = gold.findViewById(R.id.vp);
        // Page 1 holds the voucher exchange, and its fragment is taken as the second one in the
        // fragment manager.
        vp.setCurrentItem(1);
        LocalBox.settle();
        View page = gold.getSupportFragmentManager().getFragments().get(1).getView();
        EditText count = page.findViewById(R.id.et);
        View submit = page.findViewById(R.id.tv_submit);

        submit.performClick();
        // Submitting with no game shows this toast and then a game picker, which is an
        // AlertDialog.
        assertEquals("请先选择游戏", ShadowToast.getTextOfLatestToast());
        LocalBox.settle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().setItemChecked(0, true);
        // Checking item 0 and pressing the positive button picks the first game in the server's
        // games table, whose name then shows in tv_game.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        LocalBox.settle();
        String game = LocalBox.server.table("games").get(0).get("gamename").getAsString();
        assertEquals(game, ((TextView) page.findViewById(R.id.tv_game)).getText().toString());
        count.setText("");
        submit.performClick();
        assertEquals("兑换数量不能为空", ShadowToast.getTextOfLatestToast());
        // 3 vouchers take 30 gold (500 to 470), which is 10 each, so 51 would need 510, more than
        // the balance.
        count.setText("51");
        submit.performClick();
        assertEquals("金币余额不足", ShadowToast.getTextOfLatestToast());
        count.setText("3");
        submit.performClick();
        LocalBox.settle();
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(470, user.gold);
        assertEquals("金币余额：470", ((TextView) gold.findViewById(R.id.tv_gold)).getText().toString());

        page.findViewById(R.id.tv_my).performClick();
        // tv_my opens the voucher list; its last row is the game just exchanged for, with a
        // balance of 3.
        RecyclerView rv = open(VouchersActivity.class).findViewById(R.id.rv);
        View last = row(rv, data(rv).size() - 1);
        assertEquals(game, ((TextView) last.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("代金券余额：3", ((TextView) last.findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void vipScreenShowsCardAndPrices() {
        // Set on the server record before the screen opens, so the status line shows this date.
        user.sqktime = "2099-12-31";
        couponPre().findViewById(R.id.iv_vip).performClick();
        VIPActivity vip = open(VIPActivity.class);
        assertEquals("省钱卡有效期至：2099-12-31", ((TextView) vip.findViewById(R.id.tv_status)).getText().toString());
        RecyclerView rv = vip.findViewById(R.id.rv);
        assertEquals(3, data(rv).size());
        assertEquals("30天省钱卡", ((TextView) row(rv, 0).findViewById(android.R.id.text1)).getText().toString());
    }

    /** The home page's 送648 entry. */
    private CouponPreActivity couponPre() {
        // A new MainActivity on each call. Clearing the started activities drops the intents
        // queued while it set up, so open finds the one that comes from the tap.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        LocalBox.settle();
        shadowOf(app).clearNextStartedActivities();
        main.findViewById(R.id.iv_coupon_pre).performClick();
        return open(CouponPreActivity.class);
    }

    /** Nothing in the app starts GoldActivity; its deep link through SchemeFirstActivity does. */
    private GoldActivity gold() {
        // The link names the target screen in param1 and passes an empty JSON object as param2.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gamebox://open?param1=Gold&param2={}"));
        Robolectric.buildActivity(SchemeFirstActivity.class, link).setup();
        return open(GoldActivity.class);
    }

    private static View row(RecyclerView rv, int position) {
        // AT_MOST lets the list take its content height up to 1920, and the layout uses that
        // height. A position outside the rows laid out has no holder, and
        // findViewHolderForAdapterPosition then returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView rv, int position) {
        row(rv, position).performClick();
    }

    private static List<?> data(RecyclerView rv) {
        // Works only for lists whose adapter is a BaseQuickAdapter; any other adapter throws
        // ClassCastException.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /**
     * Builds "[a, b]" from each row's discount_name text in adapter order, the same shape that
     * List.toString gives, laying the list out once per item.
     */
    private static String names(RecyclerView rv) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < data(rv).size(); i++) {
            s.append(i == 0 ? "" : ", ").append(((TextView) row(rv, i).findViewById(R.id.discount_name)).getText());
        }
        return "[" + s + "]";
    }
}
