/*
 * Shows a paged list of the user's vouchers or, on the second tab, star coins, and loads further
 * pages as the list scrolls. The selected tab position decides which list getVouchersStar returns.
 * The page field tracks the next page to request across load-more calls.
 */
package com.vallerio.box.ui;

import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.ActivityMyDjqBinding;
import com.vallerio.box.databinding.DjqItemBinding;
import com.vallerio.box.domain.VoucherResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;

import okhttp3.Request;

public class MyDjqActivity extends BaseDataBindingActivity<ActivityMyDjqBinding> {


    BaseDataBindingAdapter<VoucherResult.CBean.ListsBean, DjqItemBinding> listAdapter;

   int page = 1;

    @Override
    protected void init() {
        // The star extra switches to the second tab and title before the first getData call, so
        // the first page loaded is already the star list.
        if(getIntent().getBooleanExtra("star",false)){
            mBinding.tab.getTabAt(1).select();
            mBinding.title.setTitle("星币");
        }
        listAdapter =
                new BaseDataBindingAdapter<>(R.layout.djq_item);

        mBinding.rv.setAdapter(listAdapter);
        // Scrolling to the end calls getData again with the current page.
        listAdapter.setOnLoadMoreListener(this::getData, mBinding.rv);
        listAdapter.setEmptyView(R.layout.view_empty);
        getData();
    }

    public void getData() {
        NetWork.getInstance().getVouchersStar(mBinding.tab.getSelectedTabPosition() == 0, page, new OkHttpClientManager.ResultCallback<VoucherResult>() {
            @Override
            public void onError(Request request, Exception e) {
                listAdapter.loadMoreFail();
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(VoucherResult response) {
                // Page 1 replaces the list and later pages append. page advances only after a
                // successful reply, so a failed load retries the same page.
                if (page == 1) {
                    listAdapter.setNewData(response.getC().getLists());
                } else {
                    listAdapter.addData(response.getC().getLists());
                }
                page++;
                // When the current page reaches the total, load-more ends; otherwise more pages
                // can still be requested.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    listAdapter.loadMoreEnd();
                } else {
                    listAdapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_djq;
    }
}
