/*
 * Robolectric tests that drive the video feed, events, ranking, game hall and new-game screens
 * against a fresh local server, logged in before each test. Each test opens a screen, clicks its
 * views, then calls LocalBox.settle or LocalBox.advance so the main looper and background requests
 * finish before it asserts. The tests share LocalBox.server: some read its tables to check what
 * the app sent, and one scripts a handler to control the replies. The private find helper locates
 * a fragment nested inside the activity's top-level fragments.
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
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltaria.box.BoxServer;
import com.taltaria.gamebox.domain.GameTypeResult;
import com.taltaria.gamebox.ui.EventActivity;
import com.taltaria.gamebox.ui.GameHallActivity;
import com.taltaria.gamebox.ui.MainActivity;
import com.taltaria.gamebox.ui.NewGameActivity;
import com.taltaria.gamebox.ui.RankActivity;
import com.taltaria.gamebox.ui.VideoActivity;
import com.taltaria.gamebox.ui.WebActivity;
import com.taltaria.gamebox.ui.video.MyGSYVideoPlayer;
import com.taltaria.gamebox.ui.video.VideoFavoriteActivity;
import com.taltaria.gamebox.ui.video.VideoFragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The video feed, events, ranking, game hall and new-game page, logged in as test01. */
@RunWith(RobolectricTestRunner.class)
public class FeedScreensTest {
    /**
     * start must come first, because it replaces LocalBox.server and points HttpUrl at the new
     * server's base URL, so edits one test makes to the server's tables cannot reach the next
     * test.
     */
    @Before
    public void setUp() throws Exception {
        LocalBox.start();
        Steps.login();
    }

