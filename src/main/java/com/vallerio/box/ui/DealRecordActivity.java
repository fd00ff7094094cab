/*
 * Lists the signed-in user's deal records one page at a time and lets each row modify the deal,
 * take it off the shelf or open the notice screen. datas is the single list the adapter shows.
 * refresh resets page to 1 and empties datas, getData appends the next page and advances page, and
 * the adapter's load-more callback asks for later pages. onResume calls refresh, so the list is
 * rebuilt each time the screen comes back, including after DealSellActivity closes.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.R;
import com.vallerio.box.adapter.DealRecordAdapter;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.DealRecordBean;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 交易记录: the user's deals with their audit status. Rows offer modify (back to the sell form),
 * off-shelf and, for finished deals, how to use the account.
 */
public class DealRecordActivity extends BaseActivity {

    /**
     * The adapter's backing list is changed in place, so notifyDataSetChanged picks up every add
     * and clear made here.
     */
    private final List<DealRecordBean.CBean.ListsBean> datas = new ArrayList<>();
    private DealRecordAdapter adapter;
    /**
     * The next page to request, counting from 1. Only getData increments it and only refresh
     * resets it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_record);
        initTitle(R.id.navigation_title, R.id.tv_back, "交易记录");
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_deal_record);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DealRecordAdapter(R.layout.item_deal_record, datas);
        rv.setAdapter(adapter);
        // Passing rv lets the adapter call this listener when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, rv);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DealRecordBean.CBean.ListsBean item = datas.get(position);
                switch (view.getId()) {
                    case R.id.text_offshelf:
                        offShelf(item.getId());
                        break;
                    case R.id.text_modify:
                        // The deal id goes in as the "id" extra, and that extra switches
                        // DealSellActivity into modify mode.
                        startActivity(new Intent(context, DealSellActivity.class).putExtra("id", item.getId()));
                        break;
                    case R.id.text_howtouse:
                        DealNoticeActivity.startSelf(context);
                        break;
                }
            }
        });
        // The empty view shows while datas is empty, for example before the first page arrives or
        // when the user has no deals.
        adapter.setEmptyView(R.layout.view_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so a modified or removed deal shows its new status.
        refresh();
    }

    private void refresh() {
        page = 1;
        datas.clear();
        // Notifying before the request removes the stale rows at once instead of when the reply
        // arrives.
        adapter.notifyDataSetChanged();
        getData();
    }

    /**
     * The reply carries no page count, so paging ends at the first empty page.
     */
    private void getData() {
        // onError reports a load-more failure without changing page, so the next load-more asks
        // for the same page again.
        NetWork.getInstance().requestDealRecord(MyApplication.id, "0", String.valueOf(page), new OkHttpClientManager.ResultCallback<DealRecordBean>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(DealRecordBean response) {
                // A null reply, a null c, or null or empty lists all end paging. On page 1 this
                // leaves the empty view on screen.
                if (response == null || response.getC() == null || response.getC().getLists() == null
                        || response.getC().getLists().isEmpty()) {
                    adapter.loadMoreEnd();
                    return;
                }
                datas.addAll(response.getC().getLists());
                adapter.notifyDataSetChanged();
                // page advances only after a page with rows. For example, pages 1 and 2 with rows
                // leave page at 3, and an empty page 3 then stops loading.
                page++;
                adapter.loadMoreComplete();
            }
        });
    }

    private void offShelf(String transactionId) {
        NetWork.getInstance().requestDealsealOff(transactionId, MyApplication.id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "下架失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABCResult response) {
                // The server's b message is shown whatever the result. Only an a of "1" reloads
                // the list from page 1.
                Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                if ("1".equals(response.getA())) {
                    refresh();
                }
            }
        });
    }
}
