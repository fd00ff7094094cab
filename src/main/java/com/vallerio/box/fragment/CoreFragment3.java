/*
 * Binds the selected game from the shared view model to this layout, which has a text block that
 * can be expanded, and shows a paged list of entries for the current tab. A change of game or tab
 * resets the shared page counter to one and calls getData. getData's callback replaces or appends
 * rows, advances the page and reports to the adapter whether more pages remain. Clicking the text
 * or its toggle switches between a 10-line and a 300-line limit, and the text view's selected
 * state records which one is active. Tapping a row opens a detail screen with that row's url.
 */
package com.vallerio.box.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;

import com.vallerio.box.R;
import com.vallerio.box.adapter.DetailsActivityAdapter;
import com.vallerio.box.databinding.FragmentCore3Binding;
import com.vallerio.box.domain.GameDetail;
import com.vallerio.box.domain.MessageNewsResult;
import com.vallerio.box.domain.WancmsViewModel;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.MessageDetailsActivity;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.LogUtils;

import java.util.ArrayList;

import okhttp3.Request;

public class CoreFragment3 extends BaseDataBindingFragment<FragmentCore3Binding> implements View.OnClickListener {
    /**
     * Next page to fetch; it rises only after a successful response, so a failed load retries the
     * same page.
     */
    private int page = 1;
    WancmsViewModel vm;

    private DetailsActivityAdapter giftAdapter;

    @Override
    public void init() {
        // Scoped to mContext so this fragment observes the same game as others sharing that owner.
        vm = new ViewModelProvider(mContext, new ViewModelProvider.NewInstanceFactory()).get(WancmsViewModel.class);

        vm.getGame().observe(this, new Observer<GameDetail.CBean>() {
            @Override
            public void onChanged(GameDetail.CBean cBean) {
                // Binding comes first so the delayed check below measures the new text. The 500 ms
                // wait lets layout run. getEllipsisCount(9) reads the tenth line, which matches
                // the 10-line limit onClick sets when collapsing.
                mBinding.setData(cBean);

                // show the expand toggle only when the text is actually ellipsized
                if (!TextUtils.isEmpty(cBean.getFanli()))
                    mBinding.tv.postDelayed(() -> mBinding.tvMore.setVisibility(mBinding.tv.getLayout().getEllipsisCount(9) == 0 ? View.GONE : View.VISIBLE), 500);

                // Restarting at 1 makes the callback replace the previous game's rows.
                page = 1;
                getData();
            }
        });

        giftAdapter = new DetailsActivityAdapter(R.layout.item_game_activity, new ArrayList<>());
        mBinding.rv.setAdapter(giftAdapter);

        giftAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent it = new Intent(getActivity(), MessageDetailsActivity.class);
            it.putExtra("url", giftAdapter.getItem(position).getOpenurl());
            startActivity(it);
        });

        // Uses the page already advanced by the last response.
        giftAdapter.setOnLoadMoreListener(() -> getData(), mBinding.rv);

        giftAdapter.setEmptyView(R.layout.view_empty);

        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Old rows are cleared before the new tab's first page arrives.
                giftAdapter.setNewData(null);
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

        // Both views share one handler, so tapping either toggles the same state.
        mBinding.tv.setOnClickListener(this);
        mBinding.tvMore.setOnClickListener(this);
    }

    private void getData() {
        // Kept so a late response for a tab that is no longer selected can be ignored.
        final int tabPosition = mBinding.tab.getSelectedTabPosition();
        NetWork.getInstance().getGameDetailsMessageUrl(page, vm.getGame().getValue().getId(), APPUtil.getAgentId(mContext)
                , tabPosition, new OkHttpClientManager.ResultCallback<MessageNewsResult>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // No increment here, so a retry requests the same page.
                        giftAdapter.loadMoreFail();
                        LogUtils.e(e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(MessageNewsResult response) {
                        // Without this check, a reply for the previous tab would be written into
                        // the current tab's list.
                        if (tabPosition != mBinding.tab.getSelectedTabPosition()) return;
                        // A null response stops further loading.
                        if (response == null) {
                            giftAdapter.loadMoreEnd();
                            return;
                        }
                        if (page == 1) giftAdapter.setNewData(response.getLists());
                        else giftAdapter.addData(response.getLists());
                        page++;
                        // For example, now_page 1 with total_page 1 ends loading after one
                        // request.
                        if (response.getNow_page() >= response.getTotal_page()) {
                            giftAdapter.loadMoreEnd();
                        } else {
                            giftAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_core_3;
    }

    @Override
    public void onClick(View v) {
        // Selected means expanded. Collapsing returns to 10 lines and restores the toggle label,
        // and expanding allows up to 300 lines.
        if (mBinding.tv.isSelected()) {
            mBinding.tv.setMaxLines(10);
            mBinding.tvMore.setText("查看更多");
            mBinding.tv.setSelected(false);
        } else {
            mBinding.tv.setMaxLines(300);
            mBinding.tvMore.setText("收起");
            mBinding.tv.setSelected(true);
        }
    }
}
