package com.vallerio.box;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;

import com.vallerio.box.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): the host's part of starting the app. It launches SplashActivity
 * as the launcher would, through the manifest's Application, against the API server stand-in;
 * passes the privacy dialog as a user would; then prints each screen on top (activity and visible
 * texts) and writes a PNG of it to target/screens/.
 */
@RunWith(BoxTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog privacy = ShadowDialog.getLatestDialog();
        show(splash, privacy);

        // The user ticks the box, agrees, and grants the phone-state permission.
        ((CheckBox) privacy.findViewById(R.id.cb)).setChecked(true);
        privacy.findViewById(R.id.tv_know).performClick();
        Screens.answerPermissions(splash, true);
        Screens.waitFor(() -> splash.findViewById(R.id.iv_splash).hasOnClickListeners());
        show(splash, null);

        // Skip, as the user may, instead of the four-second timer.
        splash.findViewById(R.id.tv_jump).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("started: " + next.getComponent().getClassName());
        try {
            Activity main = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            Screens.waitFor(() -> false);
            show(main, null);
        } catch (Throwable e) {
            System.out.println("could not show " + next.getComponent().getClassName() + ": " + e);
        }
    }

    private static int shot;

    private static void show(Activity activity, Dialog dialog) {
        System.out.println("== screen: " + activity.getClass().getName());
        System.out.println("   texts: " + Screens.texts(activity));
        png(activity.getWindow().getDecorView(), activity.getClass().getSimpleName());
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog on top: " + Screens.texts(dialog.getWindow().getDecorView()));
            png(dialog.getWindow().getDecorView(), activity.getClass().getSimpleName() + "-dialog");
        }
    }

    private static void png(View view, String name) {
        try {
            int width = view.getWidth() > 0 ? view.getWidth() : 480;
            int height = view.getHeight() > 0 ? view.getHeight() : 800;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, (++shot) + "-" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   png: " + file.getPath());
        } catch (Throwable e) {
            System.out.println("   (no png: " + e + ")");
        }
    }
}
