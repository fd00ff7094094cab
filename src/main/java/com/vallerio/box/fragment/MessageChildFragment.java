/*
 * Shows a paged list of news items for one category number, loading further pages from the network
 * as the user scrolls down. The factory stores the category in the arguments, onCreate reads it
 * back, and initView builds one of two adapters over the shared datas list (category 4 gets
 * EventGameAdapter, any other EventAdapter). initView then wires pull-to-refresh and
 * scroll-to-bottom, and requests page 1. getAllMessageData clears datas for page 1 and sets
 * isLoading; its callback appends the results, sets isDataOver on the last page and stops the
 * refresh spinner.
 */
package com.vallerio.box.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallerio.box.R;
import com.vallerio.box.adapter.EventAdapter;
import com.vallerio.box.adapter.EventGameAdapter;
import com.vallerio.box.domain.EventResult;
import com.vallerio.box.domain.MessageNewsResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.MessageDetailsActivity;
import com.vallerio.box.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 资讯子fragment
 */
public class MessageChildFragment extends BaseFragment implements EventAdapter.OnItemClickListener,EventGameAdapter.OnItemClickListener {

    /**
     * Category number sent with every request; 4 selects EventGameAdapter and the matching
     * branches below, any other value EventAdapter. Stays 0 when the fragment has no arguments.
     */
    private int index;
    private RecyclerView recyclerView;
    private EventAdapter eventAdapter;
    private EventGameAdapter eventGameAdapter;
    private LinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Adapter position of the last visible row, updated on every scroll; a page load starts when
     * it equals the item count minus one.
     */
    private int lastVisibleItem = 0;
    /**
     * Last page requested: pull-to-refresh resets it to 1, reaching the bottom increments it, and
     * a failed load rolls it back.
     */
    private int pagecode = 1;
    /**
     * Set once the server reports the current page equals the total page count; only
     * pull-to-refresh clears it again.
     */
    private boolean isDataOver = false;
    /**
     * Keeps scroll events from starting a second page request while one is in flight; set before
     * each request and cleared in both callbacks.
     */
    private boolean isLoading = false;
    /**
     * Backing list given to whichever adapter is created; page 1 clears it and every response
     * appends to it.
     */
    private List<MessageNewsResult.ListsBean> datas = new ArrayList<>();
    private List<EventResult.ListsBean> mBeans;

    /**
     * Puts the category into the arguments Bundle, so onCreate can read it back whenever the
     * fragment is created.
     */
    public static Fragment getInstance(int index){
        MessageChildFragment messageChildFragment = new MessageChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index",index);
        messageChildFragment.setArguments(bundle);
        return messageChildFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            index = arguments.getInt("index");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mRootView  = inflater.inflate(R.layout.fragment_message_child, container, false);
        initView();
        return mRootView;
    }

    private void initView() {
        mBeans = new ArrayList<>();
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.message_rv);
        // The adapter chosen here fixes which adapter exists, so every later index == 4 test must
        // match it or it reaches the null one.
        if (index == 4) {
            //index为4时使用另一种列表样式
            eventGameAdapter = new EventGameAdapter(datas, new EventGameAdapter.OnItemClickListener() {
                @Override
                public void onClick(String url, String eventId) {
                    // The eventId is ignored; only the url is passed to the details screen.
                    com.vallerio.box.ui.MessageDetailsActivity.startSelf(getContext(),url);
                }
            });
        } else {
            eventAdapter = new EventAdapter(datas,this);
        }
        //下拉刷新
        refreshLayout= (SwipeRefreshLayout) mRootView.findViewById(R.id.message_srl);
        //设置刷新时动画的颜色，可以设置4个
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh(){
                LogUtils.e("swipeRefreshLayout刷新");
                // Clearing the flag lets scrolling load further pages again after a full refresh.
                isDataOver = false;
                getAllMessageData(1);
                // The request uses its own argument, so resetting the field after the call still
                // makes the next bottom scroll ask for page 2.
                pagecode=1;

            }
        });

        //滑动监听，滑到底部时加载下一页
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (index == 4) {
                    // Triggers only when scrolling stops on the last row, e.g. 20 rows loaded and
                    // lastVisibleItem 19 loads page pagecode + 1.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == eventGameAdapter.getItemCount()) {
                        if (!isDataOver && !isLoading) {
                            pagecode++;
                            // Hides any pull-down spinner; the next page loads without a visible
                            // indicator.
                            refreshLayout.setRefreshing(false);
                            LogUtils.e("onScrollStateChanged刷新");
                            getAllMessageData(pagecode);

                        }
                    }
                } else {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == eventAdapter.getItemCount()) {
                        if (!isDataOver && !isLoading) {
                            pagecode++;
                            refreshLayout.setRefreshing(false);
                            LogUtils.e("onScrollStateChanged刷新");
                            getAllMessageData(pagecode);

                        }
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // mLayoutManager is assigned below, before the adapter is set, so it exists by the
                // time any scroll event arrives.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (index==4){
            recyclerView.setAdapter(eventGameAdapter);
        }else {
            recyclerView.setAdapter(eventAdapter);
        }
        //获取第一页数据
        getAllMessageData(1);
    }

    private void getAllMessageData(final int pagecode) {
        //刷新就清空集合。从头获取数据
        if ( pagecode== 1 && datas != null) {
            datas.clear();
            if (index == 4) {
                eventGameAdapter.notifyDataSetChanged();
            } else {
                eventAdapter.notifyDataSetChanged();
            }
        }
        isLoading = true;
        NetWork.getInstance().getGameMessageUrl(index, pagecode, new OkHttpClientManager.ResultCallback<MessageNewsResult >() {
            @Override
            public void onError(Request request, Exception e) {
                isLoading = false;
                // Rolls back only when the field still holds this request's page, so it does not
                // undo a newer request; page 1 is never rolled back. Example: page 3 fails while
                // pagecode is 3, it becomes 2, and the next bottom scroll retries page 3.
                if (pagecode > 1 && MessageChildFragment.this.pagecode == pagecode) {
                    MessageChildFragment.this.pagecode--;
                }
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(MessageNewsResult result) {
                isLoading = false;
                //判断是否是最后一页
                if (result.getNow_page() == result.getTotal_page()) {
                    isDataOver = true;
                }
                LogUtils.e(result.getNow_page() + "传的值=" + result.getTotal_page());
                // Rows are appended and the spinner stopped only when the response carries a list.
                if (result != null && result.getLists() != null) {
                    //将获取的数据添加到集合里面
                    datas.addAll(result.getLists());
                    if (index == 4) {
                        eventGameAdapter.notifyDataSetChanged();
                    } else {
                        eventAdapter.notifyDataSetChanged();
                    }

                    //停止刷新
                    refreshLayout.setRefreshing(false);
                }

            }
        });
    }

    /**
     * Click handler for EventAdapter rows (categories other than 4); opens the details screen with
     * the url and ignores eventId.
     */
    @Override
    public void onClick(String url, String eventId) {
        com.vallerio.box.ui.MessageDetailsActivity.startSelf(getContext(),url);
    }
}
