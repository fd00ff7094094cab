/*
 * Shows the user's VIP level and the table of all levels. getVip runs the membership check off the
 * main thread with an AsyncTask, using MyApplication's id and username. Back on the main thread it
 * marks the first level row as the head and the rest as body rows, hands the list to VipAdapter,
 * and sets the level text and badge. A reply that is null, whose a is not "1", or that lacks c
 * leaves the screen as laid out.
 */
package com.vallerio.box.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallerio.box.R;
import com.vallerio.box.adapter.VipAdapter;
import com.vallerio.box.domain.GameDetail;
import com.vallerio.box.domain.VIPResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * VIP会员: the user's super member level (badge as in GoldActivity) over the table of levels
 * (VipAdapter: the first row is the head).
 */
public class VIPActivity extends BaseActivity {

    private ImageView ivVip;
    private TextView tvVip;
    private VipAdapter vipAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        initTitle(R.id.navigation_title, R.id.tv_back, "VIP会员");
        ivVip = (ImageView) findViewById(R.id.iv_vip);
        tvVip = (TextView) findViewById(R.id.tv_vip);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; setNewData replaces the list when the reply arrives.
        vipAdapter = new VipAdapter(new ArrayList<>());
        rv.setAdapter(vipAdapter);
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
                List<GameDetail.CBean.VipBean> levels = vipResult.getC().getVipList();
                if (levels != null) {
                    for (int i = 0; i < levels.size(); i++) {
                        // Example: three levels become HEAD, BODY, BODY, so VipAdapter draws only
                        // the first as the table head.
                        levels.get(i).setItemType(i == 0 ? GameDetail.CBean.VipBean.HEAD : GameDetail.CBean.VipBean.BODY);
                    }
                    vipAdapter.setNewData(levels);
                }
                String level = vipResult.getC().getSupermemberlevel();
                tvVip.setText("当前等级：VIP" + level);
                ivVip.setVisibility(View.VISIBLE);
                // A null level is switched on as an empty string, because a switch on a null
                // String throws; it then falls to the default.
                switch (level == null ? "" : level) {
                    // Level "0" shows the first badge, and each level n up to "5" maps to badge
                    // n+1.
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
                    // Any other level hides the badge, while the text above still shows whatever
                    // level string came back.
                    default:
                        ivVip.setVisibility(View.GONE);
                        break;
                }
            }
        }.execute();
    }
}
