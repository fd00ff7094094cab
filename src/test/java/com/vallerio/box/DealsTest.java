package com.vallerio.box;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.domain.DealBean;
import com.vallerio.box.domain.DealRecordBean;
import com.vallerio.box.fragment.DialogDealSellSure;
import com.vallerio.box.fragment.GameDealFragment;
import com.vallerio.box.ui.DealDetailActivity;
import com.vallerio.box.ui.DealDynamicActivity;
import com.vallerio.box.ui.DealGameFilterActivity;
import com.vallerio.box.ui.DealNoticeActivity;
import com.vallerio.box.ui.DealRecordActivity;
import com.vallerio.box.ui.DealSellActivity;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account trading: tab 3 of the main screen (DealFragment) and the screens it opens. */
public class DealsTest extends BoxTest {

    /**
     * Set by each dealTab call, so dealTab must run before next(main, ...) or any shadowOf(main)
     * call.
     */
    private MainActivity main;

    /** The main screen on its 交易 tab; returns the tab's view. */
    private View dealTab() {
        // Each call builds a new main screen, which reloads the list from the server, so a later
        // call sees what earlier steps changed.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(3).select();
        // The recycler's root view is the top of the window's hierarchy, so later lookups reach
        // every control of the tab.
        View tab = main.findViewById(R.id.deal_recycler).getRootView();
        // Waits for the first load so callers start from a filled list.
        assertTrue(Screens.waitFor(() -> items(main.findViewById(R.id.deal_recycler)).size() > 0));
        return tab;
    }

