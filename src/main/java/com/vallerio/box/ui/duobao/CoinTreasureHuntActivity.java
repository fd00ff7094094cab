/*
 * Serves two screens from one activity, chosen by the int extra "id". Without it the screen lists
 * treasures: initList wires the adapter, and getData fetches the hot list page by page, appending
 * rows and advancing page. Tapping a row starts this activity again with the row's id and title.
 * That copy hides the list, shows the details area and adds the two fragments for this round and
 * past rounds.
 */
package com.vallerio.box.ui.duobao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.BaseActivity;

import okhttp3.Request;

/**
 * 金币夺宝. Without the extra "id" it lists the treasures (hot list, paged); a row reopens this
 * screen with that treasure's int "id", which then hosts CoinTreasureNowFragment (this round's
 * players) and CoinTreeasureHistoryFragment (past rounds). Both fragments read "id" from this
 * activity's intent.
 */
public class CoinTreasureHuntActivity extends BaseActivity {

    /** getCoinList's type for the hot list. */
    private static final String TYPE_HOT = "0";

    /**
     * Created only in list mode. In detail mode it stays null and no list request is made, since
     * getData is reached only through initList.
     */
    private ListAdapter adapter;
    /**
     * The next list page to request, starting at 1 and raised after each accepted page.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_treasure_hunt);
        // -1 marks a missing extra, so a treasure whose id is -1 would open the list instead of
        // its details.
        int id = getIntent().getIntExtra("id", -1);
        if (id == -1) {
            initTitle(R.id.navigation_title, R.id.tv_back, "金币夺宝");
            initList();
        } else {
            String title = getIntent().getStringExtra("title");
            initTitle(R.id.navigation_title, R.id.tv_back, title == null ? "夺宝详情" : title);
            findViewById(R.id.rv_coin).setVisibility(View.GONE);
            findViewById(R.id.ll_details).setVisibility(View.VISIBLE);
            // Fragments are added only on a fresh start; after recreation the restored ones
            // remain, so no duplicates appear.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_now, new CoinTreasureNowFragment())
                        .add(R.id.fl_history, new CoinTreeasureHistoryFragment())
                        .commit();
            }
        }
    }

    private void initList() {
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_coin);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // getItem reads the adapter's own rows, which getData fills through addData.
                CoinMainResult.CBean.ListsBean item = adapter.getItem(position);
                Intent intent = new Intent(context, CoinTreasureHuntActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("title", item.getTitle());
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, rv);
        // Shown while the adapter holds no rows.
        adapter.setEmptyView(R.layout.view_empty);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getCoinList(page, TYPE_HOT, new OkHttpClientManager.ResultCallback<CoinMainResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(CoinMainResult response) {
                // A bad reply marks load-more as failed without advancing page, so a retry asks
                // for the same page.
                if (response == null || !"1".equals(response.getA()) || response.getC() == null
                        || response.getC().getLists() == null) {
                    adapter.loadMoreFail();
                    return;
                }
                adapter.addData(response.getC().getLists());
                page++;
                // Example: now_page 1 of total_page 1 ends paging at once, while 1 of 4 leaves it
                // open for page 2.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    class ListAdapter extends BaseQuickAdapter<CoinMainResult.CBean.ListsBean, BaseViewHolder> {

        ListAdapter() {
            // Created with no data; rows arrive only through addData in getData.
            super(R.layout.item_coin_treasure, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CoinMainResult.CBean.ListsBean item) {
            helper.setText(R.id.tv_coin_title, item.getTitle());
            Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.iv_coin_pic));
        }
    }
}
