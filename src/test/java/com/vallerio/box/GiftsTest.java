/*
 * Exercises gift codes, VIP and 648 gifts, my gifts, vouchers, balances and CDK redemption by
 * building each screen under Robolectric, clicking rows and checking toasts, dialogs and the
 * clipboard. Rows are found by laying a RecyclerView out at a fixed 480 by 4000 px and searching
 * each child's texts, retrying until the text appears. Screens opened by a click are built from
 * the intent the previous activity started, so each test follows the app's own navigation. Server
 * data changes persist within a test, so a repeated claim sees the earlier one.
 */
package com.vallerio.box;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import android.widget.EditText;

import com.vallerio.box.fragment.CoreFragment1;
import com.vallerio.box.fragment.CoreFragment2;
import com.vallerio.box.fragment.UserFragment;
import com.vallerio.box.fragment.WelfareFragment;
import com.vallerio.box.ui.CouponActivity;
import com.vallerio.box.ui.CouponIndexActivity;
import com.vallerio.box.ui.GameCouponActivity;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.ui.Gift648Activity;
import com.vallerio.box.ui.GiftDetailsActiviy;
import com.vallerio.box.ui.GiftVipActivity;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.MainActivity;
import com.vallerio.box.ui.MyDjqActivity;
import com.vallerio.box.ui.MyGiftActivity;
import com.vallerio.box.ui.TaskActivity;
import com.vallerio.box.ui.VouchersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Gifts and vouchers: gift codes, VIP and 648 gifts, my gifts, vouchers, balances, CDK. */
public class GiftsTest extends BoxTest {

