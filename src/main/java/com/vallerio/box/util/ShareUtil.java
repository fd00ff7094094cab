/*
 * Sends share requests to WeChat and QQ through the Tencent SDKs and reports shares to the server
 * via NetWork.shareReport. The WeChat methods do their work in a ThreadPoolManager task and
 * register the app id on every call. The QQ methods run on the caller's thread and need an
 * Activity for the SDK's share UI and for the install-check toast. Each call creates a fresh API
 * instance, and nothing is kept between calls. Report codes are 0 for QQ, 1 for Qzone, 2 for a
 * WeChat chat and 3 for any other WeChat scene.
 */
package com.vallerio.box.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.domain.ShareInfo;
import com.vallerio.box.network.NetWork;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class ShareUtil {

    /**
     * Labels for share targets; within this class only SHARE_QQ and SHARE_QZONE are read, and only
     * in the shareReport code expressions.
     */
    public static final String SHARE_WECHAT = "微信";
    public static final String SHARE_TIMELINE = "朋友圈";
    public static final String SHARE_QQ = "QQ";
    public static final String SHARE_QZONE = "QQ空间";
    public static final String SHARE_COPY = "复制";

    public static void shareToWechat(final Context context, final ShareInfo shareInfo, final int mTargetScene) {
        LogUtils.e(shareInfo.toString());
        // Runs on a pool thread, so registration and the thumbnail conversion in
        // Util.bmpToByteArray do not block the caller.
        ThreadPoolManager.getInstance().addTask(() -> {
            String appId = context.getResources().getString(R.string.wechat_app_id);//注册微信appid
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, appId); // 通过WXAPIFactory工厂，获取IWXAPI的实例
            // Registration happens before sendReq on every call, because no IWXAPI instance is
            // kept.
            msgApi.registerApp(appId);
            // 初始化一个WXWebpageObject，填写url
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareInfo.getUrl();

            // 用WXWebpageObject对象初始化一个WXMediaMessage对象，填写标题、描述
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareInfo.getTitle();
            msg.description = shareInfo.getDescribe();
            // The thumbnail bytes come from passing the image URL string to Util.bmpToByteArray;
            // that helper decides how the image is loaded.
            msg.thumbData = Util.bmpToByteArray(shareInfo.getImgUrl());

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            // mTargetScene picks the destination; WXSceneSession sends to a chat, and any other
            // scene, such as the timeline, is reported differently below.
            req.scene = mTargetScene;
            msgApi.sendReq(req);
            // Reports only when the app is installed and only after sendReq: WXSceneSession gives
            // 2, any other scene gives 3.
            if (msgApi.isWXAppInstalled()) {
                NetWork.getInstance().shareReport(mTargetScene == SendMessageToWX.Req.WXSceneSession ? 2 : 3);
            }
        });
    }

    /**
     * Shares one image: getImgUrl is used here as a local file path, and no title, thumbnail or
     * server report is sent.
     */
    public static void shareToWechatPic(final Context context, final ShareInfo shareInfo, final int mTargetScene) {
        LogUtils.e(shareInfo.toString());
        ThreadPoolManager.getInstance().addTask(() -> {
            String appId = context.getResources().getString(R.string.wechat_app_id);//注册微信appid
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, appId); // 通过WXAPIFactory工厂，获取IWXAPI的实例
            msgApi.registerApp(appId);
            // 初始化一个WXImageObject，填写图片路径
            WXImageObject webpage = new WXImageObject();
            webpage.imagePath = shareInfo.getImgUrl();

            // 用WXImageObject对象初始化一个WXMediaMessage对象
            WXMediaMessage msg = new WXMediaMessage(webpage);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            req.scene = mTargetScene;
            msgApi.sendReq(req);
        });
    }


    /**
     * Needs an Activity because the SDK starts its share screen from it; the FileProvider
     * authority is the package name plus ".fileprovider".
     */
    public static void shareToQq(final Activity context, final ShareInfo shareInfo) {
        // 第一个参数对应应用的APP ID；第二个参数为ApplicationContext
        Tencent mTencent = Tencent.createInstance(context.getResources().getString(R.string.qq_app_id), context.getApplicationContext(),
                MyApplication.getContext().getPackageName() + ".fileprovider");

        // 分享图文消息
        Bundle params = new Bundle();
        // The install check runs before any parameters are set; when QQ is missing, the user sees
        // a toast and no report is sent.
        if (!mTencent.isQQInstalled(context)) {
            Toast.makeText(context, "未安装qq", Toast.LENGTH_SHORT).show();
            return;
        }
        // Tells the SDK that permission has been granted; shareToQzone does not make this call.
        Tencent.setIsPermissionGranted(true);
        // req_type 1 is the SDK's default text-and-image share, which is why a targetUrl
        // click-through link is supplied.
        params.putInt("req_type", 1);
        params.putString("title", shareInfo.getTitle());
        params.putString("summary", shareInfo.getDescribe());
        params.putString("targetUrl", shareInfo.getUrl());//这条分享消息被好友点击后的跳转URL
        params.putString("imageUrl", shareInfo.getImgUrl());//分享的图片
        params.putString("appName", context.getResources().getString(R.string.app_name));
        mTencent.shareToQQ(context, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                LogUtils.e("qq分享完成");
            }

            @Override
            public void onError(UiError uiError) {
                LogUtils.e("qq分享完成onError" + uiError.toString());
            }

            @Override
            public void onCancel() {
                LogUtils.e("qq分享完成onCancel");
            }

            @Override
            public void onWarning(int i) {
                LogUtils.e("qq分享完成onWarning");
            }
        });

        // SHARE_QQ.equals(SHARE_QQ) is always true, so this always reports 0, sent as soon as
        // shareToQQ returns, whatever the listener later receives.
        NetWork.getInstance().shareReport(SHARE_QQ.equals(SHARE_QQ) ? 0 : 1);
    }

    //分享到qq空间
    public static void shareToQzone(final Activity context, final ShareInfo shareInfo) {
        // 第一个参数对应应用的APP ID；第二个参数为ApplicationContext
        Tencent mTencent = Tencent.createInstance(context.getResources().getString(R.string.qq_app_id), context.getApplicationContext(),
                MyApplication.getContext().getPackageName() + ".fileprovider");

        // 分享图文消息
        Bundle params = new Bundle();
        if (!mTencent.isQQInstalled(context)) {
            Toast.makeText(context, "未安装qq", Toast.LENGTH_SHORT).show();
            return;
        }


        // Qzone takes imageUrl as a list, unlike the single string that shareToQq passes.
        ArrayList<String> vImageList = new ArrayList<>();
        vImageList.add(shareInfo.getImgUrl());
        params.putInt("req_type", 1);
        params.putString("title", shareInfo.getTitle());
        params.putString("summary", shareInfo.getDescribe());
        params.putString("targetUrl", shareInfo.getUrl());
        params.putStringArrayList("imageUrl", vImageList);
        params.putString("appName", context.getResources().getString(R.string.app_name));
        mTencent.shareToQzone(context, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onWarning(int i) {

            }
        });

        // SHARE_QZONE never equals SHARE_QQ, so this always reports 1.
        NetWork.getInstance().shareReport(SHARE_QZONE.equals(SHARE_QQ) ? 0 : 1);
    }

    /**
     * Sends a local image file (req_type 5) with no install check, no FileProvider authority and
     * no server report; isQzone only adds cflag 1.
     */
    public static void sharePicToQQ(final Activity context, final ShareInfo shareInfo, boolean isQzone) {
        Tencent mTencent = Tencent.createInstance(context.getResources().getString(R.string.qq_app_id), context.getApplicationContext());
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", shareInfo.getImgUrl());//本地文件路径
        if (isQzone) {//分享到QQ空间
            params.putInt("cflag", 1);//此项为空则为分享给qq好友
        }
        mTencent.shareToQQ(context, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onWarning(int i) {

            }
        });
    }
}
