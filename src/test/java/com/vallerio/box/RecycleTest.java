/*
 * Walks the recycle centre, sub-account recycling and redemption, the official market and rebate
 * applications as a logged-in player. Most flows start from a `MainActivity` tab and follow each
 * started intent with `next`, which asserts the target class and builds that activity from the
 * intent. List contents are read through `rows`, `shows` and `row`, which look only at attached
 * children, so a text must be laid out to be found. Dialogs are followed with `dialog`, which
 * waits for one newer than the dialog already handled. Confirmations go through `confirmWithCode`,
 * which types the SMS code that `DealsTest.smsCode` returns for key "1".
 */
package com.vallerio.box;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.domain.RecycleListResult;
import com.vallerio.box.ui.AccountRecycleActivity;
import com.vallerio.box.ui.CouponActivity;
import com.vallerio.box.ui.H5PayActivity;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.MainActivity;
import com.vallerio.box.ui.PolicyActivity;
import com.vallerio.box.ui.RebateActivity;
import com.vallerio.box.ui.RebateInfoActivity;
import com.vallerio.box.ui.recycle.GameCouponActivity;
import com.vallerio.box.ui.recycle.GameGiftActivity;
import com.vallerio.box.ui.recycle.IndexActivity;
import com.vallerio.box.ui.recycle.MarketRecordActivity;
import com.vallerio.box.ui.recycle.MyGiftActivity;
import com.vallerio.box.ui.recycle.OfficialMarketActivity;
import com.vallerio.box.ui.recycle.PointRecordActivity;
import com.vallerio.box.ui.recycle.RecordActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recycle centre, sub-account recycling, the official market and rebates. */
public class RecycleTest extends BoxTest {

    /**
     * Set by `tab` and used afterwards by the tests that return to the main screen, as the rebate
     * test does.
     */
    private MainActivity main;

    /** Logs in and opens the main screen on the tab. */
    private View tab(int position) {
        // Logging in before `MainActivity` is built means the screen starts with the session
        // already set.
        logIn("player1", "secret1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(position).select();
        // The condition is already true, so this runs the main looper exactly once. The tab
        // selection and page switch are processed before the view is returned.
        Screens.waitFor(() -> true);
        // Returns the whole pager, so callers look up ids anywhere under it rather than only in
        // the selected page.
        return main.findViewById(R.id.vp_content);
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the started intent. If nothing was started, the intent is null and the next
        // line fails with a `NullPointerException`.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The visible texts of the list's rows (header and footer rows too). */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Only attached children are read, so rows outside the laid-out range do not contribute.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.addAll(Screens.texts(list.getChildAt(i)));
        }
        return texts;
    }

    /** Whether the list shows each text (within a row's texts) within 10 s. */
    private static boolean shows(RecyclerView list, String... texts) {
        // Each text is searched in the newline-joined string of all rows. Different texts may come
        // from different rows, but one text without a newline cannot span two rows.
        return Screens.waitFor(() -> {
            String all = String.join("\n", rows(list));
            for (String text : texts) {
                if (!all.contains(text)) {
                    return false;
                }
            }
            return true;
        });
    }

