/*
 * Game detail screen that loads one game into a shared view model, shows three tabs and drives a
 * single action button whose label doubles as the download state. getData stores the fetched
 * detail in the view model; the observer binds it to the layout, and updateUIDownload then maps
 * any OkDownload task keyed by gid onto the progress bar and label. Clicks are dispatched by the
 * current label text: a reservation goes through the calendar permission and Sumbit, anything else
 * through onClickDownload and doNeedPermissionAction, which fetch a download URL, resume, open or
 * install. GameDownloadListener feeds task progress back into updateProgress, onResume refreshes
 * the button, and onDestroy unregisters the listener.
 */
package com.vallerio.box.ui;

import android.Manifest;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.vallerio.box.R;
import com.vallerio.box.databinding.ActivityGameDetailsBinding;
import com.vallerio.box.dialog.GameShareDialog;
import com.vallerio.box.dialog.WaitDialog;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.ApkModel;
import com.vallerio.box.domain.GameDetail;
import com.vallerio.box.domain.NewDownloadBean;
import com.vallerio.box.domain.WancmsViewModel;
import com.vallerio.box.fragment.BaseFragmentAdapter;
import com.vallerio.box.fragment.CoreFragment1;
import com.vallerio.box.fragment.CoreFragment2;
import com.vallerio.box.fragment.CoreFragment3;
import com.vallerio.box.network.HttpUrl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.CalendarReminderUtils;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GameDetailsLIActivity extends BaseDataBindingActivity<ActivityGameDetailsBinding> implements View.OnClickListener {

    /**
     * Game id from the "gid" extra. It serves as the detail request key, the OkDownload task tag
     * and the listener tag.
     */
    private String gid;

    WancmsViewModel vm;

    private WaitDialog waitDialog;

    /**
     * Value 1 marks a game opened in reservation mode. The default label is then one of the two
     * reservation labels instead of the plain download label.
     */
    private int isyuyue = 0;

    /**
     * Only read when isyuyue is 1: "1" selects the pre-download label, any other value selects the
     * reserve label.
     */
    private String isbook = "0";

    /**
     * Passes only gid, so activities started this way have isYuyue 0 and never use isbook.
     */
    public static void startSelf(Context context, String gid) {
        Intent wv = new Intent(context, GameDetailsLIActivity.class);
        wv.putExtra("gid", gid);
        context.startActivity(wv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_details;
    }

    @Override
    protected void init() {
        // NewInstanceFactory creates the view model scoped to this activity. The observer rebinds
        // the layout every time getData posts a new detail.
        vm = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(WancmsViewModel.class);
        vm.getGame().observe(this, data1 -> {
            mBinding.setData(data1);
        });
        gid = getIntent().getStringExtra("gid");
        isyuyue = getIntent().getIntExtra("isYuyue", 0);
        isbook = getIntent().getStringExtra("isbook");
        // The label is set before any data arrives; updateUIDownload or updateProgress may
        // overwrite it once the detail loads.
        if (isyuyue == 1) {
            if (isbook.equals("1")) {
                mBinding.tvDownload.setText("预下载");
            } else {
                mBinding.tvDownload.setText("预约");
            }
        }
        initView();
        getData();
    }

    private void initView() {
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(this);
        adapter.addFragment(new CoreFragment1());
        adapter.addFragment(new CoreFragment2());
        adapter.addFragment(new CoreFragment3());
        adapter.setTitle(new String[]{"详情", "礼包", "活动"});
        // The three fragments become tabs titled by the adapter's title array once the TabLayout
        // is linked to the ViewPager.
        mBinding.vp.setAdapter(adapter);
        Util.initWancmsTab(mBinding.tab);
        mBinding.tab.setupWithViewPager(mBinding.vp);
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting any tab releases every GSY video player, so a video started in another
                // tab stops.
                GSYVideoManager.releaseAllVideos();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void getData() {
        NetWork.getInstance().getGameDetailsUrl(false, gid, MyApplication.imei, MyApplication.phoneType, new OkHttpClientManager.ResultCallback<GameDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("详情" + e.toString());
                Toast.makeText(context, "获取游戏信息失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(GameDetail response) {
                // A response without detail data stops here, and the download button is not
                // refreshed.
                if (response.getC() == null) {
                    Toast.makeText(context, "获取游戏信息失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // setValue comes first because updateUIDownload does nothing while the view model
                // holds no game.
                vm.getGame().setValue(response.getC());
                updateUIDownload();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comment:
                // Writing a comment requires login; otherwise the login screen opens instead.
                if (MyApplication.isLogined) {
                    Intent wc = new Intent(this, WriteCommentsActivity.class);
                    wc.putExtra("gid", gid);
                    startActivity(wc);
                } else {
                    Util.skip(this, LoginActivity.class);
                }
                break;
            case R.id.tv_share:

                if (MyApplication.isLogined) {
                    // Sharing needs the bound detail for the title, notice and image. The share
                    // listener stores the share result back on that same detail object.
                    if (mBinding.getData() == null) {
                        return;
                    }
                    GameShareDialog dialog = new GameShareDialog(this);
                    // The shared link combines the release base URL, this game's id and the agent
                    // id from APPUtil.
                    dialog.setTitle(mBinding.getData().getGamename())
                            .setDescribe(mBinding.getData().getGamenotice())
                            .setImgUrl(mBinding.getData().getPic1())
                            .setShareListener((share) ->
                                    mBinding.getData().setShare(share))
                            .setUrl(HttpUrl.URL_RELEASE + "welcome/jump?gid=" + gid + "&ag=" + APPUtil.getAgentId(this)).show();
                } else {
                    Util.skip(this, LoginActivity.class);
                }
                break;
            case R.id.rl_download:
                // Only the reserve label triggers a reservation. If checkPermission returns false,
                // Sumbit runs later from its grant callback instead of here, so it is not called
                // twice.
                if (mBinding.tvDownload.getText().toString().equals("预约")) {
                    if (checkPermission()) {
                        Sumbit();
                    }
                } else {
                    onClickDownload();
                }
                break;
        }
    }

    /**
     * Each listener is created with gid as its tag, matching the tag onDestroy passes to
     * unRegister.
     */
    private class GameDownloadListener extends DownloadListener {
        public GameDownloadListener(Object tag) {
            super(tag);
        }

        @Override
        public void onProgress(Progress progress) {
            updateProgress(progress);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
            updateProgress(progress);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            updateProgress(progress);
            // On completion the label is refreshed first, then installation starts from the file
            // path recorded in the progress.
            APPUtil.installApk(context, new File(progress.filePath));
        }

        @Override
        public void onRemove(Progress progress) {

        }

        @Override
        public void onStart(Progress progress) {
        }
    }

    /**
     * With an existing task, the button reflects its stored progress, and a listener is attached
     * only while it is loading. Paused or failed tasks get one later through the resume branch.
     * With no task, the bar is full (10000) and the label falls back to the download or
     * reservation text.
     */
    private void updateUIDownload() {
        if (vm.getGame().getValue() != null) {
            DownloadTask task = OkDownload.getInstance().getTask(gid);
            if (task != null) {
                updateProgress(task.progress);

                if (task.progress.status == Progress.LOADING) {
                    task.register(new GameDownloadListener(gid));
                }
            } else {
                mBinding.progressDownload.setProgress(10000);
                mBinding.tvDownload.setText("下载");
                if (isyuyue == 1) {
                    if (isbook.equals("1")) {
                        mBinding.tvDownload.setText("预下载");
                    } else {
                        mBinding.tvDownload.setText("预约");
                    }
                }
            }
        }
    }

    private void updateProgress(Progress progress) {
        // extra1 holds the ApkModel saved when 下载 created the task; the FINISH branch needs its
        // package name.
        ApkModel apkModel = (ApkModel) progress.extra1;
        // The bar works in units of 10000, so a fraction of 0.4567 becomes 4567.
        mBinding.progressDownload.setProgress((int) (progress.fraction * 10000));
        switch (progress.status) {
            case Progress.PAUSE:
            // Paused, idle and failed tasks all show the resume label, which
            // doNeedPermissionAction maps back to restarting the task.
            case Progress.NONE:
            case Progress.ERROR:
                mBinding.tvDownload.setText("继续下载");
                break;
            case Progress.WAITING:
                mBinding.tvDownload.setText("等待");
                break;
            case Progress.FINISH:
                // A finished task shows open if the package is installed, or install if the APK
                // file still exists. Otherwise the task is removed and the default label returns,
                // so the next click downloads again.
                if (APPUtil.isAPPInstalled(this, apkModel.packagename)) {
                    mBinding.tvDownload.setText("打开");
                } else {
                    if (APPUtil.isApkFileExit(progress.filePath)) {
                        mBinding.tvDownload.setText("安装");
                    } else {
                        OkDownload.getInstance().removeTask(gid);
                        if (isyuyue == 1) {
                            if (isbook.equals("1")) {
                                mBinding.tvDownload.setText("预下载");
                            } else {
                                mBinding.tvDownload.setText("预约");
                            }
                        } else {
                            mBinding.tvDownload.setText("下载");
                        }
                    }
                }
                break;
            case Progress.LOADING:
                // The percentage uses two decimals: a fraction of 0.4567 prints as 45.67 after the
                // downloaded prefix.
                mBinding.tvDownload.setText(String.format("已下载%.2f%%", progress.fraction * 100));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on resume picks up changes made while the screen was hidden, such as an app
        // installed from the finished APK.
        updateUIDownload();
    }

    @Override
    protected void onDestroy() {
        // Unregistering by the gid tag detaches this screen's listener; the download task itself
        // is not stopped.
        DownloadTask task = OkDownload.getInstance().getTask(gid);
        if (task != null) {
            task.unRegister(gid);
        }
        super.onDestroy();
    }

    private void onClickDownload() {
        if (vm.getGame().getValue() != null) {
            String s = mBinding.tvDownload.getText().toString();
            // Labels starting with the downloaded prefix or showing waiting pause the task; the
            // open label launches the app by its package name.
            if (s.contains("已下载") || s.equals("等待")) {
                OkDownload.getInstance().getTask(gid).pause();
            } else if (s.equals("打开")) {
                try {
                    APPUtil.openOtherApp(context, vm.getGame().getValue().getApkname());
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "打开游戏失败", Toast.LENGTH_SHORT).show();
                }
            }

            // Storage access is checked before any further action. When it is missing, read and
            // write are requested together, and the action runs from onFinish; closing the dialog
            // only shows a toast.
            if (!HiPermission.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                List<PermissionItem> permissionItems = new ArrayList<>();
                permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取存储卡", R.drawable.permission_ic_storage));
                permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写存储卡", R.drawable.permission_ic_storage));

                HiPermission.create(context.getApplicationContext())
                        .permissions(permissionItems)
                        .checkMutiPermission(new PermissionCallback() {
                            @Override
                            public void onClose() {
                                Util.toast(context, "用户关闭权限申请");
                            }

                            @Override
                            public void onFinish() {
                                // s is the label captured at click time, so the action matches
                                // what the user tapped even if the label has changed since.
                                doNeedPermissionAction(s);
                            }

                            @Override
                            public void onDeny(String permission, int position) {

                            }

                            @Override
                            public void onGuarantee(String permission, int position) {

                            }
                        });
            } else {
                doNeedPermissionAction(s);
            }
        }
    }

    private void doNeedPermissionAction(String s) {
        // Download and pre-download both fetch a fresh URL. Resume registers a new listener before
        // starting, because updateUIDownload only attaches one to loading tasks.
        if (s.equals("下载") || s.equals("预下载")) {
            下载();
        } else if (s.equals("继续下载")) {
            OkDownload.getInstance().getTask(gid).register(new GameDownloadListener(gid)).start();
        } else if (s.equals("安装")) {
            boolean b = true;
            // From Android O, installing needs canRequestPackageInstalls; on earlier versions b
            // stays true and installation proceeds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                b = getPackageManager().canRequestPackageInstalls();
            }
            if (b) {
                DownloadTask task = OkDownload.getInstance().getTask(gid);
                APPUtil.installApk(context, new File(task.progress.filePath));
            } else {
                //请求安装未知应用来源的权限
                Toast.makeText(context, "请授予盒子安装未知来源应用的权限", Toast.LENGTH_SHORT).show();
                // Without that permission, the system screen for allowing unknown sources is
                // opened for this app's package.
                Uri packageUri = Uri.parse("package:com.vallerio.box");
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                startActivityForResult(intent, 10086);
            }
        }
    }

    private void 下载() {
        // A wait dialog stays up for the whole URL request; both callbacks dismiss it.
        waitDialog = new WaitDialog(this).setText("正在分包中,请耐心等待");
        waitDialog.show();
        String startUrl = HttpUrl.get_download_url + "?game=" + gid + "&cpsuser=" + APPUtil.getAgentId(context);
        // A dedicated client with 100-second connect, read and write timeouts lets a slow server
        // reply before the request fails.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS).build();
        LogUtils.e("开始了" + startUrl);
        okHttpClient.newCall(new Request.Builder().url(startUrl).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(e.getLocalizedMessage());
                waitDialog.dismiss();
                LogUtils.e("结束了");
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.e("结束了");
                waitDialog.dismiss();
                if (response.body() != null) {
                    try {
                        // The body is read on OkHttp's callback thread; parsing and every view
                        // change are posted to the main looper.
                        String body = response.body().string();
                        new Handler(getMainLooper()).post(() -> {
                            NewDownloadBean bean = new Gson().fromJson(body, NewDownloadBean.class);
                            if (bean == null) {
                                Util.toast(context,"获取安装包失败，请稍后再试");
                                return;
                            }
                            // Success needs a equal to 1 and a non-null c, and the download URL
                            // comes from b. Any other combination shows b as a message.
                            if (bean.getA() == 1 && bean.getC() != null) {
                                if (bean.getB().startsWith("http")) {
                                    // The ApkModel copies the game's id, name, package and icon
                                    // from the view model; updateProgress later reads the package
                                    // name from it.
                                    ApkModel apkModel = new ApkModel();
                                    apkModel.id = vm.getGame().getValue().getId();
                                    apkModel.name = vm.getGame().getValue().getGamename();
                                    apkModel.packagename = vm.getGame().getValue().getApkname();
                                    apkModel.iconUrl = vm.getGame().getValue().getPic1();
                                    apkModel.url = bean.getB();
                                    GetRequest<File> request = OkGo.get(apkModel.url);
                                    // The task is keyed by gid, so getTask(gid) in
                                    // updateUIDownload, onDestroy and the resume branch finds it.
                                    DownloadTask newTask = OkDownload.request(gid, request)
                                            .priority(apkModel.priority)
                                            .extra1(apkModel)
                                            .save();
                                    newTask.register(new GameDownloadListener(gid)).start();
                                } else {
                                    Util.toast(context, "下载地址错误,请稍后再试");
                                }
                            } else {
                                Util.toast(context, bean.getB());
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns true only when both calendar permissions are already granted. Otherwise it starts a
     * request and returns false, and Sumbit runs from onGranted.
     */
    private boolean checkPermission() {
        String[] permission = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
        if (XXPermissions.isGranted(context, permission)) {
            return true;
        } else {
            XXPermissions.with(context)
                    .permission(permission)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            Sumbit();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Toast.makeText(context, "请开启日历权限让助手更好运行", Toast.LENGTH_SHORT).show();
                        }
                    });
            return false;
        }
    }

    /**
     * Sends the reservation for gid. On code "1" the label switches to pre-download and a calendar
     * reminder is added. getNewgame is treated as seconds and multiplied by 1000 for milliseconds,
     * so 100 becomes 100000.
     */
    public void Sumbit() {
        NetWork.getInstance().SumbitYuYue(gid, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ABCResult response) {
                if (response.getA().equals("1")) {
                    Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                    mBinding.tvDownload.setText("预下载");
                    if (vm.getGame().getValue() != null) {
                        CalendarReminderUtils.addCalendarEvent(context, vm.getGame().getValue().getGamename(), "预约游戏上线提醒", vm.getGame().getValue().getNewgame() * 1000L);
                    }
                } else {
                    Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
