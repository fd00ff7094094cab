/*
 * Shows the user's coin records, paged the same way as the card records: an AsyncTask calls
 * coinRecord with the current page and false, page 1 replaces the rows and later pages append.
 * page is incremented only after a non-null response, so a failed load asks for the same page on
 * the next load-more, and now_page compared with total_page decides when loading ends.
 */
package com.vallerio.box.ui.financial;

import android.os.AsyncTask;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.databinding.ActivityCardCoinRecordBinding;
import com.vallerio.box.domain.PayRecordsResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.ui.BaseDataBindingActivity;

public class CoinRecordActivity extends BaseDataBindingActivity<ActivityCardCoinRecordBinding> {
    ListAdapter listAdapter;

    @Override
    protected void init() {
        listAdapter = new ListAdapter();
        mBinding.rv.setAdapter(listAdapter);
        // Passing rv ties load-more to this list, so getData runs again when it scrolls to the
        // end.
        listAdapter.setOnLoadMoreListener(this::getData, mBinding.rv);
        getData();
    }

    int page = 1;

    void getData() {
        new AsyncTask<Void, Void, PayRecordsResult>() {
            @Override
            protected PayRecordsResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).coinRecord(page, false);
            }

            @Override
            protected void onPostExecute(PayRecordsResult resultCode) {
                super.onPostExecute(resultCode);
                if (resultCode == null) {
                    toast("获取数据失败，请稍后再试");
                    listAdapter.loadMoreFail();
                } else {
                    if (page == 1)
                        listAdapter.setNewData(resultCode.getData().getLists());
                    else
                        listAdapter.addData(resultCode.getData().getLists());
                    // After page 1 is shown, page becomes 2, which load-more then requests.
                    page++;
                    if (resultCode.getData().getNow_page() >= resultCode.getData().getTotal_page()) {
                        listAdapter.loadMoreEnd();
                    } else {
                        listAdapter.loadMoreComplete();
                    }
                }
            }
        }.execute();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_coin_record;
    }

    class ListAdapter extends BaseQuickAdapter<PayRecordsResult.DataBean.ListsBean,BaseViewHolder>{

        public ListAdapter() {
            super(R.layout.item_card_coin_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayRecordsResult.DataBean.ListsBean item) {
            // Each row shows only the record time and the money value.
            helper.setText(R.id.tv_time,item.getTime()).setText(R.id.tv_num,item.getMoney());
        }
    }
}
