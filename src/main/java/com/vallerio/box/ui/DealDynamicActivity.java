/*
 * Pages through completed deals, adding each page to datas and refreshing the adapter, which was
 * built on that same list. Load-more calls getData for the next page, and page only moves on after
 * a page arrives. A tap opens DealDetailActivity as sold, so its buy button stays hidden.
 */
package com.vallerio.box.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.R;
import com.vallerio.box.adapter.DealAdapter;
import com.vallerio.box.domain.DealBean;
import com.vallerio.box.fragment.DealFragment;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 交易动态: the latest completed deals, newest first, paged by load-more.
 */
public class DealDynamicActivity extends BaseActivity {

    /**
     * The list the adapter was built on; rows appear by adding here and calling
     * notifyDataSetChanged.
     */
    private final List<DealBean.CBean.ListsBean> datas = new ArrayList<>();
    private DealAdapter adapter;
    private int page = 1;

    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, DealDynamicActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_dynamic);
        initTitle(R.id.navigation_title, R.id.tv_back, "交易动态");
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_deal);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DealAdapter(R.layout.item_deal, datas);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DealDetailActivity.startSelf(context, datas.get(position).getId(), DealDetailActivity.TYPE_SOLD);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, rv);
        adapter.setEmptyView(R.layout.view_empty);
        getData();
    }

    private void getData() {
        // The first argument is empty and the DealFragment constants are passed as they stand;
        // page is sent as text.
        NetWork.getInstance().requestDealList1("", MyApplication.id, DealFragment.TIME_NAVIGATION, DealFragment.TYPE_SELLOUT,
                String.valueOf(page), new OkHttpClientManager.ResultCallback<DealBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onResponse(DealBean response) {
                        // This reply is not checked for a; only a missing reply, c or lists fails
                        // the load, and page is left unchanged for the retry.
                        if (response == null || response.getC() == null || response.getC().getLists() == null) {
                            adapter.loadMoreFail();
                            return;
                        }
                        datas.addAll(response.getC().getLists());
                        adapter.notifyDataSetChanged();
                        page++;
                        // For example, with total_page 1 the first page ends loading right away.
                        if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                });
    }
}
