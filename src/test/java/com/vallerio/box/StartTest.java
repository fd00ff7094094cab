/*
 * Drives the first start of the app: SplashActivity is launched with a launcher intent, the
 * first-run privacy dialog is answered, the phone-state permission request is answered, and the
 * skip button is tapped. Each test gets a fresh splash from launch() and reads the dialog as the
 * latest dialog Robolectric recorded. The tests then read the outcome from the latest toast, the
 * next started intent, or MyApplication.imei. One test follows a refusal into MainActivity, which
 * asks again and, once granted, stores the device UUID as imei.
 */
package com.vallerio.box;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.vallerio.box.ui.MainActivity;
import com.vallerio.box.ui.PermissionListActivity;
import com.vallerio.box.ui.SplashActivity;
import com.vallerio.box.util.DeviceUuidFactory;
import com.vallerio.box.util.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash, the first-run privacy dialog, then the main screen. */
public class StartTest extends BoxTest {

    /**
     * setup() runs create, start and resume, so the privacy dialog is already showing when this
     * returns.
     */
    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    @Test
    public void agreeingToThePrivacyTermsLeadsToTheMainScreen() {
        SplashActivity splash = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        ((CheckBox) privacy.findViewById(R.id.cb)).setChecked(true);
        // The agree button is clicked only after the box is ticked; unticked, the dialog stays
        // (see the third test).
        privacy.findViewById(R.id.tv_know).performClick();
        // The splash asks for the phone state and the user grants it.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // Granting the pending request raises no toast; only a refusal does.
        Screens.answerPermissions(splash, true);
        assertNull(ShadowToast.getTextOfLatestToast());
        // The splash picture comes from the server stand-in; tapping it is then possible.
        assertTrue(Screens.waitFor(() -> splash.findViewById(R.id.iv_splash).hasOnClickListeners()));

        // Skipping starts MainActivity at once rather than waiting for the timer, and the splash
        // finishes itself.
        splash.findViewById(R.id.tv_jump).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingThePhoneStateStillLeadsToTheMainScreenWhichAsksAgain() {
        // A fresh start: no device id read yet.
        MyApplication.imei = "";
        // The reset of imei above must happen before launch, because MainActivity's later write to
        // it is the thing checked.
        SplashActivity splash = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        ((CheckBox) privacy.findViewById(R.id.cb)).setChecked(true);
        privacy.findViewById(R.id.tv_know).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        // A refusal only shows the toast; the skip button still leads on to MainActivity.
        Screens.answerPermissions(splash, false);
        assertEquals("请授予游戏盒子必要的权限", ShadowToast.getTextOfLatestToast());

        splash.findViewById(R.id.tv_jump).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // MainActivity is built from the intent the splash started, so it gets whatever extras the
        // splash put in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Granted there, the device id is read.
        Screens.answerPermissions(main, true);
        // The stored id is the string form of DeviceUuidFactory's UUID for this context.
        assertEquals(DeviceUuidFactory.getInstance(main).getDeviceUuid().toString(), MyApplication.imei);
    }

    @Test
    public void agreeingWithTheBoxUntickedOnlyShowsTheTerms() {
        SplashActivity splash = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Agreeing without ticking the box keeps the dialog, shows a toast naming 《隐私政策》, and
        // starts nothing.
        privacy.findViewById(R.id.tv_know).performClick();

        assertTrue(privacy.isShowing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("《隐私政策》"));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void thePermissionListOpensFromThePrivacyDialog() {
        SplashActivity splash = launch();
        // The permission link in the dialog works before the user agrees.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission).performClick();
        assertEquals(PermissionListActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
