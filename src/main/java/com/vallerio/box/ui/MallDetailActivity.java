/*
 * Shows the details of one mall product and lets the user exchange coins for it. The product's gid
 * comes from the "id" intent extra, and its title from "name". initData loads the details and
 * fills the views from the first entry of the response list. The exchange button sends gid and the
 * user id in the background. On success it refreshes MyApplication.score through getMallScore, and
 * it shows the server's message in every case.
 */
package com.vallerio.box.ui;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.MallDetialResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import okhttp3.Request;

/**
 * @ClassName：MallDetailActivity
 * @Description：（金币商城内商品详细界面）
 */
public class MallDetailActivity extends BaseActivity {
    /**
     * Set in onCreate from the "id" extra. The exchange task reads this field when the button is
     * clicked, not when the listener is created.
     */
    private String gid;
    private ImageView malldetail_sdv;
    private TextView malldetail_tv_name;
    private TextView malldetail_tv_inventory;
    private TextView malldetail_tv_score;
    private TextView malldetail_tv_content;
    private Button malldetail_btn_exchage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_detail);
        initView();
        initTitle(R.id.navigation_title, R.id.tv_back,
                getIntent().getStringExtra("name"));
        // Assigned after initView has attached the button listener. This is fine because the
        // listener reads gid only when clicked.
        gid = getIntent().getStringExtra("id");
        // Passes the same gid on, so the details shown and the item exchanged refer to the same
        // product.
        initData(gid);
        APPUtil.settoolbar(getWindow(),this);
    }

    private void initView() {
        malldetail_sdv= (ImageView) findViewById(R.id.malldetail_sdv);
        malldetail_tv_name= (TextView) findViewById(R.id.malldetail_tv_name);
        malldetail_tv_inventory= (TextView) findViewById(R.id.malldetail_tv_inventory);
        malldetail_tv_score= (TextView) findViewById(R.id.malldetail_tv_score);
        malldetail_tv_content= (TextView) findViewById(R.id.malldetail_tv_content);
        malldetail_btn_exchage= (Button) findViewById(R.id.malldetail_btn_exchage);
        malldetail_btn_exchage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AsyncTask<Void,Void,ABCResult>(){
                    @Override
                    protected ABCResult doInBackground(Void... params) {
                        // Runs off the main thread and sends the product gid with the logged-in
                        // user's id.
                        return GetDataImpl.getInstance(context).getExchageGiftUrl(gid, MyApplication.id);
                    }

                    @Override
                    protected void onPostExecute(ABCResult s) {
                        super.onPostExecute(s);
                        // Only a result code of "1" refreshes the score. The message below is
                        // shown for both success and failure.
                        if (s.getA().equals("1")) {
                            //兑换成功后刷新积分
                            getMallScore();
                        }
                        // The toast text is the server's b field, whatever the outcome.
                        Util.toast(context, s.getB());
                    }
                }.execute();
            }
        });
    }
    /**
     * Fetches the user's score in the background and writes it to the shared MyApplication.score
     * only when the result code is "1".
     */
    private void getMallScore() {
        new AsyncTask<Void, Void, ABCResult>() {

            @Override
            protected ABCResult doInBackground(Void... params) {
                return GetDataImpl.getInstance(
                        MallDetailActivity.this).getScoreUrl(MyApplication.id);
            }

            @Override
            protected void onPostExecute(ABCResult s) {
                super.onPostExecute(s);
                if (s.getA().equals("1")) {
                    MyApplication.score = s.getC();
                }
            }
        }.execute();
    }
    private void initData(String gid) {
        NetWork.getInstance().getMallDetailUrl(gid, new OkHttpClientManager.ResultCallback<MallDetialResult>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(MallDetialResult response) {
                // A null response leaves every view at its layout default.
                if (response==null){
                    return;
                }
                // Only the first entry of c is used, so the response is expected to hold the
                // requested product first.
                if (response.getA().equals("1")){
                    // The image string is parsed into a Uri and set on the ImageView directly.
                    malldetail_sdv.setImageURI(Uri.parse(response.getC().get(0).getImage()));
                    malldetail_tv_name.setText(response.getC().get(0).getName());
                    // Appends the quantity to the stock label. For example, a quantity of 5 shows
                    // "库存5".
                    malldetail_tv_inventory.setText("库存" + response.getC().get(0).getQuantity());
                    // Appends the coin unit to the price. For example, a price of 100 shows
                    // "100金币".
                    malldetail_tv_score.setText(response.getC().get(0).getPrice() + "金币");
                    malldetail_tv_content.setText(response.getC().get(0).getDetails());
                }
            }
        });
    }

}
