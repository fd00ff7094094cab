/*
 * Shows hot games in a RecyclerView, fetching one page per request and appending it. onCreateView
 * wires the adapter, the item tap and the load-more hook, then asks for the first page. getData
 * requests page pagecode and, on reply, appends the games, advances pagecode and tells the adapter
 * whether more pages remain. datas is the list the adapter draws from, so it is changed in place
 * and never replaced.
 */
package com.vallerio.box.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.R;
import com.vallerio.box.adapter.GameAdapter;
import com.vallerio.box.domain.AllGameResult;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 热门游戏: paged list of hot games; a tap opens the game's details.
 */
public class HotGameFragment extends BaseFragment {

    private GameAdapter adapter;
    private List<GameBean> datas = new ArrayList<>();
    /**
     * Next page to request; starts at 1 and rises by one only after a page with a list arrives, so
     * a failed page is asked for again.
     */
    private int pagecode = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_hot_game, container, false);
        RecyclerView rv = (RecyclerView) mRootView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new GameAdapter(R.layout.game_item, datas);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GameDetailsLIActivity.startSelf(mContext, datas.get(position).getId());
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, rv);
        getData();
        return mRootView;
    }

    private void getData() {
        NetWork.getInstance().requestHotGameUrl(MyApplication.phoneType, APPUtil.getAgentId(mContext), MyApplication.imei, pagecode,
                new OkHttpClientManager.ResultCallback<AllGameResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Leaves pagecode unchanged, so the retry from the footer asks for the
                        // same page.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onResponse(AllGameResult response) {
                        // A null reply or list ends paging, so the footer stops asking for more.
                        if (response == null || response.getLists() == null) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        datas.addAll(response.getLists());
                        adapter.notifyDataSetChanged();
                        pagecode++;
                        // E.g. now_page 3 of total_page 3 ends paging; now_page 2 of 3 lets the
                        // next scroll request page pagecode.
                        if (response.getNow_page() >= response.getTotal_page()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }
                });
    }
}
