package com.vallerio.box.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.vallerio.box.R;
import com.vallerio.box.network.HttpUrl;

/**
 * 支付: the pay page the server returned, given in the "url" extra. Links to a pay app
 * (alipays://, weixin://) go to that app; web links stay in the page.
 */
public class H5PayActivity extends BaseActivity {

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_pay);
        initTitle(R.id.navigation_title, R.id.tv_back, "支付");
        WebView wv = (WebView) findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    toast("未安装支付应用");
                }
                return true;
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            wv.loadUrl(HttpUrl.host(url));
        }
    }
}
