/*
 * Shows the user's rebate application records. dealView builds the list with an empty view, starts
 * the first load and wires up taps: a record whose state is "-1" opens RebateInfoActivity, and a
 * child-view tap passes that record's ext_pt to Util.copy. getData fetches records for a user name
 * and appends them, clearing the list first when asked.
 */
package com.vallerio.box.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.adapter.ApplyRecordBrvah;
import com.vallerio.box.domain.RebateRecord;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.RebateInfoActivity;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class RebateRecordFragment extends WishesBaseFragment {
    private ApplyRecordBrvah brvah;

    private RecyclerView recyclerView;
    private List<RebateRecord.CBean> mBeans = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.fragment_rebate_record;
    }

    @Override
    protected void dealView(View view) {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_rebate_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

         brvah = new ApplyRecordBrvah(R.layout.item_rebate_record, mBeans);
        // The adapter shows this view while mBeans is empty. Tapping it reloads with clearing,
        // which is the retry path the error toast refers to.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.view_empty, null, false);
        brvah.setEmptyView(emptyView);
        emptyView.setOnClickListener(v -> getData(true, MyApplication.username));
        recyclerView.setAdapter(brvah);
        // The initial load only appends; tapping the empty view reloads the list.
        getData(false, MyApplication.username);
        brvah.setOnItemClickListener((adapter, itemView, position) -> {
            // Only records with state "-1" open the detail page; taps on other records do nothing.
            if (mBeans.get(position).getState().equals("-1")) {
                RebateInfoActivity.startSelf(mContext, MyApplication.username, mBeans.get(position).getTime(),
                        mBeans.get(position).getGid(), mBeans.get(position).getAddition(), mBeans.get(position).getMoney(),
                        mBeans.get(position).getGamename(), mBeans.get(position).getExt_pt(),
                        mBeans.get(position).getServername(),
                        mBeans.get(position).getRolename(),
                        mBeans.get(position).getRoleid());
            }
        });
        brvah.setOnItemChildClickListener((adapter, childView, position) -> Util.copy(mContext, brvah.getItem(position).getExt_pt()));
    }

    private void getData(final boolean needClear, String username) {
        NetWork.getInstance().requestRebateRecord(new OkHttpClientManager.ResultCallback<RebateRecord>() {
            @Override
            public void onResponse(RebateRecord response) {
                // A null reply is ignored, so the list stays as it was.
                if (response == null) {
                    return;
                }
                // The clear runs before the A check, so with needClear set, a reply whose A is
                // "-1" empties mBeans and appends nothing. Any other A appends C and notifies the
                // adapter.
                if (needClear) mBeans.clear();
                if (!response.getA().equals("-1")) {
                    mBeans.addAll(response.getC());
                    brvah.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(mContext, "加载失败，点击重试", Toast.LENGTH_SHORT).show();
            }
        }, username);
    }


}
