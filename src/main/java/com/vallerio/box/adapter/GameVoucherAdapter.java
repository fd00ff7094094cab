/*
 * Binds one coupon per row: a validity text, a spending threshold, an amount, a bar of remaining
 * against total, a remaining percentage, and a claim label that becomes selected once the coupon
 * is claimed.
 */
package com.vallerio.box.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.CouponBean;

import java.util.List;

public class GameVoucherAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    public GameVoucherAdapter(List<CouponBean> data) {
        super(R.layout.item_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean coupon) {
        // A pay_money of 0 reads as "无门槛" (no threshold); any other amount becomes "满" + amount +
        // "可用".
        helper.setText(R.id.tv_time_limit, coupon.getTime())
                .setText(R.id.tv_condition, coupon.getPay_money() == 0 ? "无门槛" : "满" + coupon.getPay_money() + "可用")
                .setText(R.id.tv_price, "" + coupon.getCoupon_money())
                .setProgress(R.id.pb, coupon.getRemain_number(), coupon.getTotal_number());
        if (coupon.getRemain_number() == 0) {
            helper.setText(R.id.tv_progress, "已全部领完")
                    .setBackgroundRes(R.id.tv_progress, R.drawable.bt_bc_inactive);
        } else {
            // Integer division truncates the percentage: 7 remaining of 30 gives 700/30 = 23%.
            // total_number must be non-zero, or the division throws ArithmeticException.
            helper.setText(R.id.tv_progress, "剩余" + coupon.getRemain_number() * 100 / coupon.getTotal_number() + "%")
                    .setBackgroundRes(R.id.tv_progress, 0);
        }

        // Only an is_get of exactly 1 shows the claimed text and sets the view's selected state.
        helper.setText(R.id.tv_get, coupon.getIs_get() == 1 ? "已领取" : "立即领券")
                .getView(R.id.tv_get)
                .setSelected(coupon.getIs_get() == 1);
    }
}
