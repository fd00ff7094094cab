/*
 * Shows a paged list of gift entries for the game held in the shared view model, starting again
 * from page one whenever that game or the selected tab changes. The observer, the tab listener and
 * the load-more listener all share the page counter and all call getData. getData fetches that
 * page for the current tab. Its callback then replaces or appends the rows, advances the page and
 * tells the adapter whether more pages remain. Tapping a row opens its details when logged in, and
 * otherwise opens the login screen.
 */
package com.vallerio.box.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.vallerio.box.R;
import com.vallerio.box.adapter.DetailGiftAdapter;
import com.vallerio.box.databinding.FragmentCore2Binding;
import com.vallerio.box.domain.GameDetail;
import com.vallerio.box.domain.GameDetialGiftBag;
import com.vallerio.box.domain.WancmsViewModel;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.GiftDetailsActiviy;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;

import java.util.ArrayList;

import okhttp3.Request;

public class CoreFragment2 extends BaseDataBindingFragment<FragmentCore2Binding> {
    /**
     * Next page to request; it rises only after a successful response, so a failed load retries
     * the same page.
     */
    private int page = 1;
    WancmsViewModel vm;

    @Override
    public void init() {

        // Scoped to mContext rather than this fragment, so it holds the same selected game as
        // other users of that owner.
        vm = new ViewModelProvider(mContext, new ViewModelProvider.NewInstanceFactory()).get(WancmsViewModel.class);

        vm.getGame().observe(this, new Observer<GameDetail.CBean>() {
            @Override
            public void onChanged(GameDetail.CBean cBean) {
                // Resetting to 1 makes the callback replace the list instead of appending to the
                // previous game's rows.
                page = 1;
                getData();
            }
        });

        giftAdapter = new DetailGiftAdapter(R.layout.item_detail_gift, new ArrayList<>());
        mBinding.rv.setAdapter(giftAdapter);

        giftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Login is checked when tapped, not when the list is built, so logging in later takes
            // effect without a reload.
            if (MyApplication.isLogined) {
                Intent it = new Intent(getActivity(), GiftDetailsActiviy.class);
                it.putExtra("id", giftAdapter.getItem(position).getId());
                startActivity(it);
            } else {
                Intent log = new Intent(getActivity(), LoginActivity.class);
                startActivity(log);
            }
        });

        // Because each response already advanced page, this fetches the page after the last one
        // shown.
        giftAdapter.setOnLoadMoreListener(() -> getData(), mBinding.rv);

        giftAdapter.setEmptyView(R.layout.view_empty);

        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                page = 1;
                // Clears the old tab's rows so they are not shown while the new tab loads.
                giftAdapter.setNewData(null);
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_core_2;
    }

    private DetailGiftAdapter giftAdapter;


    private void getData() {
        // Captured so the response can be matched against the tab selected when it arrives.
        final int tabPosition = mBinding.tab.getSelectedTabPosition();
        NetWork.getInstance().getGameDetailsGiftBagUrl(page, tabPosition, MyApplication.id
                , vm.getGame().getValue().getId(), APPUtil.getAgentId(mContext), MyApplication.phoneType
                , new OkHttpClientManager.ResultCallback<GameDetialGiftBag>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // page is left unchanged, so the adapter's retry asks for the same page
                        // again.
                        giftAdapter.loadMoreFail();
                        LogUtils.e(e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(GameDetialGiftBag response) {
                        // Drops stale responses: a tab 0 request that returns after switching to
                        // tab 1 would otherwise mix tab 0 rows into tab 1's list.
                        if (tabPosition != mBinding.tab.getSelectedTabPosition()) return;
                        if (response != null && response.getC() != null) {
                            if (page == 1) giftAdapter.setNewData(response.getC().getLists());
                            else giftAdapter.addData(response.getC().getLists());
                            page++;
                            // With now_page 3 and total_page 3, loading stops; with 2 of 3, the
                            // next scroll requests page 3.
                            if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                                giftAdapter.loadMoreEnd();
                            } else {
                                giftAdapter.loadMoreComplete();
                            }
                        } else {
                            // A null body or missing payload is treated as the end of the data.
                            giftAdapter.loadMoreEnd();
                        }
                    }
                });
    }
}
