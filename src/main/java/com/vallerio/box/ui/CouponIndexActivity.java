/*
 * Lists games page by page, each row holding a horizontal inner list of that game's coupons, with
 * the data loaded through getCouponIndexData. getData and its callback share the page counter:
 * page 1 replaces the rows and later pages append. Tapping a row, or any coupon inside it, opens
 * the game's detail screen. onClick closes the screen for the iv_back view.
 */
package com.vallerio.box.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerio.box.R;
import com.vallerio.box.adapter.GameVoucherAdapter;
import com.vallerio.box.databinding.ActivityCouponIndexBinding;
import com.vallerio.box.domain.CouponIndexResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CouponIndexActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Next page to request. It is advanced after every reply that carries a C section.
     */
    private int page = 1;
    private ListAdapter listAdapter;

    ActivityCouponIndexBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and exposes its views, such as rv, through mBinding.
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_coupon_index);
        // The status bar is made transparent with light icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();

        initList();
        getData();
    }

    private void initList(){
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ListAdapter(new ArrayList<>());
        listAdapter.bindToRecyclerView(mBinding.rv);
        mBinding.rv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows open details by the item's id.
            GameDetailsLIActivity.startSelf(this,listAdapter.getItem(position).getId());
        });
        listAdapter.setOnLoadMoreListener(this::getData,mBinding.rv);
        listAdapter.setEmptyView(R.layout.view_empty);
    }

    private void getData(){
        NetWork.getInstance().getCouponIndexData(page, new OkHttpClientManager.ResultCallback<CouponIndexResult>() {
            @Override
            public void onError(Request request, Exception e) {
                listAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(CouponIndexResult response) {
                // A missing body or C section is a failure and leaves the page unchanged for a
                // retry.
                if(response == null || response.getC() == null){
                    listAdapter.loadMoreFail();
                    return;
                }
                // A null or empty list leaves the current rows untouched, even on page 1, but the
                // page still advances.
                if(response.getC().getLists() != null && response.getC().getLists().size() > 0){
                    if(page == 1){
                        listAdapter.setNewData(response.getC().getLists());
                    }else{
                        listAdapter.addData(response.getC().getLists());
                    }
                }
                // Advanced before the end check. For example, page 1 of total_page 1 stores page 2
                // and then ends loading, while page 1 of 3 keeps load-more open.
                page ++;
                if(response.getC().getNow_page() >= response.getC().getTotal_page()){
                    listAdapter.loadMoreEnd();
                }else{
                    listAdapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only iv_back is handled. Any other clicked view does nothing.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    class ListAdapter extends BaseQuickAdapter<CouponIndexResult.CBean.ListsBean,BaseViewHolder> {

        ListAdapter(List<CouponIndexResult.CBean.ListsBean> data) {
            super(R.layout.item_coupon_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponIndexResult.CBean.ListsBean item) {
            // Glide loads pic1 into iv_game and shows no_png both while loading and on error.
            Glide.with(mContext)
                    .load(item.getPic1())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.no_png)
                            .error(R.mipmap.no_png))
                    .into((ImageView) helper.getView(R.id.iv_game));
            helper.setText(R.id.tv_name,item.getGamename())
                .setText(R.id.tv_type,item.getFuli());
            // Each bind builds a new layout manager and a new GameVoucherAdapter, so a recycled
            // row always shows the current item's coupons.
            RecyclerView rv = helper.getView(R.id.rv);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            // Child views are recycled on detach, and 2 items are prefetched for the nested
            // horizontal list.
            layoutManager.setRecycleChildrenOnDetach(true);
            layoutManager.setInitialPrefetchItemCount(2);
            rv.setLayoutManager(layoutManager);
            GameVoucherAdapter adapter = new GameVoucherAdapter(item.getCoupons());
            rv.setAdapter(adapter);
            // The listener captures the outer item, so a tap on any coupon opens the parent game's
            // details, whichever position was tapped.
            adapter.setOnItemClickListener((adapter1, view, position) ->{
                GameDetailsLIActivity.startSelf(mContext,item.getId());
            });

        }
    }

}
