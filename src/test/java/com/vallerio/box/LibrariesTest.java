package com.vallerio.box;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.vallerio.box.adapter.VouchersAdapter;
import com.vallerio.box.domain.VoucherResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The replaced libraries as the app uses them: the list adapter base and the downloader. */
public class LibrariesTest extends BoxTest {

    @Test
    public void anAppAdapterShowsItsItemsAndReportsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        Gson gson = new Gson();
        List<VoucherResult.CBean.ListsBean> vouchers = new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"gamename\":\"仙侠传\",\"money\":\"10\"}", VoucherResult.CBean.ListsBean.class),
                gson.fromJson("{\"gamename\":\"烽火\",\"money\":\"20\"}", VoucherResult.CBean.ListsBean.class)));
        VouchersAdapter adapter = new VouchersAdapter(vouchers);
        AtomicInteger clicked = new AtomicInteger(-1);
        adapter.setOnItemClickListener((a, view, position) -> clicked.set(position));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        assertTrue(Screens.texts(list.getChildAt(1)).containsAll(Arrays.asList("烽火", "20")));
        list.getChildAt(1).performClick();
        assertEquals(1, clicked.get());
    }

    @Test
    public void aDownloadRunsToTheEndIntoTheFolder() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads");
        OkDownload.getInstance().setFolder(folder.getAbsolutePath() + "/");
        List<Integer> states = new ArrayList<>();
        File[] done = new File[1];
        DownloadTask task = OkDownload.request("game-7", OkGo.<File>get(ApiServer.shared().url("apk/game7.apk")))
                .save()
                .register(new DownloadListener("test") {
                    @Override
                    public void onStart(Progress progress) {
                        states.add(progress.status);
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        states.add(progress.status);
                    }

                    @Override
                    public void onError(Progress progress) {
                        states.add(progress.status);
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        done[0] = file;
                    }

                    @Override
                    public void onRemove(Progress progress) {
                    }
                });
        task.start();
        assertTrue(Screens.waitFor(() -> done[0] != null));
        assertEquals(Progress.FINISH, task.progress.status);
        assertEquals(task.progress.totalSize, task.progress.currentSize);
        assertEquals(256 * 1024, done[0].length());
        assertEquals(folder, done[0].getParentFile());
    }
}
