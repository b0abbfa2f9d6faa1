/*
 * Robolectric tests of the home page, the game search and the discover tabs, all reached from
 * MainActivity. Before each test, a new server is started, MainActivity is built and settled, and
 * the recorded activity starts are cleared, so opened sees only starts the test itself triggers.
 * opened checks that the next started intent targets the expected class, and open builds that
 * activity from it and settles. in searches every fragment manager breadth-first for a fragment's
 * view, and row lays a list out so its row holders exist. names and top3 flatten the shown texts
 * into strings the assertions compare.
 */
package com.taltaria.gamebox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltaria.gamebox.fragment.ClassificationFragment;
import com.taltaria.gamebox.fragment.FindFragment;
import com.taltaria.gamebox.fragment.NewGameFragment;
import com.taltaria.gamebox.fragment.RankingListFragment;
import com.taltaria.gamebox.fragment.ServerFragment;
import com.taltaria.gamebox.ui.GameDetailActivity;
import com.taltaria.gamebox.ui.LookUpActivity;
import com.taltaria.gamebox.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The home page and new games, the game search, and discover (categories, rankings, servers), from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {
    /**
     * Set in start and used by the helpers to read recorded starts and shared preferences.
     */
    private Application app;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        LocalBox.start();
        app = RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        LocalBox.settle();
        // Starts triggered while the home page was built are dropped here; otherwise opened would
        // read those before the ones a test triggers.
        shadowOf(app).clearNextStartedActivities();
    }

    @Test
    public void j3HomePageShowsTheBoxAndOpensGames() {
        assertEquals(3, ((ConvenientBanner<?>) main.findViewById(R.id.cb_tab)).getViewPager().getAdapter().getCount());
        assertEquals("烈焰传奇", text(main.findViewById(R.id.tv_day_game)));
        // count reads the adapter's item count, so this counts all eight recommended games, not
        // only the rows on screen.
        assertEquals(8, count(main.findViewById(R.id.rv_recommend)));
        assertEquals("烈焰传奇", text(row(main.findViewById(R.id.rv_weeklytwo), 0).findViewById(R.id.tv_game_name)));
        assertEquals("神魔契约", text(row(main.findViewById(R.id.rv_new), 0).findViewById(R.id.tv_game_name)));
        assertEquals(4, count(main.findViewById(R.id.server_list)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_download).getVisibility());
        main.findViewById(R.id.fl_day).performClick();
        // The day's game has gid "1".
        assertEquals("1", opened(GameDetailActivity.class).getStringExtra("gid"));

        // pull to refresh asks the box again
        LocalBox.server.table("games").get(0).addProperty("gamename", "烈焰传奇2");
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh);
        // The refresh listener is read from SwipeRefreshLayout's private field mListener by
        // reflection and called directly, as a pull gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        LocalBox.settle();
        assertEquals("烈焰传奇2", text(main.findViewById(R.id.tv_day_game)));

        // the type grid opens the discover tab on that category
        row(main.findViewById(R.id.game_type_list), 2).performClick();
        LocalBox.settle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals("[烈焰传奇2, 沙城战歌]", names(in(ClassificationFragment.class, R.id.rv_second), R.id.tv_name));

        // a game opened from there comes back to a new home page
        row(in(ClassificationFragment.class, R.id.rv_second), 0).findViewById(R.id.ll_game).performClick();
        // Going back from the detail page starts a new MainActivity, which loads the renamed game
        // again.
        open(GameDetailActivity.class).findViewById(R.id.iv_back).performClick();
        MainActivity again = open(MainActivity.class);
        assertEquals("烈焰传奇2", text(again.findViewById(R.id.tv_day_game)));

        // the new-games page: days newest first
        showNewGames();
        assertEquals("[2024-06-04, 2024-06-03, 2024-06-02]", names(in(NewGameFragment.class, R.id.recycler), R.id.tv_title));
    }

    @Test
    public void j4SearchFromTheHomePage() {
        LookUpActivity look = lookUp();
        // Before anything is typed, the search page lists six games and eight types.
        assertEquals("[烈焰传奇, 问道仙途, 三国战纪, 魔域幻想, 卡牌英雄, 剑侠风云]", names(look.findViewById(R.id.allgame_rv_type), R.id.gamename));
        assertEquals(8, count(look.findViewById(R.id.rv_gametype)));

        // One typed character already shows suggestion rows (game_name1); after the search button,
        // the same RecyclerView shows result rows (tv_game_name), and the term appears in the
        // history list rv_newserver.
        type(look, "魔");
        RecyclerView results = look.findViewById(R.id.game_list);
        assertEquals("[魔域幻想, 神魔契约]", names(results, R.id.game_name1));
        assertEquals(View.VISIBLE, row(results, 0).findViewById(R.id.re2).getVisibility());
        type(look, "魔域");
        look.findViewById(R.id.lookup).performClick();
        LocalBox.settle();
        assertEquals("[魔域幻想]", names(results, R.id.tv_game_name));
        assertEquals(View.VISIBLE, row(results, 0).findViewById(R.id.game_rv_item).getVisibility());
        assertEquals("[魔域]", names(look.findViewById(R.id.rv_newserver), R.id.text));

        row(results, 0).performClick();
        assertEquals("4", opened(GameDetailActivity.class).getStringExtra("gid"));
    }

    @Test
    public void searchHistoryNewestFirstWithoutRepeatsThenCleared() {
        LookUpActivity look = lookUp();
        // Three searches with a repeat: "烈焰", "问道", "烈焰" leave the history as [烈焰, 问道], newest
        // first, with the older "烈焰" removed.
        for (String s : new String[]{"烈焰", "问道", "烈焰"}) {
            type(look, s);
            look.findViewById(R.id.lookup).performClick();
            LocalBox.settle();
        }
        assertEquals("[烈焰, 问道]", names(look.findViewById(R.id.rv_newserver), R.id.text));
        // Reopening the page shows the same history, so it outlives the activity.
        look.finish();
        look = lookUp();
        assertEquals("[烈焰, 问道]", names(look.findViewById(R.id.rv_newserver), R.id.text));
        look.findViewById(R.id.delete_text).performClick();
        assertEquals(0, count(look.findViewById(R.id.rv_newserver)));
        // After clearing, the "type" key in the "GameType" preferences holds an empty string.
        assertEquals("", app.getSharedPreferences("GameType", 0).getString("type", null));
    }

    @Test
    public void searchButtonNeedsTwoCharactersAndNoTypeName() {
        LookUpActivity look = lookUp();
        RecyclerView results = look.findViewById(R.id.game_list);
        // "传奇" is a type name, and searching for it adds nothing to the history.
        type(look, "传奇");
        look.findViewById(R.id.lookup).performClick();
        assertEquals(0, count(look.findViewById(R.id.rv_newserver)));

        // A single character gets the toast but is still recorded in the history as [烈].
        type(look, "烈");
        look.findViewById(R.id.lookup).performClick();
        LocalBox.settle();
        assertEquals("至少输入2位汉字", ShadowToast.getTextOfLatestToast());
        assertEquals("[烈]", names(look.findViewById(R.id.rv_newserver), R.id.text));
        // typing on still shows matches
        type(look, "问道");
        assertEquals("[问道仙途]", names(results, R.id.game_name1));
    }

    @Test
    public void aTypeChosenNarrowsTheSearch() {
        LookUpActivity look = lookUp();
        RecyclerView results = look.findViewById(R.id.game_list);
        // Row 2 of the type grid writes "传奇" into the search box and lists that type's games;
        // later typing filters inside that type, so "问道", which is not in it, leaves zero rows.
        row(look.findViewById(R.id.rv_gametype), 2).performClick();
        LocalBox.settle();
        assertEquals("传奇", text(look.findViewById(R.id.edit_gamename)));
        assertEquals("[烈焰传奇, 沙城战歌]", names(results, R.id.tv_game_name));
        type(look, "沙城");
        assertEquals("[沙城战歌]", names(results, R.id.game_name1));
        type(look, "问道");
        assertEquals(0, count(results));
    }

    @Test
    public void j5DiscoverCategoriesRankingsServers() {
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(1).select();
        LocalBox.settle();
        RecyclerView games = in(ClassificationFragment.class, R.id.rv_second);
        assertEquals("[问道仙途, 烈焰传奇, 魔域幻想, 三国战纪]", names(games, R.id.tv_name));
        // Row 1 of the first-level category list changes the second-level list, which is looked up
        // again before it is read.
        row(in(ClassificationFragment.class, R.id.rv_first), 1).findViewById(R.id.tv_text).performClick();
        LocalBox.settle();
        games = in(ClassificationFragment.class, R.id.rv_second);
        assertEquals("[烈焰传奇, 三国战纪, 卡牌英雄, 神魔契约]", names(games, R.id.tv_name));
        row(games, 1).findViewById(R.id.ll_game).performClick();
        // The second game of this category, 三国战纪, has gid "3".
        assertEquals("3", opened(GameDetailActivity.class).getStringExtra("gid"));

        // In the discover page's own tabs, index 1 is the ranking and index 2 is the server list.
        TabLayout find = in(FindFragment.class, R.id.tab);
        find.getTabAt(1).select();
        LocalBox.settle();
        assertEquals("烈焰传奇 问道仙途 三国战纪", top3());
        find.getTabAt(2).select();
        LocalBox.settle();
        assertEquals("[2024-06-04 10:00]", names(in(ServerFragment.class, R.id.rv), R.id.tv_time));
        assertEquals("群雄1服", text(row(in(ServerFragment.class, R.id.rv), 0).findViewById(R.id.tv_server_name)));
    }

    @Test
    public void rankingTogglesHotNewAndServerTabsChangeTheDay() {
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(1).select();
        TabLayout find = in(FindFragment.class, R.id.tab);
        find.getTabAt(1).select();
        LocalBox.settle();
        TextView hot = in(RankingListFragment.class, R.id.tv_hot);
        // tv_hot toggles between the two ranking lists and changes its label: the first click
        // shows "新游榜" and the new-game top three, and the second click returns to the first
        // ranking.
        hot.performClick();
        LocalBox.settle();
        assertEquals("新游榜", text(hot));
        assertEquals("神魔契约 沙城战歌 烈焰传奇", top3());
        hot.performClick();
        LocalBox.settle();
        assertEquals("排行榜", text(hot));
        assertEquals("烈焰传奇 问道仙途 三国战纪", top3());

        find.getTabAt(2).select();
        LocalBox.settle();
        TabLayout days = in(ServerFragment.class, R.id.tab);
        RecyclerView rv = in(ServerFragment.class, R.id.rv);
        // Each day tab reloads the server list: tab 1 holds one server, and tab 2 holds two
        // servers on the same day, the later time first.
        days.getTabAt(1).select();
        LocalBox.settle();
        assertEquals("[2024-06-05 10:00]", names(rv, R.id.tv_time));
        days.getTabAt(2).select();
        LocalBox.settle();
        assertEquals("[2024-06-03 14:00, 2024-06-03 10:00]", names(rv, R.id.tv_time));
    }

    @Test
    public void listsPageToTheEnd() {
        // new games: three days a page; a first page whose two newest days hold under four games loads the next at once
        showNewGames();
        RecyclerView days = in(NewGameFragment.class, R.id.recycler);
        // One load-more adds the day 2024-06-01.
        loadMore(NewGameFragment.class);
        assertEquals("[2024-06-04, 2024-06-03, 2024-06-02, 2024-06-01]", names(days, R.id.tv_title));
        // The server's games row 7 is moved to 2024-05-01; after the refresh, that day appears at
        // the end of the list.
        LocalBox.server.table("games").get(7).addProperty("newdate", "2024-05-01");
        ((SmartRefreshLayout) in(NewGameFragment.class, R.id.refreshLayout)).autoRefresh();
        LocalBox.advance(2);
        assertEquals("[2024-06-04, 2024-06-03, 2024-06-02, 2024-06-01, 2024-05-01]", names(days, R.id.tv_title));

        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(1).select();
        LocalBox.settle();
        // The first load-more fills the list to eight games; the second adds none, so the count
        // stays 8.
        loadMore(ClassificationFragment.class);
        assertEquals("[问道仙途, 烈焰传奇, 魔域幻想, 三国战纪, 沙城战歌, 剑侠风云, 卡牌英雄, 神魔契约]",
                names(in(ClassificationFragment.class, R.id.rv_second), R.id.tv_name));
        loadMore(ClassificationFragment.class);
        assertEquals(8, count(in(ClassificationFragment.class, R.id.rv_second)));

        ((TabLayout) in(FindFragment.class, R.id.tab)).getTabAt(1).select();
        LocalBox.settle();
        RecyclerView rank = in(RankingListFragment.class, R.id.rv_content);
        // The ranking list starts with four rows; after a load-more, row 5 shows rank 6 and 剑侠风云.
        assertEquals(4, count(rank));
        loadMore(RankingListFragment.class);
        assertEquals("6 剑侠风云", text(row(rank, 5).findViewById(R.id.tv_rank)) + " " + text(row(rank, 5).findViewById(R.id.tv_name)));
    }

    /**
     * Joins the three top-ranked names with single spaces, such as "烈焰传奇 问道仙途 三国战纪".
     */
    private String top3() {
        return text(in(RankingListFragment.class, R.id.tv_game_1)) + " " + text(in(RankingListFragment.class, R.id.tv_game_2))
                + " " + text(in(RankingListFragment.class, R.id.tv_game_3));
    }

    private LookUpActivity lookUp() {
        main.findViewById(R.id.tv_search).performClick();
        return open(LookUpActivity.class);
    }

    /**
     * settle runs after the text changes so that requests triggered by typing finish before the
     * lists are read.
     */
    private static void type(Activity a, String s) {
        ((EditText) a.findViewById(R.id.edit_gamename)).setText(s);
        LocalBox.settle();
    }

    /**
     * Triggers a load-more and lets two seconds of both clocks pass, so the page request and its
     * list update finish.
     */
    private void loadMore(Class<? extends Fragment> cls) {
        ((SmartRefreshLayout) in(cls, R.id.refreshLayout)).autoLoadMore();
        LocalBox.advance(2);
    }

    /**
     * The click alone is not enough; a second of clock time and a scroll frame are needed before
     * the new-game fragment is shown.
     */
    private void showNewGames() {
        main.findViewById(R.id.iv_new_game).performClick();
        LocalBox.advance(1);
        main.findViewById(R.id.fragment_tab_viewpager).computeScroll(); // a frame: the pager's scroll ends on page 1
    }

    /**
     * opened checks the target class first; the activity is then built from that same intent, so
     * its extras reach it.
     */
    private <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, opened(cls)).setup().get();
        LocalBox.settle();
        return activity;
    }

    /**
     * Fails the test when the next recorded start targets another class.
     */
    private Intent opened(Class<?> cls) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A view of the fragment of class CLS, a page of the activity or a tab in a page's own manager. */
    @SuppressWarnings("unchecked")
    private <V extends View> V in(Class<? extends Fragment> cls, int id) {
        // The list grows while it is walked by index, so each fragment's children are visited
        // after all fragments found before them, and the first match in that breadth-first order
        // wins; a for-each loop would throw ConcurrentModificationException on addAll.
        List<Fragment> all = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (cls.isInstance(f)) return (V) f.getView().findViewById(id);
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError(cls + " not added");
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static int count(View rv) {
        return ((RecyclerView) rv).getAdapter().getItemCount();
    }

    /**
     * A list is laid out only on demand: it is measured exactly 1080 wide and at most 100000 tall,
     * then laid out, so rows of a long list get holders, since findViewHolderForAdapterPosition
     * gives null for a row that is not laid out.
     */
    private static View row(View v, int position) {
        RecyclerView rv = (RecyclerView) v;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Builds the same form as List.toString, for example "[a, b]"; an empty list gives "[]".
     */
    private static String names(View rv, int id) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count(rv); i++) {
            s.append(i == 0 ? "" : ", ").append(text(row(rv, i).findViewById(id)));
        }
        return "[" + s + "]";
    }
}
