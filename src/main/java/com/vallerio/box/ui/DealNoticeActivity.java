/*
 * Shows the customer service web page in a JavaScript-enabled WebView under the 交易须知 title. The
 * agent id is added as the cpsId query parameter. startSelf starts the screen and passes no
 * extras.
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
import com.vallerio.box.util.APPUtil;

/**
 * 交易须知: DealFragment's contact-service entry. There is no trade-notice API, so it shows the
 * customer service page, where trade questions are answered.
 */
public class DealNoticeActivity extends BaseActivity {

    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, DealNoticeActivity.class));
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        initTitle(R.id.navigation_title, R.id.tv_back, "交易须知");
        WebView wv = (WebView) findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        // The agent id from APPUtil is appended unencoded after "?cpsId=", so an id of 123 gives
        // URL_SERVICE followed by "?cpsId=123".
        wv.loadUrl(HttpUrl.URL_SERVICE + "?cpsId=" + APPUtil.getAgentId(this));
    }
}
