/*
 * Shows the coupons attached to one game and lets the user claim them. init reads the game id from
 * the intent, binds an empty adapter, then getData fetches the game detail and hands its coupon
 * list to the adapter. Tapping an unclaimed row runs getCoupon on an AsyncTask. When the server
 * answers with code "1", that row is marked claimed, its remaining count drops by one and only
 * that row is redrawn, with no refetch.
 */
package com.vallerio.box.ui;

import android.os.AsyncTask;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.databinding.ActivityGameCouponBinding;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.CouponBean;
import com.vallerio.box.domain.GameDetail;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import java.util.List;

import okhttp3.Request;

public class GameCouponActivity extends BaseDataBindingActivity<ActivityGameCouponBinding> {
    private ListAdapter voucherAdapter;
    /**
     * Game id taken from the "gid" intent extra; getData sends it to the detail request that
     * carries the coupon list.
     */
    private String gid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_coupon;
    }

    @Override
    protected void init() {
        initTitle("抵扣券领取");
        this.gid = getIntent().getStringExtra("gid");
        // The adapter starts with no data, so the list stays empty until getData's response
        // arrives or if that request fails.
        voucherAdapter = new ListAdapter(null);
        mBinding.rv.setAdapter(voucherAdapter);
        mBinding.tvMore.setOnClickListener(v -> {
            Util.skip(this, CouponActivity.class);
        });
        voucherAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows with is_get 1 ignore taps, so a claim request is only sent for rows that still
            // show the claim label.
            if (voucherAdapter.getItem(position).getIs_get() == 1) {
                return;
            }
            getCoupon(position);
        });
        getData();
    }

    private void getCoupon(int position) {
        new AsyncTask<Void, Void, ABCResult>() {
            @Override
            protected ABCResult doInBackground(Void... voids) {
                // The coupon is looked up by the position captured at tap time, on the background
                // thread, and its id is sent to the claim call.
                return GetDataImpl.getInstance(context).getCoupon(voucherAdapter.getItem(position).getId());
            }

            @Override
            protected void onPostExecute(ABCResult abcResult) {
                super.onPostExecute(abcResult);
                if (abcResult != null) {
                    // The server message in getB is shown for every non-null result, whether or
                    // not the claim succeeded.
                    Util.toast(context, abcResult.getB());
                    // Only code "1" changes local state: for example, a coupon with remain_number
                    // 5 becomes claimed with 4, and notifyItemChanged rebinds just that row
                    // through convert.
                    if ("1".equals(abcResult.getA())) {
                        voucherAdapter.getItem(position).setIs_get(1);
                        voucherAdapter.getItem(position).setRemain_number(voucherAdapter.getItem(position).getRemain_number() - 1);
                        voucherAdapter.notifyItemChanged(position);
                    }
                }
            }
        }.execute();
    }

    private void getData() {
        NetWork.getInstance().getGameDetailsUrl(false, gid,
                MyApplication.imei,
                MyApplication.phoneType, new OkHttpClientManager.ResultCallback<GameDetail>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Util.toast(GameCouponActivity.this, "获取抵扣券失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(GameDetail response) {
                        // A null response or a null detail leaves the current list unchanged.
                        if (response != null && response.getC() != null) {
                            voucherAdapter.setNewData(response.getC().getCoupons());
                        }
                    }
                });
    }

    private class ListAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

        ListAdapter(List<CouponBean> data) {
            super(R.layout.item_game_detail_voucher_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponBean item) {
            helper.setText(R.id.tv_price, String.valueOf(item.getCoupon_money()));
            helper.setText(R.id.tv_title, item.getCoupon_name());
            // The tv_game view is hidden when repeat is 1 and shown otherwise.
            helper.setGone(R.id.tv_game, item.getRepeat() == 1);
            helper.setText(R.id.tv_time, item.getTime());
            // Both amounts are parsed as doubles. If the spend threshold does not exceed the
            // coupon value, the row shows the no-threshold label. For example, pay 5 and coupon 10
            // gives no threshold, while pay 100 and coupon 10 shows the label built around 100.
            if (Double.valueOf(item.getPay_money()) <= Double.valueOf(item.getCoupon_money())) {
                helper.setText(R.id.tv_limit, "无门槛");
            } else {
                helper.setText(R.id.tv_limit, "满" + item.getPay_money() + "可用");
            }
            // Only is_get 0 counts as unclaimed and gets the blue background and claim label. Any
            // other value gets color_4, the claimed label and a selected state, so the layout can
            // style it differently.
            if (item.getIs_get() == 0) {
                helper.setBackgroundColor(R.id.left, getResources().getColor(R.color.button_blue));
                helper.setText(R.id.tv, "领\n取");
                helper.getView(R.id.tv).setSelected(false);
            } else {
                helper.setBackgroundColor(R.id.left, getResources().getColor(R.color.color_4));
                helper.setText(R.id.tv, "已\n领\n取");
                helper.getView(R.id.tv).setSelected(true);
            }
        }
    }
}
