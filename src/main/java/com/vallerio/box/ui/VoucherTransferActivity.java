/*
 * Moves vouchers from one game to another. init binds a new VoucherTransferBean and at once
 * fetches the games that hold vouchers. Choosing one in a SearchDialog writes its gid, name and
 * available amount into the bean, and the target game is chosen the same way from a second list.
 * The confirm button checks the bean, then shows a VoucherTransferDialog whose own confirm calls
 * submit(), which sends the bean through GetDataImpl.
 */
package com.vallerio.box.ui;

import android.text.TextUtils;
import android.view.View;

import com.vallerio.box.R;
import com.vallerio.box.databinding.ActivityVoucherTransferBinding;
import com.vallerio.box.dialog.BaseDialog;
import com.vallerio.box.dialog.SearchDialog;
import com.vallerio.box.dialog.VoucherTransferDialog;
import com.vallerio.box.domain.AvaVoucherResult;
import com.vallerio.box.domain.ExchangeGameResult;
import com.vallerio.box.domain.Result;
import com.vallerio.box.domain.VoucherTransferBean;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.Util;

import okhttp3.Request;

public class VoucherTransferActivity extends BaseDataBindingActivity<ActivityVoucherTransferBinding> implements View.OnClickListener {


    @Override
    protected void init() {
        mBinding.navigation.setMoreClickListener(this);
        mBinding.setData(new VoucherTransferBean());
        chooseOut();
    }

    /**
     * Hides the soft keyboard on every click. Each choose button fetches its list again on every
     * press.
     */
    @Override
    public void onClick(View v) {
        hideSoftKeyboard();
        switch (v.getId()) {
            case R.id.tv_game_out:
                chooseOut();
                break;
            case R.id.tv_more:
                Util.openPolicy(this, "转移规则", "http://www.vendor.example/cdcloudv2/information/information2/id/123602.html");
                break;
            case R.id.tv_game:
                chooseGame();
                break;
            // Checks run in order and the first failure toasts and stops: source chosen, amount
            // entered, amount at least 5, amount not above the available balance, target chosen.
            // Example: with an available balance of "12.5", an amount of "13" fails because 13 >
            // 12.5, and "12" passes.
            case R.id.btn_confirm:
                if (TextUtils.isEmpty(mBinding.getData().getOutGamename())) {
                    toast("请先选择转出游戏");
                } else if (TextUtils.isEmpty(mBinding.getData().getOutVoucher())) {
                    toast("请输入需要转移的抵扣券数量");
                } else if (Integer.parseInt(mBinding.getData().getOutVoucher()) < 5) {
                    toast("每次转移不可低于5代金券");
                } else if (Integer.parseInt(mBinding.getData().getOutVoucher()) > Double.parseDouble(mBinding.getData().getAvaVoucher())) {
                    toast("代金券不足");
                } else if (TextUtils.isEmpty(mBinding.getData().getGid())) {
                    toast("请先选择转入游戏");
                } else {

                    // The dialog's confirm passes the dialog itself to submit so that submit can
                    // dismiss it.
                    new VoucherTransferDialog(this).setData(mBinding.getData()).setOnClickListener(R.id.btn_confirm, (dialog, view) -> submit(dialog, view)).show();
                }

                break;
        }
    }

    /**
     * Ratio and tip are copied into the bean from every response. When the list is empty, the
     * server message is toasted instead of opening a dialog.
     */
    private void chooseOut() {
        NetWork.getInstance().getAvaVoucherList(new OkHttpClientManager.ResultCallback<AvaVoucherResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                toast("请求失败，请稍后再试");
            }

            @Override
            public void onResponse(AvaVoucherResult response) {
                mBinding.getData().setRatio(response.getRatio());
                mBinding.getData().setTip(response.getTip());
                if (response.getC().size() == 0) {
                    toast(response.getB());
                } else {
                    // The selected position indexes response.getC(), the same list the dialog
                    // shows.
                    new SearchDialog<AvaVoucherResult.ListBean>(VoucherTransferActivity.this).setData(response.getC()).setTitle("选择转出游戏").setOnSelectListener(position -> {
                        AvaVoucherResult.ListBean bean = response.getC().get(position);
                        mBinding.getData().setOutGid(bean.getGid());
                        mBinding.getData().setOutGamename(bean.getGamename());
                        // The confirm check later parses this value as a double to compare it with
                        // the amount.
                        mBinding.getData().setAvaVoucher(bean.getMoney());
                    }).show();
                }
            }
        });
    }

    /**
     * The dialog is shown for any successful response, an empty list included. Only the target's
     * name and gid are stored.
     */
    private void chooseGame() {
        NetWork.getInstance().getVoucherGameList(new OkHttpClientManager.ResultCallback<ExchangeGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                toast("请求失败，请稍后再试");
            }

            @Override
            public void onResponse(ExchangeGameResult response) {
                new SearchDialog<ExchangeGameResult.CBean>(VoucherTransferActivity.this)
                        .setData(response.getC()).setTitle("选择转入游戏")
                        .setOnSelectListener(position -> {
                            ExchangeGameResult.CBean bean = response.getC().get(position);
                            mBinding.getData().setGamename(bean.getGamename());
                            mBinding.getData().setGid(bean.getId());
                        }).show();
            }
        });
    }

    /**
     * Returns at once when checkClick() is true, so no request is sent for that tap. Both outcomes
     * dismiss the dialog.
     */
    private void submit(final BaseDialog dialog, View v) {
        if (checkClick()) return;
        GetDataImpl.getInstance(this).voucherTransfer(mBinding.getData(), new OkHttpClientManager.ResultCallback<Result>() {

            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                toast("请求失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(Result response) {
                // Toasts the server message whatever its result code. The screen stays open and
                // the bean keeps its values.
                dialog.dismiss();
                toast(response.getB());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_transfer;
    }
}
