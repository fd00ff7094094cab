/*
 * Robolectric tests that drive the game details screens and the screens around them through real
 * activity lifecycles against the server kept by BoxTest. They check visible texts, toasts,
 * started intents, the server's store and a fake calendar provider. Small helpers open a screen
 * while holding the store's lock, wait for a list row to be bound and read the next started
 * activity, and each test chains them. Robolectric never launches a started intent itself, so a
 * test that follows a tap opens that intent by hand. Tests that need a user call logIn before
 * opening the page.
 */
package com.vallerio.box;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.CalendarContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.vallerio.box.fragment.CoreFragment3;
import com.vallerio.box.fragment.HomeFragment;
import com.vallerio.box.ui.CollectedGameActivity;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.ui.GameDetailsLIActivity2;
import com.vallerio.box.ui.GameImageActivity;
import com.vallerio.box.ui.GoldActivity;
import com.vallerio.box.ui.ImageActivity;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.MainActivity;
import com.vallerio.box.ui.MessageDetailsActivity;
import com.vallerio.box.ui.SplashActivity;
import com.vallerio.box.ui.YuYueActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Game details: the page, server schedule, collect, share, activities tab, reserve, images. */
public class DetailsTest extends BoxTest {

    /**
     * Starts a screen. The stand-in holds its answers until the screen is laid out, as a phone's
     * network is slower than its first frame (the older details page relies on that).
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, resume and visible before returning, so the views are
        // attached and laid out before the store's monitor is released on return, even if setup
        // throws.
        synchronized (server().store) {
            return Robolectric.buildActivity(screen, intent).setup().get();
        }
    }

    /** Taps a view that shows a dialog, which is bound before the stand-in's answer comes. */
    private static Dialog tapForDialog(View view) {
        // The click happens inside the lock, and the 50 ms idle lets the dialog the click posts be
        // shown and bound while the server's answer still waits on the store.
        synchronized (server().store) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // This returns the most recently shown dialog, so if the click showed none it can be a
        // dialog left over from an earlier step.
        return ShadowDialog.getLatestDialog();
    }