    private static boolean toasted(String text) {
        // Only the latest toast is compared, so an earlier matching toast no longer counts once
        // another has been shown.
        return Screens.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first attached row whose texts contain the text. A row holding a nested
            // list matches on its nested rows' texts too, which is how coupon groups are found.
            if (String.join("\n", Screens.texts(list.getChildAt(i))).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /** The recycle centre, from 我的 → 回收. */
    private IndexActivity centre() {
        // Tab 4 holds the recycle link. The centre must list "300" and both games before a test
        // continues.
        tab(4).findViewById(R.id.tv_recycle).performClick();
        IndexActivity index = next(main, IndexActivity.class);
        assertTrue(shows(index.findViewById(R.id.rv), "300", "仙侠传", "烽火名将"));
        return index;
    }

    /** The dialog shown next (after the one given). */
    private static Dialog dialog(Dialog before) {
        // The given dialog stays the latest until a new one is shown, so excluding it keeps a
        // repeated click from returning the old dialog. Passing null accepts any showing dialog.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    /** Types the SMS code user/yzm3 sends into the recycle dialog and confirms. */
    private static void confirmWithCode(Dialog dialog) {
        // Removing the stored code first makes the wait below pass only on the code this click
        // sends, not on one left over from an earlier confirmation.
        server().store.object("deal_codes").remove("1");
        dialog.findViewById(R.id.btn_verify).performClick();
        assertTrue(Screens.waitFor(() -> !DealsTest.smsCode("1").isEmpty()));
        ((EditText) dialog.findViewById(R.id.et)).setText(DealsTest.smsCode("1"));
        dialog.findViewById(R.id.tv_custom).performClick();
    }

    @Test
    public void pointsBuyAGameGiftWhoseCodeLandsInMyGifts() throws IOException {
        IndexActivity index = centre();
        index.findViewById(R.id.tv_rule).performClick();
        WebView rules = next(index, PolicyActivity.class).findViewById(R.id.wv);
        // The URL the policy `WebView` loaded is fetched through `served`, and its body must
        // contain the rules title.
        assertTrue(new String(served(shadowOf(rules).getLastLoadedUrl()), StandardCharsets.UTF_8).contains("回收规则"));
        RecyclerView games = index.findViewById(R.id.rv);
        row(games, "仙侠传").performClick();
        GameGiftActivity gifts = next(index, GameGiftActivity.class);
        RecyclerView list = gifts.findViewById(R.id.rv);
        assertTrue(shows(list, "元宝x1000，强化石x20", "兑换(消耗100回收点)", "兑换(消耗500回收点)"));

        // The dearer gift is tried first; its refusal must leave enough points for the 100-point
        // gift, whose code RC-301-A is then checked in the record and in My Gifts.
        row(list, "兑换(消耗500回收点)").findViewById(R.id.btn_get).performClick();
        assertTrue(toasted("回收点不足"));
        row(list, "兑换(消耗100回收点)").findViewById(R.id.btn_get).performClick();
        assertTrue(toasted("兑换成功，礼包码：RC-301-A"));

        index.findViewById(R.id.tv_record).performClick();
        RecyclerView record = next(index, PointRecordActivity.class).findViewById(R.id.rv);
        assertTrue(shows(record, "兑换礼包 仙侠传回收礼包", "-100", "300"));

        index.findViewById(R.id.tv_gift).performClick();
        MyGiftActivity mine = next(index, MyGiftActivity.class);
        RecyclerView codes = mine.findViewById(R.id.rv);
        assertTrue(shows(codes, "仙侠传回收礼包"));
        // The row's button copies the gift code, and the clip must equal the code from the
        // exchange toast.
        row(codes, "仙侠传回收礼包").findViewById(R.id.btn_download).performClick();
        assertEquals("复制成功，请尽快使用", ShadowToast.getTextOfLatestToast());
        assertEquals("RC-301-A", ((ClipboardManager) mine.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void recyclingAndMarketHistoryAskToLogInFirst() {
        // Built without `logIn`, so the lists still load, but recycling and market history both
        // lead to `LoginActivity`.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertTrue(shows(index.findViewById(R.id.rv), "仙侠传"));
        index.findViewById(R.id.tv_recycle).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        OfficialMarketActivity market = Robolectric.buildActivity(OfficialMarketActivity.class).setup().get();
        market.findViewById(R.id.tv_history).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(market).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pointsBuyCoupons() {
        IndexActivity index = centre();
        index.findViewById(R.id.tv_mall).performClick();
        GameCouponActivity mall = next(index, GameCouponActivity.class);
        RecyclerView groups = mall.findViewById(R.id.rv);
        assertTrue(shows(groups, "仙侠传10元抵扣券", "仙侠传50元抵扣券"));
        // Each group row holds its own nested list with the same id `rv`. The group is picked by
        // its coupon name, and its coupons are clicked inside that inner list.
        RecyclerView first = row(groups, "仙侠传10元抵扣券").findViewById(R.id.rv);
        row(first, "仙侠传10元抵扣券").findViewById(R.id.btn).performClick();
        assertTrue(toasted("领取成功"));
        row(first, "仙侠传50元抵扣券").findViewById(R.id.btn).performClick();
        assertTrue(toasted("回收点不足"));
        // The coupon is in 我的抵扣券, which the screen opens.
        mall.findViewById(R.id.navigation).findViewById(R.id.tv_more).performClick();
        assertTrue(shows(next(mall, CouponActivity.class).findViewById(R.id.rv), "仙侠传10元抵扣券"));
    }

    @Test
    public void recyclingASubAccountEarnsPointsAndRedeemingGivesItBack() {
        // `tab(0)` serves only to log in and build `main`; the recycle button is looked up on
        // `main` itself.
        tab(0);
        main.findViewById(R.id.btn_recycle).performClick();
        AccountRecycleActivity recycle = next(main, AccountRecycleActivity.class);
        RecyclerView mine = recycle.findViewById(R.id.rv);
        assertTrue(shows(mine, "剑仙小号", "常山赵子龙"));

        row(mine, "剑仙小号").findViewById(R.id.btn_recycle).performClick();
        Dialog dialog = dialog(null);
        // The dialog names the sub-account, which shows the right row's button was clicked.
        assertTrue(String.join("", Screens.texts(dialog.getWindow().getDecorView())).contains("剑仙小号"));
        ((EditText) dialog.findViewById(R.id.et)).setText("12345");
        dialog.findViewById(R.id.tv_custom).performClick();
        // The toast for a badly formed code is already shown when the click returns, so no wait is
        // needed.
        assertEquals("验证码格式不正确", ShadowToast.getTextOfLatestToast());
        confirmWithCode(dialog);
        assertTrue(toasted("回收成功，获得160回收点"));
        // Once the list refreshes, the recycled account drops out of the player's own accounts.
        assertTrue(Screens.waitFor(() -> !String.join("", rows(mine)).contains("剑仙小号")));

        // My records: redeem the account recycled before (300 points of the 460 now held).
        recycle.findViewById(R.id.navigation).findViewById(R.id.tv_more).performClick();
        RecordActivity records = next(recycle, RecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv);
        assertTrue(shows(list, "剑仙小号", "长安大侠", "舰长一号", "赎回需要300积分", "不可赎回"));
        row(list, "舰长一号").findViewById(R.id.btn_recycle).performClick();
        // Each confirmation opens a new dialog, so the previous one is passed in and `dialog`
        // waits for a new instance.
        Dialog first = dialog(dialog);
        confirmWithCode(first);
        // The expired record still goes through the SMS step, and the refusal comes back as the
        // toast after confirming.
        assertTrue(toasted("已过赎回期限，不可赎回"));
        row(list, "长安大侠").findViewById(R.id.btn_recycle).performClick();
        confirmWithCode(dialog(first));
        assertTrue(toasted("赎回成功，小号已回到您的账号"));
        assertTrue(shows(list, "已赎回"));
        row(list, "长安大侠").findViewById(R.id.btn_recycle).performClick();
        // A redeemed record's button only toasts, with no dialog, and that toast is shown
        // synchronously.
        assertEquals("不可赎回", ShadowToast.getTextOfLatestToast());

        // A fresh screen lists the redeemed account again beside the one not recycled.
        AccountRecycleActivity again = Robolectric.buildActivity(AccountRecycleActivity.class).setup().get();
        assertTrue(shows(again.findViewById(R.id.rv), "长安大侠", "常山赵子龙"));
    }

    @Test
    public void theOfficialMarketSearchesSortsAndOrdersUnpaid() throws Exception {
        tab(2).findViewById(R.id.rl_market).performClick();
        OfficialMarketActivity market = next(main, OfficialMarketActivity.class);
        RecyclerView list = market.findViewById(R.id.rv);
        // `names` reads the adapter's data rather than laid-out rows, so the whole list and its
        // order are compared.
        assertTrue(Screens.waitFor(() -> names(list).equals(Arrays.asList("卧龙先生", "逍遥剑客", "大唐游侠"))));

        market.findViewById(R.id.tv_game).performClick();
        Dialog search = dialog(null);
        ((EditText) find(search.getWindow().getDecorView(), EditText.class)).setText("仙侠");
        search.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Screens.waitFor(() -> names(list).equals(Arrays.asList("逍遥剑客"))));
        market.findViewById(R.id.iv_clear).performClick();
        assertTrue(Screens.waitFor(() -> names(list).size() == 3));

        market.findViewById(R.id.tv_sort).performClick();
        Dialog sort = dialog(search);
        ListView options = find(sort.getWindow().getDecorView(), ListView.class);
        // Selects the third sort option. The list's order after sorting by it equals the initial
        // order, and the sort label changes.
        options.performItemClick(options.getChildAt(2), 2, 2);
        find(sort.getWindow().getDecorView(), "确认").performClick();
        assertTrue(Screens.waitFor(() -> names(list).equals(Arrays.asList("卧龙先生", "逍遥剑客", "大唐游侠"))
                && "价格升序".equals(((TextView) market.findViewById(R.id.tv_sort)).getText().toString())));

        row(list, "购买价格：68元").findViewById(R.id.btn_recycle).performClick();
        Dialog pay = dialog(sort);
        pay.findViewById(R.id.btn_alipay).performClick();
        assertEquals("请先同意上述协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) pay.findViewById(R.id.cb)).setChecked(true);
        pay.findViewById(R.id.btn_alipay).performClick();
        // The wait ends only on a started intent that names a component. An intent without one is
        // consumed by `getNextStartedActivity` inside the condition and skipped, so polling
        // continues until the pay screen's start arrives.
        assertTrue(Screens.waitFor(() -> shadowOf(market).peekNextStartedActivity() != null
                && (shadowOf(market).peekNextStartedActivity().getComponent() != null
                || shadowOf(market).getNextStartedActivity() == null)));
        Intent paying = shadowOf(market).getNextStartedActivity();
        assertEquals(H5PayActivity.class.getName(), paying.getComponent().getClassName());
        assertTrue(paying.getStringExtra("url").contains("OfficialTransv2/pay?id=701"));
        // After the pay page opens, the stored market order 701 still has status "0", so ordering
        // alone does not mark it paid.
        assertEquals("0", new JSONObject(DealsTest.stored("find", "recycle_market", "id", "701")).getString("status"));

        market.findViewById(R.id.tv_history).performClick();
        assertTrue(shows(next(market, MarketRecordActivity.class).findViewById(R.id.rv), "星际远征", "40"));
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Every item is cast to `RecycleListResult.CBean.ListsBean`, so this works only on the
        // market list's adapter.
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((RecycleListResult.CBean.ListsBean) item).getNickname());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Object what) {
        // `what` is either a view class, matched with `isInstance`, or a string matched exactly
        // against a `TextView`'s text. The search is depth-first over visible and hidden views,
        // and returns the first match or null.
        if (what instanceof Class ? ((Class<?>) what).isInstance(root)
                : root instanceof TextView && what.equals(((TextView) root).getText().toString())) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aRebateIsAppliedForAndShowsInTheRecords() {
        tab(4).findViewById(R.id.tv_rebate).performClick();
        RebateActivity rebate = next(main, RebateActivity.class);
        RecyclerView charges = rebate.findViewById(R.id.recycler_rebate);
        assertTrue(shows(charges, "仙侠传（满V版）", "烽火名将", "星际远征"));

        // The two other games each lack a required field, so submitting shows a validation toast
        // at once, which is why there is no wait.
        row(charges, "烽火名将").findViewById(R.id.button_rebate_apply).performClick();
        RebateInfoActivity info = next(rebate, RebateInfoActivity.class);
        info.findViewById(R.id.submit_btn).performClick();
        assertEquals("区服信息为空", ShadowToast.getTextOfLatestToast());
        row(charges, "星际远征").findViewById(R.id.button_rebate_apply).performClick();
        info = next(rebate, RebateInfoActivity.class);
        info.findViewById(R.id.submit_btn).performClick();
        assertEquals("角色名为空", ShadowToast.getTextOfLatestToast());

        row(charges, "仙侠传（满V版）").findViewById(R.id.button_rebate_apply).performClick();
        info = next(rebate, RebateInfoActivity.class);
        // The zone comes prefilled from the charge row of this game.
        assertEquals("双线1服", ((TextView) info.findViewById(R.id.rebate_info_zone)).getText().toString());
        ((EditText) info.findViewById(R.id.game_note_edit)).setText("首充648");
        info.findViewById(R.id.submit_btn).performClick();
        assertTrue(toasted("申请已提交，请等待审核"));
        // A successful submit finishes the info screen.
        assertTrue(info.isFinishing());

        // 返利记录 of a fresh rebate screen: the new application, and the rejected one reopens.
        main.findViewById(R.id.tv_rebate).performClick();
        RebateActivity again = next(main, RebateActivity.class);
        ((ViewPager) again.findViewById(R.id.view_pager_event)).setCurrentItem(1);
        RecyclerView records = again.findViewById(R.id.recycler_rebate_record);
        assertTrue(shows(records, "仙侠传（满V版）", "审核中", "首充648", "被驳回,点击重新申请"));
        // A rejected record reopens the form with the note it was first submitted with.
        row(records, "被驳回,点击重新申请").performClick();
        RebateInfoActivity reopened = next(again, RebateInfoActivity.class);
        assertEquals("角色在长安1服", ((EditText) reopened.findViewById(R.id.game_note_edit)).getText().toString());
    }
}
