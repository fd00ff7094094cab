/*
 * Shows the settings screen: the installed version, a logout button, a back arrow and a row that
 * asks the server for a newer build. A tap on that row sends the agent id and phone type to the
 * update endpoint. When the reply reports a higher version code, a dialog starts a download of the
 * APK to a fixed file in the public Downloads folder. A download-complete receiver then installs
 * that file only if its package name and signatures match the running app. The receiver flag links
 * registration in the dialog to its release in onDestroy.
 */
package com.vallerio.box.ui;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.UpdateResult;
import com.vallerio.box.network.HttpUrl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.DownloadManagerUtil;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.StorageApkUtil;
import com.vallerio.box.util.Util;

import java.io.File;
import java.util.Arrays;

import okhttp3.Request;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView setting_tv_version;
    private LinearLayout setting_rl_versionupdate;
    private Button btn_logout;
    private ImageView tv_back;
    private TextView navigation_title;
    /** Set once the install receiver is registered, so that it is registered once and released at destroy. */
    private boolean receiverRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        APPUtil.settoolbar(getWindow(), this);
    }

    private void initView() {
        btn_logout = (Button) findViewById(R.id.btn_logout);
        tv_back = (ImageView) findViewById(R.id.tv_back);
        navigation_title = (TextView) findViewById(R.id.navigation_title);
        navigation_title.setText(getResources().getString(R.string.system_setting));
        setting_tv_version = (TextView) findViewById(R.id.setting_tv_version);
        // The version name gets a "V" prefix, so a name of 2.1 shows as V2.1.
        setting_tv_version.setText("V" + APPUtil.getVersionName(this));
        btn_logout.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        setting_rl_versionupdate = (LinearLayout) findViewById(R.id.setting_rL_versionupdate);
        setting_rl_versionupdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_rL_versionupdate:
                // The error callback is empty, so a failed check shows the user nothing.
                NetWork.getInstance().getUpdateUrl(APPUtil.getAgentId(context), MyApplication.phoneType, new OkHttpClientManager.ResultCallback<UpdateResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(final UpdateResult response) {
                        // "1" in the A field marks a successful reply; any other value shows the
                        // server's message from B instead.
                        if (response.getA().equals("1")) {
                            // Any APK left at the fixed download path by an earlier run is deleted
                            // before the version comparison.
                            if (StorageApkUtil.isApkExit("游戏盒子")) {
                                StorageApkUtil.deleteFile(new File("/mnt/sdcard/" + Environment.DIRECTORY_DOWNLOADS + "/游戏盒子.apk"), SettingActivity.this);
                            }
                            // The local version code is compared numerically with the server's
                            // version string. For example, 12 against "13" opens the download
                            // dialog, while 13 against "13" falls through to the up-to-date toast.
                            if (APPUtil.getVersionCode(SettingActivity.this) < Integer.valueOf(response.getC().getVersion())) {
                                new AlertDialog.Builder(SettingActivity.this)
                                        .setTitle("版本更新")
                                        .setMessage("点击下载安装包")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                DownloadManagerUtil.getInstance().downloadAPK(response.getC().getDownload_url(), SettingActivity.this);
                                                // The receiver is registered only once a download
                                                // starts, and the flag keeps a second confirm from
                                                // registering it twice.
                                                if (!receiverRegistered) {
                                                    registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                                                    receiverRegistered = true;
                                                }

                                            }
                                        })
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).show();
                            } else {
                                Util.toast(SettingActivity.this, "你的版本已经是最新的了");
                            }
                        } else {
                            Util.toast(SettingActivity.this, response.getB());
                        }
                    }
                });

                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_logout:
                MyApplication.logout();
                finish();
                break;

            case R.id.tv_policy_user:
                Util.openPolicy(this, "用户协议", HttpUrl.agreement_url);
                break;
            case R.id.tv_policy_private:
                Util.openPolicy(this, "隐私政策", HttpUrl.policy_private_url);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is skipped when no download was started, because unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        if (receiverRegistered) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Reacts to every download-complete broadcast without reading its extras. It checks the file
     * at the fixed download path and hands it to the installer only when the signature check
     * passes.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            File file = new File("/mnt/sdcard/" + Environment.DIRECTORY_DOWNLOADS + "/游戏盒子.apk");
            if (isSignedLikeThisApp(context, file)) {
                APPUtil.installApk(context, file);
            }

        }
    };

    /**
     * Returns true only when the archive parses, carries signatures, declares this app's package
     * name, and has a signature array equal to the installed package's. Arrays.equals compares
     * element by element, so the count and order of signatures must match too. A file that cannot
     * be parsed makes getPackageArchiveInfo return null, which gives false.
     */
    private static boolean isSignedLikeThisApp(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}
