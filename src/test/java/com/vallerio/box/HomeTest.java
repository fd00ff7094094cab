/*
 * Robolectric tests drive the main screen, its home tab and the screens they open against the test
 * server, whose data some tests change before building a screen. main() grants the phone and
 * storage permissions, builds a MainActivity and waits for the home tab's pager to get its
 * adapter; page() and homePages() then reach fragment views inside it. tapRow() scrolls a list
 * until a row with the given text is attached and clicks it, and next() and assertOpened() check
 * what that click started. Each of those two pops one intent from the shadow's started-activity
 * record, so checks must run in the same order as the clicks. After each test the sticky EventBus
 * events are dropped.
 */
package com.vallerio.box;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.vallerio.box.fragment.DealFragment;
import com.vallerio.box.fragment.RankFragment;
import com.vallerio.box.fragment.TabFragment;
import com.vallerio.box.fragment.UserFragment;
import com.vallerio.box.fragment.WelfareFragment;
import com.vallerio.box.network.HttpUrl;
import com.vallerio.box.ui.AllGameActivity;
import com.vallerio.box.ui.CouponIndexActivity;
import com.vallerio.box.ui.EventActivity;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.ui.GameImageActivity;
import com.vallerio.box.ui.Gift648Activity;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.MainActivity;
import com.vallerio.box.ui.MessageDetailsActivity;
import com.vallerio.box.ui.MonthCardActivity;
import com.vallerio.box.ui.PolicyActivity;
import com.vallerio.box.ui.PtbActivity;
import com.vallerio.box.ui.RankActivity;
import com.vallerio.box.ui.RebateActivity;
import com.vallerio.box.ui.ServerActivity;
import com.vallerio.box.ui.SettingActivity;
import com.vallerio.box.ui.SplashActivity;
import com.vallerio.box.ui.TaskActivity;
import com.vallerio.box.ui.YuYueActivity;
import com.vallerio.box.ui.financial.CardActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen and the home tab: tabs, home page, new games, rankings, collections, search, events, pages. */
public class HomeTest extends BoxTest {

    @After
    public void dropStickyEvents() {
        // The default EventBus is one instance for the whole process, so a sticky event posted in
        // one test would otherwise reach subscribers that register in the next test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The main screen once the home tabs have come from the server. */
    private static MainActivity main() {
        // As after the splash, where the user granted the phone state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // setup() takes the activity through create, start and resume and makes it visible. The
        // permissions are granted before this, so any check made during setup already sees them
        // granted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Per the method comment, the pager gets its adapter once the home tabs load. The result
        // of waitFor is asserted, so a home tab that never loads fails here rather than with a
        // null adapter in a later call.
        assertTrue(Screens.waitFor(() -> homePages(main).getAdapter() != null));
        return main;
    }

    private static ViewPager homePages(Activity main) {
        // The id is looked up across the activity's whole view tree, so this finds the home
        // fragment's inner pager only once that fragment's view is attached.
        return main.findViewById(R.id.fragment_tab_viewpager);
    }

    private static View page(ViewPager pager, int index) {
        // Gives the view of whatever fragment the adapter's getItem returns for the index. That
        // view is null if the fragment has none yet.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static String next(Activity activity) {
        // Robolectric removes and returns the most recently started intent, or null when none is
        // left. Two calls in a row therefore give the last started screen and then the one before
        // it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Scrolls the list until a row showing the text is on screen and taps it (or its tappable part). */
    private static void tapRow(RecyclerView list, String text) {
        // The failure message lists the list's texts to show what was on screen instead. Returning
        // false lets waitFor try again, for example while the adapter is still loading.
        assertTrue("no row shows " + text + " in " + Screens.texts(list), Screens.waitFor(() -> {
            // The item count is read again on every pass, so rows appended while scrolling, such
            // as a second page loaded at the end, are also visited.
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                // Idling the main looper lets the RecyclerView lay out the rows for the new
                // position. Only children that are attached are scanned below, so a row off screen
                // is found only after scrolling to it.
                shadowOf(Looper.getMainLooper()).idle();
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    if (Screens.texts(row).contains(text)) {
                        // The row may not handle clicks itself, so the click goes to the part that
                        // has a listener.
                        tappable(row).performClick();
                        return true;
                    }
                }
            }
            return false;
        }));
    }

