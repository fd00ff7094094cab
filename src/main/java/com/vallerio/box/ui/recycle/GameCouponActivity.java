/*
 * Shows a paged list of coupon groups, each row holding a nested list of coupons that are claimed
 * one at a time. getData serves as both the first load and the load-more callback, with the page
 * field tracking progress. A coupon's button sends that coupon's id through getCode.
 */
package com.vallerio.box.ui.recycle;

import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.ActivityRvBinding;
import com.vallerio.box.databinding.ItemRecycleCouponBinding;
import com.vallerio.box.domain.RecycleCouponResult;
import com.vallerio.box.domain.Result;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.BaseDataBindingActivity;
import com.vallerio.box.ui.CouponActivity;
import com.vallerio.box.util.Util;

import okhttp3.Request;

public class GameCouponActivity extends BaseDataBindingActivity<ActivityRvBinding> {


    BaseDataBindingAdapter<RecycleCouponResult.ListsBean,ItemRecycleCouponBinding> listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    /**
     * Next page to request. It only advances after a successful response, so a failed load asks
     * for the same page again.
     */
    int page = 1;

    @Override
    protected void init() {
        mBinding.navigation.setTitle("积分商城");
        mBinding.navigation.setMoreText("我的抵扣券");
        mBinding.navigation.setMoreClickListener(view -> Util.skipWithLogin(GameCouponActivity.this,CouponActivity.class));

        listAdapter = new BaseDataBindingAdapter<>(R.layout.item_recycle_coupon, (helper, item) -> {
            // A fresh nested adapter is built each time a row is bound, over that row's own
            // coupons, so its click listener resolves positions against the coupons of the row
            // being shown.
            BaseDataBindingAdapter adapter = new BaseDataBindingAdapter<>(R.layout.item_recycle_coupon_sup,item.getCoupons());
            ((ItemRecycleCouponBinding)helper.getDataBinding()).rv.setAdapter(adapter);
            adapter.addChildClickIds(R.id.btn);
            adapter.setOnItemChildClickListener((itemQuickAdapter, view, position) -> {
                // The position here is inside the nested list, so the item comes from the nested
                // adapter, not from listAdapter.
                getCode(((RecycleCouponResult.ListsBean.CouponBean) adapter.getItem(position)).getId());
            });

        });

        listAdapter.setOnLoadMoreListener(this::getData, mBinding.rv);

        listAdapter.setOnItemClickListener((itemQuickAdapter, view, position) -> listAdapter.getItem(position).setSelected(!listAdapter.getItem(position).isSelected()));

        mBinding.rv.setAdapter(listAdapter);
        getData();
    }

    void getData() {
        NetWork.getInstance().getRecycleCoupons(page,new OkHttpClientManager.ResultCallback<RecycleCouponResult>() {
            @Override
            public void onError(Request request, Exception e) {
                toast("加载失败，请稍后再试");
                listAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(RecycleCouponResult response) {
                // Page 1 replaces the list and later pages append. With total_page 3, the
                // responses for pages 1 and 2 call loadMoreComplete. The third has now_page 3 >= 3
                // and calls loadMoreEnd to end paging.
                if (page ==1){
                    listAdapter.setNewData(response.getLists());
                }else {
                    listAdapter.addData(response.getLists());
                }
                page++;
                if (response.getNow_page() >= response.getTotal_page()) {
                    listAdapter.loadMoreEnd();
                } else {
                    listAdapter.loadMoreComplete();
                }
            }
        });
    }

    private void getCode(final int cid) {
        GetDataImpl.getInstance(this).getRecycleCoupon(cid, new OkHttpClientManager.ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
                toast("领取失败，请稍后再试");
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Result response) {
                toast(response.getB());
            }
        });
    }
}
