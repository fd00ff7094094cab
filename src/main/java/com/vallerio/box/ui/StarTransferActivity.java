/*
 * Moves star coins from one game to another through a bound StarTransferBean that holds the chosen
 * source and target games, the amounts and the conversion ratio. Opening the screen lists source
 * games. Picking a source fills its id, name and available balance; picking a target fills its id
 * and name. Each pick asks for the ratio, which is fetched only once both ids are set. The confirm
 * button checks the inputs in order, shows a summary dialog, and that dialog's confirm submits the
 * whole bean.
 */
package com.vallerio.box.ui;

import android.text.TextUtils;
import android.view.View;

import com.vallerio.box.R;
import com.vallerio.box.databinding.ActivityStarTransferBinding;
import com.vallerio.box.dialog.BaseDialog;
import com.vallerio.box.dialog.SearchDialog;
import com.vallerio.box.dialog.VoucherTransferDialog;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.Result;
import com.vallerio.box.domain.StarTransResult;
import com.vallerio.box.domain.StarTransferBean;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.Util;

import okhttp3.Request;

public class StarTransferActivity extends BaseDataBindingActivity<ActivityStarTransferBinding> implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_transfer;
    }

    @Override
    protected void init() {
        mBinding.navigation.setMoreClickListener(this);
        mBinding.setData(new StarTransferBean());
        getGames(true);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before any action so it is closed when a list or dialog opens.
        hideSoftKeyboard();
        switch (v.getId()) {
            case R.id.tv_game_out:
                getGames(true);
                break;
            case R.id.tv_game:
                // Until a source game is chosen, tapping the target field opens the source list
                // instead, so the source is picked first.
                if (TextUtils.isEmpty(mBinding.getData().getOutGid())) {
                    getGames(true);
                } else {
                    getGames(false);
                }
                break;
            case R.id.btn_confirm:
                if (TextUtils.isEmpty(mBinding.getData().getOutGamename())) {
                    toast("请先选择转出游戏");
                    break;
                }
                // The checks run in this order and stop at the first failure, each with its own
                // toast.
                if (TextUtils.isEmpty(mBinding.getData().getOutVoucher())) {
                    toast("请输入需要转移的星币数量");
                    break;
                }
                // getVoucher is parsed as an int and must be at least 1 for the transfer to go
                // ahead.
                if (Integer.parseInt(mBinding.getData().getVoucher()) < 1) {
                    toast("可获得的代金券为0，无法转移");
                    break;
                }
                // The entered amount is compared with the balance as a double. For example, 50
                // against an available 30.5 fails with the not-enough toast, while 30 passes.
                if (Integer.parseInt(mBinding.getData().getOutVoucher()) > Double.parseDouble(mBinding.getData().getAvaVoucher())) {
                    toast("星币不足");
                    break;
                }
                if (TextUtils.isEmpty(mBinding.getData().getGid())) {
                    toast("请先选择转入游戏");
                    break;
                }
                // The summary dialog binds the same bean and hides the ratio row. Its confirm
                // button passes the dialog to submit, so submit can dismiss it.
                new VoucherTransferDialog(this).setText(R.id.tv_title, "星币转移").setData(mBinding.getData()).setVisibility(R.id.ll_ratio, View.GONE)
                        .setOnClickListener(R.id.btn_confirm,(dialog, view) -> submit(dialog, view)).show();
                break;
            case R.id.tv_more:
                Util.openPolicy(this, "转移规则", "http://www.gamesite.example/cdcloudv2/information/information2/id/144865.html");
                break;
        }
    }

    private void getGames(boolean out) {
        NetWork.getInstance().getStarGame(out, new OkHttpClientManager.ResultCallback<StarTransResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(request.url().url() + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(StarTransResult response) {
                // Only the source-list reply sets the tip from its D field.
                if (out) {
                    mBinding.getData().setTip(response.getD());
                }
                String title = out ? "选择转出游戏" : "选择转入游戏";
                new SearchDialog<StarTransResult.ListBean>(StarTransferActivity.this)
                        .setData(response.getC())
                        .setTitle(title)
                        .setOnSelectListener(position -> {
                            // The position indexes the same list given to the dialog, so the bean
                            // matches the row that was tapped.
                            StarTransResult.ListBean bean = response.getC().get(position);
                            if (out) {
                                mBinding.getData().setOutGid(bean.getId());
                                mBinding.getData().setOutGamename(bean.getGamename());
                                // The source game's money becomes the available balance that the
                                // confirm check compares against.
                                mBinding.getData().setAvaVoucher(bean.getMoney());
                            } else {
                                mBinding.getData().setGamename(bean.getGamename());
                                mBinding.getData().setGid(bean.getId());
                            }
                            // Runs after either pick; it returns at once until both games are
                            // chosen.
                            getRatio();
                        }).show();

            }
        });
    }


    /**
     * 获取转移比例
     */
    private void getRatio() {
        if (TextUtils.isEmpty(mBinding.getData().getOutGid()) || TextUtils.isEmpty(mBinding.getData().getGid()))
            return;
        NetWork.getInstance().getStarRatio(mBinding.getData().getOutGid(), mBinding.getData().getGid(), new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(ABCResult response) {
                // The ratio arrives as a string in C and is stored on the bean as a double.
                mBinding.getData().setRatio(Double.parseDouble(response.getC()));
            }
        });
    }

    private void submit(BaseDialog dialog, View view) {
        // When checkClick returns true, the submission is skipped.
        if (checkClick()) return;
        GetDataImpl.getInstance(this).starTransfer(mBinding.getData(), new OkHttpClientManager.ResultCallback<Result>() {
            @Override
            public void onError(Request request, Exception e) {

                log(e.getLocalizedMessage());
                toast("请求失败，请稍后再试");
                dialog.dismiss();
            }

            @Override
            public void onResponse(Result response) {
                // The dialog is dismissed on both success and failure, and the outcome is shown as
                // a toast.
                dialog.dismiss();
                toast(response.getB());
            }
        });
    }
}
