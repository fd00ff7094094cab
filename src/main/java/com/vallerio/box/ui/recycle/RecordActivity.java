/*
 * Lists the user's recycled items page by page and lets the user redeem one. Tapping a row's
 * button either refuses the row (status -1) or opens RecycleDialog in mode 1. The value entered
 * there is passed, with the row's id, to redemption. After a successful redemption the list is
 * rebuilt from page 1.
 */
package com.vallerio.box.ui.recycle;

import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.ActivityRecycleRecordBinding;
import com.vallerio.box.databinding.ItemRecycleRecordBinding;
import com.vallerio.box.dialog.RecycleDialog;
import com.vallerio.box.domain.RecycleListResult;
import com.vallerio.box.domain.Result;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.BaseDataBindingActivity;

import okhttp3.Request;

public class RecordActivity extends BaseDataBindingActivity<ActivityRecycleRecordBinding> {
    BaseDataBindingAdapter<RecycleListResult.CBean.ListsBean, ItemRecycleRecordBinding> listAdapter;
    @Override
    protected void init() {
        listAdapter = new BaseDataBindingAdapter<>(R.layout.item_recycle_record);
        mBinding.rv.setAdapter(listAdapter);
        listAdapter.addChildClickIds(R.id.btn_recycle);
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rows with status -1 cannot be redeemed, so only a toast is shown and no dialog
            // opens.
            if (listAdapter.getItem(position).getStatus() == -1){
                toast("不可赎回");
            }else{
                // The dialog's confirmed value is forwarded with the tapped position; redemption
                // reads the row at that position when it sends the request.
                new RecycleDialog(this,code->redemption(position,code))
                        .setData(listAdapter.getItem(position))
                        .setText(R.id.tv_custom,"确认赎回")
                        .setMode(1)
                        .show();
            }
        });
        listAdapter.setOnLoadMoreListener(this::getData, mBinding.rv);
        getData();
    }
    /**
     * Next page to fetch; it is reset to 1 after a successful redemption.
     */
    int page = 1;
    void getData(){
        NetWork.getInstance().getRecycleRecord(page,new OkHttpClientManager.ResultCallback<RecycleListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                listAdapter.loadMoreFail();
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(RecycleListResult response) {
                // Page 1 replaces the rows and later pages append, so resetting page to 1 rebuilds
                // the whole list.
                if(page==1){
                    listAdapter.setNewData(response.getC().getLists());
                }else {
                    listAdapter.addData(response.getC().getLists());
                }
                page++;
                if (response.getC().getNow_page() >= response.getC().getTotal_page()){
                    listAdapter.loadMoreEnd();
                }else{
                    listAdapter.loadMoreComplete();
                }
            }
        });
    }

    private void redemption(int position, String mobile) {
        // Sends the id of the row at position together with the dialog value.
        NetWork.getInstance().redemption(listAdapter.getItem(position).getId(),mobile, new OkHttpClientManager.ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                toast("赎回失败，请稍后再试");
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Result response) {
                // The server message from getB is shown whether or not the redemption succeeded.
                toast(response.getB());
                // getA of 1 marks success; the list is then reloaded from the server rather than
                // edited locally.
                if (response.getA() == 1){
                    page=1;
                    getData();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle_record;
    }
}
