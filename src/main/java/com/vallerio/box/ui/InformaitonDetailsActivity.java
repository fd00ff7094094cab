/*
 * Loads a detail page in a WebView with JavaScript enabled. The URL passes through HttpUrl.host
 * before it is loaded.
 */
package com.vallerio.box.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallerio.box.R;
import com.vallerio.box.network.HttpUrl;

/**
 * 资讯详情: the news page given in the "url" extra (InformationActivity).
 */
public class InformaitonDetailsActivity extends BaseActivity {

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informaiton_details);
        initTitle(R.id.navigation_title, R.id.tv_back, "资讯详情");
        WebView wv = (WebView) findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser.
        wv.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without the extra nothing is loaded, and the page stays blank.
        if (url != null) {
            wv.loadUrl(HttpUrl.host(url));
        }
    }
}
