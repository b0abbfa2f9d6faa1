/*
 * Checks the screens opened from the user's own area: played games, past topics, the booking list,
 * account recycling, platform coin records and fans, with test01 logged in before each test by
 * Steps.login. Screens are reached through Steps.link, Steps.splash with an actionId, or the main
 * tab bar through mainPage. After each action the test settles LocalBox. It then compares list
 * contents through the Steps helpers and reads stored rows back from LocalBox.server tables.
 */
package com.taltaria.gamebox;

import static com.taltaria.gamebox.Steps.data;
import static com.taltaria.gamebox.Steps.open;
import static com.taltaria.gamebox.Steps.row;
import static com.taltaria.gamebox.Steps.text;
import static com.taltaria.gamebox.Steps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.taltaria.box.BoxServer;
import com.taltaria.gamebox.ui.AccountRecycleActivity;
import com.taltaria.gamebox.ui.BookGameFastActivity;
import com.taltaria.gamebox.ui.GameDetailActivity;
import com.taltaria.gamebox.ui.MainActivity;
import com.taltaria.gamebox.ui.MyGameActivity;
import com.taltaria.gamebox.ui.PastTopicActivity;
import com.taltaria.gamebox.ui.PtbActivity;
import com.taltaria.gamebox.ui.post.FansFastActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** My games, past topics, booking list, account recycle, platform coin and fans, logged in as test01. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * Holds the logged-in user, whose phone receives the recycle SMS code and whose money field
     * shows the balance after the sale.
     */
    private BoxServer.User user;

    @Before
    public void setUp() throws Exception {
        LocalBox.start();
        user = Steps.login();
    }

    @Test
    public void myGamesListsThePlayedGamesLastFirst() {
        RecyclerView rv = Steps.link("MyGame", MyGameActivity.class).findViewById(R.id.rv);
        // The most recently played game comes first.
        assertEquals("[烈焰传奇, 三国战纪]", texts(rv, R.id.tv_game_name));
    }

    @Test
    public void pastTopicReturns777WithTheTopicId() {
        PastTopicActivity topics = Steps.link("PastTopic", PastTopicActivity.class);
        RecyclerView rv = topics.findViewById(R.id.rv_past_topic);
        assertEquals(3, data(rv).size());
        // Choosing a topic returns to the caller instead of opening anything: result code 777 with
        // the topic's id, after which the screen finishes.
        row(rv, 1).performClick();
        assertEquals(777, shadowOf(topics).getResultCode());
        assertEquals("2", String.valueOf(shadowOf(topics).getResultIntent().getExtras().get("topicId")));
        assertTrue(topics.isFinishing());
    }

    @Test
    public void bookingFromTheListShowsBookedInTheDetail() {
        // The booking link is on the home tab, page 0.
        mainPage(0).findViewById(R.id.tv_book).performClick();
        BookGameFastActivity books = open(BookGameFastActivity.class);
        RecyclerView rv = books.findViewById(R.id.rv);
        assertEquals("[神魔契约, 沙城战歌, 剑侠风云]", texts(rv, R.id.game_name));
        assertEquals("预约", text(row(rv, 0), R.id.tv_book));
        row(rv, 0).findViewById(R.id.tv_book).performClick();
        LocalBox.settle();
        // The button switches to the booked label after the server answers the booking.
        assertEquals("已预约", text(row(rv, 0), R.id.tv_book));
        List<JsonObject> stored = LocalBox.server.table("bookings");
        // The newest booking row carries gid 7, the game in the first list row.
        assertEquals("7", stored.get(stored.size() - 1).get("gid").getAsString());

        row(rv, 0).performClick();
        GameDetailActivity detail = open(GameDetailActivity.class);
        // The game detail reads the booking back, so its download button shows the booked label.
        assertEquals("已预约", ((TextView) detail.findViewById(R.id.tv_download)).getText().toString());
    }

    @Test
    public void recycleRequestIsStoredAndListedInItsRecords() {
        // actionId 8 opens account recycling.
        AccountRecycleActivity recycle = Steps.splash(8, AccountRecycleActivity.class);
        RecyclerView games = recycle.findViewById(R.id.rv_game);
        assertEquals(3, data(games).size());
        row(games, 0).performClick();
        LocalBox.settle();
        // Tapping a game offers that game's sellable accounts in a list dialog.
        AlertDialog accounts = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, accounts.getListView().getCount()); // 103 is on sale, 104 recycled
        accounts.getListView().performItemClick(null, 1, 1); // 烈焰小号二, recharged 98: 9 coins
        LocalBox.settle();
        View sure = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // A second dialog confirms the sale and shows the coins it would earn.
        assertEquals("本次出售可得9平台币", text(sure, R.id.text_earning));
        // The send button asks the server for an SMS code, which the test then reads from the
        // server for the user's phone.
        sure.findViewById(R.id.btn_send).performClick();
        LocalBox.settle();
        ((EditText) sure.findViewById(R.id.edit_yzm)).setText(LocalBox.server.smsCode(user.phone));
        // The notice checkbox must be ticked before the sale is accepted.
        sure.findViewById(R.id.check_know).performClick();
        sure.findViewById(R.id.btn_sure).performClick();
        LocalBox.settle();

        JsonObject stored = LocalBox.server.table("recycles").get(LocalBox.server.table("recycles").size() - 1);
        assertEquals("102", stored.get("xiaohao_id").getAsString());
        // The platform coin balance of 100.00 plus the 9 coins earned gives 109.00.
        assertEquals("109.00", user.money);
        // After a sale, the screen switches itself to the records tab at index 1.
        assertEquals(1, ((TabLayout) recycle.findViewById(R.id.tab)).getSelectedTabPosition());
        RecyclerView records = recycle.findViewById(R.id.rv_record);
        assertEquals("[烈焰小号二, 烈焰小号四]", texts(records, R.id.account_name));
        assertEquals("已回收", text(row(records, 0), R.id.tv_status));
    }

    @Test
    public void platformCoinShowsBalanceAndBothRecordTabs() {
        // actionId 5 opens the platform coin screen.
        PtbActivity ptb = Steps.splash(5, PtbActivity.class);
        assertEquals("100.00", ((TextView) ptb.findViewById(R.id.tv_ptb)).getText().toString());
        RecyclerView rv = ptb.findViewById(R.id.rv);
        // The first tab lists the coins received.
        assertEquals("[小号回收：烈焰小号四, 平台币充值]", texts(rv, R.id.tv_title));
        ((TabLayout) ptb.findViewById(R.id.tab)).getTabAt(1).select();
        LocalBox.settle();
        assertEquals("[烈焰传奇]", texts(rv, R.id.tv_title));
        // The second tab lists spending, with amounts shown negative.
        assertEquals("-12.00", text(row(rv, 0), R.id.tv_money));
    }

    @Test
    public void followingAFanShowsInTheFollowList() {
        // Page 4 is the user's own tab, which holds the fans and follow counts.
        MainActivity main = mainPage(4);
        main.findViewById(R.id.tv_fans).performClick();
        RecyclerView fans = open(FansFastActivity.class).findViewById(R.id.rv);
        assertEquals("[沙城老兵, 问道散人]", texts(fans, R.id.tv_name));
        assertEquals("关注", text(row(fans, 0), R.id.tv_care));
        row(fans, 0).findViewById(R.id.tv_care).performClick();
        LocalBox.settle();
        // The follow button changes label once the server stores the follow.
        assertEquals("已关注", text(row(fans, 0), R.id.tv_care));

        main.findViewById(R.id.tv_care).performClick();
        RecyclerView follows = open(FansFastActivity.class).findViewById(R.id.rv);
        // The follow list shows the newly followed user first.
        assertEquals("[问道散人, 沙城老兵]", texts(follows, R.id.tv_name));
    }

    /** The main screen on tab PAGE, as its tab bar shows it. */
    private static MainActivity mainPage(int page) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        LocalBox.settle();
        TabLayout tabs = main.findViewById(R.id.main_tab);
        ((View) tabs.getTabAt(page).getCustomView().getParent()).performClick();
        LocalBox.settle();
        // The check confirms that the click really moved the pager, and not merely the tab
        // indicator.
        assertEquals(page, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
        // Dropping the activities started so far leaves only those that later clicks start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }
}
