/*
 * Shows one game's trade listings in a vertical list that loads more rows as the user scrolls.
 * onCreateView builds the list, then sends the first request. Each scroll to the bottom raises
 * pageCode and requests again until isDataOver is set. The scroll listener and the network
 * callback share pageCode, isDataOver and allDealData, and each response is appended to
 * allDealData.
 */
package com.vallerio.box.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.R;
import com.vallerio.box.adapter.DealAdapter;
import com.vallerio.box.domain.DealBean;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.DealDetailActivity;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class GameDealFragment extends BaseFragment {
    /**
     * Creates the fragment for one game. The name goes into the arguments, which getDealList reads
     * for every request.
     */
    public static Fragment getInstance(String name) {
        GameDealFragment instance = new GameDealFragment();
        Bundle args = new Bundle();
        args.putString("GameName", name);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_deal, container, false);
        mContext = getActivity();
        // initView must run first, because getDealList's callback writes to allDealData and
        // adapter, and initView creates both.
        initView();
        initData();
        return mRootView;
    }

    private void initData() {
        /**
         * 游戏交易列表
         * */
        getDealList();
    }

    private RecyclerView recyclerView;
    private DealAdapter adapter;
    private LinearLayout imageView;

    private void initView() {
        imageView = (LinearLayout) mRootView.findViewById(R.id.deal_noresuorce);
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.fragment_deal);
        allDealData = new ArrayList<>();
        adapter = new DealAdapter(R.layout.item_deal, allDealData);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        /**
         * 点击
         */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes allDealData, which holds rows in page order, and
                // the detail screen opens in DealDetailActivity.TYPE_SELLING mode.
                DealDetailActivity.startSelf(mContext, allDealData.get(position).getId(), DealDetailActivity.TYPE_SELLING);
            }
        });

        /**
         * 加载更多
         */
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Nothing in this class clears isDataOver once it is set, so every later scroll to
                // the bottom only ends the footer and sends no request.
                if (isDataOver) {
                    adapter.loadMoreEnd();
                } else {
                    //加载分页数据
                    pageCode++;
                    // pageCode is raised before the call, so the request asks for the next page;
                    // the error callback lowers it again.
                    getDealList();
                }
            }
        }, recyclerView);
    }

    //排序条件
    private String ReverseOrder = DealFragment.TIME_NAVIGATION;
    //商品状态筛选条件
    private String status = DealFragment.TYPE_SELLING;
    //分页
    private int pageCode = 1;
    private boolean isDataOver = false;
    private List<DealBean.CBean.ListsBean> allDealData;
    private int page_next = 1;//当前的页
    private int page_total = 1;//总页数

    private void getDealList() {
        // getArguments must be non-null here, which getInstance guarantees. The page number is
        // sent as text.
        NetWork.getInstance().requestDealList(getArguments().getString("GameName"), MyApplication.id, ReverseOrder, status, pageCode + "", new OkHttpClientManager.ResultCallback<DealBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // Undoing the increment lets the next scroll retry the same page, and page 1 is
                // never lowered. For example, a failed page 3 leaves pageCode at 2, so the next
                // scroll asks for 3 again.
                if (pageCode > 1) {
                    pageCode--;
                }
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(DealBean response) {
                // Integer.parseInt throws on non-numeric text, so A must be numeric. A value of
                // zero or less sets isDataOver instead.
                if (Integer.parseInt(response.getA()) > 0) {
                    //获取第一页交易商品列表数据的时候显示或隐藏暂无资源布局
                    if (pageCode == 1) {
                        // Only the first page decides whether the empty layout shows, so an empty
                        // later page leaves it as it is.
                        if (response.getC().getLists().size() == 0) {
                            imageView.setVisibility(View.VISIBLE);
                        } else {
                            imageView.setVisibility(View.GONE);
                        }

                    }

                    // Fewer than 4 rows counts as the last page. With 3 rows, those rows are still
                    // appended, but the next scroll ends loading.
                    if (response.getC().getLists().size() < 4) {
                        isDataOver = true;
                    }
                    allDealData.addAll(response.getC().getLists());
                    adapter.notifyDataSetChanged();
                    adapter.loadMoreComplete();
                    page_next += 1;
                    page_total = response.getC().getTotal_page();
                } else {
                    isDataOver = true;
                    LogUtils.e("获取商品列表返回数据失败");
                }
            }
        });


    }


}
