/*
 * Shows a game's activity list and tabbed gift-bag list for the gid passed in the arguments.
 * Loading starts when a GameDetail event arrives on EventBus. The first event builds the views,
 * loads the activity list once and loads gifts for tab 0. Selecting a tab reloads gifts for that
 * tab, and replies for tabs no longer selected are dropped. Because isload survives view
 * recreation, onCreateView rebuilds a new view from the kept activity data and fetches gifts
 * again.
 */
package com.vallerio.box.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.R;
import com.vallerio.box.adapter.DetailGiftAdapter;
import com.vallerio.box.adapter.DetailsActivityAdapter;
import com.vallerio.box.domain.GameDetail;
import com.vallerio.box.domain.GameDetialGiftBag;
import com.vallerio.box.domain.MessageNewsResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.GiftDetailsActiviy;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.ui.MessageDetailsActivity;
import com.vallerio.box.util.APPUtil;
import com.vallerio.box.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FuliFragment extends BaseFragment implements View.OnClickListener {
    private RecyclerView listActivity;
    private TabLayout giftTab;
    private RecyclerView listGift;
    private DetailsActivityAdapter activityAdapter;
    private DetailGiftAdapter giftAdapter;
    private List<MessageNewsResult.ListsBean> dataActivity = new ArrayList<>();
    private GameDetail datas = new GameDetail();
    private String gid;
    /**
     * Becomes true in initData and is never reset, so it separates the first build triggered by an
     * event from later view rebuilds.
     */
    private boolean isload = false;

    /**
     * gid travels in the arguments, so onCreate can read it back after the system recreates the
     * fragment.
     */
    public static Fragment getInstance(String gid){
        FuliFragment f = new FuliFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid",gid);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle due = getArguments();
        if(due!=null){
            gid = due.getString("gid");
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING,sticky = false)
    public void onEventComments(GameDetail data){
        // datas is replaced on every event, but events build the views only once.
        this.datas = data;
        if(!isload) {
            initView();
            initData();
            getGiftData(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        mRootView = inflater.inflate(R.layout.fragment_fuli, container, false);
        // mRootView is inflated before registering, so the event handler always finds a root view
        // to search. The guard avoids registering twice when the view is recreated.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // initData is not repeated here: dataActivity still holds the loaded items, and the new
        // adapter from initView wraps that same list.
        if(isload) {
            // A recreated view is built again from the data already held.
            initView();
            getGiftData(0);
        }
        return mRootView;
    }

    /**
     * Fetches gifts with the tab index as the second request argument, together with the user id,
     * gid, agent id and phone type.
     */
    private void getGiftData(int position) {
        NetWork.getInstance().getGameDetailsGiftBagUrl(1, position, MyApplication.id, gid, APPUtil.getAgentId(mContext), MyApplication.phoneType,
                new OkHttpClientManager.ResultCallback<GameDetialGiftBag>() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(final GameDetialGiftBag gameDetialGiftBag) {
                        // Drops stale replies, e.g. tab 0 is requested, the user switches to tab
                        // 1, and the late reply for 0 is ignored.
                        if (position != giftTab.getSelectedTabPosition()) return;
                        if (gameDetialGiftBag != null && gameDetialGiftBag.getC() != null) {
                            giftAdapter.setNewData(gameDetialGiftBag.getC().getLists());
                        }else{
                            // A reply with no C part passes null to the adapter, so the previous
                            // tab's gifts are not left on screen.
                            giftAdapter.setNewData(null);
                        }
                    }
                });
    }

    private void initData() {
        // Set before the request goes out, so later events skip loading whether or not this
        // request succeeds.
        isload = true;
        NetWork.getInstance().getGameDetailsMessageUrl(1, gid, APPUtil.getAgentId(mContext), 0, new OkHttpClientManager.ResultCallback<MessageNewsResult>() {

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(final MessageNewsResult messageNewsResult) {
                if (messageNewsResult != null && messageNewsResult.getLists()!=null) {
                    // Appends to the list that activityAdapter holds, which is why
                    // notifyDataSetChanged is enough to refresh it.
                    dataActivity.addAll(messageNewsResult.getLists());
                    activityAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initView() {
        //礼包Tab
        giftTab = (TabLayout) mRootView.findViewById(R.id.gift_tab);
        //活动
        listActivity = (RecyclerView) mRootView.findViewById(R.id.jianjie_activity);
        // The adapter wraps dataActivity itself, not a copy, which makes click positions index
        // straight into it.
        activityAdapter = new DetailsActivityAdapter(R.layout.item_game_activity, dataActivity);
        listActivity.setHasFixedSize(true);
        // No item animator, so the list redraws without animation when the data changes.
        listActivity.setItemAnimator(null);
        listActivity.setLayoutManager(new LinearLayoutManager(mContext));
        listActivity.setAdapter(activityAdapter);
        // The list does not take part in nested scrolling, so it moves with its scrolling parent.
        listActivity.setNestedScrollingEnabled(false);
        activityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent documentIntent = new Intent(getActivity(), MessageDetailsActivity.class);
                // The item's url goes in the "url" extra for MessageDetailsActivity.
                documentIntent.putExtra("url", dataActivity.get(position).getOpenurl());
                startActivity(documentIntent);
            }
        });

        // Only a new selection triggers a load; reselecting the current tab does nothing.
        giftTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getGiftData(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        listGift = (RecyclerView) mRootView.findViewById(R.id.jianjie_gift);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        listGift.setLayoutManager(layoutManager);
        // Starts empty; getGiftData fills it through setNewData.
        giftAdapter = new DetailGiftAdapter(R.layout.item_detail_gift, new ArrayList<GameDetialGiftBag.CBean.ListsBean>());
        listGift.setAdapter(giftAdapter);
        listGift.setNestedScrollingEnabled(false);

        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //礼包条目
                if (MyApplication.isLogined) {
                    // Logged-in users open the gift's details by id; everyone else is sent to
                    // LoginActivity instead.
                    Intent intent = new Intent(getActivity(), GiftDetailsActiviy.class);
                    intent.putExtra("id", giftAdapter.getItem(position).getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here rather than when the view is destroyed, so events keep arriving across
        // view recreation for as long as the fragment lives.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
