/*
 * Loads a detail page in a WebView with JavaScript enabled. startSelf puts the URL into the "url"
 * extra, and onCreate passes it through HttpUrl.host before loading it.
 */
package com.vallerio.box.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallerio.box.R;
import com.vallerio.box.network.HttpUrl;

/**
 * 活动详情: the news or event page given in the "url" extra.
 */
public class MessageDetailsActivity extends BaseActivity {

    public static void startSelf(Context context, String url) {
        context.startActivity(new Intent(context, MessageDetailsActivity.class).putExtra("url", url));
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        initTitle(R.id.navigation_title, R.id.tv_back, "详情");
        WebView wv = (WebView) findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links open inside this WebView rather than in a separate
        // browser.
        wv.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A null url, such as from a launch that did not go through startSelf, leaves the WebView
        // empty.
        if (url != null) {
            wv.loadUrl(HttpUrl.host(url));
        }
    }
}
