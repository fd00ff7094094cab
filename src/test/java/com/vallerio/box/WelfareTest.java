/*
 * Drives the welfare tab, the task centre, sign-in pages, trial tasks, the points mall, the
 * address form, invites and the treasure hunt through Robolectric against BoxTest's test server.
 * Tests reach screens either by clicking buttons and reading the next started intent, or by
 * building an activity directly with the extras a caller would pass. Lists are read through row
 * and cell, which lay the view out at 480 by 2400 and wait until the wanted position has data.
 * Results are checked through toasts, visible text, the static MyApplication.score and records in
 * the server's store, so each test relies on the store's starting data for player1.
 */
package com.vallerio.box;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.vallerio.box.fragment.WelfareFragment;
import com.vallerio.box.ui.DaliyActivity;
import com.vallerio.box.ui.ExchangeActivity;
import com.vallerio.box.ui.GiftVipActivity;
import com.vallerio.box.ui.GoldActivity;
import com.vallerio.box.ui.InvateActivity;
import com.vallerio.box.ui.InviteDetailActivity;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.MainActivity;
import com.vallerio.box.ui.MakeScoreActivity;
import com.vallerio.box.ui.MallActivity;
import com.vallerio.box.ui.MallDetailActivity;
import com.vallerio.box.ui.MonthCardActivity;
import com.vallerio.box.ui.PtbActivity;
import com.vallerio.box.ui.QianDaoActivity;
import com.vallerio.box.ui.ServiceActivity;
import com.vallerio.box.ui.TaskActivity;
import com.vallerio.box.ui.TaskClassifyActivity;
import com.vallerio.box.ui.TaskDetailActivity;
import com.vallerio.box.ui.TaskTryActivity;
import com.vallerio.box.ui.duobao.CoinTreasureHuntActivity;
import com.vallerio.box.ui.financial.CardActivity;
import com.vallerio.box.ui.recycle.OfficialMarketActivity;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.view.AddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Welfare tab, task centre, tasks, sign-in, trial tasks, mall, invite and treasure hunt. */
public class WelfareTest extends BoxTest {

