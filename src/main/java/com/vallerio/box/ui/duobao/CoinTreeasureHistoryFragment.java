/*
 * Lists past rounds for one item page by page, loading more as the list reaches its end. pagecode
 * holds the page being requested: load-more increments it before calling getdatas, and a failed
 * request or a non-"1" status decrements it again, so the next attempt asks for the same page.
 * Each successful page is appended to datas, and the adapter learns whether more remain by
 * comparing now_page with total_page. Each row shows the round number, user, time, count and a
 * winning code with the code itself coloured red.
 */
package com.vallerio.box.ui.duobao;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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

public class CoinTreeasureHistoryFragment extends BaseFragment {

    private View view;

    private RecyclerView list;
    private final List<CoinDetailsHistoryResult.CBean.ListsBean> datas = new ArrayList<>();
    /**
     * 1-based number of the latest page requested; it is only decremented while above 1, so it
     * never drops below 1.
     */
    private int pagecode = 1;
    private CoinTreeasureHistoryFragment.ListAdapter listAdapter;
    private boolean isOver = false;


    public CoinTreeasureHistoryFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_coin_treasure_now, container, false);
        initview();
        getdatas();
        return view;
    }


    private void initview() {
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        listAdapter = new CoinTreeasureHistoryFragment.ListAdapter(datas);
        list.setAdapter(listAdapter);
        // Advance before fetching; e.g. with page 2 shown, reaching the end requests page 3.
        listAdapter.setOnLoadMoreListener(() -> {
            pagecode++;
            getdatas();
        });
    }


    private void getdatas() {
        NetWork.getInstance().getCoinDetailsHistory(mContext.getIntent().getIntExtra("id", -1) + "", "" + pagecode, new OkHttpClientManager.ResultCallback<CoinDetailsHistoryResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Undo the increment so a retry asks for the failed page again; e.g. a failed page
                // 3 returns pagecode to 2, and the next load-more requests 3. Page 1 is never
                // decremented.
                if (pagecode > 1) {
                    pagecode--;
                }
                listAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(CoinDetailsHistoryResult response) {
                if (response == null) {
                    return;
                }
                if (response.getA().equals("1")&& response.getC().getLists().size()>0) {
                    datas.addAll(response.getC().getLists());
                    listAdapter.notifyDataSetChanged();
                    // Loading is closed once the server's current page reaches or passes the last;
                    // e.g. now_page 4 with total_page 4 ends it.
                    if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                        isOver = true;
                        listAdapter.loadMoreEnd();
                    } else {
                        listAdapter.loadMoreComplete();
                    }
                } else if (response.getA().equals("1")) {
                    listAdapter.loadMoreEnd();
                } else {
                    if (pagecode > 1) {
                        pagecode--;
                    }
                    listAdapter.loadMoreFail();
                }
            }
        });
    }

    class ListAdapter extends BaseQuickAdapter<CoinDetailsHistoryResult.CBean.ListsBean, BaseViewHolder> {

        public ListAdapter(List<CoinDetailsHistoryResult.CBean.ListsBean> data) {
            super(R.layout.coin_before__user_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CoinDetailsHistoryResult.CBean.ListsBean item) {
            ImageView icon = helper.getView(R.id.user_icon);
            if (item.getAvatar() != null) {
                RequestOptions options = new RequestOptions();
                options.circleCrop();
                Glide.with(CoinTreeasureHistoryFragment.this.mContext).load(item.getAvatar()).apply(options).error(R.drawable.user_logo).into(icon);
            }
            helper.setText(R.id.qihao, "期号:" + item.getQishu());
            helper.setText(R.id.user_name, item.getNickname());
            helper.setText(R.id.time, item.getTreasure_time());
            helper.setText(R.id.coin_number, "购买" + item.getNum() + "个夺宝码");
            // The prefix before the code is exactly five characters long, which is why the colour
            // span starts at index 5.
            SpannableStringBuilder builder = new SpannableStringBuilder("获奖号码:" + item.getTreasure_code());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(0xffff0000);
            // The span runs from index 5 to the end of the code text; e.g. an 8-character code
            // covers indices 5 to 13, so only the code is coloured (ARGB 0xffff0000).
            builder.setSpan(redSpan, 5, ("" + item.getTreasure_code()).length() + 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.luck_number, builder);
        }
    }
}
