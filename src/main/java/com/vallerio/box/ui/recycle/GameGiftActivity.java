/*
 * Shows the paged gift list for one game, whose id arrives in the intent extra "gid", and lets the
 * user redeem a gift by its cid. getData loads page 1 from init and later pages through the
 * load-more listener. Page 1 also binds the whole response to the screen layout, and onClick opens
 * that game's details page.
 */
package com.vallerio.box.ui.recycle;

import android.view.View;

import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.ActivityRecycleGameGiftBinding;
import com.vallerio.box.databinding.ItemRecycleGameGiftBinding;
import com.vallerio.box.domain.RecycleGameGiftResult;
import com.vallerio.box.domain.Result;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.BaseDataBindingActivity;
import com.vallerio.box.ui.GameDetailsLIActivity;

import okhttp3.Request;

public class GameGiftActivity extends BaseDataBindingActivity<ActivityRecycleGameGiftBinding> {


    BaseDataBindingAdapter<RecycleGameGiftResult.ListsBean,ItemRecycleGameGiftBinding> giftAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle_game_gift;
    }

    int page = 1;
    /**
     * Game id sent with every list request; it is 0 when the extra is absent.
     */
    int gid = 0;

    @Override
    protected void init() {
        gid = getIntent().getIntExtra("gid",0);
        giftAdapter = new BaseDataBindingAdapter<>(R.layout.item_recycle_game_gift);

        mBinding.rv.setAdapter(giftAdapter);

        giftAdapter.setOnLoadMoreListener(this::getData, mBinding.rv);
        giftAdapter.addChildClickIds(R.id.btn_get);
        giftAdapter.setOnItemChildClickListener((itemQuickAdapter, view, position) -> {
            // Redeems by the item's cid, not by its position.
            getCode(giftAdapter.getItem(position).getCid());
        });

        giftAdapter.setOnLoadMoreListener(this::getData,mBinding.rv);

        getData();

    }

    void getData() {
        NetWork.getInstance().getRecycleGameGift(page,gid,new OkHttpClientManager.ResultCallback<RecycleGameGiftResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                giftAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(RecycleGameGiftResult response) {
                if (page ==1){
                    // Only page 1 binds the response to the layout; later pages only add rows.
                    mBinding.setData(response);
                    giftAdapter.setNewData(response.getLists());
                }else {
                    giftAdapter.addData(response.getLists());
                }
                // Advanced only on success. onError leaves page alone, so a failed page is
                // requested again on the next load-more.
                page++;
                if (response.getNow_page() >= response.getTotal_page()) {
                    giftAdapter.loadMoreEnd();
                } else {
                    giftAdapter.loadMoreComplete();
                }
            }
        });
    }

    private void getCode(int id) {
        GetDataImpl.getInstance(GameGiftActivity.this).getRecycleGift(id, new OkHttpClientManager.ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {
               // On failure only a toast is shown; unlike getData's error path, nothing is logged.
               toast("兑换失败，请稍后再试");
            }

            @Override
            public void onResponse(Result response) {
                toast(response.getB());
            }
        });
    }

    public void onClick(View view) {
        // gid is turned into text because the details page takes a string id.
        GameDetailsLIActivity.startSelf(this,gid+"");
    }


}
