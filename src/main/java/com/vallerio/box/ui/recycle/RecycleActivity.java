/*
 * Lists items that can be recycled, page by page, and submits one for recycling. The navigation's
 * more button opens RecordActivity. Each request is bracketed by waiting() and complete(), and
 * complete() is called in both the success and the error callback, so the waiting state ends
 * either way. A successful submission removes that row locally instead of refetching.
 */
package com.vallerio.box.ui.recycle;

import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.ActivityRecycleBinding;
import com.vallerio.box.databinding.ItemRecycleBinding;
import com.vallerio.box.dialog.RecycleDialog;
import com.vallerio.box.domain.RecycleListResult;
import com.vallerio.box.domain.Result;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.BaseDataBindingActivity;
import com.vallerio.box.util.Util;

import okhttp3.Request;

public class RecycleActivity extends BaseDataBindingActivity<ActivityRecycleBinding> {

    BaseDataBindingAdapter<RecycleListResult.CBean.ListsBean, ItemRecycleBinding> listAdapter;
    @Override
    protected void init() {
        mBinding.navigation.setMoreClickListener(v->{
            Util.skip(this, RecordActivity.class);
        });
        listAdapter = new BaseDataBindingAdapter<>(R.layout.item_recycle);
        mBinding.rv.setAdapter(listAdapter);
        // Load-more calls getData with the current page.
        listAdapter.setOnLoadMoreListener(this::getData, mBinding.rv);
        listAdapter.addChildClickIds(R.id.btn_recycle);
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> submit(position));
        listAdapter.setEmptyView(R.layout.view_empty);
        getData();
    }

    int page = 1;
    void getData(){
        // Paired with complete() in both callbacks below.
        waiting();
        NetWork.getInstance().getRecycleList(page,new OkHttpClientManager.ResultCallback<RecycleListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                listAdapter.loadMoreFail();
                complete();
            }

            @Override
            public void onResponse(RecycleListResult response) {
                // complete runs first, so the waiting state ends before the list is updated.
                complete();
                if(page==1){
                    listAdapter.setNewData(response.getC().getLists());
                }else {
                    listAdapter.addData(response.getC().getLists());
                }
                // page advances only on success, so load-more after an error retries the same
                // page.
                page++;
                if (response.getC().getNow_page() >= response.getC().getTotal_page()){
                    listAdapter.loadMoreEnd();
                }else{
                    listAdapter.loadMoreComplete();
                }
            }
        });
    }
    void submit(int position){
        // The dialog returns the entered code, and the request starts only then, with its own
        // waiting/complete pair.
        new RecycleDialog(RecycleActivity.this,code->{
            waiting();
            // Uses the id of the row at position at the moment the dialog is confirmed.
            NetWork.getInstance().submitRecycle(listAdapter.getItem(position).getId(),code, new OkHttpClientManager.ResultCallback<Result>() {
                @Override
                public void onError(Request request, Exception e) {
                    log(e.getLocalizedMessage());
                    toast("回收失败，请稍后再试");
                    complete();
                }

                @Override
                public void onResponse(Result response) {
                    complete();
                    toast(response.getB());
                    // getA of 1 marks success, and the submitted row is removed by position
                    // without a reload; the server message is shown for every response.
                    if (response.getA() == 1){
                        listAdapter.remove(position);
                    }
                }
            });
        }).setData(listAdapter.getItem(position)).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle;
    }
}