    @Test
    public void videoFeedPlaysPageByPageCountsALikeAndFavouritesListIt() {
        VideoActivity video = Steps.link("Video", VideoActivity.class);
        View feedView = find(video, VideoFragment.class).getView();
        RecyclerView feed = feedView.findViewById(R.id.rv);
        // The first page of the feed holds three videos.
        assertEquals(3, data(feed).size());
        View first = row(feed, 0);
        assertEquals(View.INVISIBLE, first.findViewById(R.id.thumb).getVisibility()); // playing
        assertEquals("开局送VIP10，兄弟一起攻沙", text(first, R.id.tv_content));

        // The like goes through the server: after settle, the row shows 37 and the "videos" table
        // row with id 1 also holds 37, so the shown count matches the stored one.
        first.findViewById(R.id.tv_good).performClick();
        LocalBox.settle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("37", text(first, R.id.tv_good));
        assertEquals(37, LocalBox.server.find("videos", "id", "1").get("good").getAsInt());

        // the video ends: the feed goes on to the next one, and nearing the first page's end loads the second
        ((MyGSYVideoPlayer) first.findViewById(R.id.video_player)).onAutoCompletion();
        // Two seconds of both clocks, in 100 ms steps, give the scroll to the next row and the
        // request for page two time to finish; the data grows from 3 to 5 items.
        LocalBox.advance(2);
        View second = feed.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.INVISIBLE, second.findViewById(R.id.thumb).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.thumb).getVisibility());
        assertEquals(5, data(feed).size());

        // The favourites button belongs to the fragment's own view, not to a row, and the list it
        // opens shows the video liked above with its new count.
        feedView.findViewById(R.id.tv_favorite).performClick();
        RecyclerView liked = open(VideoFavoriteActivity.class).findViewById(R.id.rv);
        assertEquals("[烈焰传奇]", texts(liked, R.id.tv_game_name));
        assertEquals("37赞", text(row(liked, 0), R.id.tv_good));
    }

    @Test
    public void eventsListEachTabsNewsAndAnItemOpensItsPage() {
        EventActivity events = Steps.splash(7, EventActivity.class);
        // Empties the queue of recorded activity starts, so the only start left after the row
        // click is the web page's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RecyclerView rv = events.findViewById(R.id.rv);
        assertEquals(4, data(rv).size());
        assertEquals("烈焰传奇新服今日开启", text(row(rv, 0), R.id.event_title));
        System.gc(); // a row's binding lives as long as the row
        ((TabLayout) events.findViewById(R.id.tab)).getTabAt(1).select();
        // Selecting a tab starts a request, so settle must run before the titles are read.
        LocalBox.settle();
        assertEquals("[端午充值返利活动, 新人登录领SSR]", texts(rv, R.id.event_title));
        row(rv, 1).performClick();
        WebView page = open(WebActivity.class).findViewById(R.id.wv);
        // Only the prefix is checked: the id of the second event on tab 1 is 6, and the trailing
        // "&" shows that more query parameters follow.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(LocalBox.server.baseUrl() + "Information/show?id=6&"));
    }

    @Test
    public void rankingListsHotAndNewGamesWithTopThree() {
        RankActivity rank = Steps.link("Rank", RankActivity.class);
        RecyclerView rv = rank.findViewById(R.id.rv);
        assertEquals("烈焰传奇", text(rank.findViewById(R.id.ll_game_1), R.id.tv_game_1));
        assertEquals("问道仙途", text(rank.findViewById(R.id.ll_game_2), R.id.tv_game_2));
        assertEquals("三国战纪", text(rank.findViewById(R.id.ll_game_3), R.id.tv_game_3));
        assertEquals("[魔域幻想, 卡牌英雄, 剑侠风云, 神魔契约, 沙城战歌]", texts(rv, R.id.tv_game_name));
        assertEquals("4", text(row(rv, 1), R.id.tv_rank));

        // The switch replaces both the top three and the list below them, and after settle the
        // list no longer holds the new first-place game.
        rank.findViewById(R.id.tv_switch).performClick();
        LocalBox.settle();
        assertEquals("神魔契约", text(rank.findViewById(R.id.ll_game_1), R.id.tv_game_1));
        assertEquals("[问道仙途, 三国战纪, 魔域幻想, 卡牌英雄, 剑侠风云]", texts(rv, R.id.tv_game_name));
    }

    @Test
    public void gameHallListsTheChosenTypeAndSwitchesType() {
        // The activity is built with an explicit intent and settled so the home page's requests
        // finish; the start queue is then cleared so the next recorded start is the one from
        // tv_cloud_more.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        LocalBox.settle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.tv_cloud_more).performClick();
        GameHallActivity hall = open(GameHallActivity.class);
        RecyclerView types = hall.findViewById(R.id.rv_type);
        RecyclerView games = hall.findViewById(R.id.rv_game);
        assertEquals("云游戏", text(row(types, 0), R.id.tv));
        // On opening, the first type is already selected and its games are listed.
        assertTrue(row(types, 0).findViewById(R.id.tv).isSelected());
        assertEquals("[问道仙途, 魔域幻想, 剑侠风云]", texts(games, R.id.tv_game_name));
        assertEquals("GM,返利", text(row(games, 0), R.id.game_item_discount));
        assertEquals(View.VISIBLE, row(games, 0).findViewById(R.id.game_item_discount).getVisibility());

        // The loop finds the position of the type named "传奇" in the adapter data rather than
        // fixing a position; if no such type exists, get throws IndexOutOfBoundsException once
        // legend reaches the list size.
        int legend = 0;
        while (!((GameTypeResult.CBean) data(types).get(legend)).getName().equals("传奇")) legend++;
        row(types, legend).performClick();
        LocalBox.settle();
        assertTrue(row(types, legend).findViewById(R.id.tv).isSelected());
        assertEquals("[烈焰传奇, 沙城战歌]", texts(games, R.id.tv_game_name));
    }

    @Test
    public void newGamePageShowsNewGamesByDay() {
        NewGameActivity page = Steps.link("NewGame", NewGameActivity.class);
        RecyclerView days = page.findViewById(R.id.recycler);
        row(days, 0);
        View first = days.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2024-06-04", text(first, R.id.tv_title));
        // Each day row holds its own nested RecyclerView of that day's games: two games on the
        // first day, with three days in all.
        RecyclerView games = first.findViewById(R.id.recycler);
        assertEquals(2, games.getAdapter().getItemCount());
        assertEquals("神魔契约", text(row(games, 0), R.id.tv_game_name));
        assertEquals(3, days.getAdapter().getItemCount());
    }

    @Test
    public void newGamePageOfOneDayAsksForTheNextAndAsksAgainForAFailedPage() {
        // A thread-safe list, because the handler adds page numbers from the server side while the
        // test thread reads them.
        List<Integer> pages = new CopyOnWriteArrayList<>();
        // The handler answers the new-game path itself: page 1 gets one day holding one game, page
        // 2 an empty string, and any other page null.
        LocalBox.server.on("Game/getNewGameList", req -> {
            pages.add(req.page());
            if (req.page() == 1) {
                return BoxServer.abc(1, "", BoxServer.obj("data", List.of(BoxServer.obj("title", "2024-06-04", "list",
                        List.of(BoxServer.obj("id", 9, "game_names", "神魔契约", "dow_num", "5", "tag_name", List.of()))))));
            }
            return req.page() == 2 ? "" : null;
        });
        NewGameActivity page = Steps.link("NewGame", NewGameActivity.class);
        // a day of one game: the next page is asked for at once, and its empty reply adds nothing
        assertEquals(List.of(1, 2), pages);
        // The empty page 2 added no day, so the list still has one row.
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.recycler)).getAdapter().getItemCount());
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // Each round asks for more and lets two seconds pass; page 3 is asked for both times,
        // giving [1, 2, 3, 3], so the null reply did not advance the page counter.
        for (int i = 0; i < 2; i++) {
            refresh.autoLoadMore();
            LocalBox.advance(2);
        }
        assertEquals(List.of(1, 2, 3, 3), pages);
    }

    /**
     * Only fragments one level below each top-level fragment are checked, not the top-level ones
     * themselves; if none matches, the AssertionError names the class.
     */
    private static Fragment find(FragmentActivity activity, Class<? extends Fragment> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(child)) return child;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }
}
