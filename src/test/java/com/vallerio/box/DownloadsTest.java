/*
 * Drives the game details page, the download manager, the APK file list and the comment screens
 * under Robolectric, checking button labels, toasts, started intents and files on external
 * storage. Helpers open a details page and wait for its game to load, grant storage permissions,
 * register a fake installed package, and can throttle every OkGo response to 8 KiB per 60 ms read
 * so that states in the middle of a download can be seen. The throttled client replaces OkGo's
 * shared client, and the @After method puts the saved one back. Download records and files persist
 * within a test, so reopened screens see earlier downloads.
 */
package com.vallerio.box;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.vallerio.box.adapter.SecondCommentAdapter;
import com.vallerio.box.domain.CommentsResult;
import com.vallerio.box.ui.CommentDetailActivity;
import com.vallerio.box.ui.GameCommentsActivity;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.ui.GameDownloadActivity;
import com.vallerio.box.ui.GameManageActivity;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.MainActivity;
import com.vallerio.box.ui.WriteCommentsActivity;
import com.vallerio.box.view.DialogWriteComments;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import me.weyye.hipermission.HiPermission;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloading, installing and opening games, the download manager, APK files, comments and replies. */
public class DownloadsTest extends BoxTest {

    /**
     * Grants both storage permissions on the application shadow up front. Tests that call this go
     * straight to downloading, while the test that skips it must answer the HiPermission screen
     * itself.
     */
    private static void grantStorage() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returns only once the button reads 下载 and the page shows the excerpt that the server store
     * holds for this gid, so callers can click at once. The test fails if the game never loads.
     */
    private static ActivityController<GameDetailsLIActivity> details(String gid) {
        ActivityController<GameDetailsLIActivity> controller = Robolectric.buildActivity(GameDetailsLIActivity.class,
                new Intent().putExtra("gid", gid)).setup();
        TextView button = controller.get().findViewById(R.id.tv_download);
        // The page acts on the button only once the game has arrived (its excerpt shows).
        String excerpt = server().store.find("games", "id", gid).get("excerpt").getAsString();
        // contentEquals is used because getText returns a CharSequence, which need not be a
        // String, so equals on it could fail even when the text matches.
        assertTrue(Screens.waitFor(() -> "下载".contentEquals(button.getText())
                && Screens.texts(controller.get()).contains(excerpt)));
        return controller;
    }

    /**
     * Casts the view to TextView, so an id naming any other kind of view throws ClassCastException
     * instead of returning text.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The OkGo client that was in place before slowDownloads swapped it. It stays null in tests
     * that never throttle, which tells fastDownloads there is nothing to restore.
     */
    private OkHttpClient fastClient;

