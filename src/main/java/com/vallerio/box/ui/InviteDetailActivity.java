/*
 * Shows invite records in two tabs that share one RecyclerView, each tab with its own adapter and
 * header block (ll1 or ll2). A single page counter serves whichever tab is selected. Choosing a
 * tab resets the counter to 1 and reloads; each successful response replaces the list on page 1 or
 * appends to it after that, then moves the counter on. The tab index travels with each request so
 * that answers arriving after a tab switch can be told apart.
 */
package com.vallerio.box.ui;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.ActivityInviteDetailBinding;
import com.vallerio.box.databinding.ItemInvite1Binding;
import com.vallerio.box.databinding.ItemInvite2Binding;
import com.vallerio.box.domain.InviteDataResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;

import okhttp3.Request;

public class InviteDetailActivity extends BaseDataBindingActivity<ActivityInviteDetailBinding> {
    BaseDataBindingAdapter<InviteDataResult.DataBean, ItemInvite1Binding> listAdapter1;
    BaseDataBindingAdapter<InviteDataResult.DataBean, ItemInvite2Binding> listAdapter2;
    /**
     * Next page to request for the selected tab; it starts at 1 and is raised only in onResponse,
     * so a failed request asks for the same page again.
     */
    int page = 1;

    @Override
    protected void init() {
        listAdapter1 = new BaseDataBindingAdapter<InviteDataResult.DataBean, ItemInvite1Binding>(R.layout.item_invite1);
        listAdapter2 = new BaseDataBindingAdapter<InviteDataResult.DataBean, ItemInvite2Binding>(R.layout.item_invite2);
        // Each list asks for its next page when scrolled to its end.
        listAdapter1.setOnLoadMoreListener(this::getData, mBinding.rv);
        listAdapter2.setOnLoadMoreListener(this::getData, mBinding.rv);
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Resetting before getData makes the response replace the new tab's rows rather
                // than append to them. The selected position is already the new tab here, so the
                // request goes out for it even though the adapter swap comes after.
                page = 1;
                getData();
                if( tab.getPosition()==0){
                    mBinding.rv.setAdapter(listAdapter1);
                    mBinding.ll1.setVisibility(View.VISIBLE);
                    mBinding.ll2.setVisibility(View.GONE);
                }else{
                    mBinding.rv.setAdapter(listAdapter2);
                    mBinding.ll1.setVisibility(View.GONE);
                    mBinding.ll2.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The first load fills listAdapter1, which onResponse picks when the selected tab position
        // is 0.
        mBinding.rv.setAdapter(listAdapter1);
        getData();
    }

    private void getData() {
        // Captured at send time; it sets both the tab parameter sent to the server and, in
        // onResponse, which adapter receives the rows.
        final int requestTab = mBinding.tab.getSelectedTabPosition();
        NetWork.getInstance().getInviteData(requestTab,
                page, new OkHttpClientManager.ResultCallback<InviteDataResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure the adapter is chosen from the tab selected now, not from
                        // requestTab.
                        if ( mBinding.tab.getSelectedTabPosition()==0){
                            listAdapter1.loadMoreFail();
                        }else{
                            listAdapter2.loadMoreFail();

                        }

                    }

                    @Override
                    public void onResponse(InviteDataResult response) {
                        BaseDataBindingAdapter adapter;
                        // A response for a tab that is no longer selected is dropped, so the
                        // adapter matches the tab the request was sent for.
                        if (requestTab != mBinding.tab.getSelectedTabPosition()) {
                            return;
                        }
                        if ( requestTab==0){
                            adapter = listAdapter1;
                        }else{
                            adapter = listAdapter2;
                        }
                        // Page 1, for example right after a tab switch, replaces the rows; later
                        // pages add to them.
                        if(page==1){
                            adapter.setNewData(response.getC().getLists());
                        }else{
                            adapter.addData(response.getC().getLists());
                        }
                        page++;
                        // With now_page 2 of total_page 2, the footer shows the end and stops
                        // further loads; with 1 of 2, it re-arms for page 2.
                        if(response.getC().getNow_page()>=response.getC().getTotal_page()){
                            adapter.loadMoreEnd();
                        }else{
                            adapter.loadMoreComplete();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_detail;
    }
}
