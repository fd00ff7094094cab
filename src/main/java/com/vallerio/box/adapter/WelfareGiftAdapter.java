/*
 * Builds the welfare-gift list: each outer row holds a nested RecyclerView whose child adapter
 * shows that entry's cards. Tapping a card asks GetDataImpl for a gift code using the card id. The
 * server message is always shown as a toast. When A equals 1, the card's status becomes 1 and a
 * centered dialog shows the code.
 */
package com.vallerio.box.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.databinding.ItemWelfareGiftBinding;
import com.vallerio.box.databinding.ItemWelfareGiftVipBinding;
import com.vallerio.box.dialog.BaseDialog;
import com.vallerio.box.domain.GiftCode;
import com.vallerio.box.domain.GiftVipResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.Util;

import okhttp3.Request;

public class WelfareGiftAdapter extends BaseDataBindingAdapter<GiftVipResult.ListBean, ItemWelfareGiftBinding> {

    public WelfareGiftAdapter(FragmentActivity activity) {
        // The lambda runs per outer row and builds a new child adapter from listBean.getCard(), so
        // each bind replaces the nested list's adapter.
        super(R.layout.item_welfare_gift, (helper,listBean) -> {
            BaseDataBindingAdapter<GiftVipResult.ListBean.CardBean, ItemWelfareGiftVipBinding> childAdapter = new BaseDataBindingAdapter<>(R.layout.item_welfare_gift_vip, listBean.getCard());
            helper.getDataBinding().rv.setAdapter(childAdapter);
            // position comes from the child adapter, so getItem(position) refers to the cards of
            // this row only.
            childAdapter.setOnItemClickListener((adapter,view,position)->
                    GetDataImpl.getInstance(activity)
                            .getCode(childAdapter.getItem(position).getId(), new OkHttpClientManager.ResultCallback<GiftCode>() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    // On failure the user sees a fixed toast, and the exception's
                                    // message goes to the log.
                                    Toast.makeText(activity,"领取错误，请稍后再试",Toast.LENGTH_SHORT).show();
                                    LogUtils.e(e.getLocalizedMessage());
                                }

                                @Override
                                public void onResponse(GiftCode response) {
                                    Toast.makeText(activity, response.getB(), Toast.LENGTH_SHORT).show();
                                    // Only an A of 1 marks the card as taken and opens the code
                                    // dialog; any other value ends after the toast.
                                    if (response.getA() == 1) {
                                        childAdapter.getItem(position).setStatus(1);
                                        new BaseDialog.Builder<>(activity)
                                                .setContentView(R.layout.dialog_gift_code)
                                                .setGravity(Gravity.CENTER)
                                                .setText(R.id.dialog_code_code, response.getC().getCode())
                                                .setOnClickListener(R.id.dialog_gift_close, (dialog, view1) -> Util.copy(activity, response.getC().getCode()))
                                                .show();
                                    }

                                }
                            }));
        });
    }
}
