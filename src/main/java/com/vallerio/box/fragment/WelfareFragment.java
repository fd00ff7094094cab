/*
 * Builds the welfare tab. init binds this fragment as the layout's click handler and attaches a
 * gift list adapter. onClick sends each known button to its screen only while
 * MyApplication.isLogined is set, and sends any tap to the login screen otherwise. Each onResume
 * reloads the user into the binding, or binds an empty User when logged out, and then refetches
 * the gift list, which refills the adapter and shows or hides the gift section. useCDK submits a
 * code typed into CDKeyDialog and reports the outcome in a toast; all requests are asynchronous
 * and their callbacks use mBinding and mContext.
 */
package com.vallerio.box.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.adapter.WelfareGiftAdapter;
import com.vallerio.box.databinding.FragmentWelfareBinding;
import com.vallerio.box.dialog.CDKeyDialog;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.GiftVipResult;
import com.vallerio.box.domain.User;
import com.vallerio.box.domain.UserResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.GiftVipActivity;
import com.vallerio.box.ui.GoldActivity;
import com.vallerio.box.ui.InvateActivity;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.MonthCardActivity;
import com.vallerio.box.ui.TaskActivity;
import com.vallerio.box.ui.TaskClassifyActivity;
import com.vallerio.box.ui.TaskTryActivity;
import com.vallerio.box.ui.financial.CardActivity;
import com.vallerio.box.ui.recycle.OfficialMarketActivity;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import okhttp3.Request;

/**
 * 福利页面
 */
public class WelfareFragment extends BaseDataBindingFragment<FragmentWelfareBinding> implements View.OnClickListener {
    /**
     * Created in init and refilled by the getGift callback, so it must be set before a gift
     * response arrives.
     */
    WelfareGiftAdapter giftAdapter;
    @Override
    public void init() {
        // Hands this fragment to the binding so the layout's clicks can reach onClick below.
        mBinding.setOnClick(this);
        giftAdapter = new WelfareGiftAdapter(mContext);
        mBinding.rv.setAdapter(giftAdapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_welfare;
    }

    @Override
    public void onClick(View v) {
        // Every listed button requires login: while logged in, an id not in the switch does
        // nothing; while logged out, any tap opens LoginActivity instead.
        if (MyApplication.isLogined) {
            switch (v.getId()) {
                case R.id.btn_task:  //任务
                    Util.skip(mContext, TaskActivity.class);
                    break;
                case R.id.rl_market: //官方回收市场
                    Util.skip(mContext, OfficialMarketActivity.class);
                    break;
                case R.id.ll_vip:  //购买月卡
                    Util.skip(mContext,MonthCardActivity.class);
                    break;
                case R.id.ll_card:  //充值卡兑换
                    Util.skip(mContext,CardActivity.class);
                    break;
                case R.id.rl_cdk:  //CDK兑换
                    // The dialog's button callback passes the entered text straight to useCDK,
                    // with no empty check at this point.
                    new CDKeyDialog(mContext).setOnBtnClickListener((text) -> {
                        useCDK(text);
                    }).show();
                    break;
                case R.id.rl_trial:  //试玩专区
                    Util.skip(mContext,TaskTryActivity.class);
                    break;
                case R.id.btn_gold: //金币及礼品
                    Util.skip(mContext, GoldActivity.class);
                    break;
                case R.id.btn_novice: //新手专享
                    // The novice entry reuses TaskClassifyActivity and selects its content with
                    // the extra taskType set to 2.
                    startActivity(new Intent(mContext, TaskClassifyActivity.class).putExtra("taskType", 2));
                    break;
                case R.id.btn_invite: //邀请好友
                    Util.skip(mContext, InvateActivity.class);
                    break;
                case R.id.tv_more:   //更多福利
                    Util.skip(mContext, GiftVipActivity.class);
                    break;
            }
        } else {
            Util.skip(mContext, LoginActivity.class);
        }
    }

    private void useCDK(String cdk) {
        // Failure shows a fixed error toast and logs the exception, while a response is toasted
        // without any check of its content first.
        GetDataImpl.getInstance(mContext).getCDKReward(cdk, new OkHttpClientManager.ResultCallback<ABCResult>() {

            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(mContext, "CDK兑换失败，请联系客服", Toast.LENGTH_SHORT).show();
                LogUtils.e(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(ABCResult response) {
                Toast.makeText(mContext, response.getB(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged in, the previously bound user stays on screen until the response arrives,
        // and stays there if the request fails; the logged-out branch binds a fresh User so that
        // earlier account data is cleared.
        if (MyApplication.isLogined){
            GetDataImpl.getInstance(mContext).getUser(new OkHttpClientManager.ResultCallback<UserResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    LogUtils.e(e.getLocalizedMessage());
                }

                @Override
                public void onResponse(UserResult response) {
                    mBinding.setUser(response.getC());
                }
            });
        }else
        mBinding.setUser(new User());
        // The gift list is refreshed on every resume, whether or not the user is logged in.
        getGift();
    }

    private void getGift() {
        // onError is empty, so after a failed request the adapter and the gift section keep their
        // previous state.
        NetWork.getInstance().getGiftVip(1, new OkHttpClientManager.ResultCallback<GiftVipResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(GiftVipResult response) {
                // The adapter receives the list even when it is null. A null or empty list sets
                // the gift section to GONE, which also removes its space, for example a response
                // with 0 items; any other list makes it VISIBLE.
                giftAdapter.setNewData(response.getLists());
                if (response.getLists() == null || response.getLists().size() == 0) {
                    mBinding.gift.setVisibility(View.GONE);
                } else {
                    mBinding.gift.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
