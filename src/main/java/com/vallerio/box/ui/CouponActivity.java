/*
 * Shows the user's coupons as a paged list under two tabs, where the selected tab decides the
 * boolean sent to getMyCoupons (true for tab 0). The tab listener, the load-more listener and the
 * network callback all share the page counter. A tab switch resets it to 1 and reloads, and each
 * accepted reply advances it. The adapter also reads the selected tab when binding rows to pick
 * their accent colour.
 */
package com.vallerio.box.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.VoucherListResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CouponActivity extends BaseActivity {
    /**
     * Next page to request. A reply for page 1 replaces the list and later pages append, so the
     * tab listener must reset this before reloading.
     */
    private int page = 1;
    private ListAdapter listAdapter;
    private TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        initTitle("抵扣券");
        initTab();
        initRv();
        getData();
    }

    private void initTab(){
        tabLayout = findViewById(R.id.tab);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resetting to 1 makes the reply replace the previous tab's rows instead of
                // appending to them.
                page = 1;
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRv(){
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ListAdapter(new ArrayList<>());
        rv.setAdapter(listAdapter);
        // Scrolling to the end calls getData with the current page, which the last accepted reply
        // already advanced.
        listAdapter.setOnLoadMoreListener(this::getData,rv);
        listAdapter.setEmptyView(R.layout.view_empty);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A gid of "0" marks a coupon with no single game, so tapping it opens nothing; any
            // other gid opens that game's details.
            if(!"0".equals(listAdapter.getItem(position).getGid())){
                GameDetailsLIActivity.startSelf(context,listAdapter.getItem(position).getGid());
            }
        });
    }

    private void getData(){
        // Captured before the request so the callback can compare it with the tab selected when
        // the reply arrives.
        final int requestTab = tabLayout.getSelectedTabPosition();
        NetWork.getInstance().getMyCoupons(page, requestTab == 0, new OkHttpClientManager.ResultCallback<VoucherListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // The page is left unchanged, so the next load attempt asks for the same page
                // again.
                listAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(VoucherListResult response) {
                // A reply for a tab no longer selected is dropped.
                if (requestTab != tabLayout.getSelectedTabPosition()) {
                    return;
                }
                // A missing body or list counts as a failure and does not advance the page.
                if(response == null || response.getLists() == null){
                    listAdapter.loadMoreFail();
                    return;
                }
                if(page == 1){
                    listAdapter.setNewData(response.getLists());
                }else{
                    // An empty later page adds nothing, but the page still advances below.
                    if(response.getLists().size() > 0){
                        listAdapter.addData(response.getLists());
                    }
                }
                // For example, now_page 3 of total_page 3 ends loading for good, while now_page 2
                // of 3 allows another load-more.
                if(response.getNow_page() >= response.getTotal_page()){
                    listAdapter.loadMoreEnd();
                }else{
                    listAdapter.loadMoreComplete();
                }
                // Only replies that passed every check above reach this point, so dropped or
                // failed replies never skip a page.
                page ++;
            }
        });
    }

    private class ListAdapter extends BaseQuickAdapter<VoucherListResult.ListsBean,BaseViewHolder>{

        ListAdapter(List<VoucherListResult.ListsBean> data) {
            super(R.layout.item_game_voucher_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VoucherListResult.ListsBean item) {
            helper.setText(R.id.tv_price,String.valueOf(item.getCoupon_money()))
                    .setText(R.id.tv_title,item.getCoupon_name())
                .setText(R.id.tv_time,item.getTime());
            // Both amounts are parsed as doubles. For example, pay_money "0" with coupon_money 5
            // shows the no-minimum label, while pay_money "100" shows the spend-100 label.
            if(Double.valueOf(item.getPay_money()) <= Double.valueOf(item.getCoupon_money())){
                helper.setText(R.id.tv_limit,"无门槛");
            }else{
                helper.setText(R.id.tv_limit,"满" + item.getPay_money() + "可用");
            }
            // Matches the click rule above: gid "0" is labelled as a general coupon.
            if("0".equals(item.getGid())){
                helper.setText(R.id.tv_game,"通用券");
            }else{
                helper.setText(R.id.tv_game,"仅限" + item.getGamename());
            }
            // The colour follows the tab selected at bind time, not the tab the data was requested
            // for.
            if(tabLayout.getSelectedTabPosition() == 0){
                helper.setBackgroundColor(R.id.left,getResources().getColor(R.color.button_blue));
            }else{
                helper.setBackgroundColor(R.id.left,getResources().getColor(R.color.color_4));
            }
        }
    }
}
