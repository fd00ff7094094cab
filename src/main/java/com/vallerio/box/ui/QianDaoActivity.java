/*
 * Loads a web page inside the app from a signed URL built from the logged-in user's name, the app
 * key and the current time, in a WebView with JavaScript enabled. initView must run before
 * loadUrl, because initView is what fills the url field that onCreate loads.
 */
package com.vallerio.box.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallerio.box.R;
import com.vallerio.box.network.HttpUrl;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.Md5Util;
import com.vallerio.box.util.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class QianDaoActivity extends BaseActivity {
    private String url;
    private WebView wv;

    public QianDaoActivity() {
    }

    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, QianDaoActivity.class));
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_lottery);
        APPUtil.settoolbar(this.getWindow(), this);
        this.initTitle(R.id.navigation_title, R.id.tv_back, "签到");
        this.wv = (WebView) this.findViewById(R.id.wv_lottery);
        this.initView();
        this.wv.loadUrl(this.url);
        Log.i("aaa", this.url);
        WebSettings webSettings = this.wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        this.wv.setWebViewClient(new WebViewClient() {
            // Loading the link in this same view and returning true keeps navigation inside this
            // activity instead of handing the link to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    private void initView() {
        String serverurl = HttpUrl.URL_RELEASE + "Qiandao/index?";
        // logintime has 14 digits from the device clock: a four-digit year, then two digits each
        // for month, day, hour, minute and second.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String logintime = df.format(new Date(System.currentTimeMillis())).trim();
        // The signature is the MD5 of a query-like string made of username, app key, logintime and
        // a fixed suffix. The key appears only inside this hash; the URL itself carries username,
        // logintime, sign and appid.
        String sign = Md5Util.md5("username=" + MyApplication.username + "&key=" + MyApplication.appkey + "&logintime=" + logintime + "&SIGN_SALT");
        this.url = serverurl + "username=" + MyApplication.username + "&logintime=" + logintime + "&sign=" + sign + "&appid=" + MyApplication.appId;
        LogUtils.e(this.url);
    }
}
