/*
 * Shows a paged list of games filtered by category tabs. onCreateView sets up the list, tabs and
 * load-more in initView, then getTypeData fetches the categories and adds one tab per category.
 * Adding the first tab selects it, which runs onTabSelected and loads page 1 of that category.
 * getAllGameData appends each reply to mAllSearchResultData, the list the adapter shows. A page-1
 * request clears that list and starts a new load generation, so replies to older requests are
 * ignored, and load-more asks for another page only while the last reply held at least 6 games.
 */
package com.vallerio.box.fragment;

import android.app.DownloadManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.R;
import com.vallerio.box.adapter.CategoryAdapter;
import com.vallerio.box.adapter.GameAdapter;
import com.vallerio.box.domain.AllGameResult;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.domain.GameTypeResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class AllGameFragment extends BaseFragment {

    public static Double downloadPercent = 0.0;
    boolean isRegister = false;
    boolean isCompelete = false;


    private SwipeRefreshLayout swipeRefreshLayout;
    private String edition;
    private RecyclerView recyclerView;
    private GameAdapter gameAdapter;
    private CategoryAdapter categoryAdapter;

    private List<GameBean> mAllSearchResultData;
    private List<GameTypeResult.CBean> CategoryDatas;
    private LinearLayoutManager mLayoutManager;
    /**
     * Last page requested for the current category; it is reset to 1 whenever a category is chosen
     * or the fragment view is rebuilt.
     */
    private int pageCode = 1;
    /**
     * Raised on each page-1 load. Each request keeps the value it started with, and its reply is
     * dropped if the counter has moved on since.
     */
    private int loadGeneration = 0;
    private RelativeLayout allgame_relativelayout;
    private TextView tvCategory;
    private int lastVisibleItem = 0;
    private long lastDownloadId = 0L;

    private ListView allgame_lv_nav;
    private NavigationView navigationView;
    private TabLayout tabLayout;
    private RecyclerView categoryRecyclerView;
    public static String gid = "";
    private DownloadManager downloadmanager = null;

    /**
     * Item count of the most recent reply. Load-more stops when it is below 6.
     */
    private int listSize;
    public int positionItem;
    private String gameTypeId = "";

    private boolean isDataOver = false;

    /**
     * edition is stored through a setter, not in the fragment arguments, so a fragment the system
     * recreates through its no-arg constructor starts with edition null.
     */
    public static AllGameFragment getInstance(String edition) {
        AllGameFragment sf = new AllGameFragment();
        sf.setEdition(edition);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        LogUtils.e("onCraeate");
        mAllSearchResultData = new ArrayList<>();
        CategoryDatas = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_allgeme_layout, null);
        initView();
        getTypeData();
        pageCode = 1;
        return mRootView;
    }

    //获取游戏标签数据
    private void getTypeData() {
        NetWork.getInstance().getGameType(new OkHttpClientManager.ResultCallback<GameTypeResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(final GameTypeResult response) {
                if (response == null) {
                    return;
                }
                // A result of 1 means success. Any other value shows the reply's message in a
                // toast and adds no tabs.
                if (response.getA() == 1) {
                    CategoryDatas.clear();
                    // get(0) throws IndexOutOfBoundsException if the reply holds an empty category
                    // list.
                    gameTypeId = response.getC().get(0).getId();
                    pageCode = 1;
                    CategoryDatas.addAll(response.getC());
                    for (int i = 0; i < CategoryDatas.size(); i++) {
                        // Tab positions match CategoryDatas indexes, which onTabSelected relies on
                        // to find the category id.
                        tabLayout.addTab(tabLayout.newTab().setText(CategoryDatas.get(i).getName()));
                    }
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                    // getResources needs the fragment to be attached to an activity, so the
                    // colours are only set while it is added.
                    if (isAdded()) {
                        tabLayout.setTabTextColors(Color.BLACK, getResources().getColor(R.color.colorPrimary));
                        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimary));
                    }
                } else {
                    Util.toast(getActivity(), response.getB());
                }

            }
        });
    }


    public void initView() {
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.rv_newserver);
        swipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                LogUtils.e("swipeRefreshLayout刷新");
                isDataOver = false;
                getAllGameData(1, gameTypeId);
                pageCode = 1;
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        mLayoutManager = new LinearLayoutManager(mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        gameAdapter = new GameAdapter(R.layout.game_item, mAllSearchResultData);
        recyclerView.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen for the game at the tapped position, using its id from
                // the same list the adapter shows.
                GameDetailsLIActivity.startSelf(mContext, mAllSearchResultData.get(position).getId());
            }
        });
        tabLayout = (TabLayout) mRootView.findViewById(R.id.recycler_tab_layout);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Loads page 1 of the chosen category; getAllGameData clears the shown list before
                // the request is sent.
                getAllGameData(1, CategoryDatas.get(tab.getPosition()).getId());
                gameTypeId = CategoryDatas.get(tab.getPosition()).getId();
                pageCode = 1;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Load-more fires once the list is within 3 items of its end.
        gameAdapter.setPreLoadNumber(3);
        gameAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is requested only after a 2000 ms delay.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a last reply of 4 games ends load-more, while a reply of 10
                        // moves on to the next page.
                        if (listSize < 6) {
                            gameAdapter.loadMoreEnd();
                        } else {
                            pageCode++;
                            getAllGameData(pageCode, gameTypeId);
                            gameAdapter.loadMoreComplete();
                        }
                    }
                }, 2000);
            }
        }, recyclerView);


    }

    private void getAllGameData(final int pageCode, String gameType) {
        // Only a page-1 request clears the data and starts a new generation. Later pages add to
        // whatever is already shown.
        if (pageCode == 1) {
            loadGeneration++;
            if (mAllSearchResultData != null) {
                mAllSearchResultData.clear();
            }
        }
        final int generation = loadGeneration;
        NetWork.getInstance().requestAllGameMessage("0", pageCode, MyApplication.imei, gameType, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(final AllGameResult response) {
                if (response == null) {
                    return;
                }
                // Example: page 1 of tab A is sent with generation 3, then tab B is picked, which
                // makes the generation 4. A's reply still carries 3, so it is discarded and cannot
                // mix into B's list.
                if (generation != loadGeneration) {
                    return;
                }
                listSize = response.getLists().size();
                mAllSearchResultData.addAll(response.getLists());
                // The adapter is handed the list again only for page 1. Later pages are appended
                // to the same list object, so notifyDataSetChanged is enough to show them.
                if (pageCode == 1) {
                    gameAdapter.setNewData(mAllSearchResultData);
                }
                gameAdapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
            }

        });
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }
}
