/*
 * Shows a paged record list with an empty-state view, where tapping an entry opens the game
 * details page for its gid. getData handles the first load and each load-more, reading the list
 * and paging fields from the response's nested getC() object.
 */
package com.vallerio.box.ui.recycle;

import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.ActivityMarketRecordBinding;
import com.vallerio.box.databinding.ItemOfficialMarketRecordBinding;
import com.vallerio.box.domain.RecycleListResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.BaseDataBindingActivity;
import com.vallerio.box.ui.GameDetailsLIActivity;

import okhttp3.Request;

public class MarketRecordActivity extends BaseDataBindingActivity<ActivityMarketRecordBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_record;
    }

    BaseDataBindingAdapter<RecycleListResult.CBean.ListsBean,ItemOfficialMarketRecordBinding> listAdapter;

    int page = 1;

    @Override
    protected void init() {
        listAdapter = new BaseDataBindingAdapter<>(R.layout.item_official_market_record);

        mBinding.rv.setAdapter(listAdapter);

        listAdapter.setOnLoadMoreListener(this::getData, mBinding.rv);

        // Layout shown in place of rows when the list is empty.
        listAdapter.setEmptyView(R.layout.view_empty);

        listAdapter.setOnItemClickListener((itemQuickAdapter, view, position) -> GameDetailsLIActivity.startSelf(MarketRecordActivity.this,listAdapter.getItem(position).getGid()));
        getData();
    }

    void getData() {
        NetWork.getInstance().getOfficialMarketRecord(page, new OkHttpClientManager.ResultCallback<RecycleListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // No toast or log here. The failed page stays current, so the next load-more
                // requests it again.
                listAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(RecycleListResult response) {
                if (page == 1) {
                    listAdapter.setNewData(response.getC().getLists());
                } else {
                    listAdapter.addData(response.getC().getLists());
                }
                page++;
                // Paging state also comes from getC(). For example, now_page 4 with total_page 4
                // ends load-more, while 3 of 4 marks this page done and waits for the next.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    listAdapter.loadMoreEnd();
                } else {
                    listAdapter.loadMoreComplete();
                }
            }
        });
    }
}