    private static View tappable(View view) {
        // A view with a listener, or a leaf view, is returned as it is.
        if (view.hasOnClickListeners() || !(view instanceof ViewGroup)) {
            return view;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            // Searches depth first. A leaf child without a listener comes back unchanged, so the
            // check below is still needed. For example, a row with no listener that holds a button
            // with one resolves to the button.
            View child = tappable(((ViewGroup) view).getChildAt(i));
            if (child.hasOnClickListeners()) {
                return child;
            }
        }
        // If nothing under the view has a listener, the view itself is clicked, which does nothing
        // visible.
        return view;
    }

    private static void assertOpened(Activity from, Class<?> screen, String gid) {
        // Takes the most recent started intent, so each click must be checked before the next one
        // is made.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Passing null skips the game id check, for screens opened without a "gid" extra.
        if (gid != null) {
            assertEquals(gid, intent.getStringExtra("gid"));
        }
    }

    @Test
    public void theMainScreenHasFiveTabsAQuickMenuAndAskedBackTwice() {
        MainActivity main = main();
        ViewPager pages = main.findViewById(R.id.vp_content);
        List<Class<?>> tabs = Arrays.asList(TabFragment.class, RankFragment.class, WelfareFragment.class,
                DealFragment.class, UserFragment.class);
        for (int i = 0; i < tabs.size(); i++) {
            // The order of this list is the order of the bottom tabs. The later tests rely on it:
            // index 1 is the games tab and index 4 is the user tab.
            assertEquals(tabs.get(i), ((FragmentPagerAdapter) pages.getAdapter()).getItem(i).getClass());
        }
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(3).select();
        // Selecting a tab in the TabLayout moves the content pager to the same index.
        assertEquals(3, pages.getCurrentItem());

        // The quick menu is the parent of its topic button. The main button shows it, and opening
        // the ranking screen from it hides it again.
        View menu = (View) main.findViewById(R.id.btn_topic).getParent();
        main.findViewById(R.id.btn_main).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        main.findViewById(R.id.btn_activity).performClick();
        assertEquals(EventActivity.class.getName(), next(main));
        main.findViewById(R.id.btn_rank).performClick();
        Intent rank = shadowOf(main).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals(View.GONE, menu.getVisibility());

        // The ranking screen opens on the discount page (edition 1).
        ActivityController<RankActivity> rankController = Robolectric.buildActivity(RankActivity.class, rank).setup();
        RankActivity ranking = rankController.get();
        assertEquals(1, ((ViewPager) ranking.findViewById(R.id.rank_viewpager)).getCurrentItem());
        assertTrue(Screens.waitFor(() -> Screens.texts(ranking).contains("仙侠传")));
        // Closed, it leaves a later main screen's games tab on its first page.
        rankController.pause().stop().destroy();
        ViewPager later = main().findViewById(R.id.vp_content);
        later.setCurrentItem(1);
        // Item 1 of the bottom pager is the games tab, and its view holds the pager for the
        // category pages.
        assertEquals(0, ((ViewPager) ((FragmentPagerAdapter) later.getAdapter()).getItem(1).getView()
                .findViewById(R.id.rank_viewpager)).getCurrentItem());

        // Back once only warns (the second press ends the process with System.exit).
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The first back press only shows the toast and does not finish the activity.
        assertFalse(main.isFinishing());
    }

    private static Intent splash(int actionId) {
        // Each splash launch carries game id "104" along with the action to take.
        return new Intent(Intent.ACTION_MAIN).putExtra("actionId", actionId).putExtra("gid", "104");
    }

    /** The screens a launch with actionId opens after skipping the splash, main screen first. */
    private static List<String> launch(int actionId) {
        // Clicking the skip view leaves the splash at once instead of waiting.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splash(actionId)).setup().get();
        splash.findViewById(R.id.tv_jump).performClick();
        String last = next(splash);
        String first = next(splash);
        // With only one screen started, the second pop returns null, so that screen is reported
        // first. For example, launch(8) pops MainActivity and then null, giving [main, null].
        return first == null ? Arrays.asList(last, null) : Arrays.asList(first, last);
    }