    /** The rows the list shows once laid out on a phone-sized screen. */
    private static List<View> rows(RecyclerView list) {
        // RecyclerView creates child views only during layout. A fixed 480 by 4000 px layout binds
        // as many rows as fit in that height, so rows below it are never searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The first row of the list showing the text, waiting for the stand-in's reply. */
    private static View row(RecyclerView list, String text) {
        // A one-element array lets the lambda hand the matched row out, because captured locals
        // must be effectively final.
        View[] found = new View[1];
        // Layout is redone on each retry, so rows bound after the data arrives are seen. The first
        // row whose texts contain the string wins.
        assertTrue("row " + text, Screens.waitFor(() -> {
            for (View row : rows(list)) {
                if (Screens.texts(row).contains(text)) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        }));
        return found[0];
    }

    /**
     * Searches only the activity's top-level support fragments, not child fragments, and returns
     * the first instance of the type. If there is none, it fails with the class name.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getName());
    }

    /**
     * Toasts are reset first, so a toast from an earlier step cannot satisfy the wait. The result
     * is whichever toast appears first after the action.
     */
    private static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        assertTrue(Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Reads the first item of the primary clip. If nothing was copied, getPrimaryClip gives null
     * and this throws.
     */
    private static String clipboard(Context context) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Tab index 1 shows CoreFragment2, whose list is returned. Each call builds a new details
     * page, so the list is loaded afresh from the server.
     */
    private static RecyclerView giftTab(String gid) {
        GameDetailsLIActivity details = Robolectric.buildActivity(GameDetailsLIActivity.class,
                new Intent().putExtra("gid", gid)).setup().get();
        ((TabLayout) details.findViewById(R.id.tab)).getTabAt(1).select();
        return fragment(details, CoreFragment2.class).getView().findViewById(R.id.rv);
    }

    /** The showing dialog that holds the view (the main screen may show its own pop-ups too). */
    private static Dialog shownDialog(int viewId) {
        // The loop does not stop at the first match, so the last showing dialog in ShadowDialog's
        // list that holds the view is the one returned.
        Dialog[] found = new Dialog[1];
        assertTrue(Screens.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    // Job 21: the details tab 礼包 lists the game's gifts; 领取 hands out the next code of the pool.
    @Test
    public void aGameGiftCodeIsClaimedAndCopiedFromTheDetailsTab() {
        // The gift starts with three codes left. Claiming shows the first code, relabels the
        // button at once, and closing the dialog copies the code.
        logIn("player1", "secret1");
        RecyclerView list = giftTab("101");
        View gift = row(list, "仙侠传新手礼包");
        assertTrue(Screens.texts(gift).contains("剩余：3"));

        gift.findViewById(R.id.kf_hint_btn).performClick();
        Dialog code = shownDialog(R.id.dialog_code_code);
        assertEquals("XXZ-501-A", ((TextView) code.findViewById(R.id.dialog_code_code)).getText().toString());
        assertEquals("已领取", ((TextView) gift.findViewById(R.id.kf_hint_btn)).getText().toString());
        assertEquals("复制成功，请尽快使用", toastAfter(() -> code.findViewById(R.id.dialog_gift_close).performClick()));
        assertEquals("XXZ-501-A", clipboard(list.getContext()));
        // The same user again: the stand-in refuses; the list now counts one less and shows it claimed.
        assertEquals("您已领取该礼包", toastAfter(() -> gift.findViewById(R.id.kf_hint_btn).performClick()));
        View again = row(giftTab("101"), "仙侠传新手礼包");
        assertTrue(Screens.texts(again).containsAll(Arrays.asList("剩余：2", "已领取")));
    }

    /** Starts the screen the activity asked for, checking it is the expected one. */
    private static <A extends Activity> A next(Activity from, Class<A> type) {
        // The intent is consumed, so each call takes the next screen started. The call fails if
        // nothing was started or if a different screen was.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(type.getSimpleName() + " started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Builds a new MainActivity on each call. The wanted fragment must already be added once setup
     * finishes.
     */
    private static <F extends Fragment> F mainPage(Class<F> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return fragment(main, type);
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    // Job 21: a row opens the gift's details, where the same claim is made.
    @Test
    public void aGiftRowOpensItsDetailsWhereItIsClaimed() {
        // Claiming from the details screen hands out that gift's first code and relabels
        // btn_record, as the list row does.
        logIn("player1", "secret1");
        RecyclerView list = giftTab("101");
        ((TabLayout) ((View) list.getParent()).findViewById(R.id.tab)).getTabAt(1).select();
        // The tab bar beside the list switches to its second page, where 仙侠传充值礼包 is listed. The
        // row click starts the details screen from the list's activity.
        row(list, "仙侠传充值礼包").performClick();
        GiftDetailsActiviy details = next((Activity) list.getContext(), GiftDetailsActiviy.class);
        assertTrue(Screens.waitFor(() -> Screens.texts(details).containsAll(Arrays.asList(
                "仙侠传充值礼包", "剩余:100%", "角色扮演", "首充任意金额送元宝x2000", "需完成一次充值"))));

        details.findViewById(R.id.btn_record).performClick();
        Dialog code = shownDialog(R.id.dialog_code_code);
        assertEquals("XXZ-503-A", ((TextView) code.findViewById(R.id.dialog_code_code)).getText().toString());
        assertEquals("已领取", ((TextView) details.findViewById(R.id.btn_record)).getText().toString());
        code.findViewById(R.id.dialog_gift_close).performClick();
        assertEquals("XXZ-503-A", clipboard(details));
    }

    // Job 21 checks: logged out no request is sent; an empty pool gives the stand-in's message.
    @Test
    public void gameGiftsNeedLoginAndAFilledPool() {
        // Logged out, the claim button only toasts, while a tap on the row itself opens
        // LoginActivity.
        RecyclerView list = giftTab("101");
        View gift = row(list, "仙侠传新手礼包");
        assertEquals("需要登陆后才能领取礼包哦", toastAfter(() -> gift.findViewById(R.id.kf_hint_btn).performClick()));
        gift.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf((Activity) list.getContext()).getNextStartedActivity().getComponent().getClassName());

        logIn("player1", "secret1");
        // A gift with no codes left shows 剩余：0, and its claim is refused with a toast.
        View empty = row(giftTab("101"), "仙侠传至尊礼包");
        assertTrue(Screens.texts(empty).contains("剩余：0"));
        assertEquals("礼包已领完", toastAfter(() -> empty.findViewById(R.id.kf_hint_btn).performClick()));
    }

    // Job 22: the welfare page lists the VIP gifts; 更多福利 opens them all; a card gives its code.
    @Test
    public void vipGiftsAreListedOnWelfareAndClaimed() {
        // Each game row on the welfare page holds its own nested RecyclerView of gift cards, which
        // is searched the same way as the outer list.
        logIn("player1", "secret1");
        WelfareFragment welfare = mainPage(WelfareFragment.class);
        RecyclerView games = welfare.getView().findViewById(R.id.rv);
        RecyclerView cards = row(games, "仙侠传").findViewById(R.id.rv);
        assertTrue(Screens.texts(row(cards, "VIP1特权礼包：元宝x500")).contains("VIP1特权礼包：元宝x500"));

        welfare.getView().findViewById(R.id.tv_more).performClick();
        GiftVipActivity vip = next(welfare.getActivity(), GiftVipActivity.class);
        RecyclerView vipCards = row(list(vip, R.id.rv), "仙侠传").findViewById(R.id.rv);
        View card = row(vipCards, "VIP2特权礼包：元宝x1000");
        // A VIP card claims on a tap of the whole card. Success toasts, then the code dialog
        // shows, and a repeat tap by the same user is refused.
        assertEquals("领取成功", toastAfter(card::performClick));
        Dialog code = shownDialog(R.id.dialog_code_code);
        assertEquals("VIP-602-A", ((TextView) code.findViewById(R.id.dialog_code_code)).getText().toString());
        assertEquals("您已领取该礼包", toastAfter(card::performClick));
    }

    // Job 23: 送648 lists games with their 648 gift; btn claims; 领取记录 opens my gifts.
    @Test
    public void gift648IsClaimedAndItsRecordOpens() {
        // The 648 gift is claimed from the game row's btn, and the same code then appears in my
        // gifts, reached through tv_record.
        logIn("player1", "secret1");
        Gift648Activity gifts = Robolectric.buildActivity(Gift648Activity.class).setup().get();
        View game = row(list(gifts, R.id.rv), "星际远征");
        assertEquals("领取成功", toastAfter(() -> game.findViewById(R.id.btn).performClick()));
        Dialog code = shownDialog(R.id.dialog_code_code);
        assertEquals("648-702-A", ((TextView) code.findViewById(R.id.dialog_code_code)).getText().toString());

        gifts.findViewById(R.id.tv_record).performClick();
        MyGiftActivity mine = next(gifts, MyGiftActivity.class);
        assertTrue(Screens.texts(row(list(mine, R.id.mygift_rv), "648礼包")).contains("礼包码：648-702-A"));
    }

    // Job 24: 我的礼包 from the user page lists this user's codes; 复制 shows the code and copies it.
    @Test
    public void myGiftCodesAreListedAndCopied() {
        // Each row shows the code and the time it was claimed.
        logIn("player1", "secret1");
        UserFragment user = mainPage(UserFragment.class);
        user.getView().findViewById(R.id.tv_gift).performClick();
        MyGiftActivity mine = next(user.getActivity(), MyGiftActivity.class);
        View gift = row(list(mine, R.id.mygift_rv), "新手礼包");
        assertTrue(Screens.texts(gift).containsAll(Arrays.asList("礼包码：G102-504-Z", "2025-01-01 09:00")));

        gift.findViewById(R.id.btn_download).performClick();
        // The copy dialog is found by its confirm button. Its texts are read from the window's
        // decor view, because a Dialog is not a View.
        Dialog dialog = shownDialog(R.id.btn_confirm);
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("G102-504-Z"));
        assertEquals("复制成功，请尽快使用", toastAfter(() -> dialog.findViewById(R.id.btn_confirm).performClick()));
        assertEquals("G102-504-Z", clipboard(mine));
    }

    // Jobs 25 and 27: a game's voucher is claimed from its details page and then shows as usable.
    @Test
    public void aGameVoucherIsClaimedAndShowsAsUsable() {
        // Waiting for the game's description shows the info tab has loaded before its voucher
        // button is used.
        logIn("player1", "secret1");
        GameDetailsLIActivity details = Robolectric.buildActivity(GameDetailsLIActivity.class,
                new Intent().putExtra("gid", "101")).setup().get();
        CoreFragment1 info = fragment(details, CoreFragment1.class);
        assertTrue(Screens.waitFor(() -> Screens.texts(details).contains("仙侠传（满V版），好玩的角色扮演游戏")));
        info.getView().findViewById(R.id.btn_coupon).performClick();
        GameCouponActivity coupons = next(details, GameCouponActivity.class);
        View coupon = row(list(coupons, R.id.rv), "仙侠传10元抵扣券");
        // The claim label is laid out one character per line, hence the newlines. After the claim,
        // the same row reads 已领取 in that form.
        assertTrue(Screens.texts(coupon).containsAll(Arrays.asList("10", "无门槛", "领\n取")));
        assertEquals("领取成功", toastAfter(coupon::performClick));
        assertTrue(Screens.texts(row(list(coupons, R.id.rv), "仙侠传10元抵扣券")).contains("已\n领\n取"));

        coupons.findViewById(R.id.tv_more).performClick();
        CouponActivity mine = next(coupons, CouponActivity.class);
        assertTrue(Screens.texts(row(list(mine, R.id.rv), "仙侠传10元抵扣券")).contains("仅限仙侠传（满V版）"));
    }

    // Job 25 checks: a second claim and an exhausted voucher get the stand-in's messages.
    @Test
    public void aVoucherIsClaimedOnceWhileAnyRemain() {
        logIn("player1", "secret1");
        GameCouponActivity first = Robolectric.buildActivity(GameCouponActivity.class,
                new Intent().putExtra("gid", "101")).setup().get();
        GameCouponActivity second = Robolectric.buildActivity(GameCouponActivity.class,
                new Intent().putExtra("gid", "101")).setup().get();
        // Both screens were built before any claim, so the second still offers the voucher and its
        // tap reaches the server, which refuses the repeat. The second voucher has none left.
        assertEquals("领取成功", toastAfter(row(list(first, R.id.rv), "仙侠传10元抵扣券")::performClick));
        assertEquals("您已领取过该抵扣券", toastAfter(row(list(second, R.id.rv), "仙侠传10元抵扣券")::performClick));
        assertEquals("抵扣券已领完", toastAfter(row(list(second, R.id.rv), "仙侠传满100减30")::performClick));
    }

    // Job 26: the voucher centre lists the games with vouchers; a tap opens the game.
    @Test
    public void theVoucherCentreListsGamesWithTheirVouchers() {
        // The row opens the game's details with its gid, here 102.
        logIn("player1", "secret1");
        CouponIndexActivity centre = Robolectric.buildActivity(CouponIndexActivity.class).setup().get();
        View game = row(list(centre, R.id.rv), "烽火名将");
        assertTrue(Screens.texts(game).containsAll(Arrays.asList("首充返利", "满50可用", "已领取")));
        game.performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        assertEquals(GameDetailsLIActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("102", intent.getStringExtra("gid"));
    }

    // Job 27: 抵扣券 from the user page: usable and used tabs.
    @Test
    public void myVouchersAreSplitIntoUsableAndUsed() {
        // The first tab lists usable vouchers.
        logIn("player1", "secret1");
        UserFragment user = mainPage(UserFragment.class);
        user.getView().findViewById(R.id.tv_coupon).performClick();
        CouponActivity mine = next(user.getActivity(), CouponActivity.class);
        RecyclerView list = list(mine, R.id.rv);
        assertTrue(Screens.texts(row(list, "满50减10")).containsAll(Arrays.asList("仅限烽火名将", "满50可用")));
        ((TabLayout) mine.findViewById(R.id.tab)).getTabAt(1).select();
        // The second tab shows used vouchers and drops the usable one. indexOf below zero means no
        // text in the whole list contains it.
        assertTrue(Screens.texts(row(list, "全平台通用5元券")).contains("通用券"));
        assertTrue(Screens.texts(list).indexOf("满50减10") < 0);
    }

    // Job 28: balances by game, vouchers and star coins; the older VouchersActivity opens too.
    @Test
    public void balancesAreListedByGame() {
        // ll_djq and ll_star both open MyDjqActivity. The star entry's page is titled 星币, and each
        // row gives a per-game balance.
        logIn("player1", "secret1");
        UserFragment user = mainPage(UserFragment.class);
        user.getView().findViewById(R.id.ll_djq).performClick();
        MyDjqActivity djq = next(user.getActivity(), MyDjqActivity.class);
        assertTrue(Screens.texts(row(list(djq, R.id.rv), "烽火名将")).contains("4"));

        user.getView().findViewById(R.id.ll_star).performClick();
        MyDjqActivity star = next(user.getActivity(), MyDjqActivity.class);
        assertTrue(Screens.texts(star.findViewById(R.id.title)).contains("星币"));
        assertTrue(Screens.texts(row(list(star, R.id.rv), "云游长安")).contains("100"));

        // VouchersActivity is built directly, since no entry to it is clicked here.
        VouchersActivity older = Robolectric.buildActivity(VouchersActivity.class).setup().get();
        assertTrue(Screens.texts(older).contains("代金券记录"));
        assertTrue(Screens.texts(row(list(older, R.id.rv_vouchers), "仙侠传（满V版）")).contains("30"));
    }

    // Job 29: a CDK from the welfare page is redeemed once; empty input is not sent.
    @Test
    public void aCdkIsRedeemedOnce() {
        logIn("player1", "secret1");
        WelfareFragment welfare = mainPage(WelfareFragment.class);
        welfare.getView().findViewById(R.id.rl_cdk).performClick();
        Dialog dialog = shownDialog(R.id.tv_submit);
        EditText code = dialog.findViewById(R.id.et);
        // With the field empty, the submit is ignored. The wait condition only watches the clock,
        // so it always runs the full 1.5 s, then no toast is expected.
        ShadowToast.reset();
        dialog.findViewById(R.id.tv_submit).performClick();
        long until = System.currentTimeMillis() + 1500;
        Screens.waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // A valid code redeems once. Using it again and submitting an unknown code are both
        // refused with their own toasts.
        code.setText("CDK2025GIFT");
        assertEquals("兑换成功，获得20代金券", toastAfter(() -> dialog.findViewById(R.id.tv_submit).performClick()));
        assertEquals("该兑换码已被使用", toastAfter(() -> dialog.findViewById(R.id.tv_submit).performClick()));
        code.setText("NOSUCHCODE");
        assertEquals("兑换码不存在", toastAfter(() -> dialog.findViewById(R.id.tv_submit).performClick()));
    }

    // Job 29: the task page's 领取兑换码 takes the same codes.
    @Test
    public void theTaskPageRedeemsACdk() {
        logIn("player1", "secret1");
        // TaskActivity's tv_cdk_get opens a dialog found by the same tv_submit and et views, and
        // it takes a different code with its own reward.
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        tasks.findViewById(R.id.tv_cdk_get).performClick();
        Dialog dialog = shownDialog(R.id.tv_submit);
        ((EditText) dialog.findViewById(R.id.et)).setText("CDK2025WX");
        assertEquals("兑换成功，获得10代金券", toastAfter(() -> dialog.findViewById(R.id.tv_submit).performClick()));
    }
}
