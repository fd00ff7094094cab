/*
 * Shows one category of mall goods in a two-column grid, picked by the "type" extra, and opens a
 * detail screen for a tapped item. getData requests page 1 of that category, builds a MallAdapter
 * over the reply's list and shows or hides the empty label. A tap passes the item's gid and name
 * to MallDetailActivity as "id" and "name".
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.adapter.MallAdapter;
import com.vallerio.box.domain.MallExchangeResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;

import okhttp3.Request;

/**
 * Goods of one mall category: extra "type" is "2" for 实物商品 and "1" for 虚拟商品 (MallActivity).
 * A tap opens MallDetailActivity, where the goods are exchanged.
 */
public class ExchangeActivity extends BaseActivity {

    private GridView gvGoods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_goods);
        String type = getIntent().getStringExtra("type");
        // Any type other than "2", including a missing extra, gets the 虚拟商品 title.
        initTitle(R.id.navigation_title, R.id.tv_back, "2".equals(type) ? "实物商品" : "虚拟商品");
        gvGoods = (GridView) findViewById(R.id.gv_goods);
        gvGoods.setNumColumns(2);
        getData(type);
    }

    private void getData(String type) {
        // Only page 1 is requested, and no further pages are loaded.
        NetWork.getInstance().getMallListUrl(type, 1, new OkHttpClientManager.ResultCallback<MallExchangeResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "获取商品失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(final MallExchangeResult response) {
                // A null reply, an a other than "1", or a null list all show the empty label and
                // leave the grid without an adapter.
                if (response == null || !"1".equals(response.getA()) || response.getC() == null) {
                    findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                    return;
                }
                // A successful reply with an empty list also shows the label.
                findViewById(R.id.tv_empty).setVisibility(response.getC().isEmpty() ? View.VISIBLE : View.GONE);
                MallAdapter adapter = new MallAdapter(ExchangeActivity.this, response.getC());
                adapter.setOnItemClickListener(new MallAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int po) {
                        Intent intent = new Intent(ExchangeActivity.this, MallDetailActivity.class);
                        // po indexes the same list the adapter was built from.
                        intent.putExtra("id", response.getC().get(po).getGid());
                        intent.putExtra("name", response.getC().get(po).getName());
                        startActivity(intent);
                    }
                });
                gvGoods.setAdapter(adapter);
            }
        });
    }
}
