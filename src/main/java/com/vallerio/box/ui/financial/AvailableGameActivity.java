/*
 * Searches and pages through games from getAvailableGames, showing them in RankGameAdapter with an
 * empty-state layout. Tapping a row opens the detail screen for that game's id, and the search
 * button starts over from page 1 with an empty list. page always holds the next page to request:
 * each response increments it, and load-more simply calls getData again.
 */
package com.vallerio.box.ui.financial;

import com.vallerio.box.R;
import com.vallerio.box.adapter.RankGameAdapter;
import com.vallerio.box.databinding.ActivityCardAvailableGameBinding;
import com.vallerio.box.domain.AllGameResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.BaseDataBindingActivity;
import com.vallerio.box.ui.GameDetailsLIActivity;

import java.util.ArrayList;

import okhttp3.Request;

public class AvailableGameActivity extends BaseDataBindingActivity<ActivityCardAvailableGameBinding> {
    RankGameAdapter gameAdapter;

    @Override
    protected void init() {
        // Starts with an empty name, so the first request sends an empty name value.
        mBinding.setName("");
        gameAdapter = new RankGameAdapter(R.layout.rankgame_item, new ArrayList<>());
        mBinding.rv.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener((adapter, view, position) ->
                GameDetailsLIActivity.startSelf(context, gameAdapter.getItem(position).getId()));
        gameAdapter.setOnLoadMoreListener(this::getData, mBinding.rv);
        gameAdapter.setEmptyView(R.layout.layout_available_empty);
        getData();
        mBinding.tvSearch.setOnClickListener(v -> {
            // Reset before fetching so the response is treated as page 1 and replaces the rows
            // instead of adding to them.
            page = 1;
            gameAdapter.setNewData(new ArrayList<>());
            getData();
        });
    }

    int page = 1;

    void getData() {
        NetWork.getInstance().getAvailableGames(mBinding.getName(), page, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                gameAdapter.loadMoreFail();
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(AllGameResult response) {
                // Page 1 replaces the adapter data and later pages append; e.g. after the first
                // response page is 2, so the next load-more fetches page 2.
                if (page == 1)
                    gameAdapter.setNewData(response.getLists());
                else
                    gameAdapter.addData(response.getLists());
                page++;
                if (response.getNow_page() >= response.getTotal_page()) {
                    gameAdapter.loadMoreEnd();
                } else {
                    gameAdapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_available_game;
    }

}
