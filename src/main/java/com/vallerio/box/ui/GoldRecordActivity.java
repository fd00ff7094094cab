/*
 * Shows gold coin records in a paged list. init attaches the inner ListAdapter, registers getData
 * as the load-more listener and loads the first page. getData calls coinRecord(page, true) on an
 * AsyncTask, then replaces or appends rows, advances page, and ends load-more once now_page
 * reaches total_page.
 */
package com.vallerio.box.ui;

import android.os.AsyncTask;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.databinding.ActivityGoldRecordBinding;
import com.vallerio.box.domain.PayRecordsResult;
import com.vallerio.box.network.GetDataImpl;

public class GoldRecordActivity extends BaseDataBindingActivity<ActivityGoldRecordBinding> {

    /**
     * The next page to fetch; it advances only after a non-null result.
     */
    int page = 1;
    ListAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_record;
    }

    @Override
    protected void init() {
        listAdapter = new ListAdapter();
        mBinding.rv.setAdapter(listAdapter);
        listAdapter.setOnLoadMoreListener(this::getData, mBinding.rv);
        getData();
    }

    void getData() {
        new AsyncTask<Void, Void, PayRecordsResult>() {

            @Override
            protected PayRecordsResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).coinRecord(page,true);
            }

            @Override
            protected void onPostExecute(PayRecordsResult resultCode) {
                super.onPostExecute(resultCode);
                // On a null result the user sees a "try again later" toast and load-more fails, so
                // a retry requests the same page.
                if (resultCode  == null) {
                    toast("获取数据失败，请稍后再试");
                    listAdapter.loadMoreFail();
                } else {
                    // Page 1 replaces the rows and later pages append, e.g. after two successful
                    // loads page is 3.
                    if (page == 1) {
                        listAdapter.setNewData(resultCode.getData().getLists());
                    } else {
                        listAdapter.addData(resultCode.getData().getLists());
                    }
                    page++;
                    if (resultCode.getData().getNow_page() >= resultCode.getData().getTotal_page()) {
                        // For example, now_page 2 of total_page 2 ends loading, while 1 of 2
                        // allows another load.
                        listAdapter.loadMoreEnd();
                    } else {
                        listAdapter.loadMoreComplete();
                    }
                }
            }
        }.execute();
    }

    /**
     * Binds each record to item_gold_record, writing money, remaining gold and time into tv_1,
     * tv_2 and tv_time.
     */
    class ListAdapter extends BaseQuickAdapter<PayRecordsResult.DataBean.ListsBean, BaseViewHolder> {
        public ListAdapter() {
            super(R.layout.item_gold_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayRecordsResult.DataBean.ListsBean item) {
            helper.setText(R.id.tv_1, item.getMoney())
                    .setText(R.id.tv_2, item.getRemain_gold())
                    .setText(R.id.tv_time, item.getTime());
        }
    }
}