    /** The device's calendar: keeps the events written to it. */
    public static class Calendar extends ContentProvider {
        /**
         * Holds only inserts into the events table, in arrival order; inserts to any other
         * calendar table are dropped but still get an id.
         */
        final List<ContentValues> events = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the path is compared, so the authority and any query parameters on the caller's
            // URI do not affect the match.
            if (uri.getPath().equals(CalendarContract.Events.CONTENT_URI.getPath())) {
                events.add(values);
            }
            // The id is one more than the stored count, so the first event gets id 2; an unmatched
            // insert reuses the current count, so ids can repeat.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), 1 + events.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A caller that queries the calendar gets no cursor at all.
            return null;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded, so Robolectric can register it.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static Intent intent(Class<?> screen) {
        // An explicit intent built on the application context; callers add the extras the screen
        // reads.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The details page as GameDetailsLIActivity.startSelf opens it, once the game is shown. */
    private static GameDetailsLIActivity details(String gid) {
        GameDetailsLIActivity page = open(GameDetailsLIActivity.class, intent(GameDetailsLIActivity.class).putExtra("gid", gid));
        // The intro heading alone could come from the static layout, so the count of more than 20
        // texts is what shows the game's data has been bound; waitFor returns false on timeout,
        // which fails the assert.
        assertTrue(Screens.waitFor(() -> Screens.texts(page).contains("游戏简介") && Screens.texts(page).size() > 20));
        return page;
    }

    private static String started(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the next start, or null when none is left.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The main screen with the page of the tab shown. */
    private static MainActivity main(int tab) {
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(tab).select();
        // Idling runs the fragment work the tab selection posted, so the tab's page exists when
        // the caller looks for its views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static View row(RecyclerView list, int position) {
        // A row is only bound once it is scrolled into view; the assert fails the test if the
        // holder never appears within the wait.
        list.scrollToPosition(position);
        assertTrue(Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theDetailsPageShowsTheGameItsVipTableCommentsAndOtherGames() {
        GameDetailsLIActivity page = details("101");
        assertTrue(Screens.texts(page).containsAll(java.util.Arrays.asList("仙侠传", "120M 6000人在玩", "送VIP10",
                "仙侠传（满V版），好玩的角色扮演游戏", "厂商信息：仙侠网络", "满V版上线就送元宝，爽快", "画面精美，剧情也不错，推荐！", "礼包", "活动", "+40金币")));
        // Eight VIP rows fold at six; the footer unfolds them.
        assertTrue(Screens.texts(page).contains("VIP6"));
        assertFalse(Screens.texts(page).contains("VIP7"));
        RecyclerView vip = page.findViewById(R.id.rv_vip);
        // Folded, the adapter holds six VIP rows plus the footer, so seven items.
        assertEquals(7, vip.getAdapter().getItemCount());
        ((ViewGroup) row(vip, 6)).getChildAt(0).performClick();
        // Unfolded it holds all eight rows plus the footer at index 8, and tapping that footer
        // folds the table back to seven.
        assertEquals(9, vip.getAdapter().getItemCount());
        ((ViewGroup) row(vip, 8)).getChildAt(0).performClick();
        assertEquals(7, vip.getAdapter().getItemCount());
        // "Guess you like" lists the other games; a tap opens that game.
        RecyclerView guess = page.findViewById(R.id.rv_guess);
        // The list is filled after the page appears, so the wait covers both the adapter being set
        // and its four items.
        assertTrue(Screens.waitFor(() -> guess.getAdapter() != null && guess.getAdapter().getItemCount() == 4));
        row(guess, 0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GameDetailsLIActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("gid"));
        // The trailer sits in the player in place of the picture.
        assertEquals(View.VISIBLE, page.findViewById(R.id.player).getVisibility());
    }

    @Test
    public void anUnknownGameToastsThatItsDetailsFailed() {
        // The server has no game under this gid, so the page can only show the failure toast.
        open(GameDetailsLIActivity.class, intent(GameDetailsLIActivity.class).putExtra("gid", "999"));
        assertTrue(Screens.waitFor(() -> "获取游戏信息失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theServerButtonListsTheGamesServers() {
        GameDetailsLIActivity page = details("101");
        Dialog dialog = tapForDialog(page.findViewById(R.id.btn_server));
        // The server rows arrive after the dialog is bound, so the test waits for the third one
        // before checking the rest.
        assertTrue(Screens.waitFor(() -> Screens.texts(dialog.getWindow().getDecorView()).contains("仙侠3服")));
        // Each row: the state on its button, and the date and time the adapter parts with six spaces.
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("仙侠1服", "仙侠2服",
                "已开服", "未开服", "06-15" + "      " + " 10:00")));
    }

    @Test
    public void aCollectedGameIsInMyCollectionUntilUncollected() {
        // Logging in first is what lets the collect call succeed; the logged-out test below
        // expects a refusal toast instead.
        logIn("player1", "secret1");
        GameDetailsLIActivity page = details("103");
        View heart = page.findViewById(R.id.tv_collect);
        heart.performClick();
        // The heart is marked selected only after the server's answer, so this waits for it rather
        // than checking right after the click.
        assertTrue(Screens.waitFor(() -> heart.isSelected()));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // Index 4 is the fifth tab of the main screen, whose page holds the collection entry.
        MainActivity main = main(4);
        main.findViewById(R.id.tv_collection).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The started intent is opened by hand, since Robolectric only records it.
        CollectedGameActivity collection = open(CollectedGameActivity.class, next);
        assertTrue(Screens.waitFor(() -> Screens.texts(collection).contains("星际远征")));
        row(collection.findViewById(R.id.rv), 0).performClick();
        assertEquals("103", shadowOf(collection).getNextStartedActivity().getStringExtra("gid"));

        // Opened again, the page shows the game as collected, and a tap uncollects it.
        View again = details("103").findViewById(R.id.tv_collect);
        assertTrue(again.isSelected());
        again.performClick();
        assertTrue(Screens.waitFor(() -> !again.isSelected()));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        // The same recorded intent opens a fresh collection screen, which now shows the empty-list
        // placeholder.
        CollectedGameActivity empty = open(CollectedGameActivity.class, next);
        assertTrue(Screens.waitFor(() -> Screens.texts(empty).contains("暂无数据")));
        assertFalse(Screens.texts(empty).contains("星际远征"));
    }

    @Test
    public void collectingLoggedOutShowsTheServersRefusal() {
        // No logIn here, so the page sends the collect request without a user and shows the
        // server's refusal.
        GameDetailsLIActivity page = details("103");
        page.findViewById(R.id.tv_collect).performClick();
        assertTrue(Screens.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
        // A refused request leaves the heart unselected.
        assertFalse(page.findViewById(R.id.tv_collect).isSelected());
    }

    @Test
    public void sharingAGameReportsTheChannelAndLowersTheReward() {
        GameDetailsLIActivity loggedOut = details("101");
        loggedOut.findViewById(R.id.tv_share).performClick();
        // Without a user the share button goes to the login screen and shows no dialog.
        assertEquals(LoginActivity.class.getName(), started(loggedOut));

        logIn("player1", "secret1");
        GameDetailsLIActivity page = details("101");
        Dialog dialog = tapForDialog(page.findViewById(R.id.tv_share));
        RecyclerView channels = dialog.findViewById(R.id.rv);
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("QQ", "QQ空间", "微信", "朋友圈")));
        // QQ is not installed here: the app says so, and nothing is reported.
        row(channels, 0).performClick();
        assertTrue(Screens.waitFor(() -> "未安装qq".equals(ShadowToast.getTextOfLatestToast())));
        // The failed QQ share leaves the reward label as it was.
        assertEquals("+30金币", ((TextView) page.findViewById(R.id.tv_reward)).getText().toString());

        // With QQ installed the share goes to the SDK and is reported.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing a package under this name makes the app's installed check find QQ, so the tap
        // goes on to the share call.
        shadowOf(page.getPackageManager()).installPackage(qq);
        row(tapForDialog(page.findViewById(R.id.tv_share)).findViewById(R.id.rv), 0).performClick();
        // Exactly one share is recorded in the store, from the successful QQ share.
        assertTrue(Screens.waitFor(() -> server().store.list("details_shares").size() == 1));
        // The next share dialog no longer offers the QQ reward; the page shows three left.
        RecyclerView again = tapForDialog(page.findViewById(R.id.tv_share)).findViewById(R.id.rv);
        // The reward mark is gone from the QQ row only once the dialog's data has loaded, hence
        // the wait before the exact check of the next row.
        assertTrue(Screens.waitFor(() -> !Screens.texts(row(again, 0)).contains("奖励")));
        assertEquals(java.util.Arrays.asList("QQ空间", "奖励"), Screens.texts(row(again, 1)));
        assertTrue(Screens.texts(details("101")).contains("+30金币"));
        // The reward is gold in the wallet: the gold screen shows it.
        TextView gold = open(GoldActivity.class, intent(GoldActivity.class)).findViewById(R.id.jb_text);
        // The gold screen loads its balance from the server, so the test waits for the text
        // instead of reading it right away.
        assertTrue(Screens.waitFor(() -> "360".equals(gold.getText().toString())));
    }

    @Test
    public void theActivitiesTabExpandsItsTextAndOpensAnItem() {
        GameDetailsLIActivity page = details("101");
        ((ViewPager) page.findViewById(R.id.vp)).setCurrentItem(2);
        assertTrue(Screens.waitFor(() -> Screens.texts(page).contains("仙侠传开服狂欢")));
        View tab = null;
        // The loop keeps the view of the last CoreFragment3 it finds, so the fragment's position
        // in the manager's list does not matter.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof CoreFragment3 ? fragment.getView() : tab;
        }
        TextView more = tab.findViewById(R.id.tv_more);
        // The 600 ms idle runs delayed work posted by the tab before the more button's visibility
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, more.getVisibility());
        // The button toggles, so two taps bring the text back to its first label.
        more.performClick();
        assertEquals("收起", more.getText().toString());
        more.performClick();
        assertEquals("查看更多", more.getText().toString());

        RecyclerView items = tab.findViewById(R.id.rv);
        row(items, 0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The item's link comes from the server's URL for the news page and is passed on in the
        // url extra.
        assertEquals(server().url("news/701.html"), next.getStringExtra("url"));
        WebView web = open(MessageDetailsActivity.class, next).findViewById(R.id.wv);
        // The web view loads that same URL when the message screen opens.
        assertEquals(server().url("news/701.html"), shadowOf(web).getLastLoadedUrl());
        // The 资讯 tab lists the news only.
        ((TabLayout) tab.findViewById(R.id.tab)).getTabAt(1).select();
        assertTrue(Screens.waitFor(() -> Screens.texts(page).contains("仙侠传版本更新公告")));
        assertFalse(Screens.texts(page).contains("仙侠传开服狂欢"));
    }

    @Test
    public void reservingAnUpcomingGameWritesACalendarReminder() {
        logIn("player1", "secret1");
        // With both calendar permissions granted up front, the reservation writes to the calendar
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Registering under CalendarContract.AUTHORITY sends the app's calendar inserts to this
        // provider, whose events list the test reads afterwards.
        Calendar calendar = Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        // The home page; TabFragment shows it once the home area's collection path answers.
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        // commitNow adds the home fragment at once, so its list is on screen before the next line
        // looks for a row.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        // Row 5 of the home grid is the entry that starts the reservation list.
        row(main.findViewById(R.id.rv_fun), 5).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(YuYueActivity.class.getName(), next.getComponent().getClassName());
        YuYueActivity list = open(YuYueActivity.class, next);
        assertTrue(Screens.waitFor(() -> Screens.texts(list).contains("2030-01-01")));
        TextView button = row(list.findViewById(R.id.list), 1).findViewById(R.id.game_download_tv);
        assertEquals("预约", button.getText().toString());
        button.performClick();
        assertTrue(Screens.waitFor(() -> "预约成功，游戏上线时将提醒您".equals(ShadowToast.getTextOfLatestToast())));
        // The row is looked up again because rebinding after the reservation can replace the
        // holder and its button.
        assertEquals("预下载", ((TextView) row(list.findViewById(R.id.list), 1).findViewById(R.id.game_download_tv)).getText().toString());
        // The reservation wrote one event to the calendar, with the game's name as title.
        assertEquals(1, calendar.events.size());
        ContentValues event = calendar.events.get(0);
        assertEquals("极速赛车", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(1893456000000L, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        // Booked, the row opens the details page, where the button offers the pre-download.
        row(list.findViewById(R.id.list), 1).findViewById(R.id.game_download_tv).performClick();
        Intent booked = shadowOf(list).getNextStartedActivity();
        assertEquals("1", booked.getStringExtra("isbook"));
        GameDetailsLIActivity page = open(GameDetailsLIActivity.class, booked);
        // The label is read straight after opening, so it comes from the intent's isbook extra,
        // not from a server answer.
        assertEquals("预下载", ((TextView) page.findViewById(R.id.tv_download)).getText().toString());
    }

    @Test
    public void reservingFromTheDetailsPageAndItsChecks() {
        // Logged out, the list sends the user to log in.
        YuYueActivity list = open(YuYueActivity.class, intent(YuYueActivity.class));
        assertTrue(Screens.waitFor(() -> Screens.texts(list).contains("2030-02-01")));
        // Logged out, the tap only toasts and starts the login screen; nothing is booked.
        row(list.findViewById(R.id.list), 1).findViewById(R.id.game_download_tv).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started(list));

        logIn("player1", "secret1");
        // A fresh provider is registered for this test, so the booking's calendar insert goes to
        // it.
        Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        // These extras open the details page in reservation mode for a game not yet booked.
        Intent upcoming = intent(GameDetailsLIActivity.class).putExtra("gid", "106").putExtra("isYuyue", 1).putExtra("isbook", "0");
        GameDetailsLIActivity page = open(GameDetailsLIActivity.class, upcoming);
        TextView button = page.findViewById(R.id.tv_download);
        assertTrue(Screens.waitFor(() -> Screens.texts(page).contains("萌兽图鉴")));
        assertEquals("预约", button.getText().toString());
        // Refused the calendar permission, nothing is booked.
        page.findViewById(R.id.rl_download).performClick();
        // Denying the permission ends the booking with the permission toast and leaves the button
        // as it was.
        Screens.answerPermissions(page, false);
        assertEquals("请开启日历权限让助手更好运行", ShadowToast.getTextOfLatestToast());
        assertEquals("预约", button.getText().toString());

        page.findViewById(R.id.rl_download).performClick();
        Screens.answerPermissions(page, true);
        // Once granted, the booking reaches the server, and the label changes only after its
        // answer.
        assertTrue(Screens.waitFor(() -> "预下载".equals(button.getText().toString())));
        assertEquals("预约成功，游戏上线时将提醒您", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOlderDetailsPageOpensItsTabsAndItsImagesOpenTheViewer() {
        // This older page is opened with the same lock as the others.
        GameDetailsLIActivity2 page = open(GameDetailsLIActivity2.class, intent(GameDetailsLIActivity2.class).putExtra("gid", "101"));
        ViewPager tabs = page.findViewById(R.id.vp_game_details);
        assertTrue(Screens.waitFor(() -> tabs.getAdapter() != null));
        // The older page's pager holds five tabs.
        assertEquals(5, tabs.getAdapter().getCount());
        RecyclerView images = page.findViewById(R.id.jianjie_rv);
        // Its image list is filled later, so the wait covers both the adapter and its three
        // images.
        assertTrue(Screens.waitFor(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 3));
        // Its VIP table unfolds on the first tap of the footer.
        RecyclerView vip = page.findViewById(R.id.rv_vip);
        assertEquals(7, vip.getAdapter().getItemCount());
        ((ViewGroup) row(vip, 6)).getChildAt(0).performClick();
        assertEquals(9, vip.getAdapter().getItemCount());
        // Tapping the third image starts the image viewer.
        row(images, 2).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());

        ImageActivity viewer = open(ImageActivity.class, next);
        ViewPager pages = viewer.findViewById(R.id.image_vp);
        assertEquals(3, pages.getAdapter().getCount());
        // The viewer holds all three images and opens at the tapped one, index 2.
        assertEquals(2, pages.getCurrentItem());

        // Opened with no extras, the viewer has no images to show and starts the splash screen
        // instead.
        ImageActivity none = open(ImageActivity.class, intent(ImageActivity.class));
        assertEquals(SplashActivity.class.getName(), started(none));
    }

    @Test
    public void thePopUpAdsSecondImageOpensTheDetailsAtTheWelfare() {
        Intent ad = intent(GameImageActivity.class).putExtra("gid", "101")
                .putExtra("pic1", server().url("img/ad1.png")).putExtra("pic2", server().url("img/ad2.png"));
        GameImageActivity images = open(GameImageActivity.class, ad);
        images.findViewById(R.id.iv_1).performClick();
        Intent first = shadowOf(images).getNextStartedActivity();
        assertEquals(GameDetailsLIActivity.class.getName(), first.getComponent().getClassName());
        // With a default of true, reading false proves the first image's intent sets welfare to
        // false.
        assertFalse(first.getBooleanExtra("welfare", true));
        images.findViewById(R.id.iv_2).performClick();
        Intent second = shadowOf(images).getNextStartedActivity();
        assertEquals("101", second.getStringExtra("gid"));
        // With a default of false, reading true proves the second image sets the welfare flag.
        assertTrue(second.getBooleanExtra("welfare", false));
        // The two taps started exactly two screens, so the queue is empty now.
        assertNull(shadowOf(images).getNextStartedActivity());
    }
}
