package com.vallerio.box.ui;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.VIPResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.HttpUrl;
import com.vallerio.box.util.MyApplication;

/**
 * VIP会员: the user's super member level (badge as in GoldActivity) over the VIP introduction page.
 */
public class VIPActivity extends BaseActivity {

    private ImageView ivVip;
    private TextView tvVip;

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        initTitle(R.id.navigation_title, R.id.tv_back, "VIP会员");
        ivVip = (ImageView) findViewById(R.id.iv_vip);
        tvVip = (TextView) findViewById(R.id.tv_vip);
        WebView wv = (WebView) findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl(HttpUrl.vip_intro);
        getVip();
    }

    private void getVip() {
        new AsyncTask<Void, Void, VIPResult>() {
            @Override
            protected VIPResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).getCheckIsVip(MyApplication.id, MyApplication.username);
            }

            @Override
            protected void onPostExecute(VIPResult vipResult) {
                if (vipResult == null || !"1".equals(vipResult.getA()) || vipResult.getC() == null) {
                    return;
                }
                String level = vipResult.getC().getSupermemberlevel();
                tvVip.setText("当前等级：VIP" + level);
                ivVip.setVisibility(View.VISIBLE);
                switch (level) {
                    case "0":
                        ivVip.setImageResource(R.mipmap.wan_vip_1);
                        break;
                    case "1":
                        ivVip.setImageResource(R.mipmap.wan_vip_2);
                        break;
                    case "2":
                        ivVip.setImageResource(R.mipmap.wan_vip_3);
                        break;
                    case "3":
                        ivVip.setImageResource(R.mipmap.wan_vip_4);
                        break;
                    case "4":
                        ivVip.setImageResource(R.mipmap.wan_vip_5);
                        break;
                    case "5":
                        ivVip.setImageResource(R.mipmap.wan_vip_6);
                        break;
                    default:
                        ivVip.setVisibility(View.GONE);
                        break;
                }
            }
        }.execute();
    }
}
