/*
 * Drives the wallet and payment screens through Robolectric against the shared test server from
 * BoxTest, then checks both what each screen shows and what the server's store holds afterwards.
 * Most tests log in as player1, reach a screen by tapping a button on a freshly built main screen,
 * open the started intent with open or next, and act on the widgets. Balances are asserted before
 * and after each action, so every test depends on the store's starting values (500 money, 350
 * gold, 20 welfare coins) and on edits made with setInWallet before logIn. Dialogs are found
 * through ShadowDialog, and results are read from the latest toast.
 */
package com.vallerio.box;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallerio.box.ui.CoinExchangeActivity;
import com.vallerio.box.ui.GoldActivity;
import com.vallerio.box.ui.GoldRecordActivity;
import com.vallerio.box.ui.H5PayActivity;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.MainActivity;
import com.vallerio.box.ui.MonthCardActivity;
import com.vallerio.box.ui.PaymentsRecordActivity;
import com.vallerio.box.ui.PtbActivity;
import com.vallerio.box.ui.StarTransferActivity;
import com.vallerio.box.ui.VIPActivity;
import com.vallerio.box.ui.VoucherTransferActivity;
import com.vallerio.box.ui.financial.AvailableGameActivity;
import com.vallerio.box.ui.financial.CardActivity;
import com.vallerio.box.ui.financial.CardRecordActivity;
import com.vallerio.box.ui.financial.CoinRecordActivity;
import com.vallerio.box.ui.GameDetailsLIActivity;

import org.junit.Test;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet and pay: coins, cards, records, gold, transfers, VIP (jobs 42-48, 35 VIP). */
public class WalletTest extends BoxTest {

    /** The user centre (tab 4), tapping one of its buttons. */
    private static Intent tapInUserCentre(int id) {
        // Uses tab index 4. Each call builds a new main screen, so a test can call it repeatedly.
        // The result is whatever that click started, which is null if the click started nothing.
        return tapInTab(4, id);
    }

