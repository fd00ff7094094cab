package com.vallerio.box.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallerio.box.R;
import com.vallerio.box.network.HttpUrl;

/**
 * Web page with a title bar: the "title" and "url" extras (Util.openPolicy). Opened with no
 * extras it shows the user agreement.
 */
public class PolicyActivity extends BaseActivity {

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        if (url == null) {
            title = "用户协议";
            url = HttpUrl.agreement_url;
        }
        initTitle(R.id.navigation_title, R.id.tv_back, title);
        WebView wv = (WebView) findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(HttpUrl.host(url));
    }
}
