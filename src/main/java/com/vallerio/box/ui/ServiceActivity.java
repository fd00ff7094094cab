package com.vallerio.box.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallerio.box.R;
import com.vallerio.box.network.HttpUrl;
import com.vallerio.box.util.APPUtil;

/**
 * 客服中心: the customer service page, as UserFragment's "我的客服" opens it. TaskClassifyActivity
 * opens it for the task "了解APP" (extra "task" = true).
 */
public class ServiceActivity extends BaseActivity {

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        initTitle(R.id.navigation_title, R.id.tv_back, "客服中心");
        WebView wv = (WebView) findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(HttpUrl.URL_SERVICE + "?cpsId=" + APPUtil.getAgentId(this));
    }
}