    /** The titles the list holds, in its order. */
    private static List<String> items(View list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData()) {
            // The same helper reads both the deal list and the records list; an item of any other
            // type fails the cast.
            titles.add(item instanceof DealBean.CBean.ListsBean ? ((DealBean.CBean.ListsBean) item).getTitle()
                    : ((DealRecordBean.CBean.ListsBean) item).getTitle());
        }
        return titles;
    }

    private static boolean shows(View list, List<String> titles) {
        // Polls until the titles match in exactly this order; the callers assert the result.
        return Screens.waitFor(() -> items(list).equals(titles));
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started activity can be followed
        // only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is rebuilt from the started intent so it gets the same extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void browsingSortsFiltersByGameAndSwitchesToSoldDeals() {
        View tab = dealTab();
        View list = tab.findViewById(R.id.deal_recycler);
        // The listings in the server's default order.
        assertTrue(shows(list, Arrays.asList("星际远征SSR舰队", "仙侠传顶级装备号", "烽火名将五星武将全",
                "满V战力百万号", "云游长安成品号", "云游长安满级号")));
        assertTrue(Screens.texts(((RecyclerView) list).getChildAt(0)).containsAll(Arrays.asList("星际远征SSR舰队", "45", "￥300")));

        tab.findViewById(R.id.rank_price).performClick();
        // The first click on the price sort reorders the list, and the second, at 281, gives the
        // exact reverse of that order.
        assertTrue(shows(list, Arrays.asList("云游长安满级号", "仙侠传顶级装备号", "满V战力百万号",
                "烽火名将五星武将全", "云游长安成品号", "星际远征SSR舰队")));
        tab.findViewById(R.id.rank_price).performClick();
        assertTrue(shows(list, Arrays.asList("星际远征SSR舰队", "云游长安成品号", "烽火名将五星武将全",
                "满V战力百万号", "仙侠传顶级装备号", "云游长安满级号")));

        // Game filter: search, pick a game; the list keeps only its accounts.
        tab.findViewById(R.id.filtrate_game).performClick();
        // The for-result request is peeked, not consumed, so next() can still follow it and
        // receiveResult below can answer it.
        Intent pick = shadowOf(main).peekNextStartedActivityForResult().intent;
        DealGameFilterActivity filter = next(main, DealGameFilterActivity.class);
        RecyclerView games = filter.findViewById(R.id.rv_filter_game);
        // The filter starts with five games; the search narrows them to one, and the child count
        // is waited for as well so that row is laid out before it is clicked.
        assertTrue(Screens.waitFor(() -> games.getAdapter() != null && games.getAdapter().getItemCount() == 5));
        ((EditText) filter.findViewById(R.id.edit_search)).setText("仙侠");
        filter.findViewById(R.id.btn_search).performClick();
        assertTrue(Screens.waitFor(() -> games.getAdapter().getItemCount() == 1 && games.getChildCount() == 1));
        assertTrue(Screens.texts(games.getChildAt(0)).contains("2件在售"));
        games.getChildAt(0).performClick();
        // Robolectric does not return the filter's result by itself, so its result code and intent
        // are passed to the main screen here.
        shadowOf(main).receiveResult(pick, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertEquals("仙侠传（满V版）", ((TextView) tab.findViewById(R.id.filtrate_game_name)).getText().toString());
        assertTrue(shows(list, Arrays.asList("满V战力百万号", "仙侠传顶级装备号")));

        // Status 最新成交: the sold accounts of every game.
        tab.findViewById(R.id.filtrate_status).performClick();
        PopupWindow status = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The second entry of the status popup switches to sold deals and resets the game filter
        // to 全部.
        status.getContentView().findViewById(R.id.text_pop_2).performClick();
        assertTrue(shows(list, Arrays.asList("仙侠传新区首充号", "烽火名将元老号")));
        assertEquals("全部", ((TextView) tab.findViewById(R.id.filtrate_game_name)).getText().toString());
    }

    @Test
    public void aRowOpensTheDealDetails() {
        View tab = dealTab();
        RecyclerView list = tab.findViewById(R.id.deal_recycler);
        // The first row is 星际远征SSR舰队, the first of the default order.
        list.getChildAt(0).performClick();
        DealDetailActivity detail = next(main, DealDetailActivity.class);
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).containsAll(Arrays.asList("星际远征SSR舰队",
                "星际远征", "区服：银河2服", "￥45", "2024-05-04 18:40"))));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_buy).getVisibility());
    }

    @Test
    public void sellingAnAccountListsIt() throws Exception {
        // Selling requires a login; an unlogged click only shows a toast, as the next test checks.
        logIn("player1", "secret1");
        dealTab().findViewById(R.id.image_sell).performClick();
        DealSellActivity sell = next(main, DealSellActivity.class);
        RecyclerView games = sell.findViewById(R.id.rv_game);
        assertTrue(Screens.waitFor(() -> games.getChildCount() == 2));
        // The first game's sub-accounts, asked for just before, do not join the second's.
        games.getChildAt(0).performClick();
        games.getChildAt(1).performClick();
        RecyclerView xiaohaos = sell.findViewById(R.id.rv_xiaohao);
        assertTrue(Screens.waitFor(() -> xiaohaos.getChildCount() == 1));
        assertTrue(Screens.texts(xiaohaos).contains("常山赵子龙"));
        assertTrue(Screens.waitFor(() -> server().quietFor(200)) && xiaohaos.getAdapter().getItemCount() == 1);
        xiaohaos.getChildAt(0).performClick();
        ((EditText) sell.findViewById(R.id.edit_server)).setText("群雄2区");
        ((EditText) sell.findViewById(R.id.edit_price)).setText("99");
        ((EditText) sell.findViewById(R.id.edit_title)).setText("赵子龙满级号");

        // A screenshot from the image picker.
        RecyclerView photos = sell.findViewById(R.id.rv_pic);
        // The photo list starts with one entry, whose image opens the picker; this wait is not
        // asserted.
        Screens.waitFor(() -> photos.getChildCount() == 1);
        photos.getChildAt(0).findViewById(R.id.image_photo).performClick();
        File shot = new File(sell.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // The picker returns its chosen paths as a string list under select_result.
        Intent picked = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(shot.getPath())));
        shadowOf(sell).receiveResult(shadowOf(sell).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        assertTrue(Screens.waitFor(() -> photos.getChildCount() == 2));

        sell.findViewById(R.id.btn_submit).performClick();
        View sure = sureDialog(sell);
        // For a price of 99 the dialog expects 990, ten times the price.
        assertEquals("本次出售可得990平台币", ((TextView) sure.findViewById(R.id.text_earning)).getText().toString());
        sure.findViewById(R.id.btn_send).performClick();
        assertTrue(Screens.waitFor(() -> !smsCode("1").isEmpty()));
        ((CheckBox) sure.findViewById(R.id.check_know)).setChecked(true);
        ((EditText) sure.findViewById(R.id.edit_yzm)).setText(smsCode("1"));
        sure.findViewById(R.id.btn_sure).performClick();
        // A successful submission finishes the sell screen and shows the success toast.
        assertTrue(Screens.waitFor(sell::isFinishing));
        assertEquals("提交成功，商品已上架", ShadowToast.getTextOfLatestToast());
        JSONObject listed = new JSONObject(stored("find", "deal_listings", "title", "赵子龙满级号"));
        assertEquals(1, listed.getJSONArray("images").length());
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, served(server().url(listed.getJSONArray("images").getString(0))));

        // A fresh main screen lists the new account first.
        assertEquals("赵子龙满级号", items(dealTab().findViewById(R.id.deal_recycler)).get(0));
    }

    /** Part of the stand-in's store as JSON text. */
    static String stored(String method, String... args) {
        // find looks up an entry of collection args[0] whose field args[1] equals args[2]; any
        // other method returns the whole object named args[0]; a null result becomes the text
        // "null".
        return "find".equals(method) ? String.valueOf(server().store.find(args[0], args[1], args[2]))
                : String.valueOf(server().store.object(args[0]));
    }

    /** The SMS code user/yzm3 last sent the user ("" if none). */
    static String smsCode(String uid) {
        try {
            // optString gives "" when no code is stored under uid, which the waitFor above relies
            // on.
            return new JSONObject(stored("object", "deal_codes")).optString(uid);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View sureDialog(DealSellActivity sell) {
        // The dialog is tagged with its class name; if it never appears, the lookup on the next
        // line throws.
        Screens.waitFor(() -> sell.getSupportFragmentManager().findFragmentByTag(DialogDealSellSure.class.getName()) != null);
        return ((DialogFragment) sell.getSupportFragmentManager().findFragmentByTag(DialogDealSellSure.class.getName()))
                .getDialog().findViewById(R.id.btn_sure).getRootView();
    }

    @Test
    public void sellingChecksTheFormTheCodeAndTheLogin() {
        View tab = dealTab();
        tab.findViewById(R.id.image_sell).performClick();
        // Without a login, both the sell button and the records button start LoginActivity.
        assertEquals("请先登陆!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tab.findViewById(R.id.image_deal_record).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        logIn("player1", "secret1");
        // Built directly rather than through the tab, since only the form checks matter here.
        DealSellActivity sell = Robolectric.buildActivity(DealSellActivity.class).setup().get();
        View submit = sell.findViewById(R.id.btn_submit);
        // Each submit reports the first unmet check: game, then sub-account, then price, then
        // title, and the dialog's button at 417 and 420 reports further ones.
        submit.performClick();
        assertEquals("请选择游戏", ShadowToast.getTextOfLatestToast());
        RecyclerView games = sell.findViewById(R.id.rv_game);
        assertTrue(Screens.waitFor(() -> games.getChildCount() == 2));
        games.getChildAt(0).performClick();
        submit.performClick();
        assertEquals("请选择小号", ShadowToast.getTextOfLatestToast());
        RecyclerView xiaohaos = sell.findViewById(R.id.rv_xiaohao);
        assertTrue(Screens.waitFor(() -> xiaohaos.getChildCount() == 2));
        xiaohaos.getChildAt(0).performClick();
        submit.performClick();
        assertEquals("请输入正确的售价", ShadowToast.getTextOfLatestToast());
        ((EditText) sell.findViewById(R.id.edit_price)).setText("50");
        submit.performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) sell.findViewById(R.id.edit_title)).setText("剑仙号");
        submit.performClick();
        View sure = sureDialog(sell);
        sure.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((CheckBox) sure.findViewById(R.id.check_know)).setChecked(true);
        sure.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) sure.findViewById(R.id.edit_yzm)).setText("000000");
        sure.findViewById(R.id.btn_sure).performClick();
        // A wrong code is rejected by the server, so the toast is polled for and the screen stays
        // open.
        assertTrue(Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!sell.isFinishing());
    }

    @Test
    public void myRecordsTakeAListingOffSale() {
        logIn("player1", "secret1");
        dealTab().findViewById(R.id.image_deal_record).performClick();
        DealRecordActivity records = next(main, DealRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_deal_record);
        // Only the logged-in player's listings appear, with their status and any rejection reason.
        assertTrue(shows(list, Arrays.asList("云游长安成品号", "极速赛车全车库")));
        assertTrue(Screens.texts(list.getChildAt(0)).contains("出售中"));
        assertTrue(Screens.texts(list.getChildAt(1)).containsAll(Arrays.asList("未通过", "截图与账号不符")));

        list.getChildAt(0).findViewById(R.id.text_offshelf).performClick();
        assertTrue(Screens.waitFor(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast())));
        // A listing taken off sale stays in the records, now marked 已下架, but leaves the trading
        // tab.
        assertTrue(Screens.waitFor(() -> items(list).size() == 2 && Screens.texts(list.getChildAt(0)).contains("已下架")));
        assertTrue(!items(dealTab().findViewById(R.id.deal_recycler)).contains("云游长安成品号"));
    }

    @Test
    public void theNoticesShowTheLatestDealsAndTheTradingNotice() {
        View tab = dealTab();
        tab.findViewById(R.id.image_notice).performClick();
        DealDynamicActivity dynamic = next(main, DealDynamicActivity.class);
        RecyclerView list = dynamic.findViewById(R.id.rv_deal);
        assertTrue(shows(list, Arrays.asList("仙侠传新区首充号", "烽火名将元老号")));
        assertTrue(Screens.texts(list.getChildAt(0)).contains("成交时间 : 2024-04-25 16:20"));

        tab.findViewById(R.id.image_contact_service).performClick();
        DealNoticeActivity notice = next(main, DealNoticeActivity.class);
        assertTrue(shadowOf((android.webkit.WebView) notice.findViewById(R.id.wv)).getLastLoadedUrl()
                .contains("augustServer/index1.html"));
    }

    @Test
    public void aGamesDealTabShowsThatGamesListings() {
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(
                android.support.v4.app.FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its list can be found right after; the game
        // name passed in limits it to that game's listings.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, GameDealFragment.getInstance("仙侠传（满V版）")).commitNow();
        RecyclerView list = host.findViewById(R.id.fragment_deal);
        assertTrue(shows(list, Arrays.asList("仙侠传顶级装备号", "满V战力百万号")));
    }
}
