/*
 * Shows a splash image for four seconds and then opens the main screen, optionally followed by a
 * second screen chosen by an actionId extra. On first launch a privacy dialog must be confirmed
 * first: confirming saves a flag and asks for the phone-state permission, and declining ends the
 * process. The normal flow builds the intents, fetches a server image that can replace the gid and
 * make the picture tappable, and arms a Timer. The skip text, the image tap and the timer each
 * start the pending intents and then finish the activity.
 */
package com.vallerio.box.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.vallerio.box.R;
import com.vallerio.box.dialog.PrivacyDialog;
import com.vallerio.box.domain.ImgResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

public class SplashActivity extends FragmentActivity {
    private ImageView imageView;
    private Timer timer;
    private int actionId;// 3游戏详情 5平台币充值 6申请返利 7活动中心 8敬请期待

    /**
     * Default game id, kept when neither the launch extras nor the image reply supply one.
     */
    private String gid = "1";

    private Context context;
    /**
     * startActivityIntent targets the main screen; actionIntent stays null unless the actionId
     * needs a second screen.
     */
    private Intent startActivityIntent, actionIntent = null;
    private TextView tv_jump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_splish);
        imageView = (ImageView) findViewById(R.id.iv_splash);
        tv_jump = (TextView) findViewById(R.id.tv_jump);
        // 第一次显示隐私政策说明
        告知用户隐私协议();
        tv_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main screen is started first, so the action screen opens on top of it and
                // going back from it lands on the main screen.
                startActivity(startActivityIntent);
                if (actionIntent != null) {
                    startActivity(actionIntent);
                }
                timer.cancel();
                finish();
            }
        });


    }

    private void 正常流程() {
        startActivityIntent = new Intent(this, MainActivity.class);
        // An actionId of 0, the default when the extra is absent, means no second screen.
        actionId = getIntent().getIntExtra("actionId", 0);
        if (actionId != 0) {
            switch (actionId) {
                case 3:
                    actionIntent = new Intent(this, GameDetailsLIActivity.class);
                    // A missing gid extra falls back to "1". A deal extra of exactly 1 becomes
                    // isDeal true; any other value, including the default 0, becomes false.
                    gid = getIntent().getStringExtra("gid") == null ? "1" : getIntent().getStringExtra("gid");
                    actionIntent.putExtra("isDeal", getIntent().getIntExtra("deal", 0) == 1);
                    actionIntent.putExtra("gid", gid);
                    break;
                case 5:
                    // Cases 5 and 6 need a logged-in user; otherwise the login screen is queued in
                    // place of the target and a toast explains why.
                    if (MyApplication.isLogined) {
                        actionIntent = new Intent(this, PtbActivity.class);
                    } else {
                        actionIntent = new Intent(this, LoginActivity.class);
                        Toast.makeText(context, "只有登录后才能充值平台币", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 6:
                    if (MyApplication.isLogined) {
                        actionIntent = new Intent(this, RebateActivity.class);
                    } else {
                        actionIntent = new Intent(this, LoginActivity.class);
                        Toast.makeText(context, "只有登录后才能申请返利", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 7:
                    actionIntent = new Intent(this, EventActivity.class);
                    break;
                case 8:
                    Toast.makeText(context, "敬请期待", Toast.LENGTH_LONG).show();
                    break;

            }
        }
        // The image request is asynchronous, so the layout's own picture stays until a reply
        // arrives.
        getImageUrl();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                startActivity(startActivityIntent);
                if (actionIntent != null) {
                    startActivity(actionIntent);
                }
                finish();
            }
        };
        timer = new Timer();
        // The task fires after 4000 milliseconds on the Timer's own thread. The skip text and the
        // image tap cancel it before launching, so the intents are not started twice.
        timer.schedule(task, 4000);
    }

    private void 告知用户隐私协议() {
        SharedPreferences preferences = getSharedPreferences("isReadPrivacy", Context.MODE_PRIVATE);
        // The flag defaults to false, so a fresh install or cleared app data shows the dialog.
        boolean isRead = preferences.getBoolean("isRead", false);
        if (isRead) {
            // A returning user goes straight to the normal flow without the permission request.
            正常流程();
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            new PrivacyDialog(this).setListener(new PrivacyDialog.OnListener() {
                @Override
                public void onConfirm() {
                    editor.putBoolean("isRead", true);
                    // commit writes synchronously, so the flag is stored before the permission
                    // step begins.
                    editor.commit();
                    initDid();
                }

                @Override
                public void onFinish() {
                    finish();
                    System.exit(0);
                }
            }).show();

        }
    }


    /**
     * Every branch ends in the normal flow, whether the permission is already held, granted now or
     * denied; only the granted paths read the IMEI first.
     */
    private void initDid() {
        String permission = Manifest.permission.READ_PHONE_STATE;
        if (XXPermissions.isGranted(this, permission)) {
            MyApplication.getImei();
            正常流程();
        } else {
            XXPermissions.with(this)
                    .permission(permission)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            MyApplication.getImei();
                            正常流程();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            正常流程();
                            Util.toast(context, "请授予" + getString(R.string.app_name) + "必要的权限");

                        }
                    });
        }
    }


    //获取引导页图片
    private void getImageUrl() {
        NetWork.getInstance().requestImg(MyApplication.phoneType, new OkHttpClientManager.ResultCallback<ImgResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }


            @Override
            public void onResponse(ImgResult response) {
                // A null reply, or an A field other than "1", keeps the default picture and leaves
                // it without a click handler.
                if (response == null) return;
                if ("1".equals(response.getA())) {
                    // Overwrites gid with the image's game id. An actionIntent built earlier
                    // already holds its own copy of the gid, so only the image tap uses the new
                    // value.
                    gid = response.getC();
                    try {

                        Glide.with(SplashActivity.this).load(response.getB()).into(imageView);
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            timer.cancel();
                            // Opens the main screen and then the game details for the image's gid,
                            // the same two-step launch the timer performs.
                            startActivity(startActivityIntent);

                            Intent intent = new Intent(SplashActivity.this, GameDetailsLIActivity.class);
                            intent.putExtra("gid", gid);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        // 隐私协议未确认时计时器尚未创建
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
