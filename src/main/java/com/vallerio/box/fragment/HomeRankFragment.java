/*
 * Shows a paged game ranking where the selected tab position chooses the ranking kind passed to
 * the request. getData asks for the current page of the current tab. A response replaces the list
 * on page 1 or appends to it on later pages, then advances page. A tab change clears the list,
 * resets page and bumps tabGeneration so that late responses for the old tab are dropped; the
 * adapter's load-more callback fetches the following pages.
 */
package com.vallerio.box.fragment;

import android.support.design.widget.TabLayout;

import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.FragmentHomeRankBinding;
import com.vallerio.box.databinding.ItemGameBinding;
import com.vallerio.box.domain.AllGameResult;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.util.LogUtils;

import okhttp3.Request;

public class HomeRankFragment extends BaseDataBindingFragment<FragmentHomeRankBinding> {

    BaseDataBindingAdapter<GameBean, ItemGameBinding> gameAdapter;

    int page = 1;

    /**
     * Increases on every tab change so that responses for an earlier tab can be ignored.
     */
    private int tabGeneration = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_rank;
    }

    /**
     * 初始化操作
     */
    @Override
    public void init() {
        setViewFitsSystemWindowsL(mBinding.tab);
        gameAdapter = new BaseDataBindingAdapter<>(R.layout.item_game);
        mBinding.rv.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener((adapter, view, position) -> GameDetailsLIActivity.startSelf(mContext,gameAdapter.getItem(position).getId()));
        // Load-more calls getData, which requests whatever page currently holds.
        gameAdapter.setOnLoadMoreListener(() -> getData(), mBinding.rv);
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                gameAdapter.setNewData(null);
                page = 1;
                tabGeneration++;
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        getData();
    }


    private void getData(){
        // Captures the generation when the request is sent, so onResponse can tell whether the tab
        // changed since.
        final int generation = tabGeneration;
        NetWork.getInstance().getRankGames(page, mBinding.tab.getSelectedTabPosition(), new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
                // Marks the load as failed; page is not advanced, so a retry asks for the same
                // page.
                gameAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(AllGameResult response) {
                if (generation != tabGeneration) {
                    return;
                }
                if (page == 1) {
                    gameAdapter.setNewData(response.getLists());
                } else {
                    gameAdapter.addData(response.getLists());
                }
                page++;
                // For example, now_page 3 with total_page 3 ends loading; now_page 2 of 3
                // completes this load and lets the next one fire.
                if (response.getNow_page() >= response.getTotal_page()) {
                    gameAdapter.loadMoreEnd();
                }else {
                    gameAdapter.loadMoreComplete();
                }

            }
        });
    }
}
