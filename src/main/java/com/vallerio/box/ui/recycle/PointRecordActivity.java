/*
 * Shows the user's paged point records, filling listAdapter from getRecyclePointRecord one page at
 * a time as load-more fires.
 */
package com.vallerio.box.ui.recycle;

import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.ActivityRecyclePointRecordBinding;
import com.vallerio.box.databinding.ItemRecyclePointRecordBinding;
import com.vallerio.box.domain.RecyclePointRecordResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.BaseDataBindingActivity;

import okhttp3.Request;

public class PointRecordActivity extends BaseDataBindingActivity<ActivityRecyclePointRecordBinding> {
    BaseDataBindingAdapter<RecyclePointRecordResult.DataBean.ListsBean, ItemRecyclePointRecordBinding> listAdapter;
    @Override
    protected void init() {
        listAdapter = new BaseDataBindingAdapter<>(R.layout.item_recycle_point_record);
        mBinding.rv.setAdapter(listAdapter);
        // Load-more calls getData, which requests whatever page currently holds.
        listAdapter.setOnLoadMoreListener(this::getData,mBinding.rv);
        getData();
    }

    /**
     * Next page to fetch. It advances only after a successful response, so a failed request is
     * retried with the same page.
     */
    int page = 1;
    void getData(){
        GetDataImpl.getInstance(this).getRecyclePointRecord(page, new OkHttpClientManager.ResultCallback<RecyclePointRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                listAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(RecyclePointRecordResult response) {
                // Page 1 replaces the rows and later pages append to them.
                if(page==1){
                    listAdapter.setNewData(response.getC().getLists());
                }else {
                    listAdapter.addData(response.getC().getLists());
                }
                page++;
                // When now_page reaches total_page, for example 4 of 4, the footer stops offering
                // more.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()){
                    listAdapter.loadMoreEnd();
                }else{
                    listAdapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle_point_record;
    }
}
