/*
 * Shows the user's video history as a two-column grid, loaded page by page from the network.
 * getdata fetches the current pagecode and appends the results to datas, which the adapter
 * displays directly. Pull-to-refresh and becoming visible while logged in both reset to page 1 and
 * clear the list, while scrolling to the end requests the next page until isOver is set. A request
 * counter makes the callbacks of superseded requests do nothing, so a late response cannot mix
 * pages from before a reset into the new list. Tapping an item passes it to VideoActivity through
 * a static field before starting it.
 */
package com.vallerio.box.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.VideoIsGoodResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.VideoActivity;
import com.vallerio.box.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class VideoHisterFragment extends Fragment {
    private View view;
    private RecyclerView hister_list;
    private SwipeRefreshLayout swipeRefreshLayout;
    private histerAdapter adapter;
    /**
     * The adapter is built on this same list, so every change must be followed by
     * notifyDataSetChanged.
     */
    private List<VideoIsGoodResult.CBean.ListsBean> datas = new ArrayList<>();
    private int pagecode = 1;
    /**
     * Set once the server reports the last page; load-more requests are ignored after that until a
     * reset clears it.
     */
    private boolean isOver = false;
    /**
     * Incremented for every request; each callback compares its captured id with this value to
     * drop stale results.
     */
    private int requestId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_video_hister, container, false);
        init();
        getdata();
        return view;
    }
    public void init() {
        hister_list = (RecyclerView) view.findViewById(R.id.hister_list);
        hister_list.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pagecode = 1;
                isOver = false;
                // Clearing and notifying before the request empties the grid at once, and the new
                // request's id makes any older page still in flight be ignored.
                datas.clear();
                adapter.notifyDataSetChanged();
                getdata();
            }
        });

        adapter = new histerAdapter(datas);
        hister_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // VideoActivity reads the selected item from this static field, so it must be set
                // before the activity starts.
                VideoActivity.datas = datas.get(position);
                Intent intent = new Intent(getActivity(), VideoActivity.class);
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isOver){
                    pagecode++;
                    getdata();
                }
            }
        },hister_list);

    }

    public void getdata() {
        // For example, if page 3 is in flight with id 4 and the user refreshes, the new request
        // gets id 5 and the page-3 callback returns early when it arrives.
        final int id = ++requestId;
        NetWork.getInstance().getVideoHister(pagecode + "", new OkHttpClientManager.ResultCallback<VideoIsGoodResult>() {
            @Override
            public void onError(Request request, Exception e) {
                if (id != requestId) {
                    return;
                }
                // Rolls the page number back so the next load-more retries the failed page; page 1
                // is never decremented.
                if (pagecode > 1) {
                    pagecode--;
                }
                swipeRefreshLayout.setRefreshing(false);
                adapter.loadMoreFail();
            }
            @Override
            public void onResponse(VideoIsGoodResult response) {
                if (id != requestId) {
                    return;
                }
                if (response != null && response.getA() == 1 && response.getC() != null) {
                    // New items are appended, so page 2 follows page 1 in the grid.
                    datas.addAll(response.getC().getLists());
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                    swipeRefreshLayout.setRefreshing(false);
                    // Paging ends when the current page equals the total; for example, now_page 3
                    // of total_page 3 sets isOver and shows the end footer.
                    if (response.getC().getNow_page() == response.getC().getTotal_page()) {
                        isOver = true;
                        adapter.loadMoreEnd();
                    }
                }
            }
        });
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // view is null until onCreateView runs, and adapter is created in init from there, so
            // this check also keeps the reload away from a missing adapter; nothing reloads while
            // logged out.
            if (MyApplication.isLogined && view != null) {
                pagecode = 1;
                isOver = false;
                datas.clear();
                adapter.notifyDataSetChanged();
                getdata();
            }
        }
    }
    class histerAdapter extends BaseQuickAdapter<VideoIsGoodResult.CBean.ListsBean, BaseViewHolder> {
        public histerAdapter(List<VideoIsGoodResult.CBean.ListsBean> data) {
            super(R.layout.video_hister_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoIsGoodResult.CBean.ListsBean item) {
            ImageView imageView = ((ImageView) helper.getView(R.id.game_image));
            Glide.with(getActivity())
                    .load(item.getVideo_pic())
                    .error(R.mipmap.no_png).into(imageView);
            helper.setText(R.id.game_name, item.getGamename());
            helper.setText(R.id.game_type, item.getGametype());
            helper.setText(R.id.game_down_number, item.getDownloadnum());
            // Both counters are bound to the same download count value.
            helper.setText(R.id.play_number, item.getDownloadnum());
            helper.setText(R.id.time, item.getTime());
        }
    }
}
