/*
 * Opens screens directly and drives them against the server from `BoxTest`. Activities are built
 * from an intent with `open`, and fragments are attached to a bare `FragmentActivity` with `host`,
 * or to `MainActivity` where the fragment needs that. Each screen is polled with `Screens.waitFor`
 * until the replies are rendered. Clicks are checked with `next`, which takes the next started
 * intent from the activity's shadow and so consumes it. Sticky bus events are cleared after each
 * test so none reach the screens of the next test.
 */
package com.vallerio.box;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallerio.box.domain.GameDetail;
import com.vallerio.box.fragment.DownloadFragment;
import com.vallerio.box.fragment.GameFragment;
import com.vallerio.box.fragment.H5GameFragment;
import com.vallerio.box.fragment.MainFragment;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.CollectionActivity;
import com.vallerio.box.ui.CollectionActivity2;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.ui.GameEventActivity;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.MainActivity;
import com.vallerio.box.ui.NewGameActivity;
import com.vallerio.box.ui.RebateActivity;
import com.vallerio.box.util.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older screens nothing starts, each opened as Android would (fragments in a plain host). */
public class OlderTest extends BoxTest {

    /**
     * `EventBus.getDefault()` is a process-wide singleton that outlives a single test, so its
     * sticky events have to be removed explicitly.
     */
    @After
    public void dropStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * `setup()` runs create, start, postCreate, resume and visible. The returned activity is
     * therefore laid out and has made its first requests.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // `commitNow` attaches the fragment synchronously, so its view exists as soon as `host`
        // returns. The fragment goes into the window's content container.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /**
     * Searches the `toString` form of the visible texts, so a text that is only part of a longer
     * label still matches.
     */
    private static boolean shows(Activity screen, String text) {
        return Screens.waitFor(() -> Screens.texts(screen).toString().contains(text));
    }

    /**
     * `getNextStartedActivity` removes the intent it returns. After one click, a first call yields
     * that click's intent and a second call yields null.
     */
    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The row of the list at the position, laid out. */
    private static View row(RecyclerView list, int position) {
        // Waits until the adapter holds at least position + 1 items, then scrolls so the holder
        // gets bound. Running the looper lets layout happen. Without the scroll,
        // `findViewHolderForAdapterPosition` gives null for a row that is not laid out.
        assertTrue(Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position));
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theOlderHomePageShowsItsListsAndBooksAGame() {
        // Booking writes a calendar event, so the calendar permissions and a provider registered
        // under `CalendarContract.AUTHORITY` must be in place before the screen starts.
        // `calendar.events` is later checked for exactly one entry.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        DetailsTest.Calendar calendar = Robolectric.setupContentProvider(DetailsTest.Calendar.class, CalendarContract.AUTHORITY);
        // It casts its host to MainActivity.
        MainActivity main = open(MainActivity.class, new Intent());
        MainFragment home = new MainFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        View page = home.getView();
        assertTrue(Screens.waitFor(() -> Screens.texts(page).containsAll(Arrays.asList(
                "精品推荐", "新游上架", "热门游戏", "经典仙侠合集", "策略烧脑合集"))));
        // The banner's first child holds one view per slide. The second slide has no game bound,
        // so its click ends in a toast instead of a details screen.
        ViewGroup slides = (ViewGroup) ((ViewGroup) page.findViewById(R.id.cb_tab)).getChildAt(0);
        assertTrue(Screens.waitFor(() -> slides.getChildCount() == 2));
        slides.getChildAt(1).performClick();
        assertEquals("未绑定游戏！", ShadowToast.getTextOfLatestToast());
        // Row 1 of the first group's list is game 102, and its click starts an activity carrying
        // that gid.
        row(page.findViewById(R.id.group1).findViewById(R.id.rv), 1).performClick();
        assertEquals("102", next(main).getStringExtra("gid"));
        // While logged out, the rebate link leads to `LoginActivity`; the same click after logging
        // in opens `RebateActivity`.
        page.findViewById(R.id.text_fanli).performClick();
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        RecyclerView book = page.findViewById(R.id.rv_book);
        TextView button = row(book, 0).findViewById(R.id.tv_book);
        assertEquals("预约", button.getText().toString());

        // Logged out, the server turns the booking down.
        button.performClick();
        assertTrue(Screens.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));

