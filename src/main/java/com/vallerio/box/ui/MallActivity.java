/*
 * Shows the coin mall: a two-column product grid, four entry tiles and a back button. onCreate
 * starts two independent requests, one refreshing MyApplication.score and one loading the
 * products. The product grid gets its adapter only when the product list arrives. Tapping a
 * product opens MallDetailActivity, passing the product's gid as "id" and its name as "name". All
 * tiles and the back button share a single onClick that routes by view id.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.adapter.MallAdapter;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.MallResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import okhttp3.Request;

/**
 * @ClassName：MallActivity
 * @Description：（金币商城界面）
 */
public class MallActivity extends BaseActivity implements
        View.OnClickListener {

    private TextView navigation_title;//标题
    private ImageView imageView;//返回按钮
    /**
     * These four tiles open the physical goods list, the virtual goods list, the earn-coins screen
     * and the daily screen.
     */
    private LinearLayout mall_ll_material;
    private LinearLayout mall_ll_virtual;
    private LinearLayout mall_ll_make;
    private LinearLayout mall_ll_daliy;
    private GridView mall_gv_content;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);
        initView();
        initData();
        APPUtil.settoolbar(getWindow(), this);
    }

    //重新获取一下积分
    private void initData() {
        new AsyncTask<Void, Void, ABCResult>() {

            @Override
            protected ABCResult doInBackground(Void... params) {
                // Runs off the main thread. The result reaches MyApplication.score only through
                // onPostExecute below.
                return GetDataImpl.getInstance(MallActivity.this).getScoreUrl(
                        MyApplication.id);
            }

            @Override
            protected void onPostExecute(ABCResult s) {
                super.onPostExecute(s);
                // Any result code other than "1" leaves the stored score unchanged.
                if (s.getA().equals("1")) {
                    MyApplication.score = s.getC();
                }
            }
        }.execute();
    }

    private void initView() {
        navigation_title = (TextView) findViewById(R.id.navigation_title);
        navigation_title.setText("金币商城");
        mall_gv_content = (GridView) findViewById(R.id.mall_gv_content);
        mall_gv_content.setNumColumns(2);// 两列
        mall_gv_content.setHorizontalSpacing(10);// 水平间隔
        mall_gv_content.setVerticalSpacing(10);// 垂直间隔
        // The product request goes out while the view is still being set up; its callback can
        // arrive later, after the rest of initView has run. On error the grid keeps no adapter and
        // shows nothing.
        NetWork.getInstance().getMallUrl(
                new OkHttpClientManager.ResultCallback<MallResult>() {

                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(final MallResult response) {
                        if (response.getA().equals("1")) {
                            MallAdapter mAdapter = new MallAdapter(
                                    MallActivity.this, response.getC());
                            mAdapter.setOnItemClickListener(new MallAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, int po) {
                                    Intent intent = new Intent(
                                            MallActivity.this,
                                            MallDetailActivity.class);
                                    // These extra keys are the ones MallDetailActivity reads: "id"
                                    // becomes its gid and "name" becomes its title.
                                    intent.putExtra("id", response.getC().get(po).getGid());
                                    intent.putExtra("name", response.getC().get(po).getName());
                                    startActivity(intent);
                                }
                            });
                            mall_gv_content.setAdapter(mAdapter);
                        }
                    }
                });
        mall_ll_material = (LinearLayout) findViewById(R.id.mall_ll_material);
        mall_ll_material.setOnClickListener(this);
        mall_ll_virtual = (LinearLayout) findViewById(R.id.mall_ll_virtual);
        mall_ll_virtual.setOnClickListener(this);
        mall_ll_make = (LinearLayout) findViewById(R.id.mall_ll_make);
        mall_ll_make.setOnClickListener(this);
        mall_ll_daliy = (LinearLayout) findViewById(R.id.mall_ll_daliy);
        mall_ll_daliy.setOnClickListener(this);
        imageView = (ImageView) findViewById(R.id.tv_back);
        imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Routes by view id. Every view registered with this listener in initView has a case here.
        switch (v.getId()) {
            case R.id.tv_back://返回按钮
                finish();
                break;
            case R.id.mall_ll_material://点击实物商品
                Intent intent = new Intent(MallActivity.this, ExchangeActivity.class);
                // ExchangeActivity gets the goods type as a string: "2" here, "1" for virtual
                // goods below.
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.mall_ll_virtual://点击虚拟商品
                Intent intent1 = new Intent(MallActivity.this, ExchangeActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            case R.id.mall_ll_make://点击赚取金币
                // Earning coins needs a logged-in user; otherwise the login screen opens instead.
                if (MyApplication.isLogined) {
                    Util.skip(MallActivity.this, MakeScoreActivity.class);
                } else {
                    Util.skip(MallActivity.this, LoginActivity.class);
                }
                break;
            case R.id.mall_ll_daliy:
                // Opens the daily screen without a login check.
                Util.skip(MallActivity.this, DaliyActivity.class);
                break;
        }
    }

}
