package com.vallerio.box;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.vallerio.box.ui.MainActivity;
import com.vallerio.box.ui.PermissionListActivity;
import com.vallerio.box.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash, the first-run privacy dialog, then the main screen. */
public class StartTest extends BoxTest {

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    @Test
    public void agreeingToThePrivacyTermsLeadsToTheMainScreen() {
        SplashActivity splash = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ((CheckBox) privacy.findViewById(R.id.cb)).setChecked(true);
        privacy.findViewById(R.id.tv_know).performClick();
        // The splash picture comes from the server stand-in; tapping it is then possible.
        assertTrue(Screens.waitFor(() -> splash.findViewById(R.id.iv_splash).hasOnClickListeners()));

        splash.findViewById(R.id.tv_jump).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingWithTheBoxUntickedOnlyShowsTheTerms() {
        SplashActivity splash = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.tv_know).performClick();

        assertTrue(privacy.isShowing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("《隐私政策》"));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void thePermissionListOpensFromThePrivacyDialog() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission).performClick();
        assertEquals(PermissionListActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
