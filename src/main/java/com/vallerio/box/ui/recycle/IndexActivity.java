/*
 * Acts as the home screen for these pages: a header with the user's points and shortcut buttons
 * sits above a paged list of games. The activity itself is the header's click listener and routes
 * each shortcut id to a page, most of them behind a login check. Tapping a game opens
 * GameGiftActivity for it. getData loads pages as the other list screens do, and page 1 also fills
 * in the points.
 */
package com.vallerio.box.ui.recycle;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.ActivityRecycleIndexBinding;
import com.vallerio.box.databinding.ItemRecycleIndexBinding;
import com.vallerio.box.databinding.LayoutRecycleHeadBinding;
import com.vallerio.box.domain.RecycleIndexResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.BaseDataBindingActivity;
import com.vallerio.box.util.Util;

import okhttp3.Request;

public class IndexActivity extends BaseDataBindingActivity<ActivityRecycleIndexBinding> implements View.OnClickListener {
    BaseDataBindingAdapter<RecycleIndexResult.ListsBean, ItemRecycleIndexBinding> indexAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle_index;
    }

    int page = 1;

    LayoutRecycleHeadBinding headBinding;

    @Override
    protected void init() {
        indexAdapter = new BaseDataBindingAdapter<>(R.layout.item_recycle_index);

        mBinding.rv.setAdapter(indexAdapter);

        // GameGiftActivity reads this id back with getIntExtra under the same "gid" key, so the
        // key and the id's type must stay in step with it.
        indexAdapter.setOnItemClickListener((itemQuickAdapter, view, position) -> startActivity(new Intent(IndexActivity.this, GameGiftActivity.class).putExtra("gid", indexAdapter.getItem(position).getId())));

        indexAdapter.setOnLoadMoreListener(this::getData, mBinding.rv);

        // The header is inflated against the list's parent so its layout params fit, but it is not
        // attached, because setHeaderView adds it to the adapter.
        headBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_recycle_head, (ViewGroup) mBinding.rv.getParent(), false);
        // Placeholder points until the first page arrives and replaces them with getMoney.
        headBinding.setPoint("0");
        headBinding.setOnClick(this);
        indexAdapter.setHeaderView(headBinding.getRoot());
        getData();
    }

    void getData() {
        NetWork.getInstance().getRecycleIndex(page, new OkHttpClientManager.ResultCallback<RecycleIndexResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                indexAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(RecycleIndexResult response) {
                // Page 1 also refreshes the header points; later pages only append rows. When
                // now_page reaches total_page, for example 2 of 2, loading more is ended.
                if (page == 1) {
                    headBinding.setPoint(response.getMoney());
                    indexAdapter.setNewData(response.getLists());
                } else {
                    indexAdapter.addData(response.getLists());
                }
                page++;
                if (response.getNow_page() >= response.getTotal_page()) {
                    indexAdapter.loadMoreEnd();
                } else {
                    indexAdapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here do nothing. Only the rules entry opens without a login check; every
        // other shortcut goes through skipWithLogin.
        switch (view.getId()) {
            case R.id.tv_rule:
                //回收规则
                Util.openPolicy(this,"回收规则","http://www.gamebox.example/cdcloudv2/information/information2/id/124401");
                break;
            case R.id.tv_recycle:
                //回收游戏
                Util.skipWithLogin(this,RecycleActivity.class);
                break;
            case R.id.tv_gift:
                //我的礼包
                Util.skipWithLogin(this, MyGiftActivity.class);
                break;
            case R.id.tv_mall:
                //积分商城
                Util.skipWithLogin(this, GameCouponActivity.class);
                break;
            case R.id.tv_record:
                //积分记录
                Util.skipWithLogin(this, PointRecordActivity.class);
                break;

        }
    }


}
