/*
 * Shows a pageable list of gift packs below a header with rule and record links, and lets the user
 * claim a code from each row. getData fetches the current page from NetWork, replaces or appends
 * the adapter data, and advances page. The adapter's load-more hook calls getData again when the
 * end of the list is reached. Tapping a row's btn asks GetDataImpl for a code by card id; on
 * success the item is marked claimed and a dialog shows the code.
 */
package com.vallerio.box.ui;

import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.ActivityGift648Binding;
import com.vallerio.box.databinding.ItemGift648Binding;
import com.vallerio.box.databinding.LayoutHead648Binding;
import com.vallerio.box.dialog.BaseDialog;
import com.vallerio.box.domain.AllGameResult;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.domain.GiftCode;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.Util;

import okhttp3.Request;

public class Gift648Activity extends BaseDataBindingActivity<ActivityGift648Binding> {
    BaseDataBindingAdapter<GameBean, ItemGift648Binding> giftAdapter;
    LayoutHead648Binding head648Binding;
    /**
     * Next page to request; starts at 1 and is incremented only after a successful response.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_648;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).statusBarColor(R.color.transparent).init();
        giftAdapter = new BaseDataBindingAdapter<>(R.layout.item_gift_648);
        // Inflated against the RecyclerView's parent with attachToRoot false so it gets matching
        // layout params; it is then added as the adapter header instead of to that parent.
        head648Binding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.layout_head_648, (ViewGroup) mBinding.rv.getParent(), false));
        head648Binding.tvRule.setOnClickListener(v -> Util.openPolicy(this, "活动规则", "http://appapi.example/cdcloud2/information/information.html?id=134592"));
        head648Binding.tvRecord.setOnClickListener(v -> Util.skipWithLogin(this, MyGiftActivity.class));
        giftAdapter.addHeaderView(head648Binding.getRoot());
        // Registers btn so taps on it reach the child-click listener below.
        giftAdapter.addChildClickIds(R.id.btn);

        giftAdapter.setOnItemChildClickListener((adapter1, view, position) ->
                GetDataImpl.getInstance(this).getCode(giftAdapter.getItem(position).getCardid(), new OkHttpClientManager.ResultCallback<GiftCode>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(context, "领取错误，请稍后再试", Toast.LENGTH_SHORT).show();
                        LogUtils.e(e.getLocalizedMessage());
                    }

                    @Override
                    public void onResponse(GiftCode response) {
                        // The text from getB() is toasted for every response. Only when getA()
                        // returns 1 is the item's card status set to 1 and the dialog opened with
                        // the code from getC().
                        Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                        if (response.getA() == 1) {
                            giftAdapter.getItem(position).setCard_status(1);
                            new BaseDialog.Builder<>(context).setContentView(R.layout.dialog_gift_code).setGravity(Gravity.CENTER).
                                    setText(R.id.dialog_code_code, response.getC().getCode())
                                    .setOnClickListener(R.id.dialog_gift_close, (dialog, v) -> Util.copy(context, response.getC().getCode()))
                                    .show();
                        }
                    }
                }));

        mBinding.rv.setAdapter(giftAdapter);
        giftAdapter.setOnLoadMoreListener(this::getData, mBinding.rv);
        getData();
    }

    private void getData() {

        NetWork.getInstance().getGift648(page, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request leaves page unchanged, so the next load-more asks for the same
                // page again.
                giftAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(AllGameResult response) {
                // Page 1 replaces whatever the adapter held; later pages are appended.
                if (page == 1)
                    giftAdapter.setNewData(response.getLists());
                else
                    giftAdapter.addData(response.getLists());
                page++;
                // For example, now_page 3 with total_page 3 ends loading, while now_page 2 of 3
                // marks this load complete so another may follow.
                if (response.getNow_page() >= response.getTotal_page())
                    giftAdapter.loadMoreEnd();
                else
                    giftAdapter.loadMoreComplete();
            }
        });
    }
}
