/*
 * Shows a paged, filterable list of listings and lets the user buy one. A MarketBean bound to the
 * layout holds the filters (game, sort, mode, game name) and the rule text. When one of its
 * properties changes, changedCallback resets paging and calls getData, which fetches a page and
 * fills or extends listAdapter. Tapping a row's button stores that row in payData and opens
 * PayDialog, whose choice runs pay. A successful order reply opens H5PayActivity with the returned
 * url.
 */
package com.vallerio.box.ui.recycle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.databinding.FragmentOfficialMarketBinding;
import com.vallerio.box.databinding.ItemOfficialMarketBinding;
import com.vallerio.box.dialog.InputDialog;
import com.vallerio.box.dialog.PayDialog;
import com.vallerio.box.domain.MarketBean;
import com.vallerio.box.domain.PayData;
import com.vallerio.box.domain.PayResult;
import com.vallerio.box.domain.RecycleListResult;
import com.vallerio.box.domain.ResultCode;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.H5PayActivity;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.ThreadPoolManager;
import com.vallerio.box.util.Util;

import java.util.Arrays;
import java.util.Map;

import okhttp3.Request;

public class OfficialMarketFragment extends Fragment implements View.OnClickListener {
    protected View mRootView;
    protected FragmentOfficialMarketBinding mBinding;
    /**
     * Displays the rows and also drives load-more; its load-more listener calls getData for the
     * next page.
     */
    private BaseDataBindingAdapter<RecycleListResult.CBean.ListsBean, ItemOfficialMarketBinding> listAdapter;
    /**
     * Row whose button was last tapped; pay sends it, and the item click sets it before the dialog
     * that calls pay is shown.
     */
    RecycleListResult.CBean.ListsBean payData;
    /**
     * Set in onAttach and used as the Context for network calls, toasts, intents and the
     * main-thread handler.
     */
    private Activity mContext;
    /**
     * Next page to request: page 1 replaces the list and higher pages append. getData increments
     * it only after a successful response.
     */
    private int page = 1;
    private final Observable.OnPropertyChangedCallback changedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (propertyId == 20) {//该属性变化时不重新加载列表
                return;
            }
            // Every other property change counts as a filter change, so paging restarts from page
            // 1 and the list is fetched again.
            page = 1;
            getData();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_official_market, container, false);
        mRootView = mBinding.getRoot();
        init();
        // Registered only after init, because mBinding.getData() is null until init calls setData;
        // the first load comes from init's own getData call, not from this callback.
        mBinding.getData().addOnPropertyChangedCallback(changedCallback);
        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mContext = (Activity) context;
    }

    private void init() {
        //在OfficialMarketFragment的DataBinding中添加事件监听
        mBinding.setOnClick(this);
        initRv();
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only page is reset here; the refetch is left to changedCallback, which reacts to
                // setMode if the bean reports the change.
                page = 1;
                mBinding.getData().setMode(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The bean must be set before getData runs, because getData reads every filter from it.
        mBinding.setData(new MarketBean());
        getData();
    }

    private void initRv() {
        listAdapter = new BaseDataBindingAdapter<>(R.layout.item_official_market);
        mBinding.rv.setAdapter(listAdapter);
        // Each load-more trigger calls getData with whatever page currently holds.
        listAdapter.setOnLoadMoreListener(this::getData, mBinding.rv);
        listAdapter.setEmptyView(R.layout.view_empty);
        listAdapter.addChildClickIds(R.id.btn_recycle);
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RecycleListResult.CBean.ListsBean wholeBean = listAdapter.getItem(position);
            // Kept so pay can send this row once the user picks a payment method in the dialog.
            payData = wholeBean;
            PayData data = new PayData("购买小号", wholeBean.getPrice());
            new PayDialog(getActivity())
                    .setPayData(data)
                    .setCheckBox("我已阅读并同意上述协议", "请先同意上述协议")
                    .setTip(mBinding.getData().getRule())
                    .setOnBtnClickListener(new PayDialog.OnBtnClickListener() {
                        @Override
                        public void onAlipay() {
                            // true selects the Alipay order and false the WeChat one; both go
                            // through pay.
                            pay(true);
                        }

                        @Override
                        public void onWechatPay() {
                            pay(false);
                        }
                    })
                    .show();
        });
    }

    private void getData() {
        // Sends the current page together with every filter from the bound MarketBean.
        NetWork.getInstance().getOfficialMarketList(page, mBinding.getData().getGid(), mBinding.getData().getSortCode()
                , mBinding.getData().getGameName(), mBinding.getData().getMode(),new OkHttpClientManager.ResultCallback<RecycleListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // The load-more footer shows a failure state, and page is not advanced, so a retry
                // asks for the same page.
                listAdapter.loadMoreFail();
                LogUtils.e(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(RecycleListResult response) {
                if (page == 1) {
                    // Only the first page updates the rule text and replaces the rows.
                    mBinding.getData().setRule(response.getD());
                    listAdapter.setNewData(response.getC().getLists());
                } else {
                    listAdapter.addData(response.getC().getLists());
                }
                page++;
                // Example: with now_page 3 and total_page 3, 3 >= 3 ends loading; now_page 2 would
                // keep load-more active.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    listAdapter.loadMoreEnd();
                } else {
                    listAdapter.loadMoreComplete();
                }
            }
        });
    }

    void pay(boolean isAlipay) {
        // Places the order for payData through the server; isAlipay picks the payment channel sent
        // with it.
        GetDataImpl.getInstance(mContext).payForFleaMarket(isAlipay, payData, new OkHttpClientManager.ResultCallback<ResultCode>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(ResultCode response) {
                // On code "1" the data field is opened as the payment page; any other code shows
                // the server's msg instead.
                if (response.code.equals("1")) {
                    webPay(response);
                } else {
                    Toast.makeText(mContext, response.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void alipay(String sign) {
        // payV2 blocks until payment finishes, so it runs on a pool thread, and the toast is
        // posted back to the main looper.
        ThreadPoolManager.getInstance().addTask(() -> {
            PayTask alipay = new PayTask(mContext);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(sign, true);
            PayResult payResult = new PayResult(result);

            Handler handler = new Handler(mContext.getMainLooper());// 这个handler将在主线程中被运行
            handler.post(() -> {// 这是handler绑定的runnable，这个runnable将会在主线程中运行
                // An empty result string is replaced by the fixed failure text.
                Toast.makeText(mContext, TextUtils.isEmpty(payResult.getResult()) ? "支付失败" : payResult.getResult(), Toast.LENGTH_SHORT).show();
            });
        });
    }

    private void webPay(ResultCode resultCode) {
        Intent intent = new Intent(mContext, H5PayActivity.class);
        // H5PayActivity receives the payment url under the "url" extra.
        intent.putExtra("url", resultCode.data);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_game:
                // The dialog is prefilled with the current game name. Confirming writes the new
                // name to the bean, which changedCallback turns into a reload when the change is
                // reported.
                new InputDialog(getActivity(), data -> mBinding.getData().setGameName(data))
                        .setText(R.id.btn_confirm, "搜索")
                        .setContent(mBinding.getData().getGameName())
                        .show();
                break;
            case R.id.tv_history:
                Util.skipWithLogin(mContext, MarketRecordActivity.class);
                break;
            case R.id.iv_clear:
                // Clearing the name is a filter change like any other.
                mBinding.getData().setGameName("");
                break;
            case R.id.tv_sort:
                final String[] ss = {"默认排序", "价格降序", "价格升序"};
                OptionsPickerView view = new OptionsPickerBuilder(mContext, (options1, options2, options3, v1) -> {
                    //返回的分别是三个级别的选中位置
                    mBinding.getData().setSortCode(options1);
                    mBinding.getData().setSort(ss[options1]);
                    // Clears the current rows at once, so the old order is not shown while the new
                    // page loads.
                    listAdapter.setNewData(null);
                }).setTitleText("选择排序方式")//标题
                        .setSubmitText("确认")
                        .setCancelText("取消")
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary2))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.color_text_2))//取消按钮文字颜色
                        .build();
                view.setPicker(Arrays.asList(ss));
                view.show();
                break;
        }
    }
}