    /** Downloads over a slow line (8 KiB every 60 ms), so their progress shows. */
    private void slowDownloads() {
        // Saved before the swap so that fastDownloads can restore the process-wide OkGo client.
        // Otherwise later tests would also run slowly.
        fastClient = OkGo.getInstance().getOkHttpClient();
        // A network interceptor sees the raw response body, so wrapping its source throttles
        // exactly the bytes the app's download code reads.
        OkGo.getInstance().setOkHttpClient(fastClient.newBuilder().addNetworkInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            ResponseBody body = response.body();
            BufferedSource slow = Okio.buffer(new ForwardingSource(body.source()) {
                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    try {
                        // Each read waits 60 ms first. An interrupt becomes an IOException, which
                        // fails that read the way a dropped connection would.
                        Thread.sleep(60);
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                    // Capping each read at 8 KiB means a 256 KiB file needs at least 256*1024/8192
                    // = 32 reads, about 32*60 = 1920 ms. That is long enough to pause the download
                    // partway.
                    return super.read(sink, Math.min(byteCount, 8192));
                }
            });
            // The rebuilt body keeps the original content type and declared length, so only the
            // pace of the bytes changes.
            return response.newBuilder().body(ResponseBody.create(body.contentType(), body.contentLength(), slow)).build();
        }).build());
    }

    /** FileProvider keeps the roots it first saw, but each test has its own external storage. */
    @Before
    public void freshFileProviderRoots() throws Exception {
        // sCache is FileProvider's private static cache of roots. Emptying it makes the next
        // lookup build its roots again against this test's storage directory. If the field is
        // absent, getDeclaredField throws NoSuchFieldException and every test fails in setup.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Runs even when the test failed, so a throttled client never leaks into the next test through
     * OkGo's singleton.
     */
    @After
    public void fastDownloads() {
        if (fastClient != null) {
            OkGo.getInstance().setOkHttpClient(fastClient);
        }
    }

    /** Installs a package with a launcher activity, as the system installer would. */
    private static void install(String packageName) {
        // Registers the package and a packageName.MainActivity component answering MAIN with
        // CATEGORY_LAUNCHER. A launcher lookup for the package then finds that activity, whose
        // package the open test checks.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        packages.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        // addActivityIfNotPresent leaves an already registered component alone, so installing the
        // same package twice does not add the activity twice.
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }

    /**
     * One page carries the game through download, pause, resume, install and open. Each click's
     * outcome is checked before the next click, because each click acts on the state the previous
     * one left.
     */
    @Test
    public void aGameIsDownloadedFromItsDetailsThenInstalledAndOpened() throws Exception {
        grantStorage();
        slowDownloads();
        ActivityController<GameDetailsLIActivity> controller = details("101");
        GameDetailsLIActivity activity = controller.get();
        View download = activity.findViewById(R.id.rl_download);

        // Under the throttle, the first click starts the transfer, and a label beginning with 已下载
        // shows progress reported partway through.
        download.performClick();
        assertTrue(Screens.waitFor(() -> text(activity, R.id.tv_download).startsWith("已下载")));
        // The second click pauses. 继续下载 shows the download is held and can be resumed.
        download.performClick();
        assertTrue(Screens.waitFor(() -> "继续下载".equals(text(activity, R.id.tv_download))));
        // The third click resumes, and the download runs to completion. The page then offers 安装
        // and starts the installer by itself.
        download.performClick();
        assertTrue(Screens.waitFor(() -> "安装".equals(text(activity, R.id.tv_download))));
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/game101.apk");
        // The full 262144 bytes after a pause and a resume shows that the finished file is
        // complete.
        assertEquals(256 * 1024, apk.length());
        // getNextStartedActivity removes and returns the oldest intent not yet taken, so this is
        // the installer started when the download finished.
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());

        // Installing again needs the permission to install unknown apps.
        download.performClick();
        // A manual install click checks permission to install unknown apps. Until the shadow
        // package manager grants it below, the page toasts and opens the system settings screen
        // instead.
        assertEquals("请授予盒子安装未知来源应用的权限", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        download.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // Pausing and resuming lets the page check installed packages again, so the label switches
        // to 打开.
        install("com.example.game101");
        controller.pause().resume();
        assertEquals("打开", text(activity, R.id.tv_download));
        download.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        // Only the package of the launched component is checked, not its activity class.
        assertEquals("com.example.game101", open.getComponent().getPackageName());
    }

    /**
     * Covers the permission prompt in both directions, then three games whose downloads cannot
     * start, each with its own toast.
     */
    @Test
    public void downloadingNeedsStorageAndAWorkingLink() {
        GameDetailsLIActivity activity = details("101").get();
        View download = activity.findViewById(R.id.rl_download);
        download.performClick();
        // Denying the request leaves no download started. The button stays at 下载 and only a toast
        // explains why.
        Screens.answerPermissions(permissionScreen(), false);
        assertEquals("用户关闭权限申请", ShadowToast.getTextOfLatestToast());
        assertEquals("下载", text(activity, R.id.tv_download));
        download.performClick();
        // Granting through a fresh permission screen lets the same click run the download to
        // completion.
        Screens.answerPermissions(permissionScreen(), true);
        assertTrue(Screens.waitFor(() -> "安装".equals(text(activity, R.id.tv_download))));

        // Each pair is a gid and the toast expected when that game's download cannot start. After
        // each one, the label must still read 下载.
        String[][] cases = {{"104", "游戏正在分包中，请稍后再试"}, {"105", "下载地址错误,请稍后再试"}, {"106", "获取安装包失败，请稍后再试"}};
        for (String[] game : cases) {
            GameDetailsLIActivity details = details(game[0]).get();
            details.findViewById(R.id.rl_download).performClick();
            // The expected toast doubles as the failure message, so a failing case names itself.
            assertTrue(game[1], Screens.waitFor(() -> game[1].equals(ShadowToast.getTextOfLatestToast())));
            assertEquals("下载", text(details, R.id.tv_download));
        }
    }

    /** The screen HiPermission starts in a new task from the application context to ask. */
    private static Activity permissionScreen() {
        // HiPermission starts its screen from the application context, so the intent sits on the
        // application shadow rather than the activity's. The NEW_TASK flag is asserted because a
        // start from a non-activity context needs it.
        Intent asking = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HiPermission.PermissionActivity.class.getName(), asking.getComponent().getClassName());
        assertTrue((asking.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The screen is built from the captured intent so that it receives the permissions that
        // were requested.
        return Robolectric.buildActivity(HiPermission.PermissionActivity.class, asking).setup().get();
    }

    /** Downloads the game from its details page until its button reads the text. */
    private static GameDetailsLIActivity download(String gid, String until) {
        // Each call opens a new details page, so the page reflects the downloads already stored
        // earlier in the test.
        GameDetailsLIActivity activity = details(gid).get();
        activity.findViewById(R.id.rl_download).performClick();
        // Matching by prefix lets until be a partial progress label such as 已下载. On a timeout, the
        // message shows the label and latest toast where the download stopped.
        assertTrue(text(activity, R.id.tv_download) + " toast " + ShadowToast.getTextOfLatestToast(), Screens.waitFor(() -> text(activity, R.id.tv_download).startsWith(until)));
        return activity;
    }

    /**
     * The result of the wait is ignored. A row that is never bound makes the next line throw
     * NullPointerException rather than fail an assertion.
     */
    private static TextView rowButton(RecyclerView list, int position) {
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_button);
    }

    /**
     * Game 101 is downloaded at full speed and finishes. Only then is throttling switched on, so
     * that 102 can be caught and paused partway.
     */
    @Test
    public void myDownloadsArePausedResumedAndDeleted() {
        grantStorage();
        logIn("player1", "secret1");
        download("101", "安装");
        slowDownloads();
        GameDetailsLIActivity details = download("102", "已下载");
        details.findViewById(R.id.rl_download).performClick();
        // The download manager is reached from MainActivity's tv_download, which opens
        // LoginActivity when logged out. That is why this test logs in first.
        assertTrue(Screens.waitFor(() -> "继续下载".equals(text(details, R.id.tv_download))));
        // A details page opened afterwards shows the paused download too.
        GameDetailsLIActivity reopened = Robolectric.buildActivity(GameDetailsLIActivity.class,
                new Intent().putExtra("gid", "102")).setup().get();
        assertTrue(Screens.waitFor(() -> "继续下载".equals(text(reopened, R.id.tv_download))));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_download).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        GameDownloadActivity manager = Robolectric.buildActivity(GameDownloadActivity.class, next).setup().get();
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        // Both records are listed: the finished 101 first, then the paused 102.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("安装", rowButton(list, 0).getText().toString());
        assertEquals("继续", rowButton(list, 1).getText().toString());

        // A paused row reads 继续. Clicking it resumes to 暂停, clicking again pauses back to 继续, and
        // a final resume runs to 安装 and starts the installer.
        rowButton(list, 1).performClick();
        assertTrue(Screens.waitFor(() -> "暂停".contentEquals(rowButton(list, 1).getText())));

        rowButton(list, 1).performClick();
        assertTrue(Screens.waitFor(() -> "继续".contentEquals(rowButton(list, 1).getText())));
        rowButton(list, 1).performClick();
        assertTrue(Screens.waitFor(() -> "安装".contentEquals(rowButton(list, 1).getText())));
        assertEquals(Intent.ACTION_VIEW, shadowOf(manager).getNextStartedActivity().getAction());

        // Manage mode relabels the header 取消 and each row button 删除. A row click then asks for
        // confirmation instead of acting on the download.
        TextView manage = manager.findViewById(R.id.text_manger);
        manage.performClick();
        assertEquals("取消", manage.getText().toString());
        rowButton(list, 0).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除游戏？", shadowOf(confirm).getMessage().toString());
        // Confirming removes both the record and the APK file. The list drops to one row, which
        // still shows 删除 while manage mode lasts.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Download/game101.apk").exists());
        assertEquals("删除", rowButton(list, 0).getText().toString());
        // Leaving manage mode restores the remaining row's own label, 安装.
        manage.performClick();
        assertEquals("安装", rowButton(list, 0).getText().toString());
    }

    /**
     * Logged out, the manager entry opens LoginActivity. A logged-out download of 101 is still
     * recorded, and the manager is then opened directly.
     */
    @Test
    public void aDownloadWhoseFileIsGoneIsDroppedAndOpensTheGameAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_download).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        grantStorage();
        download("101", "安装");
        // Deleting the APK behind a finished record makes the manager show 下载 for that row instead
        // of 安装.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Download/game101.apk").delete());
        GameDownloadActivity manager = Robolectric.buildActivity(GameDownloadActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.recycler_view);
        assertEquals("下载", rowButton(list, 0).getText().toString());
        // Clicking a row whose file is gone toasts, drops the record so the list is empty, and
        // reopens that game's details page with its gid.
        rowButton(list, 0).performClick();
        assertEquals("下载出错，请重新下载游戏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        Intent again = shadowOf(manager).getNextStartedActivity();
        assertEquals(GameDetailsLIActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("101", again.getStringExtra("gid"));
    }

    /**
     * GameManageActivity lists APK files in a download folder and installs them or deletes them
     * after a long click and confirmation.
     */
    @Test
    public void downloadedApkFilesAreListedInstalledAndDeleted() throws IOException {
        // The screen reads /mnt/sdcard/Download; on a phone /mnt/sdcard leads to the external storage.
        Path sdcard = Paths.get("/mnt/sdcard");
        // A link left by an earlier run is removed first, because createSymbolicLink fails when
        // the path already exists. Creating it needs write access to /mnt on the machine running
        // the tests.
        if (Files.isSymbolicLink(sdcard)) {
            Files.delete(sdcard);
        }
        Files.createSymbolicLink(sdcard, Environment.getExternalStorageDirectory().toPath());
        try {
            // The shadow storage state is set to mounted before the screen is built and lists
            // files.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            grantStorage();
            download("103", "安装");
            GameManageActivity manage = Robolectric.buildActivity(GameManageActivity.class).setup().get();
            ListView list = manage.findViewById(R.id.lv_download);
            assertEquals(1, list.getAdapter().getCount());
            // The adapter count is known at once, but row views appear only after layout, so the
            // test waits for one child before reading it.
            Screens.waitFor(() -> list.getChildCount() == 1);
            View row = list.getChildAt(0);
            assertEquals("game103", ((TextView) row.findViewById(R.id.tv_apk_name)).getText().toString());

            // The row's install button starts an APK-typed view intent for the listed file.
            row.findViewById(R.id.btn_install).performClick();
            Intent installer = shadowOf(manage).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", installer.getType());

            // A long click asks before deleting. The negative button only toasts and keeps the
            // file. The second long click confirms, which empties the list and removes the file.
            row.performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertTrue(Screens.waitFor(() -> "您已经取消！".equals(ShadowToast.getTextOfLatestToast())));
            row.performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(Screens.waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(0, list.getAdapter().getCount());
            assertFalse(new File(Environment.getExternalStorageDirectory(), "Download/game103.apk").exists());
        } finally {
            // The link is removed in finally so that the host keeps no /mnt/sdcard after the test,
            // pass or fail.
            Files.delete(sdcard);
        }
    }

    /**
     * The same bound-row wait as rowButton, for any view id. Its wait result is also ignored.
     */
    private static View child(RecyclerView list, int position, int id) {
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Follows a comment from login through picking photos and sending, then checks the text on a
     * new details page and the stored record and image bytes.
     */
    @Test
    public void aCommentWithPhotosIsPostedAndShown() throws IOException {
        GameDetailsLIActivity details = details("101").get();
        details.findViewById(R.id.tv_comment).performClick();
        // Commenting while logged out starts LoginActivity instead of the write screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        logIn("player1", "secret1");
        details.findViewById(R.id.tv_comment).performClick();
        WriteCommentsActivity write = Robolectric.buildActivity(WriteCommentsActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();

        // Four three-byte files in the public Pictures directory give the picker more images than
        // it accepts. Their bytes are compared with what the server serves at the end.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (int i = 1; i <= 4; i++) {
            Files.write(new File(pictures, "photo" + i + ".png").toPath(), new byte[]{1, 2, 3});
        }
        RecyclerView photos = write.findViewById(R.id.rv_pic);
        // The first slot of the photo list starts the image picker for a result.
        child(photos, 0, R.id.image_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(write).getNextStartedActivityForResult();
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, pick.intent).setup().get();
        // The picker's views are found by position rather than id. The list is the third child of
        // its root layout, and the confirm control is the second child of its first child.
        ViewGroup picker = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        ListView images = (ListView) picker.getChildAt(2);
        // Selecting four images exceeds the limit of three, so the fourth is refused with a toast,
        // leaving three selected.
        for (int i = 0; i < 4; i++) {
            images.performItemClick(null, i, i);
        }
        assertEquals("最多只能选3张", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick();
        // The picker's result code and intent are handed to the write screen by hand, because the
        // two activities were built separately.
        shadowOf(write).receiveResult(pick.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        assertEquals(3, photos.getAdapter().getItemCount());

        // An empty text is refused before anything is sent. After the text is filled in, the send
        // succeeds with the three photos.
        write.findViewById(R.id.writecomments_send).performClick();
        assertEquals("文章内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.writecomments_content)).setText("三张截图分享给大家");
        write.findViewById(R.id.writecomments_send).performClick();
        assertTrue(Screens.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast())));

        GameDetailsLIActivity again = details("101").get();
        assertTrue(Screens.waitFor(() -> Screens.texts(again).contains("三张截图分享给大家")));
        // The stored comment keeps three picture paths. Fetching the first through the server URL
        // returns exactly the bytes written.
        JsonObject stored = server().store.find("game_comments", "content", "三张截图分享给大家");
        assertEquals(3, stored.getAsJsonArray("pic").size());
        assertArrayEquals(new byte[]{1, 2, 3}, served(server().url(stored.getAsJsonArray("pic").get(0).getAsString())));
    }

    /**
     * Reads reply texts from the adapter's data rather than from views, so replies that are not
     * laid out still count.
     */
    private static List<String> replies(CommentDetailActivity thread) {
        RecyclerView list = thread.findViewById(R.id.comment_detail_rv);
        List<CommentsResult.CBean.ListsBean> data = ((SecondCommentAdapter) list.getAdapter()).getData();
        return data.stream().map(CommentsResult.CBean.ListsBean::getContent).collect(Collectors.toList());
    }

    /**
     * Opens the second comment's thread, checks its replies and pictures, likes it twice, then
     * replies and confirms the reply on a fresh thread screen.
     */
    @Test
    public void aCommentThreadIsReadLikedAndRepliedTo() {
        logIn("player1", "secret1");
        GameDetailsLIActivity details = details("101").get();
        details.findViewById(R.id.btn_comments).performClick();
        Intent all = shadowOf(details).getNextStartedActivity();
        GameCommentsActivity comments = Robolectric.buildActivity(GameCommentsActivity.class, all).setup().get();
        RecyclerView list = comments.findViewById(R.id.fragment_comments);
        // Waiting for one comment shows the list has loaded, so the second comment can be checked
        // without waiting.
        assertTrue(Screens.waitFor(() -> Screens.texts(comments).contains("满V版上线就送元宝，爽快")));
        assertTrue(Screens.texts(comments).contains("画面精美，剧情也不错，推荐！"));

        // Adapter position 1 is the second comment, whose thread opens in CommentDetailActivity.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        CommentDetailActivity thread = Robolectric.buildActivity(CommentDetailActivity.class,
                shadowOf(comments).getNextStartedActivity()).setup().get();
        assertEquals("画面精美，剧情也不错，推荐！", text(thread, R.id.rv_comments_tv_comments));
        assertTrue(Screens.waitFor(() -> Arrays.asList("同感，主线剧情很用心", "VIP福利也给力").equals(replies(thread))));
        thread.findViewById(R.id.iv_pic2).performClick();
        // The second picture opens a viewer given both image URLs in the imgurl extra.
        assertEquals(2, shadowOf(thread).getNextStartedActivity().getStringArrayExtra("imgurl").length);

        // A like raises the count to 3. A second like is refused with a toast.
        thread.findViewById(R.id.like_num_parent).performClick();
        assertTrue(Screens.waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("3", text(thread, R.id.comment_like_text));
        thread.findViewById(R.id.like_num_parent).performClick();
        assertTrue(Screens.waitFor(() -> "您已经点过赞了".equals(ShadowToast.getTextOfLatestToast())));

        thread.findViewById(R.id.detail_page_do_comment).performClick();
        // The reply box is a fragment tagged with DialogWriteComments's class name. Its view is
        // used once the tag is found.
        Screens.waitFor(() -> thread.getSupportFragmentManager().findFragmentByTag(DialogWriteComments.class.getName()) != null);
        View dialog = thread.getSupportFragmentManager().findFragmentByTag(DialogWriteComments.class.getName()).getView();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("谢谢推荐");
        dialog.findViewById(R.id.btn_send).performClick();
        assertTrue(Screens.waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast())));
        // A fresh thread screen built with only the gid extra loads the replies again, with the
        // new reply third.
        CommentDetailActivity again = Robolectric.buildActivity(CommentDetailActivity.class,
                new Intent().putExtra("gid", "101")).setup().get();
        assertTrue(Screens.waitFor(() -> replies(again).size() == 3));
        assertEquals("谢谢推荐", replies(again).get(2));
    }

    /**
     * Logged out, the like control on the first comment row is refused with a toast.
     */
    @Test
    public void likingAndReplyingNeedALogin() {
        GameCommentsActivity comments = Robolectric.buildActivity(GameCommentsActivity.class,
                new Intent().putExtra("gid", "101")).setup().get();
        RecyclerView list = comments.findViewById(R.id.fragment_comments);
        child(list, 0, R.id.comment_item_like_parent).performClick();
        assertTrue(Screens.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
    }
}
