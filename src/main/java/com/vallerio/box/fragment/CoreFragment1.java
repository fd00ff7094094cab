/*
 * Shows the overview part of a game's detail screen from the game held in a shared
 * WancmsViewModel. Each time that game changes, dealData binds it to the layout, builds the
 * comment list, fills the VIP list (folded to six rows when longer) and fetches related games. The
 * click handler opens the coupon, comments and server screens and toggles the favourite through
 * the network. Any scroll of the NestedScrollView releases the shared video player.
 */
package com.vallerio.box.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;

import com.vallerio.box.R;
import com.vallerio.box.adapter.BaseDataBindingAdapter;
import com.vallerio.box.adapter.GameDetailsCommentsAdapter;
import com.vallerio.box.adapter.VipAdapter;
import com.vallerio.box.databinding.FragmentCore1Binding;
import com.vallerio.box.dialog.ServerDialog;
import com.vallerio.box.domain.ABCResult;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.domain.GameDetail;
import com.vallerio.box.domain.WancmsViewModel;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.CommentDetailActivity;
import com.vallerio.box.ui.GameCommentsActivity;
import com.vallerio.box.ui.GameCouponActivity;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class CoreFragment1 extends BaseDataBindingFragment<FragmentCore1Binding> implements View.OnClickListener {
    /**
     * Number of VIP rows shown while the list is folded.
     */
    private final int VIP_SIZE = 6;

    WancmsViewModel vm;
    private VipAdapter vipAdapter;

    @Override
    public void init() {
        mBinding.setOnClick(this);
        // The ViewModel comes from mContext's store, so this fragment sees the game that other
        // users of that owner set. dealData runs on every change while this fragment's lifecycle
        // is active.
        vm = new ViewModelProvider(mContext, new ViewModelProvider.NewInstanceFactory()).get(WancmsViewModel.class);
        vm.getGame().observe(this, bean -> dealData(bean));
        mBinding.nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> GSYVideoManager.releaseAllVideos());
    }


    private void dealData(GameDetail.CBean data) {
        mBinding.setData(data);
        // A favorite value of 1 marks the collect button as selected; collectGame toggles that
        // state.
        mBinding.tvCollect.setSelected(data.getFavorite() == 1);
        // A new adapter is built on every game update from that game's comments.
        GameDetailsCommentsAdapter adapter = new GameDetailsCommentsAdapter(R.layout.rv_comments_item, data.getComments(), data.getId());
        mBinding.rvComment.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            EventBus.getDefault().postSticky(adapter.getItem(position));
            Intent intent1 = new Intent(mContext, CommentDetailActivity.class);
            intent1.putExtra("gid", data.getId());
            startActivity(intent1);
        });
        // initVip and changeGame read vm.getGame().getValue(), which is the game just bound here.
        initVip();
        changeGame();
    }

    private void initVip() {
        // Built with the full list; setNewData then replaces it with the folded or full rows.
        vipAdapter = new VipAdapter(vm.getGame().getValue().getVipList());
        mBinding.rvVip.setAdapter(vipAdapter);
        vipAdapter.bindToRecyclerView(mBinding.rvVip);
        vipAdapter.setEmptyView(R.layout.view_empty);
        if (null != vm.getGame().getValue().getVipList()) {
            if (vm.getGame().getValue() != null && vm.getGame().getValue().getVipList() != null && vm.getGame().getValue().getVipList().size() != 0) {
                // The first VIP row gets the HEAD item type and every other row gets BODY.
                for (int i = 0; i < vm.getGame().getValue().getVipList().size(); i++) {
                    if (i == 0) {
                        vm.getGame().getValue().getVipList().get(i).setItemType(GameDetail.CBean.VipBean.HEAD);
                    } else {
                        vm.getGame().getValue().getVipList().get(i).setItemType(GameDetail.CBean.VipBean.BODY);
                    }
                }
                // Example: with 9 entries, 6 rows show with the "more" footer and rvVip stays
                // unselected; with 5, all 5 show with the "no more" footer.
                if (vm.getGame().getValue().getVipList().size() > VIP_SIZE) {//多于6个做折叠处理
                    changeVipSize(false);
                    mBinding.rvVip.setSelected(false);
                } else {
                    vipAdapter.setNewData(vm.getGame().getValue().getVipList());
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_game_gift_no_more, null);
                    // Removing footers first stops repeated game updates from stacking them.
                    vipAdapter.removeAllFooterView();//先移除以前的 再添加
                    vipAdapter.addFooterView(inflate);
                }
                mBinding.rvVip.setBackgroundResource(R.drawable.line_game_vip);
            }
        }
    }

    /**
     * true shows every entry with the "less" footer; false shows the first VIP_SIZE entries with
     * the "more" footer, which needs at least that many entries and is only reached when there are
     * more.
     */
    private void changeVipSize(boolean isFolding) {
        View footView = null;
        vipAdapter.removeAllFooterView();
        if (isFolding) {
            footView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_game_gift_foot_less, null);
            vipAdapter.setNewData(vm.getGame().getValue().getVipList());//全部显示的
        } else {
            //只显示前六个
            footView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_game_gift_foot_more, null);
            List<GameDetail.CBean.VipBean> vipList = new ArrayList<>();
            for (int i = 0; i < VIP_SIZE; i++) {
                vipList.add(vm.getGame().getValue().getVipList().get(i));
            }
            vipAdapter.setNewData(vipList);
        }
        // changeVipSize reads the selection before it is flipped, so rvVip's selected state ends
        // up true exactly while the full list is shown.
        footView.setOnClickListener((view) -> {
            changeVipSize(!mBinding.rvVip.isSelected());
            mBinding.rvVip.setSelected(!mBinding.rvVip.isSelected());
        });
        vipAdapter.addFooterView(footView);
    }

    private void changeGame() {
        // Fetches related games for the current game; on error, rvGuess keeps whatever adapter it
        // already had.
        NetWork.getInstance().getGameDetailsChangeGame(vm.getGame().getValue().getId(), MyApplication.phoneType, APPUtil.getAgentId(mContext), new OkHttpClientManager.ResultCallback<List<GameBean>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(List<GameBean> response) {
                if (response == null) return;
                BaseDataBindingAdapter adapter = new BaseDataBindingAdapter<>(R.layout.layout_game, response);
                mBinding.rvGuess.setAdapter(adapter);
                adapter.setOnItemClickListener((adapter1, view, position) -> GameDetailsLIActivity.startSelf(mContext, ((GameBean) adapter.getItem(position)).getId()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_coupon:
                // Coupons need a logged-in user; otherwise the login screen opens.
                if (MyApplication.isLogined) {
                    Intent intent = new Intent(mContext, GameCouponActivity.class);
                    intent.putExtra("gid", vm.getGame().getValue().getId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.btn_comments:
            case R.id.tv_more:
                startActivity(new Intent(mContext, GameCommentsActivity.class)
                        .putExtra("gid", vm.getGame().getValue().getId()));
                break;
            case R.id.btn_server:
                new ServerDialog(mContext, vm.getGame().getValue().getId()).show();
                break;
            case R.id.tv_collect:
                collectGame();
                break;
        }
    }

    private void collectGame() {
        // Asks for the opposite of the current collect state, but flips the button only when the
        // server replies with a of "1", so the button follows the server's result; b is always
        // shown as a toast.
        NetWork.getInstance().setGameCollect(vm.getGame().getValue().getId(), !mBinding.tvCollect.isSelected(), new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(mContext, "网络异常，请稍后再试");
            }

            @Override
            public void onResponse(ABCResult response) {
                if (response != null) {
                    Util.toast(mContext, response.getB());
                    if ("1".equals(response.getA()))
                        mBinding.tvCollect.setSelected(!mBinding.tvCollect.isSelected());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_core_1;
    }
}
