/*
 * Sets up process-wide state at startup and keeps the signed-in user's profile, support contacts
 * and download status in static fields that other code reads and writes directly. onCreate stores
 * the application context first, because getContext, getImei and logout all depend on it. It then
 * initializes image loading, the HTTP client and the downloader, requests support contact details
 * asynchronously and restores a saved login. logout resets the same login fields that onCreate
 * restores and persists the logged-out values.
 */
package com.vallerio.box.util;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.vallerio.box.db.SaveUserInfoManager;
import com.vallerio.box.domain.CustomerResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.mt.w.ChannelManager;

import java.util.UUID;

import okhttp3.Request;

public class MyApplication extends Application {
    public static DownloadUtils.DownloadNotifyProgressListener mDownloadNotifyListener;
    public static Context context;
    public static final String WX_APPID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    public static boolean isLogined;//判断是否登录成功
    /**
     * Logged-out display text; logout writes this same text back, and a restored login replaces
     * it.
     */
    public static String username = "点击立即登陆";
    public static String role = "点击立即登陆";
    //当前登录用户usrid
    public static String id = "";
    public static String phoneType = "0";
    public static String headimgurl = "";
    public static String loginType = "normal"; //标示是什么登录 qq normal wechat
    public static String openid;
    public static String gameId = "cps001";
    public static String appId = "cps001";
    //平台客服的qq
    public static String customer_server_qq = "暂无";
    //平台客服的电话
    public static String phoneNumber = "暂无";
    //某个区的群名
    public static String player_group = "暂无";
    //某个区的群名密钥
    public static String player_group_key = "";
    public static String ptb = "0";
    public static String score = "0";

    /**
     * Empty until getImei runs; it then holds the string form of the UUID from DeviceUuidFactory,
     * not a hardware identifier.
     */
    public static String imei = "";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static int download_status = -1;
    //下载游戏的下载id
    public static String downloadGameId = "";

    // QQ登陆需要用到的
    public static String access_token;
    public static String unionid;
    public static int expires_in;
    public static String appkey = "123456";
    //邀请码
    public static String inviteUid;

    /**
     * 全局获取application的context
     */
    public static Context getContext() {
        // Returns null until onCreate has assigned the field.
        return context;
    }

    //退出登录操作
    public static void logout() {
        // Resets the four fields onCreate restores plus phoneType, loginType and openid; ptb,
        // score, the token fields and inviteUid keep their values.
        MyApplication.isLogined = false;
        MyApplication.username = "点击立即登陆";
        MyApplication.role = "点击立即登陆";
        MyApplication.id = "";
        MyApplication.phoneType = "0";
        MyApplication.loginType = "normal";
        MyApplication.openid = null;
        MyApplication.headimgurl = "";
        // Persists the reset through Util.saveLogin, so stored values change along with the static
        // fields.
        Util.saveLogin(MyApplication.getContext(), "0", "", "点击立即登陆", "点击立即登陆", "");
    }

    /**
     * Recomputes on every call and overwrites the static imei, and it relies on context already
     * being set by onCreate.
     */
    public static String getImei() {
        DeviceUuidFactory instance = DeviceUuidFactory.getInstance(context);
        UUID deviceUuid = instance.getDeviceUuid();
        imei = deviceUuid.toString();
        return imei;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, since getImei, logout and the SaveUserInfoManager lookups below all
        // read this static.
        context = getApplicationContext();
        //获取邀请码
        inviteUid = ChannelManager.getStringV1(this, "inviteUid");
        Log.e("邀请", "inviteUid:" + inviteUid);
        //获取渠道
        APPUtil.getAgentId(context);
        //初始化fresco
        Fresco.initialize(this);
        //一定要初始化这个OKGO
        OkGo.getInstance().init(this);

        // The target folder is set before saved tasks are restored, so restored and new downloads
        // share this directory.
        OkDownload.getInstance().setFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/");
        //设置最大下载数
        OkDownload.getInstance().getThreadPool().setCorePoolSize(1);
        //恢复已保存的下载任务
        OkDownload.restore(DownloadManager.getInstance().getAll());

        /**
         * 获取客服电话、客服qq和玩家群信息
         * */
        NetWork.getInstance().getCustomerUrl(APPUtil.getAgentId(context),new OkHttpClientManager.ResultCallback<CustomerResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(CustomerResult response) {
                // Only a response whose A value is "1" updates the contacts; otherwise the "暂无"
                // defaults stay.
                if (response.getA().equals("1")){
                    phoneNumber = response.getTel();
                    customer_server_qq = response.getQq();
                    player_group = response.getQqqun();
                    player_group_key = response.getQunkeyan();
                }
            }
        });
        try {
            // Any exception here, including a null from get, is swallowed and leaves the
            // logged-out defaults in place.
            if (SaveUserInfoManager.getInstance(context).get("isLogined").equals("1")) {
                //恢复已保存的登录信息
                MyApplication.isLogined = true;
                MyApplication.username = SaveUserInfoManager.getInstance(context).get("name");
                MyApplication.role = SaveUserInfoManager.getInstance(context).get("role");
                MyApplication.id = SaveUserInfoManager.getInstance(context).get("uid");
                MyApplication.headimgurl = SaveUserInfoManager.getInstance(context).get("image");
            }
        } catch (Exception e) {}

    }


}
