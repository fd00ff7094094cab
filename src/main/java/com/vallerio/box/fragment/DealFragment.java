/*
 * Shows a paged, pull-to-refresh list of account-trade listings and lets the user change the sale
 * status, game filter and sort order, each of which restarts the list from page one. Every fetch
 * goes through getDealList, which sends the current filter fields (mGameName, currentType,
 * sortWay[index], page_next) and merges the returned items into allDealData, the list the adapter
 * draws. getDealList_refresh clears that list, resets paging and bumps requestSeq so that replies
 * to earlier requests are dropped. The filter controls, the sort toggle and onActivityResult only
 * change state and then call getDealList_refresh.
 */
package com.vallerio.box.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.DealBean;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.DealDetailActivity;
import com.vallerio.box.ui.DealDynamicActivity;
import com.vallerio.box.ui.DealGameFilterActivity;
import com.vallerio.box.ui.DealNoticeActivity;
import com.vallerio.box.ui.DealRecordActivity;
import com.vallerio.box.ui.DealSellActivity;
import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class DealFragment extends BaseFragment implements View.OnClickListener {

    /**
     * 按时间排序
     */
    public static final String TIME_NAVIGATION = "0";
    /**
     * 按价格排序
     */

    public static final String PRICE_NAVIGATION = "1";
    /**
     * 按价格排序（反向）
     */

    public static final String PRICE_POSITIVE = "2";

    /**
     * 出售中
     */
    public static final String TYPE_SELLING = "0";
    /**
     * 已成交
     */

    public static final String TYPE_SELLOUT = "1";

    /**
     * Extra key used both when starting with a game name and when reading the chosen game back
     * from the game filter screen's result intent.
     */
    public static final String GAME_NAME = "gameName";

    private TextView activityTitle;
    private TextView rankPrice;
    private DealMainAdapter adapter;
    /**
     * Same list instance the adapter was built with; it is cleared and appended in place, so the
     * adapter never needs a new data reference.
     */
    private List<DealBean.CBean.ListsBean> allDealData;
    private TextView filtrateStatus;
    private TextView filtrateGame;
    private TextView filtrateGameName;
    private PopupWindow popupWindow;
    private TextView textViewPop1;
    private TextView textViewPop2;
    /**
     * An empty string means no game filter; it is passed unchanged as the first argument of
     * requestDealList.
     */
    private String mGameName = "";
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView imageLeft;
    /**
     * Indexed by index, so the request's sort code always matches the label shown on rankPrice.
     */
    private String[] sortWay = {TIME_NAVIGATION, PRICE_NAVIGATION, PRICE_POSITIVE};
    private TextView imageNotice;
    private TextView imageSell;
    private TextView imageRecord;
    private TextView imageService;
    /**
     * Position in sortWay, kept in 0..2 by the modulo step in
     * ascendingOrderWayChangedListenerImpl.
     */
    private int index = 0;

    /**
     * Decides both the status sent with each request and which DealDetailActivity mode an item
     * click opens.
     */
    private String currentType = TYPE_SELLING;

    /**
     * Next page to ask for; reset to 1 on refresh and advanced only after a reply that carries a
     * list.
     */
    private int page_next = 1;
    /**
     * Generation number of the current list; each callback compares the value it captured with
     * this one and ignores itself if a refresh happened in between.
     */
    private int requestSeq = 0;
    /**
     * Turns message 101 into loadMoreEnd and message 103 into loadMoreFail on the adapter; other
     * message codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    adapter.loadMoreEnd();

                    break;
                case 103:
                    adapter.loadMoreFail();
                    break;
            }
        }
    };

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, DealFragment.class);
        context.startActivity(intent);
    }

    public static void startSelf(Context context, String gameName) {
        Intent intent = new Intent(context, DealFragment.class);
        intent.putExtra(GAME_NAME, gameName);
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // allDealData must exist before initViews because the adapter is built around it, and the
        // first page is requested right away.
        mRootView = inflater.inflate(R.layout.activity_deal, null);
        setViewFitsSystemWindowsL(mRootView.findViewById(R.id.title));
        allDealData = new ArrayList<>();
        mContext = getActivity();
        initViews();
        getDealList();
        return mRootView;
    }


    private void initViews() {
        activityTitle = (TextView) (mRootView.findViewById(R.id.toolbar_title));
        activityTitle.setText("账号交易");

        filtrateStatus = (TextView) mRootView.findViewById(R.id.filtrate_status);
        filtrateStatus.setOnClickListener(this);
        filtrateGame = (TextView) mRootView.findViewById(R.id.filtrate_game);
        filtrateGame.setOnClickListener(this);
        filtrateGameName = (TextView) mRootView.findViewById(R.id.filtrate_game_name);
        filtrateGameName.setOnClickListener(this);
        filtrateStatus.setTextColor(getResources().getColor(R.color.color_text_1));
        filtrateGame.setTextColor(getResources().getColor(R.color.color_text_3));
        filtrateGameName.setTextColor(getResources().getColor(R.color.color_text_3));

        rankPrice = (TextView) mRootView.findViewById(R.id.rank_price);
        rankPrice.setOnClickListener(this);
        imageNotice = (TextView) mRootView.findViewById(R.id.image_notice);
        imageSell = (TextView) mRootView.findViewById(R.id.image_sell);
        imageRecord = (TextView) mRootView.findViewById(R.id.image_deal_record);
        imageService = (TextView) mRootView.findViewById(R.id.image_contact_service);

        imageNotice.setOnClickListener(this);
        imageSell.setOnClickListener(this);
        imageRecord.setOnClickListener(this);
        imageService.setOnClickListener(this);


        swipeRefreshLayout = (SwipeRefreshLayout) mRootView.findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture discards the loaded items and reloads from page 1 with the
                // current filters.
                getDealList_refresh();
            }
        });

        adapter = new DealMainAdapter(R.layout.deal_main_item2, allDealData);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The mode is read at click time, so it follows whichever status tab produced the
                // list now on screen.
                if (currentType.equals(TYPE_SELLING)) {
                    DealDetailActivity.startSelf(mContext, allDealData.get(position).getId(), DealDetailActivity.TYPE_SELLING);
                } else if (currentType.equals(TYPE_SELLOUT)) {
                    DealDetailActivity.startSelf(mContext, allDealData.get(position).getId(), DealDetailActivity.TYPE_SOLD);
                }
            }
        });

        RecyclerView dealDetailRecycler = (RecyclerView) mRootView.findViewById(R.id.deal_recycler);
        dealDetailRecycler.setAdapter(adapter);
        // The adapter calls this when the user scrolls to the end; page_next already points at the
        // next page, so the plain fetch continues the list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDealList();
            }
        }, dealDetailRecycler);
    }

    /**
     * Order matters: the list is emptied and redrawn first, then paging resets and requestSeq
     * moves on before the new request captures it. If requestSeq were not bumped, a late reply for
     * an old page could append stale items to the fresh list.
     */
    private void getDealList_refresh() {
        allDealData.clear();
        adapter.notifyDataSetChanged();
        page_next = 1;
        requestSeq++;
        getDealList();
    }

    private void getDealList() {
        // Captured now so the callbacks can tell whether a refresh started while this request was
        // in flight.
        final int seq = requestSeq;
        NetWork.getInstance().requestDealList(mGameName, MyApplication.id, sortWay[index], currentType, String.valueOf(page_next), new OkHttpClientManager.ResultCallback<DealBean>() {

            @Override
            public void onError(Request request, Exception e) {
                // Example: page 2 is requested with seq 0, the user refreshes (requestSeq becomes
                // 1), then page 2 fails; 0 != 1, so the new list's load state is left untouched.
                if (seq != requestSeq) {
                    return;
                }
                adapter.loadMoreFail();
                swipeRefreshLayout.setRefreshing(false);
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(DealBean response) {
                if (seq != requestSeq) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // When the body lacks c or its list, the load is marked failed and page_next stays
                // put, so the next load-more retries the same page.
                if (response.getC() != null && response.getC().getLists() != null) {
                    // Each incoming item is appended only if no loaded item has the same id, so
                    // overlapping pages do not show duplicates; the check compares every new item
                    // against the whole list.
                    for (int i = 0; i < response.getC().getLists().size(); i++) {
                        boolean contain = false;
                        for (int j = 0; j < allDealData.size(); j++) {
                            if (response.getC().getLists().get(i).getId().equals(allDealData.get(j).getId())) {
                                contain = true;
                                break;
                            }
                        }
                        if (contain == false) {
                            allDealData.add(response.getC().getLists().get(i));
                        }
                    }


                    adapter.notifyDataSetChanged();
                    page_next++;
                    // Example: now_page 3 with total_page 3 ends loading for good, while now_page
                    // 2 of 3 lets the adapter ask again for page_next.
                    if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                } else {
                    adapter.loadMoreFail();
                }
            }

        });

    }


    class DealMainAdapter extends BaseQuickAdapter<DealBean.CBean.ListsBean, BaseViewHolder> {

        public DealMainAdapter(int layoutResId, List<DealBean.CBean.ListsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DealBean.CBean.ListsBean item) {

            // Binds one listing row: the listing picture and game icon load through Glide, and the
            // text fields come straight from the item.
            Glide.with(mContext).load(item.getPic1()).into(((ImageView) helper.getView(R.id.image_deal)));
            Glide.with(mContext).load(item.getGameicon()).into(((ImageView) helper.getView(R.id.iv_game)));
            helper.setText(R.id.game_title, item.getTitle());
            helper.setText(R.id.tv_time, item.getTime());
            helper.setText(R.id.game_name, Util.formatGameName(item.getGamename()));

            // Sets the suffix text and shows the view only when Util.getGameSuffix returns a
            // non-empty string; otherwise it is set to gone.
            helper.setText(R.id.tv_suffix,Util.getGameSuffix(item.getGamename())).setGone(R.id.tv_suffix,Util.getGameSuffix(item.getGamename()).length()>0);
              /*
                        设置价格相的内容
                         */
            helper.setText(R.id.value1, item.getPrices());
            TextView View1 = helper.getView(R.id.value2);
            helper.setText(R.id.server, item.getServer());
            // The second price shows the item's hint value prefixed with the yuan sign and is
            // drawn struck through below.
            helper.setText(R.id.value2, "￥" + item.getHint());


            // setFlags replaces the paint's flag set with the strike-through flag on the reused
            // view.
            View1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }


    /**
     * Builds a fresh status popup each time it is opened, with one choice for selling and one for
     * sold listings.
     */
    private void filtrateStatusInputListenerImpl() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_deal_pop_status, null);
        textViewPop1 = (TextView) view.findViewById(R.id.text_pop_1);
        textViewPop2 = (TextView) view.findViewById(R.id.text_pop_2);


        textViewPop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Picking a status also clears the game filter and resets both filter labels, so
                // the new list is never narrowed by an earlier game choice.
                currentType = TYPE_SELLING;
                filtrateStatus.setText("最新出售");
                filtrateGame.setText("游戏筛选 : ");
                filtrateGameName.setText("全部");
                mGameName = "";
                filtrateStatus.setTextColor(getResources().getColor(R.color.color_text_1));
                filtrateGame.setTextColor(getResources().getColor(R.color.color_text_3));
                filtrateGameName.setTextColor(getResources().getColor(R.color.color_text_3));


                getDealList_refresh();
            }
        });

        textViewPop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                currentType = TYPE_SELLOUT;
                filtrateStatus.setText("最新成交");
                filtrateGame.setText("游戏筛选 : ");
                filtrateGameName.setText("全部");
                mGameName = "";
                filtrateStatus.setTextColor(getResources().getColor(R.color.color_text_1));
                filtrateGame.setTextColor(getResources().getColor(R.color.color_text_3));
                filtrateGameName.setTextColor(getResources().getColor(R.color.color_text_3));
                getDealList_refresh();
            }
        });

        try {

            // Focusable plus outside-touchable with a background drawable lets a tap outside or
            // the back key dismiss the popup.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.half_transparent));
            popupWindow.setBackgroundDrawable(dw);

            int[] location = new int[2];
            filtrateStatus.getLocationOnScreen(location);

            popupWindow.setAnimationStyle(R.style.style_pop_animation);

            // The activity window is dimmed while the popup shows; the dismiss listener restores
            // full opacity.
            backgroundAlpha(0.5f);
            popupWindow.showAsDropDown(filtrateStatus);


            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Clearing the field drops the reference to this popup once it is dismissed.
                    popupWindow = null;
                    backgroundAlpha(1f);
                }
            });

            // Highlights the entry that matches the status now in effect and greys out the other.
            if (currentType == TYPE_SELLING) {
                textViewPop1.setTextColor(getResources().getColor(R.color.colorPrimary));
                textViewPop2.setTextColor(getResources().getColor(R.color.color_text_3));
            } else {
                textViewPop1.setTextColor(getResources().getColor(R.color.color_text_3));
                textViewPop2.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Changes the alpha of the host activity's whole window, not just this fragment's view, and
     * needs the fragment to be attached.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void filtrateGameInputListenerImpl() {
        Intent intent = new Intent(getContext(), DealGameFilterActivity.class);
        // The result is handled in onActivityResult, which checks only resultCode and not this
        // request code.
        startActivityForResult(intent, 1);
    }

    private void ascendingOrderWayChangedListenerImpl() {
        // Cycles 0 → 1 → 2 → 0: time, price with the down icon, price with the up icon, then back
        // to time.
        index = ++index % 3;
        Drawable drawable = null;
        if (index == 0) {
            rankPrice.setText("时间");
            drawable = getResources().getDrawable(R.mipmap.rank_down);
        } else if (index == 1) {
            rankPrice.setText("价格");
            drawable = getResources().getDrawable(R.mipmap.rank_down);
        } else if (index == 2) {
            rankPrice.setText("价格");
            drawable = getResources().getDrawable(R.mipmap.rank_up);
        }
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to its own
            // minimum width and height first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rankPrice.setCompoundDrawables(null, null, drawable, null);
        }

        getDealList_refresh();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_contact_service:
                DealNoticeActivity.startSelf(mContext);
                break;
            case R.id.image_deal_record:
                // Trade records and selling both require a logged-in user; otherwise a toast is
                // shown and the login screen opens instead.
                if (!MyApplication.isLogined) {
                    Toast.makeText(mContext, "请先登陆!", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, DealRecordActivity.class));
                }
                break;
            case R.id.image_notice:
                DealDynamicActivity.startSelf(mContext);
                break;
            case R.id.image_sell:
                if (!MyApplication.isLogined) {
                    Toast.makeText(mContext, "请先登陆!", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    DealSellActivity.startSelfNew(mContext);
                }
                break;
            case R.id.filtrate_status:
                filtrateStatusInputListenerImpl();
                break;
            case R.id.filtrate_game:
                filtrateGameInputListenerImpl();
                break;
            // The "game filter" label and the chosen-name label open the same picker.
            case R.id.filtrate_game_name:
                filtrateGameInputListenerImpl();
                break;
            case R.id.rank_price:
                ascendingOrderWayChangedListenerImpl();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with RESULT_GAME sets the game filter from the returned name, switches the
        // label colours to the game filter and reloads from page 1.
        if (resultCode == DealGameFilterActivity.RESULT_GAME) {
            mGameName = data.getStringExtra(GAME_NAME);
            filtrateGameName.setText(mGameName);
            filtrateStatus.setTextColor(getResources().getColor(R.color.color_text_3));
            filtrateGame.setTextColor(getResources().getColor(R.color.color_text_1));
            filtrateGameName.setTextColor(getResources().getColor(R.color.colorPrimary));


            getDealList_refresh();
        }
    }


}
