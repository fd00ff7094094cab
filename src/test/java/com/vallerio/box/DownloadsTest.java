package com.vallerio.box;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.ui.GameDownloadActivity;
import com.vallerio.box.ui.GameManageActivity;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.MainActivity;

import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Assume;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloading, installing and opening games, the download manager, APK files, comments and replies. */
public class DownloadsTest extends BoxTest {

    private static void grantStorage() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static ActivityController<GameDetailsLIActivity> details(String gid) {
        ActivityController<GameDetailsLIActivity> controller = Robolectric.buildActivity(GameDetailsLIActivity.class,
                new Intent().putExtra("gid", gid)).setup();
        TextView button = controller.get().findViewById(R.id.tv_download);
        assertTrue(Screens.waitFor(() -> "下载".contentEquals(button.getText())));
        return controller;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private OkHttpClient fastClient;

    /** Downloads over a slow line (8 KiB every 60 ms), so their progress shows. */
    private void slowDownloads() {
        fastClient = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(fastClient.newBuilder().addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            ResponseBody body = response.body();
            BufferedSource slow = Okio.buffer(new ForwardingSource(body.source()) {
                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    try {
                        Thread.sleep(60);
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                    return super.read(sink, Math.min(byteCount, 8192));
                }
            });
            return response.newBuilder().body(ResponseBody.create(body.contentType(), body.contentLength(), slow)).build();
        }).build());
    }

    @After
    public void fastDownloads() {
        if (fastClient != null) {
            OkGo.getInstance().setOkHttpClient(fastClient);
        }
    }

    /** Installs a package with a launcher activity, as the system installer would. */
    private static void install(String packageName) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        packages.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }

    @Test
    public void aGameIsDownloadedFromItsDetailsThenInstalledAndOpened() throws Exception {
        grantStorage();
        slowDownloads();
        ActivityController<GameDetailsLIActivity> controller = details("101");
        GameDetailsLIActivity activity = controller.get();
        View download = activity.findViewById(R.id.rl_download);

        download.performClick();
        assertTrue(Screens.waitFor(() -> text(activity, R.id.tv_download).startsWith("已下载")));
        download.performClick();
        assertTrue(Screens.waitFor(() -> "继续下载".equals(text(activity, R.id.tv_download))));
        download.performClick();
        assertTrue(Screens.waitFor(() -> "安装".equals(text(activity, R.id.tv_download))));
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/game101.apk");
        assertEquals(256 * 1024, apk.length());
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());

        // Installing again needs the permission to install unknown apps.
        download.performClick();
        assertEquals("请授予盒子安装未知来源应用的权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        download.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        install("com.example.game101");
        controller.pause().resume();
        assertEquals("打开", text(activity, R.id.tv_download));
        download.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.game101", open.getComponent().getPackageName());
    }

    @Test
    public void downloadingNeedsStorageAndAWorkingLink() {
        GameDetailsLIActivity activity = details("101").get();
        activity.findViewById(R.id.rl_download).performClick();
        assertEquals("用户关闭权限申请", ShadowToast.getTextOfLatestToast());

        grantStorage();
        String[][] cases = {{"104", "游戏正在分包中，请稍后再试"}, {"105", "下载地址错误,请稍后再试"}, {"106", "获取安装包失败，请稍后再试"}};
        for (String[] game : cases) {
            GameDetailsLIActivity details = details(game[0]).get();
            details.findViewById(R.id.rl_download).performClick();
            assertTrue(game[1], Screens.waitFor(() -> game[1].equals(ShadowToast.getTextOfLatestToast())));
            assertEquals("下载", text(details, R.id.tv_download));
        }
    }

    /** Downloads the game from its details page until its button reads the text. */
    private static GameDetailsLIActivity download(String gid, String until) {
        GameDetailsLIActivity activity = details(gid).get();
        activity.findViewById(R.id.rl_download).performClick();
        assertTrue(Screens.waitFor(() -> text(activity, R.id.tv_download).startsWith(until)));
        return activity;
    }

    private static TextView rowButton(RecyclerView list, int position) {
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_button);
    }

    @Test
    public void myDownloadsArePausedResumedAndDeleted() {
        grantStorage();
        logIn("player1", "secret1");
        download("101", "安装");
        slowDownloads();
        GameDetailsLIActivity details = download("102", "已下载");
        details.findViewById(R.id.rl_download).performClick();
        assertTrue(Screens.waitFor(() -> "继续下载".equals(text(details, R.id.tv_download))));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_download).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        GameDownloadActivity manager = Robolectric.buildActivity(GameDownloadActivity.class, next).setup().get();
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("安装", rowButton(list, 0).getText().toString());
        assertEquals("继续", rowButton(list, 1).getText().toString());

        rowButton(list, 1).performClick();
        assertTrue(Screens.waitFor(() -> "暂停".contentEquals(rowButton(list, 1).getText())));

        rowButton(list, 1).performClick();
        assertTrue(Screens.waitFor(() -> "继续".contentEquals(rowButton(list, 1).getText())));
        rowButton(list, 1).performClick();
        assertTrue(Screens.waitFor(() -> "安装".contentEquals(rowButton(list, 1).getText())));
        assertEquals(Intent.ACTION_VIEW, shadowOf(manager).getNextStartedActivity().getAction());

        TextView manage = manager.findViewById(R.id.text_manger);
        manage.performClick();
        assertEquals("取消", manage.getText().toString());
        rowButton(list, 0).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除游戏？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Download/game101.apk").exists());
        assertEquals("删除", rowButton(list, 0).getText().toString());
        manage.performClick();
        assertEquals("安装", rowButton(list, 0).getText().toString());
    }

    @Test
    public void aDownloadWhoseFileIsGoneIsDroppedAndOpensTheGameAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_download).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        grantStorage();
        download("101", "安装");
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Download/game101.apk").delete());
        GameDownloadActivity manager = Robolectric.buildActivity(GameDownloadActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        assertEquals("下载", rowButton(list, 0).getText().toString());
        rowButton(list, 0).performClick();
        assertEquals("下载出错，请重新下载游戏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        Intent again = shadowOf(manager).getNextStartedActivity();
        assertEquals(GameDetailsLIActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("101", again.getStringExtra("gid"));
    }

    @Test
    public void downloadedApkFilesAreListedInstalledAndDeleted() throws IOException {
        // The screen reads /mnt/sdcard/Download; on a phone /mnt/sdcard leads to the external storage.
        Path sdcard = Paths.get("/mnt/sdcard");
        Assume.assumeFalse(Files.exists(sdcard, LinkOption.NOFOLLOW_LINKS));
        Files.createSymbolicLink(sdcard, Environment.getExternalStorageDirectory().toPath());
        try {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            grantStorage();
            download("103", "安装");
            GameManageActivity manage = Robolectric.buildActivity(GameManageActivity.class).setup().get();
            ListView list = manage.findViewById(R.id.lv_download);
            assertEquals(1, list.getAdapter().getCount());
            Screens.waitFor(() -> list.getChildCount() == 1);
            View row = list.getChildAt(0);
            assertEquals("game103", ((TextView) row.findViewById(R.id.tv_apk_name)).getText().toString());

            row.findViewById(R.id.btn_install).performClick();
            Intent installer = shadowOf(manage).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", installer.getType());

            row.performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertTrue(Screens.waitFor(() -> "您已经取消！".equals(ShadowToast.getTextOfLatestToast())));
            row.performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(Screens.waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(0, list.getAdapter().getCount());
            assertFalse(new File(Environment.getExternalStorageDirectory(), "Download/game103.apk").exists());
        } finally {
            Files.delete(sdcard);
        }
    }
}