        // The booking request now runs with the logged-in session. It is accepted, one calendar
        // event is added, and the row's label changes once the list is refreshed.
        logIn("player1", "secret1");
        button.performClick();
        assertTrue(Screens.waitFor(() -> "预约成功，游戏上线时将提醒您".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, calendar.events.size());
        assertTrue(Screens.waitFor(() -> "已预约".equals(((TextView) row(book, 0).findViewById(R.id.tv_book)).getText().toString())));

        page.findViewById(R.id.text_fanli).performClick();
        assertEquals(RebateActivity.class.getName(), next(main).getComponent().getClassName());
        page.findViewById(R.id.tv_new).performClick();
        assertEquals(NewGameActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void theOlderGamesTabListsByCategoryHotNewAndServers() {
        // Hosted alone, so the fragment manager's children are only the pager's four pages, used
        // below as indexes 0 to 3.
        GameFragment games = new GameFragment();
        FragmentActivity host = host(games);
        // The pager makes its four pages on its first layout.
        assertTrue(Screens.waitFor(() -> games.getChildFragmentManager().getFragments().size() == 4));
        List<Fragment> pages = games.getChildFragmentManager().getFragments();
        // All games: the categories as tabs, the first one's games listed, then another's.
        View all = pages.get(0).getView();
        // Only the first category's games are listed until the second tab is selected. That tab's
        // games then replace them, as the following wait checks.
        assertTrue(Screens.waitFor(() -> Screens.texts(all).containsAll(Arrays.asList("角色扮演", "策略", "仙侠传"))));
        assertFalse(Screens.texts(all).contains("烽火名将"));
        ((TabLayout) all.findViewById(R.id.recycler_tab_layout)).getTabAt(1).select();
        assertTrue(Screens.waitFor(() -> Screens.texts(all).contains("烽火名将") && !Screens.texts(all).contains("仙侠传")));
        assertTrue(Screens.waitFor(() -> Screens.texts(pages.get(1).getView()).contains("烽火名将")));
        // 极速赛车 has no welfare text: its row shows its game type.
        View racing = row(pages.get(1).getView().findViewById(R.id.rv), 4);
        assertEquals("竞速", ((TextView) racing.findViewById(R.id.game_intro)).getText().toString());
        assertTrue(Screens.waitFor(() -> Screens.texts(pages.get(2).getView()).contains("今日首发")));
        assertTrue(Screens.waitFor(() -> Screens.texts(pages.get(3).getView()).contains("群雄逐鹿")));

        // `ll_2` switches the pager to page 1, the same page whose row 0 is clicked next.
        games.getView().findViewById(R.id.ll_2).performClick();
        assertEquals(1, ((ViewPager) games.getView().findViewById(R.id.vp_game)).getCurrentItem());
        row(pages.get(1).getView().findViewById(R.id.rv), 0).performClick();
        Intent details = next(host);
        assertEquals(GameDetailsLIActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void theH5IntroShowsTheDetailsPostedToIt() {
        // The fragment is made for game 101, and the details are requested below for the same id.
        // The welfare text can appear only after that reply has been posted on the bus.
        H5GameFragment intro = (H5GameFragment) H5GameFragment.getInstance("101");
        FragmentActivity host = host(intro);
        // As the details page does: the game's details, once they come, are posted on the bus.
        NetWork.getInstance().getGameDetailsUrl(false, "101", MyApplication.imei, MyApplication.phoneType,
                new OkHttpClientManager.ResultCallback<GameDetail>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(GameDetail response) {
                        EventBus.getDefault().post(response);
                    }
                });
        assertTrue(shows(host, "上线送VIP10，每日登录领元宝"));
        intro.getView().findViewById(R.id.apply_fanli_btn).performClick();
        assertEquals(RebateActivity.class.getName(), next(host).getComponent().getClassName());

        // The download list starts empty.
        FragmentActivity downloads = host(new DownloadFragment());
        assertNotNull(downloads.findViewById(R.id.lv_download));
    }

    @Test
    public void collectionsOpenOnTheirId() {
        // `CollectionActivity` gets an id and an edition of "0", while `CollectionActivity2` below
        // gets only an id.
        CollectionActivity collection = open(CollectionActivity.class,
                new Intent().putExtra("id", "301").putExtra("edition", "0"));
        assertTrue(shows(collection, "暑期必玩"));
        assertTrue(shows(collection, "这个夏天最值得玩的游戏"));
        RecyclerView list = collection.findViewById(R.id.Collection_list);
        row(list, 1).performClick();
        assertEquals("102", next(collection).getStringExtra("gid"));
        // Scrolled to the bottom, the next page comes (three games a page).
        NestedScrollView scroll = collection.findViewById(R.id.scrollview);
        // Before scrolling, exactly one page of three games is loaded. The scroll target is the
        // content height minus the viewport height: for content 1200 px tall in an 800 px view, y
        // = 400, which brings the bottom into view. Reaching the bottom is what makes the screen
        // request the next page.
        assertEquals(3, list.getAdapter().getItemCount());
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 4));

        CollectionActivity2 other = open(CollectionActivity2.class, new Intent().putExtra("id", "302"));
        assertTrue(shows(other, "经典回合"));
        assertTrue(shows(other, "云游长安"));
    }

    @Test
    public void newGamesShowTheTopThreeAndTheDays() {
        NewGameActivity news = open(NewGameActivity.class, new Intent());
        assertTrue(shows(news, "极速赛车"));
        assertTrue(shows(news, "今日首发"));
        // The first of the top three games is 105, and its button opens that game's details.
        news.findViewById(R.id.down_button1).performClick();
        assertEquals("105", next(news).getStringExtra("gid"));

        // A screen closed before the reply arrives (the server is held) does not load its images.
        synchronized (server().store) {
            Robolectric.buildActivity(NewGameActivity.class).setup().destroy();
            assertTrue(Screens.waitFor(() -> !server().quietFor(0)));
        }
        assertTrue(Screens.waitFor(() -> server().quietFor(300)));
    }

    @Test
    public void gameEventsOpenOnTheirGame() {
        // The gid selects the game whose events are shown; only the page title is checked.
        GameEventActivity events = open(GameEventActivity.class, new Intent().putExtra("gid", "101"));
        assertTrue(shows(events, "游戏活动"));
    }
}