    /**
     * Before login, the gold button starts LoginActivity. After login, each welfare button starts
     * its screen in order. The buttons and screens arrays are paired by index, so they must stay
     * the same length and in the same order.
     */
    @Test
    public void welfareTabSendsToLoginThenEachButtonOpensItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(2).select();
        // The welfare view comes from the fragment manager's WelfareFragment rather than the
        // activity, because its buttons live in that fragment. If several instances were present,
        // the last one found is used.
        View welfare = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WelfareFragment) {
                welfare = fragment.getView();
            }
        }
        // The loop body is empty on purpose. Each call consumes one queued start, so this drains
        // the launches the main screen made on its own, and the first next(main) after a click
        // returns that click's intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started by itself
        }
        welfare.findViewById(R.id.btn_gold).performClick();
        // The same welfare view is still used after logIn, so the buttons must check the login
        // state at click time.
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        logIn("player1", "secret1");
        int[] buttons = {R.id.btn_task, R.id.rl_market, R.id.ll_vip, R.id.ll_card, R.id.rl_trial, R.id.btn_gold,
                R.id.btn_invite, R.id.tv_more, R.id.btn_novice};
        Class<?>[] screens = {TaskActivity.class, OfficialMarketActivity.class, MonthCardActivity.class, CardActivity.class,
                TaskTryActivity.class, GoldActivity.class, InvateActivity.class, GiftVipActivity.class, TaskClassifyActivity.class};
        Intent intent = null;
        for (int i = 0; i < buttons.length; i++) {
            welfare.findViewById(buttons[i]).performClick();
            intent = next(main);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        // The intent left after the loop is the one from btn_novice, which must ask for task type
        // 2.
        assertEquals(2, intent.getIntExtra("taskType", 0));
        // The CDK entry opens a dialog instead of a screen.
        welfare.findViewById(R.id.rl_cdk).performClick();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    }

    /**
     * Built without login, the task centre still routes its four entries. The two task-list
     * entries carry task types 1 and 2 in entry order, matching i + 1 for the first two indexes.
     */
    @Test
    public void taskCentreOpensItsFourEntriesAndTheCdkDialog() {
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        int[] entries = {R.id.cl_daily, R.id.cl_new, R.id.cl_sign, R.id.cl_game};
        Class<?>[] screens = {TaskClassifyActivity.class, TaskClassifyActivity.class, QianDaoActivity.class, TaskTryActivity.class};
        for (int i = 0; i < entries.length; i++) {
            task.findViewById(entries[i]).performClick();
            Intent intent = next(task);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (i < 2) {
                assertEquals(i + 1, intent.getIntExtra("taskType", 0));
            }
        }
        task.findViewById(R.id.tv_cdk_get).performClick();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void claimingADoneTaskCreditsItsGoldToTheHeader() {
        logIn("player1", "secret1");
        TaskClassifyActivity daily = tasks(1);
        TextView gold = daily.findViewById(R.id.number);
        assertTrue(Screens.waitFor(() -> "350".equals(gold.getText().toString())));
        RecyclerView list = daily.findViewById(R.id.rv_task);
        TextView claim = row(list, 0).findViewById(R.id.tv_task_state);
        assertEquals("领取", claim.getText().toString());

        claim.performClick();
        assertTrue(Screens.waitFor(() -> "360".equals(gold.getText().toString())));
        assertEquals("领取成功，获得10金币", ShadowToast.getTextOfLatestToast());
        // The row is fetched again instead of reusing claim, because the list may rebind its rows
        // after the refresh.
        assertEquals("已领取", ((TextView) row(list, 0).findViewById(R.id.tv_task_state)).getText().toString());
    }

    @Test
    public void claimedTasksWarnAndTasksToDoOpenTheirScreens() {
        logIn("player1", "secret1");
        TaskClassifyActivity daily = tasks(1);
        RecyclerView list = daily.findViewById(R.id.rv_task);
        row(list, 1).findViewById(R.id.tv_task_state).performClick();
        assertEquals("请不要重复领取任务奖励", ShadowToast.getTextOfLatestToast());
        row(list, 2).findViewById(R.id.tv_task_state).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go).performClick();
        assertEquals(PtbActivity.class.getName(), next(daily).getComponent().getClassName());

        TaskClassifyActivity junior = tasks(2);
        row(junior.findViewById(R.id.rv_task), 1).findViewById(R.id.tv_task_state).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("了解APP"));
        dialog.findViewById(R.id.tv_go).performClick();
        Intent intent = next(junior);
        assertEquals(ServiceActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("task", false));
        // Building ServiceActivity with the intent checks that the screen starts with the task
        // flag set.
        Robolectric.buildActivity(ServiceActivity.class, intent).setup();
    }

    @Test
    public void signInPageOpensSigned() throws Exception {
        logIn("player1", "secret1");
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        task.findViewById(R.id.cl_sign).performClick();
        QianDaoActivity sign = Robolectric.buildActivity(QianDaoActivity.class, next(task)).setup().get();
        Uri url = Uri.parse(shadowOf((WebView) sign.findViewById(R.id.wv_lottery)).getLastLoadedUrl());
        assertTrue(url.toString().startsWith(server().baseUrl()));
        assertEquals("/cdcloudv2/Qiandao/index", url.getPath());
        assertEquals("player1", url.getQueryParameter("username"));
        String text = "username=player1&key=123456&logintime=" + url.getQueryParameter("logintime") + "&SIGN_SALT";
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // The %032x format pads with leading zeros, so the hex string is 32 digits even when the
        // digest starts with zero bits.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), url.getQueryParameter("sign"));
    }

    @Test
    public void mallSignInWorksOncePerDayAndRaisesTheScore() {
        logIn("player1", "secret1");
        DaliyActivity daily = Robolectric.buildActivity(DaliyActivity.class).setup().get();
        TextView score = daily.findViewById(R.id.daliy_tv_integral);
        TextView button = daily.findViewById(R.id.daliy_btn);
        assertTrue(Screens.waitFor(() -> "500".equals(score.getText().toString())));
        button.performClick();
        assertTrue(Screens.waitFor(() -> "510".equals(score.getText().toString())));
        assertEquals("签到成功，获得10积分", ShadowToast.getTextOfLatestToast());
        assertEquals("已签到", button.getText().toString());

        button.performClick();
        assertTrue(Screens.waitFor(() -> "今天已经签到过了，明天再来吧".equals(ShadowToast.getTextOfLatestToast())));
        TextView again = Robolectric.buildActivity(DaliyActivity.class).setup().get().findViewById(R.id.daliy_btn);
        assertTrue(Screens.waitFor(() -> "已签到".equals(again.getText().toString())));
    }

    @Test
    public void trialTaskIsTakenGivenUpAndClaimed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_task_try).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        logIn("player1", "secret1");
        TaskTryActivity trials = Robolectric.buildActivity(TaskTryActivity.class).setup().get();
        row(trials.findViewById(R.id.rv), 1).performClick();
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, next(trials)).setup().get();
        TextView get = detail.findViewById(R.id.tv_get);
        assertTrue(Screens.waitFor(() -> "领取任务".equals(get.getText().toString())));
        assertTrue(Screens.texts(detail).contains("剑影江湖"));
        get.performClick();
        assertTrue(Screens.waitFor(() -> "领取成功，快去试玩吧".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).contains("4人完成")));
        get.performClick();
        assertTrue(Screens.waitFor(() -> "已放弃任务".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.waitFor(() -> "领取任务".equals(get.getText().toString())));

        // Task 501 is opened directly by tid as an already finished task. Claiming it must pay the
        // reward, leaving player1 with 410 gold.
        TaskDetailActivity done = Robolectric.buildActivity(TaskDetailActivity.class,
                new Intent().putExtra("tid", "501")).setup().get();
        TextView claim = done.findViewById(R.id.tv_get);
        assertTrue(Screens.waitFor(() -> "领取奖励".equals(claim.getText().toString())));
        claim.performClick();
        assertTrue(Screens.waitFor(() -> "奖励已发放".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("410", server().store.find("wallet_accounts", "username", "player1").get("gold").getAsString());
        assertTrue(Screens.waitFor(() -> "已完成".equals(claim.getText().toString())));
    }

    @Test
    public void mallExchangeLowersScoreAndStockUnlessTheScoreIsShort() throws Exception {
        logIn("player1", "secret1");
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        cell(mall.findViewById(R.id.mall_gv_content), 0).performClick();
        Intent intent = next(mall);
        assertEquals("301", intent.getStringExtra("id"));
        MallDetailActivity detail = Robolectric.buildActivity(MallDetailActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).contains("库存5")));
        detail.findViewById(R.id.malldetail_btn_exchage).performClick();
        // MyApplication.score is a static string, so the test waits for it rather than for a view.
        assertTrue(Screens.waitFor(() -> "200".equals(MyApplication.score)));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", stored("welfare_goods", "gid", "301").get("quantity").getAsString());

        MallDetailActivity dear = Robolectric.buildActivity(MallDetailActivity.class,
                new Intent().putExtra("id", "302").putExtra("name", "VIP周卡")).setup().get();
        dear.findViewById(R.id.malldetail_btn_exchage).performClick();
        assertTrue(Screens.waitFor(() -> "积分不足，兑换失败".equals(ShadowToast.getTextOfLatestToast())));
        // account() reads the welfare account record, not the wallet, because the mall score is
        // kept there.
        assertEquals("200", account().get("score").getAsString());

        mall.findViewById(R.id.mall_ll_material).performClick();
        // The material entry's screen must show the mouse pad item in its first grid cell, which
        // is read without waiting because the page loads it at start.
        ExchangeActivity material = Robolectric.buildActivity(ExchangeActivity.class, next(mall)).setup().get();
        assertTrue(Screens.texts(cell(material.findViewById(R.id.gv_goods), 0)).contains("定制鼠标垫"));
        mall.findViewById(R.id.mall_ll_daliy).performClick();
        assertEquals(DaliyActivity.class.getName(), next(mall).getComponent().getClassName());
    }

    @Test
    public void makeScoreNeedsALoginAndClaimsADoneTask() {
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        mall.findViewById(R.id.mall_ll_make).performClick();
        assertEquals(LoginActivity.class.getName(), next(mall).getComponent().getClassName());

        logIn("player1", "secret1");
        mall.findViewById(R.id.mall_ll_make).performClick();
        MakeScoreActivity make = Robolectric.buildActivity(MakeScoreActivity.class, next(mall)).setup().get();
        GridView common = make.findViewById(R.id.makescore_item_gv1);
        TextView claimed = cell(common, 1).findViewById(R.id.mall_item_btn);
        assertEquals("已领取", claimed.getText().toString());
        TextView claim = cell(common, 0).findViewById(R.id.mall_item_btn);
        assertEquals("领取奖励", claim.getText().toString());
        claim.performClick();
        assertTrue(Screens.waitFor(() -> "550".equals(MyApplication.score)));
        assertEquals("领取成功，获得50积分", ShadowToast.getTextOfLatestToast());
        claim.performClick();
        assertTrue(Screens.waitFor(() -> "已领取过该奖励".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void addressIsCheckedThenSaved() throws Exception {
        logIn("player1", "secret1");
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class,
                new Intent().putExtra("lid", "801")).setup().get();
        View sure = address.findViewById(R.id.address_btn_sure);
        sure.performClick();
        assertEquals("填写的信息不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) address.findViewById(R.id.address_et_name)).setText("张三");
        ((EditText) address.findViewById(R.id.address_et_adress)).setText("北京市海淀区");
        EditText tel = address.findViewById(R.id.address_et_phonenumber);
        // Ten digits plus one letter trips the digits rule before the length rule.
        tel.setText("1380013800a");
        sure.performClick();
        assertEquals("手机号只能为数字！", ShadowToast.getTextOfLatestToast());
        tel.setText("1380013800");
        sure.performClick();
        assertEquals("手机号只能为11位！", ShadowToast.getTextOfLatestToast());
        tel.setText("13800138000");
        sure.performClick();
        assertTrue(Screens.waitFor(address::isFinishing));
        assertEquals("收货地址提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800138000", stored("welfare_exchanges", "lid", "801").get("tel").getAsString());
    }

    @Test
    public void inviteShowsItsCountsSharesAndListsTheDetails() throws Exception {
        InvateActivity invite = Robolectric.buildActivity(InvateActivity.class).setup().get();
        invite.findViewById(R.id.btn_invate).performClick();
        assertEquals(LoginActivity.class.getName(), next(invite).getComponent().getClassName());

        logIn("player1", "secret1");
        InvateActivity mine = Robolectric.buildActivity(InvateActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(mine).contains("3\n个")));
        assertTrue(Screens.texts(mine).contains("20\n(福利币)"));
        mine.findViewById(R.id.btn_invate).performClick();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).size() > 0));
        server().store.object("welfare_invite_about").remove("cps001");
        mine.findViewById(R.id.btn_invate).performClick();
        assertTrue(Screens.waitFor(() -> "平台未填写邀请信息！".equals(ShadowToast.getTextOfLatestToast())));

        // Ten more friends make a second page, which comes when the list is scrolled to its end.
        for (int i = 4; i <= 13; i++) {
            JsonObject friend = new JsonObject();
            friend.addProperty("uid", "1");
            friend.addProperty("username", "friend" + i);
            friend.addProperty("time", "2024-05-01");
            server().store.list("welfare_invites").add(friend);
        }
        mine.findViewById(R.id.tv_detail).performClick();
        InviteDetailActivity detail = Robolectric.buildActivity(InviteDetailActivity.class, next(mine)).setup().get();
        RecyclerView list = detail.findViewById(R.id.rv);
        assertTrue(Screens.texts(row(list, 2)).contains("friend03"));
        // Position 12 is beyond the first page, so this row only has text after row's layout
        // brings the end of the list into view and the second page loads.
        assertTrue(Screens.texts(row(list, 12)).contains("friend13"));
        ((TabLayout) detail.findViewById(R.id.tab)).getTabAt(1).select();
        // The second tab reloads the same list view with other data, and its row 0 must contain
        // 12.
        assertTrue(Screens.waitFor(() -> Screens.texts(row(list, 0)).contains("12")));
    }

    @Test
    public void treasureHuntOpensARoundWithItsPlayersAndHistory() {
        logIn("player1", "secret1");
        CoinTreasureHuntActivity hunt = Robolectric.buildActivity(CoinTreasureHuntActivity.class).setup().get();
        // The list may still be refreshing its rows when first tapped: tap until the row answers.
        Intent[] opened = new Intent[1];
        // Clicking and reading the next start are both retried inside the condition until a click
        // starts something. The array carries the intent out of the lambda.
        assertTrue(Screens.waitFor(() -> {
            row(hunt.findViewById(R.id.rv_coin), 0).performClick();
            opened[0] = next(hunt);
            return opened[0] != null;
        }));
        Intent intent = opened[0];
        assertEquals(901, intent.getIntExtra("id", 0));
        CoinTreasureHuntActivity round = Robolectric.buildActivity(CoinTreasureHuntActivity.class, intent).setup().get();
        RecyclerView now = round.findViewById(R.id.fl_now).findViewById(R.id.list);
        RecyclerView history = round.findViewById(R.id.fl_history).findViewById(R.id.list);
        assertTrue(Screens.texts(row(now, 1)).contains("阿强"));
        assertTrue(Screens.texts(row(history, 2)).contains("大刘"));
        // The winning code is in red.
        CharSequence code = ((TextView) row(history, 2).findViewById(R.id.luck_number)).getText();
        assertEquals(0xffff0000, ((Spanned) code).getSpans(0, code.length(), ForegroundColorSpan.class)[0].getForegroundColor());
    }

    private static TaskClassifyActivity tasks(int type) {
        // Builds the task list directly with a taskType extra, as the task centre does, 1 for
        // daily and 2 for junior.
        return Robolectric.buildActivity(TaskClassifyActivity.class,
                new Intent().putExtra("taskType", type)).setup().get();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static JsonObject account() throws Exception {
        // Throws on the caller's use if player1 has no welfare account record.
        return stored("welfare_accounts", "username", "player1");
    }

    /** An item of the stand-in's store. */
    private static JsonObject stored(String list, String key, String value) {
        return server().store.find(list, key, value);
    }

    /** The list's row at the position once the data is there (the list laid out as on a screen). */
    private static View row(RecyclerView list, int position) {
        View[] row = new View[1];
        // Each poll lays the list out again, so the RecyclerView binds the rows that now fit. It
        // then waits until the holder for the position exists and its text is not empty, because a
        // bound but still unfilled row would pass without that check.
        assertTrue("row " + position, Screens.waitFor(() -> {
            lay(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            row[0] = holder == null ? null : holder.itemView;
            return row[0] != null && !Screens.texts(row[0]).isEmpty();
        }));
        return row[0];
    }

    private static View cell(GridView grid, int position) {
        // A GridView only has children for the cells that fit its layout, so the grid is laid out
        // on every poll until the position exists.
        assertTrue("cell " + position, Screens.waitFor(() -> {
            lay(grid);
            return grid.getChildCount() > position;
        }));
        return grid.getChildAt(position);
    }

    private static void lay(View view) {
        // Exact 480 by 2400 specs force a full layout even when the view was never attached to a
        // shown window.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2400);
    }
}
