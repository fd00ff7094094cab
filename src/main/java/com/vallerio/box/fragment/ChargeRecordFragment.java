/*
 * Shows the user's recharge records as a paged list that can be filtered by payment type. The out
 * flag from the arguments sets the column title and is passed to getBill along with the current
 * page and type. Picking a type resets to page 1, empties the list and calls getData, and
 * scrolling to the end calls getData again for the next page. Each reply replaces the list on page
 * 1 or is appended otherwise, then advances page, and load-more ends once now_page reaches
 * total_page.
 */
package com.vallerio.box.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.PaymentItemBinding;
import com.vallerio.box.domain.PayRecordsResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.OkHttpClientManager;

import java.util.Arrays;

import okhttp3.Request;

/**
 * 充值记录列表
 */
public class ChargeRecordFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private BaseDataBindingAdapter<PayRecordsResult.DataBean.ListsBean, PaymentItemBinding> listAdapter;
    private int page = 1;
    private int type = 0;//0-全部、1-支付宝、2-微信、3-平台币、4-代金券、5-星币
    /**
     * Read again from the arguments on each onCreateView. It is passed to getBill and also picks
     * the title text.
     */
    private boolean out = false;

    /**
     * The flag goes into the fragment arguments, so it is still there when the system recreates
     * the fragment.
     */
    public static ChargeRecordFragment newInstance(boolean out) {

        Bundle args = new Bundle();
        args.putBoolean("out", out);
        ChargeRecordFragment fragment = new ChargeRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() returns null for an instance built without newInstance, so this line
        // depends on that factory.
        out = getArguments().getBoolean("out");
        // The view and adapter are built once, and later calls return the cached root as it is.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_chargerecord, null);
            mContext = getActivity();
            initView();
        }
        return mRootView;
    }

    private void initView() {
        TextView titleTV = mRootView.findViewById(R.id.tv);
        TextView typeTV = mRootView.findViewById(R.id.tv_type);
        titleTV.setText(out ? "充值游戏" : "充值方式");
        mRootView.findViewById(R.id.ll_type).setOnClickListener(v -> {
            // Array positions equal the type codes sent to getBill. For example, picking "微信"
            // gives options1 2, which sets type 2.
            String[] types = {"全部", "支付宝", "微信", "平台币", "代金券", "星币"};
            OptionsPickerView typePickerView = new OptionsPickerBuilder(mContext, (options1, options2, options3, v1) -> {
                typeTV.setText(types[options1]);
                type = options1;
                page = 1;
                // The old list is cleared before the reload, so records of the previous type do
                // not stay on screen while the request runs.
                listAdapter.setNewData(null);
                getData();
            }).setTitleText("选择支付方式")
                    .setSubmitText("确认")
                    .setCancelText("取消")
                    .setSubmitColor(getResources().getColor(R.color.colorPrimary2))
                    .setCancelColor(getResources().getColor(R.color.color_text_2))
                    .build();
            typePickerView.setPicker(Arrays.asList(types));
            typePickerView.show();

        });

        recyclerView = mRootView.findViewById(R.id.rv);
        listAdapter = new BaseDataBindingAdapter<>(R.layout.payment_item);
        recyclerView.setAdapter(listAdapter);
        // Load-more calls getData, which requests the page number that the last successful reply
        // moved page to.
        listAdapter.setOnLoadMoreListener(this::getData, recyclerView);
        listAdapter.setEmptyView(R.layout.view_empty);
        getData();
    }

    private void getData() {
        // Page and type are captured at request time so the reply can be checked against the
        // values current when it arrives.
        final int reqPage = page;
        final int reqType = type;
        GetDataImpl.getInstance(getActivity()).getBill(out, page, type, new OkHttpClientManager.ResultCallback<PayRecordsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // page is not advanced on error, so the next load-more retries the same page.
                listAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(PayRecordsResult response) {
                // A reply for a filter or page that is no longer current is dropped.
                if (reqType != type || reqPage != page) {
                    return;
                }
                if (page == 1) {
                    listAdapter.setNewData(response.getData().getLists());
                } else {
                    listAdapter.addData(response.getData().getLists());
                }
                // page now points at the next page to request. For example, a reply for page 1
                // leaves it at 2.
                page++;

                // Example: now_page 3 with total_page 3 ends load-more, while now_page 2 of 3 lets
                // the list ask for page 3.
                if (response.getData().getNow_page() >= response.getData().getTotal_page()) {
                    listAdapter.loadMoreEnd();
                } else {
                    listAdapter.loadMoreComplete();
                }
            }
        });
    }
}
