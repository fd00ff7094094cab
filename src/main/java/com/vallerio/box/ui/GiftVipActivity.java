/*
 * Lists privilege gift packages page by page in a RecyclerView through WelfareGiftAdapter. init
 * sets the title, attaches the adapter, registers getData as the load-more listener and loads the
 * first page. Each response either replaces the list (page 1) or appends to it, advances page, and
 * tells the adapter whether more pages remain.
 */
package com.vallerio.box.ui;

import com.vallerio.box.R;
import com.vallerio.box.adapter.WelfareGiftAdapter;
import com.vallerio.box.databinding.ActivityRvBinding;
import com.vallerio.box.domain.GiftVipResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;

import okhttp3.Request;

/**
 * 描述：特权礼包
 */

public class GiftVipActivity extends BaseDataBindingActivity<ActivityRvBinding> {
    /**
     * The next page to request, starting at 1; it advances only in onResponse, so after a failure
     * load-more asks for the same page again.
     */
    int page = 1;
    WelfareGiftAdapter giftAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void init() {
        mBinding.navigation.setTitle("特权礼包");
        giftAdapter = new WelfareGiftAdapter(this);
        mBinding.rv.setAdapter(giftAdapter);
        giftAdapter.setOnLoadMoreListener(this::getData, mBinding.rv);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getGiftVip(page, new OkHttpClientManager.ResultCallback<GiftVipResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Marks load-more as failed so the adapter can offer a retry, which calls getData
                // with the unchanged page.
                giftAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(GiftVipResult response) {
                if (page == 1) {
                    giftAdapter.setNewData(response.getLists());
                } else {
                    giftAdapter.addData(response.getLists());
                }
                page++;
                // For example, now_page 3 of total_page 3 calls loadMoreEnd and stops further
                // loading, while 2 of 3 calls loadMoreComplete.
                if (response.getNow_page() >= response.getTotal_page()) {
                    giftAdapter.loadMoreEnd();
                } else {
                    giftAdapter.loadMoreComplete();
                }
            }
        });
    }
}