    @Test
    public void splashActionsOpenTheirScreens() {
        Context app = RuntimeEnvironment.getApplication();
        // commit, unlike apply, writes synchronously, so the flag is stored before the first
        // splash is built.
        app.getSharedPreferences("isReadPrivacy", Context.MODE_PRIVATE).edit().putBoolean("isRead", true).commit();
        String home = MainActivity.class.getName();

        assertEquals(Arrays.asList(home, GameDetailsLIActivity.class.getName()), launch(3));
        assertEquals(Arrays.asList(home, EventActivity.class.getName()), launch(7));
        // While logged out, actions 5 and 6 open the login screen after the main screen and leave
        // a toast that explains why.
        assertEquals(Arrays.asList(home, LoginActivity.class.getName()), launch(5));
        assertEquals("只有登录后才能充值平台币", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(home, LoginActivity.class.getName()), launch(6));
        assertEquals("只有登录后才能申请返利", ShadowToast.getTextOfLatestToast());
        // Action 8 starts only the main screen and shows a toast.
        assertEquals(Arrays.asList(home, null), launch(8));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());

        logIn("player1", "secret1");
        // Once logged in, the same two actions reach their own screens.
        assertEquals(Arrays.asList(home, PtbActivity.class.getName()), launch(5));
        assertEquals(Arrays.asList(home, RebateActivity.class.getName()), launch(6));
    }

    @Test
    public void aNewerVersionIsOfferedAndAnEqualOneIsUpToDate() {
        // The test name counts 68 as newer than the app and 67 as equal to it, so this value makes
        // the update dialog appear.
        server().store.object("versions").getAsJsonObject("android").addProperty("version", "68");
        MainActivity main = main();
        // The version check finishes asynchronously, so the test polls until a dialog exists.
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        Dialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.dialog_update_content)).getText().toString());
        update.findViewById(R.id.dialog_update_download).performClick();
        // The download waits for the user to grant the storage permissions it asks for.
        assertTrue(update.isShowing());
        Screens.answerPermissions(main, true);
        assertFalse(update.isShowing());
        // The first request enqueued with the system DownloadManager must point at the APK on the
        // test server.
        assertEquals(server().url("apk/box.apk"),
                shadowOf(shadowOf((android.app.DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE))
                        .getRequest(0)).getUri().toString());

        // In the settings, the install receiver that a confirm registers goes with the screen.
        ActivityController<SettingActivity> offered = Robolectric.buildActivity(SettingActivity.class).setup();
        // The dialog already shown is kept so the wait below can tell when a new one appears.
        Dialog before = ShadowAlertDialog.getLatestAlertDialog();
        offered.get().findViewById(R.id.setting_rL_versionupdate).performClick();
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming in the settings registers one receiver of a class nested in SettingActivity,
        // and destroying the screen must leave none.
        assertTrue(Screens.waitFor(() -> installReceivers() == 1));
        offered.destroy();
        assertEquals(0, installReceivers());

        server().store.object("versions").getAsJsonObject("android").addProperty("version", "67");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_rL_versionupdate).performClick();
        // With the server version equal to the app's, the settings show the up-to-date toast
        // instead of a dialog.
        assertTrue(Screens.waitFor(() -> "你的版本已经是最新的了".equals(ShadowToast.getTextOfLatestToast())));
    }

    private static long installReceivers() {
        // Counts receivers by class name prefix, so nested and anonymous classes such as
        // SettingActivity$1 are counted as well.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.getBroadcastReceiver().getClass().getName().startsWith(SettingActivity.class.getName()))
                .count();
    }

    @Test
    public void theRecommendPageShowsGamesBannerRebatesAndTypes() {
        MainActivity main = main();
        TabLayout tabs = main.findViewById(R.id.fragment_tab_tablayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("暑期必玩", tabs.getTabAt(3).getText().toString());
        // The rebate ticker text is built from server data and must match exactly, spaces
        // included.
        assertTrue(Screens.waitFor(() -> Screens.texts(main).contains("player1 在 仙侠传（满V版） 获得返利 100 元")));

        tapRow(main.findViewById(R.id.rv_recommend), "云游长安");
        assertOpened(main, GameDetailsLIActivity.class, "104");
        RecyclerView groups = main.findViewById(R.id.rv_games);
        // The game groups load asynchronously, and two are expected from the test data.
        assertTrue(Screens.waitFor(() -> groups.getChildCount() == 2));
        // Each group holds its own inner list of games, and this taps in the first group.
        tapRow(groups.getChildAt(0).findViewById(R.id.rv2), "极速赛车");
        assertOpened(main, GameDetailsLIActivity.class, "105");

        // The banner's first child holds the slides, one child per slide.
        ViewGroup slides = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertTrue(Screens.waitFor(() -> slides.getChildCount() == 2));
        slides.getChildAt(1).performClick();
        assertEquals("未绑定游戏！", ShadowToast.getTextOfLatestToast());
        // The slide with no game only shows a toast and starts nothing, so the queue is empty.
        assertNull(next(main));
        slides.getChildAt(0).performClick();
        assertOpened(main, GameDetailsLIActivity.class, "101");

        // A type chip switches to the games tab with that category chosen.
        tapRow(main.findViewById(R.id.rv_type), "策略");
        // Tapping a type chip switches the bottom pager to the games tab at index 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
        View games = page(main.findViewById(R.id.rank_viewpager), 0);
        assertTrue(Screens.waitFor(() -> Screens.texts(games.findViewById(R.id.ranklist_rv)).contains("烽火名将")));
        // The chosen category filters the list, so a game from another category must be absent.
        assertFalse(Screens.texts(games.findViewById(R.id.ranklist_rv)).contains("仙侠传"));
    }

    @Test
    public void theFunctionGridOpensItsScreensAskingLoginWhereNeeded() {
        // A LinkedHashMap keeps insertion order, so the cells are tapped in a fixed order, and
        // each tap is checked before the next one.
        Map<String, Class<?>> cells = new LinkedHashMap<>();
        cells.put("送648", Gift648Activity.class);
        cells.put("省钱卡", CardActivity.class);
        cells.put("月卡", MonthCardActivity.class);
        cells.put("赚金", TaskActivity.class);
        cells.put("返利中心", RebateActivity.class);
        cells.put("新游预约", YuYueActivity.class);
        cells.put("开服表", ServerActivity.class);
        cells.put("活动中心", EventActivity.class);
        // Only these three cells open without a login. While logged out, every other cell opens
        // the login screen.
        List<String> open = Arrays.asList("新游预约", "开服表", "活动中心");
        MainActivity main = main();
        RecyclerView grid = main.findViewById(R.id.rv_fun);
        for (Map.Entry<String, Class<?>> cell : cells.entrySet()) {
            tapRow(grid, cell.getKey());
            assertOpened(main, open.contains(cell.getKey()) ? cell.getValue() : LoginActivity.class, null);
        }
        logIn("player1", "secret1");
        // After logging in, every cell opens its own screen.
        for (Map.Entry<String, Class<?>> cell : cells.entrySet()) {
            tapRow(grid, cell.getKey());
            assertOpened(main, cell.getValue(), null);
        }
    }

    /** The ad pop-up of this main screen, not one left from an earlier main screen. */
    private static Dialog adShown(MainActivity main) {
        // A lambda can only capture effectively final locals, so the match is passed out through a
        // one-element array.
        Dialog[] ad = new Dialog[1];
        assertTrue(Screens.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                Context owner = dialog.getContext();
                // A dialog's context may wrap the activity in one or more ContextWrappers, so base
                // contexts are unwrapped until the activity or a context that is not a wrapper is
                // reached.
                while (owner != main && owner instanceof ContextWrapper) {
                    owner = ((ContextWrapper) owner).getBaseContext();
                }
                // Dialogs from earlier main screens stay in the shown list. The owner check drops
                // them, and the close button marks the ad among this screen's dialogs.
                if (owner == main && dialog.findViewById(R.id.iv_close) != null) {
                    ad[0] = dialog;
                }
            }
            return ad[0] != null;
        }));
        return ad[0];
    }

    @Test
    public void thePopUpAdOpensTheScreenOfItsJumpType() {
        MainActivity main = main();
        Dialog ad = adShown(main);
        ad.findViewById(R.id.iv).performClick();
        assertOpened(main, CouponIndexActivity.class, null);
        // Closing the pop-up leaves a small ad icon on the main screen that opens the same screen.
        ad.findViewById(R.id.iv_close).performClick();
        View small = main.findViewById(R.id.iv_adv);
        assertTrue(Screens.waitFor(() -> small.getVisibility() == View.VISIBLE));
        small.performClick();
        assertOpened(main, CouponIndexActivity.class, null);

        // Changing the jump type takes effect only for main screens built afterwards, which is why
        // a new one is built after each change.
        server().store.object("home_appad").getAsJsonObject("an").addProperty("jumptype", "4");
        MainActivity second = main();
        adShown(second).findViewById(R.id.iv).performClick();
        // While logged out, jump type 4 leads to the login screen.
        assertOpened(second, LoginActivity.class, null);

        server().store.object("home_appad").getAsJsonObject("an").addProperty("jumptype", "5");
        MainActivity third = main();
        adShown(third).findViewById(R.id.iv).performClick();
        Intent images = shadowOf(third).getNextStartedActivity();
        assertEquals(GameImageActivity.class.getName(), images.getComponent().getClassName());
        // Jump type 5 opens the image screen, passing the ad's game id and its image URL.
        assertEquals("101", images.getStringExtra("gid"));
        assertEquals(server().url("img/ad3.png"), images.getStringExtra("pic1"));
    }

    @Test
    public void theNewGamesTabListsReleasesByDay() {
        MainActivity main = main();
        // Index 1 of the home tab's pager is the new games page.
        RecyclerView list = page(homePages(main), 1).findViewById(R.id.rv);
        assertTrue(Screens.waitFor(() -> Screens.texts(list).contains("今日首发")));
        List<String> texts = Screens.texts(list);
        // Both day headings and a server line with its time appear in the same list.
        assertTrue(texts.containsAll(Arrays.asList("极速赛车", "10:00 双线1服", "动态开服", "昨日首发")));
        tapRow(list, "极速赛车");
        assertOpened(main, GameDetailsLIActivity.class, "105");
    }

    @Test
    public void theHomeRankingPagesEachTab() {
        MainActivity main = main();
        // Index 2 of the home tab's pager is the ranking page.
        View rank = page(homePages(main), 2);
        RecyclerView list = rank.findViewById(R.id.rv);
        // Four games a page; the list loads the second page as it reaches its end.
        tapRow(list, "萌兽图鉴");
        // The game tapped is on the second page, so the tap also shows that the list loaded more
        // items while scrolling.
        assertOpened(main, GameDetailsLIActivity.class, "106");

        ((TabLayout) rank.findViewById(R.id.tab)).getTabAt(1).select();
        // Switching the ranking tab swaps the list, so a game from the first ranking must
        // disappear while these three remain.
        assertTrue(Screens.waitFor(() -> !Screens.texts(list).contains("烽火名将")
                && Screens.texts(list).containsAll(Arrays.asList("萌兽图鉴", "极速赛车", "云游长安"))));
    }

    @Test
    public void aCollectionTabShowsItsHeadAndGames() {
        MainActivity main = main();
        RecyclerView list = page(homePages(main), 3).findViewById(R.id.Collection_list);
        // The two leading spaces are part of the shown text, and the match is exact.
        assertTrue(Screens.waitFor(() -> Screens.texts(list).contains("  这个夏天最值得玩的游戏")));
        assertTrue(Screens.texts(list).contains("暑期必玩"));
        tapRow(list, "萌兽图鉴");
        assertOpened(main, GameDetailsLIActivity.class, "106");
    }

    @Test
    public void searchShowsHotGamesAndFindsGamesByName() {
        MainActivity main = main();
        main.findViewById(R.id.iv_search).performClick();
        // The search icon only starts the screen, so the search screen is built separately below.
        assertOpened(main, AllGameActivity.class, null);
        AllGameActivity search = Robolectric.buildActivity(AllGameActivity.class).setup().get();
        RecyclerView hot = search.findViewById(R.id.rv_hot);
        assertTrue(Screens.waitFor(() -> Screens.texts(hot).contains("仙侠传（满V版）")));
        tapRow(hot, "烽火名将");
        assertOpened(search, GameDetailsLIActivity.class, "102");

        search.findViewById(R.id.tv_search).performClick();
        // Searching with an empty field shows a toast instead of running a query.
        assertEquals("请输入游戏名称", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_search)).setText("长安");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView found = search.findViewById(R.id.rv);
        // A search matches by part of a name, so this query gives exactly one game.
        assertTrue(Screens.waitFor(() -> found.getAdapter().getItemCount() == 1));
        tapRow(found, "云游长安");
        assertOpened(search, GameDetailsLIActivity.class, "104");

        ((EditText) search.findViewById(R.id.et_search)).setText("没有这个游戏");
        search.findViewById(R.id.tv_search).performClick();
        // A query with no match shows a toast, which arrives asynchronously.
        assertTrue(Screens.waitFor(() -> "没有找到相关游戏".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theGamesTabListsCategoriesAndTheirGames() {
        MainActivity main = main();
        // Index 1 of the bottom pager is the games tab. Its view holds two category pages: all
        // games and discounted games.
        Fragment tab = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_content)).getAdapter()).getItem(1);
        ViewPager pages = tab.getView().findViewById(R.id.rank_viewpager);
        View bt = page(pages, 0);
        RecyclerView types = bt.findViewById(R.id.type_list);
        RecyclerView games = bt.findViewById(R.id.ranklist_rv);
        assertTrue(Screens.waitFor(() -> Screens.texts(games).contains("仙侠传")));
        tapRow(types, "卡牌");
        assertTrue(Screens.waitFor(() -> Screens.texts(games).contains("萌兽图鉴")));
        // Choosing a category replaces the list instead of adding to it.
        assertFalse(Screens.texts(games).contains("仙侠传"));
        tapRow(games, "萌兽图鉴");
        assertOpened(main, GameDetailsLIActivity.class, "106");

        // The discount page lists the discounted games of the category.
        RecyclerView discounted = page(pages, 1).findViewById(R.id.ranklist_rv);
        assertTrue(Screens.waitFor(() -> Screens.texts(discounted).contains("仙侠传")));
        // Each category page has its own type list, and choosing one filters only that page's
        // games.
        tapRow(page(pages, 1).findViewById(R.id.type_list), "策略");
        assertTrue(Screens.waitFor(() -> Screens.texts(discounted).contains("烽火名将")));
        // The search bar on the games tab opens the same search screen as the home icon.
        tab.getView().findViewById(R.id.ll_search).performClick();
        assertOpened(main, AllGameActivity.class, null);
    }

    @Test
    public void theServerTableListsServersByDay() {
        ServerActivity table = Robolectric.buildActivity(ServerActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(table).contains("双线1服")));
        assertTrue(Screens.waitFor(() -> Screens.texts(table).containsAll(Arrays.asList("今日开服", "昨日开服",
                "明日开服", "仙侠传（满V版）", "星际1区", "新手村"))));
        // The game list is nested inside the first page of the open-server pager.
        tapRow(table.findViewById(R.id.view_pager_open_service).findViewById(R.id.recycler_service)
                .findViewById(R.id.game_list), "烽火名将");
        assertOpened(table, GameDetailsLIActivity.class, "102");
    }

    @Test
    public void theEventCentreListsNewsThatOpenAsPages() {
        EventActivity events = Robolectric.buildActivity(EventActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(events).containsAll(Arrays.asList("云游长安充值返利",
                "游戏新闻", "游戏活动", "仙侠传全新版本上线"))));
        tapRow(events.findViewById(R.id.message_rv), "烽火名将开服公告");
        Intent open = shadowOf(events).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), open.getComponent().getClassName());
        MessageDetailsActivity page = Robolectric.buildActivity(MessageDetailsActivity.class, open).setup().get();
        // The news page loads the article URL for the tapped item's id into its WebView.
        assertEquals(server().url("home/article?id=502"),
                shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void policyLinksOpenTitledPages() {
        // Logging in before the main screen is built lets the user tab at index 4 show its
        // logged-in links.
        logIn("player1", "secret1");
        MainActivity main = main();
        View me = page(main.findViewById(R.id.vp_content), 4);
        me.findViewById(R.id.tv_problems).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), open.getComponent().getClassName());
        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, open).setup().get();
        assertTrue(Screens.texts(page).contains("常见问题"));
        // The policy page loads the URL held in a constant into its WebView and shows its title as
        // text.
        assertEquals(HttpUrl.URL_PROBLEM, shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
    }
}
