/*
 * Shows the users taking part in one item, fetched once when the view is created. onCreateView
 * inflates the layout, initview binds the RecyclerView to an adapter wrapping the datas list, and
 * getdatas fills that same list from the response and tells the adapter to redraw. The adapter
 * holds the datas reference, so the list is changed in place and never replaced.
 */
package com.vallerio.box.ui.duobao;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.fragment.BaseFragment;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CoinTreasureNowFragment extends BaseFragment {
    private View view;

    private RecyclerView list;
    /**
     * Backing list shared by reference with listAdapter; getdatas clears it and then refills it
     * from the response.
     */
    private final List<CoinDetailsNowResult.CBean.ListsBean> datas = new ArrayList<>();
    private ListAdapter listAdapter;

    public CoinTreasureNowFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_coin_treasure_now, container, false);
        initview();
        // initview must run first, because the response callback calls notifyDataSetChanged on
        // listAdapter.
        getdatas();
        return view;
    }

    private void initview() {
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        listAdapter = new ListAdapter(datas);
        list.setAdapter(listAdapter);
    }


    public void getdatas() {
        // Starts from an empty list, so a repeated call does not add to rows left by an earlier
        // response.
        datas.clear();
        // The item id is read from the hosting activity's intent extra "id"; when the extra is
        // absent the string "-1" is sent.
        NetWork.getInstance().getCoinDetailsNow(mContext.getIntent().getIntExtra("id", -1) + "", new OkHttpClientManager.ResultCallback<CoinDetailsNowResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(CoinDetailsNowResult response) {
                if (response == null) {
                    return;
                }
                // Rows are added only when the status field equals "1" and the list is non-empty;
                // any other response leaves the list as it was cleared.
                if (response.getA().equals("1") && response.getC().getLists().size()>0) {
                    datas.addAll(response.getC().getLists());
                    listAdapter.notifyDataSetChanged();
                }
            }
        });

    }


    class ListAdapter extends BaseQuickAdapter<CoinDetailsNowResult.CBean.ListsBean, BaseViewHolder> {

        public ListAdapter(List<CoinDetailsNowResult.CBean.ListsBean> data) {
            super(R.layout.coin_participate_user_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CoinDetailsNowResult.CBean.ListsBean item) {
            ImageView icon = helper.getView(R.id.user_icon);
            // A null avatar skips the Glide request; a URL that fails to load falls back to
            // user_logo, and circleCrop shows it as a circle.
            if (item.getAvatar() != null) {
                RequestOptions options = new RequestOptions();
                options.circleCrop();
                Glide.with(mContext).load(item.getAvatar()).apply(options).error(R.drawable.user_logo).into(icon);
            }

            helper.setText(R.id.user_name, item.getNickname());
            helper.setText(R.id.time, item.getDay());
            // The label puts the purchased count between two fixed pieces of text.
            helper.setText(R.id.coin_number, "购买" + item.getNum() + "个夺宝码");
        }
    }

}
