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

import com.vallerio.box.fragment.CoreFragment2;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.ui.GiftDetailsActiviy;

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
        View[] found = new View[1];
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

    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getName());
    }

    private static String toastAfter(Runnable action) {
        ShadowToast.reset();
        action.run();
        assertTrue(Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        return ShadowToast.getTextOfLatestToast();
    }

    private static String clipboard(Context context) {
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static RecyclerView giftTab(String gid) {
        GameDetailsLIActivity details = Robolectric.buildActivity(GameDetailsLIActivity.class,
                new Intent().putExtra("gid", gid)).setup().get();
        ((TabLayout) details.findViewById(R.id.tab)).getTabAt(1).select();
        return fragment(details, CoreFragment2.class).getView().findViewById(R.id.rv);
    }

    private static Dialog shownDialog(Dialog before) {
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    // Job 21: the details tab 礼包 lists the game's gifts; 领取 hands out the next code of the pool.
    @Test
    public void aGameGiftCodeIsClaimedAndCopiedFromTheDetailsTab() {
        logIn("player1", "secret1");
        RecyclerView list = giftTab("101");
        View gift = row(list, "仙侠传新手礼包");
        assertTrue(Screens.texts(gift).contains("剩余：3"));

        gift.findViewById(R.id.kf_hint_btn).performClick();
        Dialog code = shownDialog(null);
        assertEquals("XXZ-501-A", ((TextView) code.findViewById(R.id.dialog_code_code)).getText().toString());
        assertEquals("已领取", ((TextView) gift.findViewById(R.id.kf_hint_btn)).getText().toString());
        assertEquals("复制成功，请尽快使用", toastAfter(() -> code.findViewById(R.id.dialog_gift_close).performClick()));
        assertEquals("XXZ-501-A", clipboard(list.getContext()));
        // The same user again: the stand-in refuses; the list now counts one less and shows it claimed.
        assertEquals("您已领取该礼包", toastAfter(() -> gift.findViewById(R.id.kf_hint_btn).performClick()));
        View again = row(giftTab("101"), "仙侠传新手礼包");
        assertTrue(Screens.texts(again).containsAll(Arrays.asList("剩余：2", "已领取")));
    }
}