    /** The pay dialog, among the main screen's pop-ups that may come after it. */
    private static Dialog payDialog() {
        // Checks every dialog shown so far and keeps the last one that is still showing and has an
        // alipay button. A matching dialog shown later replaces an earlier one. The result is null
        // when no shown dialog matches, and the callers would then fail on the dereference.
        Dialog pay = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_alipay) != null) {
                pay = dialog;
            }
        }
        return pay;
    }

    /** A tab of the main screen, tapping one of its buttons. */
    private static Intent tapInTab(int tab, int id) {
        // Every call builds a new MainActivity, so nothing left from an earlier call on another
        // instance can leak into the returned intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(tab, false);
        // Running the main looper lets the page switch and any queued work finish, so the button's
        // view exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The loop body is empty on purpose. Each getNextStartedActivity call consumes one queued
        // start, so this drains whatever the main screen launched by itself and leaves only the
        // click's intent to be returned.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // earlier starts (none are of interest here)
        }
        main.findViewById(id).performClick();
        // The result is null if the click started no activity.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The class-name assertion comes first, so a redirect (for example to LoginActivity) fails
     * with both names. Building with the intent passes its extras to the screen under test.
     */
    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes and consumes the next start recorded on the given activity, then opens it as the
     * expected type.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(shadowOf(from).getNextStartedActivity(), type);
    }

    /** An item of the stand-in's store. */
    private static JsonObject stored(String list, String key, String value) {
        // Returns the store's own JsonObject, so editing it changes what the server answers from
        // then on.
        return server().store.find(list, key, value);
    }

    /** Sets a field of player1's wallet in the stand-in's store. */
    private static void setInWallet(String field, String value) {
        // Must run before logIn and before the screen loads, because screens read the wallet when
        // they start. Tests that change the month card or savings card end time do it first for
        // this reason.
        stored("wallet_accounts", "username", "player1").addProperty(field, value);
    }

    private static String wallet(String field) {
        // Throws if player1 has no wallet row or the field is absent. Each value is compared as a
        // string.
        return stored("wallet_accounts", "username", "player1").get(field).getAsString();
    }

    private static String order(String field) {
        // Reads the first player1 order that the find returns. The recharge and card tests use it
        // right after placing their single order.
        return stored("wallet_orders", "username", "player1").get(field).getAsString();
    }

    private static List<String> texts(View view) {
        // Off-screen views have no layout. Measuring at an exact 1080 width and at most 4000 high,
        // then laying out, makes list rows and dialog contents exist before Screens.texts reads
        // them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return Screens.texts(view);
    }

    /** Picks the row with the text in the latest list dialog (SearchDialog). */
    private static void pick(String text) {
        // Waits until the newest dialog is showing and its laid-out text contains the row, because
        // the list fills after a server reply.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text)));
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        // Checks only the RecyclerView children that are currently attached. A matching row past
        // the laid-out area would not be found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (Screens.texts(rv.getChildAt(i)).contains(text)) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
        // Reached when the dialog shows the text but no row under rv contains it.
        throw new AssertionError("no row " + text);
    }

    private static EditText edit(Activity activity) {
        // Walks the window's view tree breadth first and returns the first EditText it meets. The
        // transfer screens rely on their amount field being the shallowest EditText.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof EditText) {
                return (EditText) view;
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no field");
    }

    /**
     * Compares only against the latest toast. An older toast with the same text does not satisfy a
     * check made after a newer toast.
     */
    private static boolean toasted(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * A logged-in recharge creates an order and opens the pay page, but it must not touch the
     * balance. After the order, the money still reads 500 while the order is unpaid.
     */
    @Test
    public void rechargingPlatformCoinsOpensAnUnpaidPayPage() {
        logIn("player1", "secret1");
        PtbActivity ptb = open(tapInUserCentre(R.id.ll_ptb), PtbActivity.class);
        TextView balance = ptb.findViewById(R.id.ptb_text);
        assertTrue(Screens.waitFor(() -> "500".equals(balance.getText().toString())));

        // The amount is typed after the preset is tapped, so the typed 250 is what the order uses.
        // The store then records amount 25 for that order.
        ptb.findViewById(R.id.ptb_ll_4).performClick();
        ((EditText) ptb.findViewById(R.id.ptb_et)).setText("250");
        ptb.findViewById(R.id.btn_zfb).performClick();
        ptb.findViewById(R.id.ptb_btn_charge).performClick();
        // The charge is sent to the server first, so the page start is awaited rather than
        // expected at once.
        assertTrue(Screens.waitFor(() -> shadowOf(ptb).peekNextStartedActivity() != null));
        Intent pay = shadowOf(ptb).getNextStartedActivity();
        assertTrue(pay.getStringExtra("url").contains("h5pay/page"));
        open(pay, H5PayActivity.class);

        assertEquals("25", order("amount"));
        assertEquals("zfb", order("channel"));
        assertEquals("unpaid", order("status"));
        assertEquals("500", wallet("money"));
    }

    /**
     * Without logIn, the screen is built with no user and no extras. The server refuses the order
     * with the no-such-user toast, and no pay page is started.
     */
    @Test
    public void aRechargeOrderForNoUserIsRefused() {
        PtbActivity ptb = Robolectric.buildActivity(PtbActivity.class).setup().get();
        ptb.findViewById(R.id.ptb_btn_charge).performClick();
        assertTrue(Screens.waitFor(() -> toasted("用户不存在")));
        assertEquals(null, shadowOf(ptb).getNextStartedActivity());
    }

    @Test
    public void monthCardShowsItsStatusSellsAPlanAndRefusesTheRewardWithoutACard() {
        logIn("player1", "secret1");
        MonthCardActivity card = open(tapInUserCentre(R.id.iv_month), MonthCardActivity.class);
        TextView time = card.findViewById(R.id.tv_time);
        assertTrue(Screens.waitFor(() -> "暂未开通".equals(time.getText().toString())));

        card.findViewById(R.id.tv_gain).performClick();
        assertTrue(Screens.waitFor(() -> toasted("您还未开通月卡")));

        card.findViewById(R.id.f2).performClick();
        card.findViewById(R.id.btn_pay).performClick();
        // The pay dialog is posted to the looper, so it is run before payDialog searches the shown
        // dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = payDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("月卡（30天)"));
        dialog.findViewById(R.id.btn_wechat).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(card).peekNextStartedActivity() != null));
        assertEquals(H5PayActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        assertEquals("40", order("amount"));
        assertEquals("unpaid", order("status"));
        assertEquals("", wallet("monthcard_endtime"));
    }

    /**
     * With an end time set in the future before login, the screen shows that end date. The first
     * reward tap adds 50 gold (350 to 400) and the second is refused for the same day. The final
     * 400 proves that only one reward was paid.
     */
    @Test
    public void anOpenMonthCardShowsItsEndAndGivesItsRewardOnceADay() {
        setInWallet("monthcard_endtime", "2099-01-01");
        logIn("player1", "secret1");
        MonthCardActivity card = open(tapInUserCentre(R.id.iv_month), MonthCardActivity.class);
        TextView time = card.findViewById(R.id.tv_time);
        assertTrue(Screens.waitFor(() -> "到期时间2099-01-01".equals(time.getText().toString())));
        card.findViewById(R.id.tv_gain).performClick();
        assertTrue(Screens.waitFor(() -> toasted("领取成功，获得50金币")));
        card.findViewById(R.id.tv_gain).performClick();
        assertTrue(Screens.waitFor(() -> toasted("今日已领取")));
        assertEquals("400", wallet("gold"));
    }

    @Test
    public void savingsCardSellsClaimsAndListsItsRecordsAndGames() {
        logIn("player1", "secret1");
        CardActivity card = open(tapInUserCentre(R.id.ll_flb), CardActivity.class);
        assertTrue(Screens.waitFor(() -> Screens.texts(card).contains("账号：玩家一号")));

        card.findViewById(R.id.ll_week).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        payDialog().findViewById(R.id.btn_alipay).performClick();
        assertTrue(Screens.waitFor(() -> shadowOf(card).peekNextStartedActivity() != null));
        assertEquals(H5PayActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        assertEquals("周卡", order("name"));
        assertTrue(order("id").startsWith("sqk"));

        card.findViewById(R.id.btn_get_reward).performClick();
        assertTrue(Screens.waitFor(() -> toasted("领取成功，获得10福利币")));
        assertEquals("30", wallet("flb"));

        card.findViewById(R.id.btn_record).performClick();
        CoinRecordActivity coins = next(card, CoinRecordActivity.class);
        // The coin records arrive from the server, so the test waits until at least four list rows
        // have text.
        assertTrue(Screens.waitFor(() -> Screens.texts(coins).contains("10")
                && Screens.texts(coins).size() > 0 && texts(coins.findViewById(R.id.rv)).size() >= 4));

        // The card-records entry is the tv_more inside the navigation bar, not a separate button.
        card.findViewById(R.id.navigation).findViewById(R.id.tv_more).performClick();
        CardRecordActivity cards = next(card, CardRecordActivity.class);
        assertTrue(Screens.waitFor(() -> Screens.texts(cards).contains("周卡") && Screens.texts(cards).contains("2099-12-31")));

        card.findViewById(R.id.btn_games).performClick();
        AvailableGameActivity games = next(card, AvailableGameActivity.class);
        assertTrue(Screens.waitFor(() -> Screens.texts(games).contains("云游长安")));
        // Checked right after the first list appears, so a game that the available list leaves out
        // is shown to be absent.
        assertFalse(Screens.texts(games).contains("星际远征"));
        edit(games).setText("烽火");
        games.findViewById(R.id.tv_search).performClick();
        // The search must both drop the earlier result and show the matching game, which shows
        // that the list was replaced and not appended to.
        assertTrue(Screens.waitFor(() -> !Screens.texts(games).contains("云游长安")
                && Screens.texts(games).contains("烽火名将")));
        RecyclerView rv = games.findViewById(R.id.rv);
        // Only the class of the started intent is checked. The details screen itself is not built.
        rv.getChildAt(0).performClick();
        Intent details = shadowOf(games).getNextStartedActivity();
        assertEquals(GameDetailsLIActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void savingsCardRewardNeedsARunningCard() {
        setInWallet("monthcard_flb_endtime", "2001-01-01");
        logIn("player1", "secret1");
        CardActivity card = open(tapInUserCentre(R.id.iv_financial), CardActivity.class);
        card.findViewById(R.id.btn_get_reward).performClick();
        assertTrue(Screens.waitFor(() -> toasted("您还未购买省钱卡")));
        assertEquals("20", wallet("flb"));
    }

    @Test
    public void paymentRecordsAreTheUsersFilteredByType() {
        // Only player1's records are listed: the two amounts appear, and a game found only in
        // another user's data does not.
        logIn("player1", "secret1");
        PaymentsRecordActivity records = open(tapInUserCentre(R.id.tv_bill), PaymentsRecordActivity.class);
        RecyclerView rv = records.findViewById(R.id.rv);
        assertTrue(Screens.waitFor(() -> texts(rv).contains("328") && texts(rv).contains("6")));
        assertFalse(texts(rv).contains("极速赛车"));

        records.findViewById(R.id.ll_type).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The type picker has no ids to search by. Its ListView is the second child of the content
        // root's first child, and its confirm control is the third child of that container's first
        // child.
        ListView types = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // The return value is ignored. The call lays out the dialog so that the ListView has child
        // rows before performItemClick uses one.
        texts(picker);
        types.performItemClick(types.getChildAt(2), 2, 2);
        ((ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(2).performClick();
        // Waits because the filter reloads from the server. Type 2 keeps the 68 record and drops
        // the 328 one.
        assertTrue(Screens.waitFor(() -> texts(rv).contains("68") && !texts(rv).contains("328")));
        assertTrue(Screens.texts(records).contains("微信"));
    }

    @Test
    public void goldBecomesWelfareCoinsWhenThereIsEnough() {
        // The gold screen is reached from tab 2. The gold balance starts at 350 and welfare coins
        // at 20, and exchange costs are checked against those values.
        logIn("player1", "secret1");
        GoldActivity gold = open(tapInTab(2, R.id.btn_gold), GoldActivity.class);
        TextView goldText = gold.findViewById(R.id.jb_text);
        TextView flbText = gold.findViewById(R.id.ptb_text);
        assertTrue(Screens.waitFor(() -> "350".equals(goldText.getText().toString())));
        EditText count = gold.findViewById(R.id.rl_goldcoin_et_ptb);
        // The games to exchange for fill the spinner.
        Spinner spinner = gold.findViewById(R.id.exchange_spinner);
        assertTrue(Screens.waitFor(() -> spinner.getAdapter().getCount() == 3));
        // A count too long for a number goes back to one.
        count.setText("99999999999");
        // The count reset to 1 costs 100 gold, so each welfare coin costs 100 gold.
        assertEquals("1", count.getText().toString());
        assertEquals("100", ((TextView) gold.findViewById(R.id.rl_goldcoin_tv_needgoldcoin)).getText().toString());

        count.setText("4");
        gold.findViewById(R.id.ptb_btn_charge).performClick();
        // Four coins would need 400 gold, which is more than 350. The screen refuses at once
        // without a server call, so the toast is checked without waiting.
        assertTrue(toasted("你的金币不足，请确定兑换数量"));

        count.setText("3");
        gold.findViewById(R.id.ptb_btn_charge).performClick();
        // Three coins cost 300 gold, so 350 becomes 50 and welfare coins go from 20 to 23.
        assertTrue(Screens.waitFor(() -> "50".equals(goldText.getText().toString())));
        assertEquals("23", flbText.getText().toString());
        assertTrue(toasted("兑换成功，获得3福利币"));

        gold.findViewById(R.id.tv_record).performClick();
        GoldRecordActivity record = next(gold, GoldRecordActivity.class);
        // The record list must show the exchange: 3 coins and the 50 gold left.
        assertTrue(Screens.waitFor(() -> texts(record.findViewById(R.id.rv)).contains("3")
                && texts(record.findViewById(R.id.rv)).contains("50")));

        // The older exchange screen (nothing starts it) opens with the games to exchange for.
        CoinExchangeActivity older = Robolectric.buildActivity(CoinExchangeActivity.class).setup().get();
        // Reads the spinner on the older exchange screen built directly, which should list the
        // same three games once its data arrives.
        Spinner games = older.findViewById(R.id.exchange_spinner);
        assertTrue(Screens.waitFor(() -> games.getAdapter().getCount() == 3));
    }

    @Test
    public void vouchersMoveBetweenGamesAtTheRatioAfterEveryCheck() {
        logIn("player1", "secret1");
        VoucherTransferActivity transfer = open(tapInUserCentre(R.id.tv_voucher_trans), VoucherTransferActivity.class);
        View confirm = transfer.findViewById(R.id.btn_confirm);
        EditText amount = edit(transfer);
        // A game picker opens by itself when the screen starts. It is dismissed so the first
        // confirm meets the no-source-game check.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        ShadowDialog.getLatestDialog().dismiss();
        confirm.performClick();
        assertTrue(toasted("请先选择转出游戏"));

        transfer.findViewById(R.id.tv_game_out).performClick();
        pick("仙侠传（满V版）");
        confirm.performClick();
        assertTrue(toasted("请输入需要转移的抵扣券数量"));
        amount.setText("4");
        confirm.performClick();
        assertTrue(toasted("每次转移不可低于5代金券"));
        amount.setText("31");
        confirm.performClick();
        assertTrue(toasted("代金券不足"));
        amount.setText("10");
        confirm.performClick();
        assertTrue(toasted("请先选择转入游戏"));

        transfer.findViewById(R.id.tv_game).performClick();
        pick("云游长安");
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirm opens a confirmation dialog, posted to the looper, whose own btn_confirm sends
        // the transfer.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // 10 vouchers out become 8 in, a ratio of 0.8 credited to game 104.
        assertTrue(Screens.waitFor(() -> toasted("转移成功，转入8代金券")));
        assertEquals("20", stored("wallet_vouchers", "gid", "101").get("money").getAsString());
        assertEquals("8", stored("wallet_vouchers", "gid", "104").get("money").getAsString());

        transfer.findViewById(R.id.tv_game_out).performClick();
        // Opening the source picker again must now list the game that just received vouchers.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("云游长安")));
    }

    @Test
    public void starCoinsBecomeVouchersAtTheDiscountAfterEveryCheck() {
        logIn("player1", "secret1");
        StarTransferActivity transfer = open(tapInUserCentre(R.id.tv_star_trans), StarTransferActivity.class);
        View confirm = transfer.findViewById(R.id.btn_confirm);
        EditText amount = edit(transfer);
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        ShadowDialog.getLatestDialog().dismiss();
        confirm.performClick();
        assertTrue(toasted("请先选择转出游戏"));
        transfer.findViewById(R.id.tv_game_out).performClick();
        pick("极速赛车");
        confirm.performClick();
        assertTrue(toasted("请输入需要转移的星币数量"));
        transfer.findViewById(R.id.tv_game).performClick();
        pick("烽火名将");
        assertTrue(Screens.waitFor(() -> Screens.texts(transfer).contains("80%")));
        amount.setText("3");
        confirm.performClick();
        assertTrue(Screens.waitFor(() -> toasted("可获得的代金券为0，无法转移")));

        transfer.findViewById(R.id.tv_game_out).performClick();
        pick("云游长安");
        shadowOf(Looper.getMainLooper()).idle();
        // After the source changes, the discount shown becomes 50%. The looper is run first so the
        // new pair's rate is applied.
        assertTrue(Screens.waitFor(() -> Screens.texts(transfer).contains("50%")));
        amount.setText("101");
        confirm.performClick();
        // Checked at once because the balance check is local. 101 is more star coins than the
        // source game holds.
        assertTrue(toasted("星币不足"));
        amount.setText("40");
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // 40 star coins at 50% give 20 vouchers, which brings game 102 up to 24.
        assertTrue(Screens.waitFor(() -> toasted("转移成功，获得20代金券")));
        assertEquals("24", stored("wallet_vouchers", "gid", "102").get("money").getAsString());
    }

    @Test
    public void vipScreenShowsTheLevelAndTheTableOfLevels() {
        logIn("player1", "secret1");
        VIPActivity vip = open(tapInUserCentre(R.id.tv_vip), VIPActivity.class);
        assertTrue(Screens.waitFor(() -> Screens.texts(vip).contains("当前等级：VIP2")));
        List<String> table = texts(vip.findViewById(R.id.rv));
        assertTrue(table.contains("累计充值"));
        assertTrue(table.contains("VIP5"));
        assertTrue(table.contains("10000元"));
    }

    @Test
    public void theUserCentreWalletButtonsNeedALogin() {
        assertEquals(LoginActivity.class.getName(), tapInUserCentre(R.id.ll_ptb).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tapInUserCentre(R.id.tv_voucher_trans).getComponent().getClassName());
    }
}
