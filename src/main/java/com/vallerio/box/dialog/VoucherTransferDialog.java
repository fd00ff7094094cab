/*
 * Shows a voucher transfer summary in a data-bound dialog whose layout comes from getLayoutId.
 * Both setData overloads end by pushing a VoucherTransferBean into mBinding, so the layout binds
 * to a single type whichever source object the caller holds.
 */
package com.vallerio.box.dialog;

import android.support.v4.app.FragmentActivity;

import com.vallerio.box.R;
import com.vallerio.box.databinding.DialogVoucherTransferBinding;
import com.vallerio.box.domain.StarTransferBean;
import com.vallerio.box.domain.VoucherTransferBean;

public class VoucherTransferDialog extends BaseDataBindingDialog<DialogVoucherTransferBinding,VoucherTransferDialog> {

    public VoucherTransferDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_voucher_transfer;
    }

    public VoucherTransferDialog setData(VoucherTransferBean data){
        mBinding.setData(data);
        return this;
    }
    /**
     * Copies only outVoucher, voucher and ratioStr from the star transfer into a fresh
     * VoucherTransferBean. Any other field of that bean keeps its default value.
     */
    public VoucherTransferDialog setData(StarTransferBean data){
        VoucherTransferBean voucherTransferBean = new VoucherTransferBean();
        voucherTransferBean.setOutVoucher(data.getOutVoucher());
        voucherTransferBean.setVoucher(data.getVoucher());
        voucherTransferBean.setRatioStr(data.getRatioStr());
        mBinding.setData(voucherTransferBean);
        return this;
    }
}
