/*
 * Shows one ranking list: a vertical column of game categories and a paged list of ranked games
 * for the selected category. Categories are fetched first. When they arrive, the selection is
 * matched to any sticky MainBean.Type event and page 1 is requested. After that, load-more,
 * pull-to-refresh, a category tap or a new Type event each reset or advance the page and call
 * getRankData. The shared state is TypeSelect, pagecode, isDataOver and the datas list behind the
 * adapter, while requestGen lets a page-1 reset discard replies from the previous load.
 */
package com.vallerio.box.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ajguan.library.EasyRefreshLayout;
import com.ajguan.library.LoadModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.adapter.RankGameAdapter;
import com.vallerio.box.domain.AllGameResult;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.domain.GameTypeResult;
import com.vallerio.box.domain.MainBean;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 排行榜排行类型页面
 */

public class RankListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Next page to request, counted from 1. It is reset to 1 on every category change or refresh,
     * and rolled back by one when a later page fails.
     */
    private int pagecode = 1;
    /**
     * Set when a reply has no list or fewer than 8 items; load-more then ends instead of sending
     * another request.
     */
    private boolean isDataOver = false;
    /**
     * Raised on each page-1 request. Each reply carries the value from when it was sent and is
     * dropped if the value has changed since. For example, tapping category B while A's page 1 is
     * in flight raises it from 1 to 2, so A's reply, tagged 1, is ignored.
     */
    private int requestGen = 0;
    private EasyRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView type_list;
    private RankGameAdapter adapter;
    private TypeAdapter typeadapter;
    private List<GameBean> datas = new ArrayList<>();
    private List<GameBean> topDatas = new ArrayList<>();
    private List<GameTypeResult.CBean> typedatas = new ArrayList<>();
    /**
     * Edition and pktype are sent with every rank request; getIntance sets both, and these
     * defaults apply otherwise.
     */
    private String edition = "0";
    private String pktype = "";//排行榜类型
    private int TypeSelect = 0;//当前选中的游戏类型位置

    /**
     * 获取实例
     *
     * @param edition 榜单版本
     * @param pktype  排行榜类型
     */
    public static RankListFragment getIntance(String edition, String pktype) {
        RankListFragment fragment = new RankListFragment();
        fragment.setEdition(edition, pktype);
        return fragment;
    }

    /**
     * 设置榜单版本和排行榜类型
     *
     * @param edition 榜单版本
     * @param pktype  排行榜类型
     */
    public void setEdition(String edition, String pktype) {
        this.edition = edition;
        this.pktype = pktype;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.champion_view, container, false);
        // The guard avoids registering twice when the view is rebuilt. Because the subscriber is
        // sticky, a pending Type event is delivered during register. On first creation typedatas
        // is still empty at that point, so the event matches nothing and getgametype applies it
        // instead.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        getgametype();
        mContext = getActivity();
        return mRootView;
    }


    @Subscribe(sticky = true)
    public void selectType(MainBean.Type type) {
        for (int i = 0; i < typedatas.size(); i++) {
            if (typedatas.get(i).getName().equals(type.getName())) {
                int t = TypeSelect;
                TypeSelect = i;
                isDataOver = false;
                pagecode = 1;
                datas.clear();
                adapter.notifyDataSetChanged();
                getRankData(pagecode);
                typeadapter.notifyItemChanged(t);
                typeadapter.notifyItemChanged(TypeSelect);
                return;
            }
        }
    }

    private void initData() {
        getRankData(pagecode);
    }

    private void initView() {
        type_list = (RecyclerView) mRootView.findViewById(R.id.type_list);
        type_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        typeadapter = new TypeAdapter(R.layout.rank_list_type, typedatas);
        type_list.setAdapter(typeadapter);
        // Performs the same reset as selectType, triggered by a tap on a category row instead of a
        // name match.
        typeadapter.setOnItemClickListener((adapter, view, position) -> {
            int t = TypeSelect;
            TypeSelect = position;
            isDataOver = false;
            pagecode = 1;
            datas.clear();
            RankListFragment.this.adapter.notifyDataSetChanged();
            getRankData(pagecode);
            // Both rows are redrawn so the old row loses the highlight in TypeAdapter.convert and
            // the new row gains it. Tapping the row that is already selected makes both calls hit
            // that same row.
            typeadapter.notifyItemChanged(t);
            typeadapter.notifyItemChanged(TypeSelect);
        });
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.ranklist_rv);
        recyclerView.setHasFixedSize(true);
        // With no item animator, notifyDataSetChanged repaints the list without animation.
        recyclerView.setItemAnimator(null);
        refreshLayout = (EasyRefreshLayout) mRootView.findViewById(R.id.ranklist_refesh_layout);
        // The refresh layout's own load-more is switched off; paging is driven by the adapter's
        // load-more below.
        refreshLayout.setLoadMoreModel(LoadModel.NONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RankGameAdapter(R.layout.rankgame_item, datas);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> GameDetailsLIActivity.startSelf(mContext, datas.get(position).getId()));

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        });

        // This listener is attached with recyclerView. After a 2-second delay it either ends
        // loading when isDataOver is set, or advances pagecode and requests the next page.
        // loadMoreComplete is called right after the request is sent, not when the reply arrives.
        adapter.setOnLoadMoreListener(() -> recyclerView.postDelayed(() -> {
            if (isDataOver) {
                adapter.loadMoreEnd();
            } else {
                pagecode++;
                getRankData(pagecode);
                adapter.loadMoreComplete();
            }
        }, 2000), recyclerView);
        refreshLayout.addEasyEvent(new EasyRefreshLayout.EasyEvent() {
            @Override
            public void onLoadMore() {

            }

            @Override
            public void onRefreshing() {
                // Refresh resets paging and clears the list immediately. It fetches page 1 a
                // second later and ends the refresh animation at the moment that request is sent.
                pagecode = 1;
                isDataOver = false;
                datas.clear();
                adapter.notifyDataSetChanged();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getRankData(pagecode);
                        refreshLayout.refreshComplete();
                    }
                }, 1000);
            }
        });

    }

    /**
     * Requires the category list: with none loaded, it fetches categories instead, and their
     * arrival calls back here with page 1. The pagecode parameter shadows the field, so the
     * callbacks use the page that this call asked for.
     */
    public void getRankData(int pagecode) {
        if (typedatas.isEmpty()) {
            getgametype();
            return;
        }
        // Only a page-1 request starts a new generation. Later pages keep the current generation
        // and are accepted unless a reset happens first.
        if (pagecode == 1) {
            requestGen++;
        }
        final int gen = requestGen;
        NetWork.getInstance().requestRankGameUrl(typedatas.get(TypeSelect).getId(), edition, pktype, MyApplication.imei, pagecode, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onResponse(AllGameResult response) {
                if (gen != requestGen) {
                    return;
                }
                if (response.getLists() == null) {
                    refreshLayout.loadMoreComplete();
                    isDataOver = true;
                    return;
                }
                // A short page means there is no more data. For example, 5 items sets isDataOver,
                // while 8 lets load-more ask for the next page.
                if (response.getLists().size() < 8) {
                    isDataOver = true;
                }
                if (pagecode == 1) {
                    datas.addAll(response.getLists());
                } else {
                    datas.addAll(response.getLists());

                }
                // datas already holds the appended items; handing it to the adapter and notifying
                // redraws the whole list.
                adapter.setNewData(datas);
                adapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.loadMoreComplete();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // Only a failed later page of the current generation is undone, by moving pagecode
                // back so the next load-more retries it. For example, if page 3 fails the field
                // becomes 2, and the next load-more asks for 3 again. A failed page 1 changes
                // nothing.
                if (pagecode > 1 && gen == requestGen) {
                    RankListFragment.this.pagecode = pagecode - 1;
                    adapter.loadMoreFail();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Opens the detail page for one of the first three entries of topDatas; the size checks
        // make a tap do nothing when fewer entries are held.
        switch (v.getId()) {
            case R.id.first_parent:
                if (topDatas.size() >= 1 && topDatas.get(0) != null) {
                    GameDetailsLIActivity.startSelf(mContext, topDatas.get(0).getId());
                }
                break;
            case R.id.sencond_parent:
                if (topDatas.size() >= 2 && topDatas.get(1) != null) {
                    GameDetailsLIActivity.startSelf(mContext, topDatas.get(1).getId());
                }
                break;
            case R.id.third_parent:
                if (topDatas.size() >= 3 && topDatas.get(2) != null) {
                    GameDetailsLIActivity.startSelf(mContext, topDatas.get(2).getId());
                }
                break;
        }
    }

    /**
     * 获取游戏类型
     */
    public void getgametype() {
        // On a non-empty reply the category list is replaced, the selection moves to the category
        // named in the sticky Type event if one matches, and the ranking list restarts from page
        // 1. An empty or failed reply leaves categories and list unchanged. When no name matches,
        // TypeSelect keeps its old value, so it has to stay a valid index into the new list.
        NetWork.getInstance().getGameType1(new OkHttpClientManager.ResultCallback<GameTypeResult>() {
            @Override
            public void onResponse(GameTypeResult response) {
                if (response != null && response.getC() != null && !response.getC().isEmpty()) {
                    typedatas.clear();
                    typedatas.addAll(response.getC());
                    MainBean.Type type = EventBus.getDefault().getStickyEvent(MainBean.Type.class);
                    for (int i = 0; type != null && i < typedatas.size(); i++) {
                        if (typedatas.get(i).getName().equals(type.getName())) {
                            TypeSelect = i;
                            break;
                        }
                    }
                    typeadapter.notifyDataSetChanged();
                    pagecode = 1;
                    isDataOver = false;
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    initData();
                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    class TypeAdapter extends BaseQuickAdapter<GameTypeResult.CBean, BaseViewHolder> {

        public TypeAdapter(int layoutResId, List<GameTypeResult.CBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameTypeResult.CBean item) {
            TextView tv = helper.getView(R.id.type_name);
            tv.setText(item.getName());
            View view = helper.getView(R.id.view);
            // The selected row gets a white background and a visible marker. Other rows get a grey
            // background, and their marker is INVISIBLE rather than GONE, so it keeps its space
            // and the rows line up.
            if (helper.getPosition() == TypeSelect) {
                tv.setBackgroundColor(Color.parseColor("#ffffff"));
                view.setVisibility(View.VISIBLE);
            } else {
                tv.setBackgroundColor(Color.parseColor("#F8F8F8"));
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

}
