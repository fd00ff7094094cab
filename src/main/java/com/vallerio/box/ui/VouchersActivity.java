/*
 * Shows the user's voucher records in a paged RecyclerView. initRV attaches a VouchersAdapter over
 * the shared datas list and loads page 1. After that the adapter's load-more callback asks for the
 * next page while the flags Over and lastPageHadItems allow it. getData is the only request path.
 * On error it steps pageCode back, and on a response it updates both flags, hides the empty view
 * when items arrive and appends the page.
 */
package com.vallerio.box.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.R;
import com.vallerio.box.adapter.VouchersAdapter;
import com.vallerio.box.domain.VoucherResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class VouchersActivity extends BaseActivity {

    /**
     * Shared with the adapter. Pages are appended in place and the adapter is notified.
     */
    private List<VoucherResult.CBean.ListsBean> datas = new ArrayList<>();
    private VouchersAdapter adapter;

    private RecyclerView rvVouchers;
    private TextView empty;
    /**
     * 1-based page of the latest request. It is raised before each load-more request and lowered
     * again on error.
     */
    private int pageCode = 1;
    /**
     * Set once now_page reaches total_page and never cleared here, so every later load-more ends
     * loading.
     */
    private boolean Over = false;
    /**
     * False after a page with no items. The next load-more then reports failure instead of
     * requesting another page.
     */
    private boolean lastPageHadItems = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouchers);

        //沉浸式状态栏
        APPUtil.settoolbar(getWindow(), VouchersActivity.this);

        initTitle(R.id.navigation_title, R.id.tv_back, "代金券记录");

        empty = findViewById(R.id.empty);


        initRV();

    }


    private void initRV() {
        rvVouchers = findViewById(R.id.rv_vouchers);
        adapter = new VouchersAdapter(datas);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVouchers.setLayoutManager(manager);
        rvVouchers.setAdapter(adapter);
        //设置上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {


                // Example: with total_page 3, the response for page 3 sets Over, so the next
                // scroll to the end calls loadMoreEnd and no fourth request is sent.
                if (Over) {//判断是否加载完成
                    adapter.loadMoreEnd();
                } else {
                    if (lastPageHadItems) {
                        pageCode++;
                        getData();
                    } else {
                        adapter.loadMoreFail();//加载失败
                    }
                }


            }
        }, rvVouchers);
        getData();
    }


    private void getData() {
        NetWork.getInstance().getVouchersResult(pageCode + "", new OkHttpClientManager.ResultCallback<VoucherResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Undoes the increment so the next attempt asks for the same page. After a failed
                // first request it drops to 0, and the next load-more raises it back to 1.
                pageCode--;
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(VoucherResult response) {
                // Over and lastPageHadItems are updated from every response. Items are appended only when a
                // equals "1".
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {//判断是否加载完成
                    Over = true;
                }
                if (response.getC().getLists().size() > 0) {
                    // Once any page has items the empty view is hidden, and nothing here shows it
                    // again.
                    empty.setVisibility(View.GONE);
                    lastPageHadItems = true;
                } else {
                    lastPageHadItems = false;

                }

                if (response.getA().equals("1")) {
                    datas.addAll(response.getC().getLists());
                    adapter.notifyDataSetChanged();
                }
                // Ends the loading state on every response, including those whose items were not
                // appended.
                adapter.loadMoreComplete();
            }


        });

    }


}
