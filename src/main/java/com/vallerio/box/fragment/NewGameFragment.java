/*
 * Shows newly released games grouped into day sections, fetched in one request and refreshable by
 * pulling down. onCreateView inflates the data-binding layout only while mRootView is still null
 * and reuses it after that. It then pads the refresh layout below the status bar, sets up the
 * section adapter, builds seven day titles and requests the data. getData pairs the i-th title
 * with the i-th inner list of the response, emitting a header row followed by its games, and
 * replaces the adapter contents with that flat list. Tapping a game row opens its details; tapping
 * a header does nothing.
 */
package com.vallerio.box.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.vallerio.box.R;
import com.vallerio.box.databinding.FragmentNewGameBinding;
import com.vallerio.box.domain.NewGameResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.util.LogUtils;
import com.vallerio.box.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;

public class NewGameFragment extends BaseFragment {
    FragmentNewGameBinding mBinding;
    private List<String> titles;
    private ListAdapter listAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mBinding and mRootView are filled only on the first call; later calls reuse them.
        if (mRootView == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_game, container, false);
            mRootView = mBinding.getRoot();
        }

        // Top padding of the status bar height keeps the list from starting under the status bar.
        mBinding.srl.setPadding(0, getStatusBarHeight(), 0, 0);
        // Pull-to-refresh runs the same getData, which replaces rather than appends, so refreshing
        // never duplicates rows.
        mBinding.srl.setOnRefreshListener(this::getData);

        initRV();
        // Must run before getData, because the response handler reads titles.
        getListTitle();
        getData();
        return mBinding.getRoot();
    }

    public void getData() {
        NetWork.getInstance().getNewGame(new OkHttpClientManager.ResultCallback<NewGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.toString());
                mBinding.srl.setRefreshing(false);
            }

            @Override
            public void onResponse(NewGameResult newGameResult) {
                mBinding.srl.setRefreshing(false);
                if (newGameResult != null) {
                    List<GameData> list = new ArrayList<>();
                    // The section count is the smaller of the title count and the group count.
                    // Example: 7 titles and 9 groups give 7 sections with the last 2 groups
                    // dropped; 5 groups give 5 sections.
                    for (int i = 0; i < Math.min(titles.size(), newGameResult.getLists().size()); i++) {
                        list.add(new GameData(true, titles.get(i)));
                        for (NewGameResult.ListsBean l : newGameResult.getLists().get(i)) {
                            list.add(new GameData(l));
                        }
                    }
                    // setNewData swaps in the whole list, so each refresh shows only the latest
                    // response.
                    listAdapter.setNewData(list);
                }
            }
        });
    }

    private void initRV() {
        listAdapter = new ListAdapter(new ArrayList<>());
        mBinding.rv.setHasFixedSize(true);
        mBinding.rv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Header rows hold no game, so a tap on one returns before reading item.t.
            if (listAdapter.getItem(position).isHeader) {
                return;
            }
            NewGameResult.ListsBean s = listAdapter.getItem(position).t;
            GameDetailsLIActivity.startSelf(mContext, s.getId());
        });
        listAdapter.bindToRecyclerView(mBinding.rv);
    }

    private void getListTitle() {
        titles = new ArrayList<>();
        titles.add("今日首发");
        titles.add("昨日首发");
        // now is taken once, so every date label counts back from the same moment.
        long now = System.currentTimeMillis();
        SimpleDateFormat s = new SimpleDateFormat("MM-dd", Locale.CHINA);
        LogUtils.e(now + "");
        // Adds labels for 2 to 6 days ago as month-day, giving 7 titles in all; 86400000 ms is one
        // day, and the int product stays below Integer.MAX_VALUE for i up to 6.
        for (int i = 2; i < 7; i++) {
            titles.add(s.format(new Date(now - 86400000 * i)));
        }
    }

    /**
     * A row in the sectioned list: either a header carrying a title string, or a game carried in
     * t.
     */
    class GameData extends SectionEntity<NewGameResult.ListsBean> {
        public GameData(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public GameData(NewGameResult.ListsBean listsBean) {
            super(listsBean);
        }
    }

    class ListAdapter extends BaseSectionQuickAdapter<GameData, BaseViewHolder> {

        ListAdapter(List<GameData> data) {
            // The first layout is used for game rows and the second for header rows.
            super(R.layout.new_game_item, R.layout.item_newgame_head, data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, GameData item) {
            helper.setText(R.id.tv, item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameData item) {
            NewGameResult.ListsBean s = item.t;
            // An empty server-time field shows a fixed fallback label.
            helper.setText(R.id.tv_time, TextUtils.isEmpty(s.getNewserver()) ? "动态开服" : s.getNewserver());
            helper.setText(R.id.tv_game_name, Util.formatGameName(s.getGamename()));
            ImageView gameHeadIv = helper.getView(R.id.game_item_sdv);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.no_png)
                    .error(R.mipmap.no_png);
            Glide.with(mContext).load(s.getPic1()).apply(requestOptions).into(gameHeadIv);
            //折扣
            if (s.getBox_discount() != null) {
                if (!"".equals(s.getBox_discount())) {
                    helper.setText(R.id.game_item_discount, s.getBox_discount());
                    helper.setVisible(R.id.game_item_discount, true);
                } else {
                    helper.getView(R.id.game_item_discount).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.game_item_discount).setVisibility(View.GONE);
            }
            helper.setText(R.id.game_intro, Util.getGameSuffix(s.getGamename()));
            helper.setText(R.id.game_down, s.getDownloadnum() + "次下载");
            // Resets all four label slots before filling them, so a recycled row keeps no labels
            // from its previous game.
            helper.getView(R.id.game_item_label1).setVisibility(View.GONE);
            helper.setText(R.id.typeword, "");
            helper.getView(R.id.game_item_label4).setVisibility(View.GONE);
            helper.getView(R.id.game_item_label2).setVisibility(View.GONE);
            if (s.getFuli() != null) {
                // The cases have no break until case 1, so each size falls through to the smaller
                // ones. Size 4 fills all four slots, and size 2 fills game_item_label4 with item 1
                // and game_item_label2 with item 0. Empty lists and lists longer than 4 hit
                // default and show no labels.
                switch (s.getFuli().size()) {
                    case 4:
                        helper.setText(R.id.game_item_label1, s.getFuli().get(3));
                        helper.setVisible(R.id.game_item_label1, true);
                    case 3:
                        helper.setText(R.id.typeword, s.getFuli().get(2));
                    case 2:
                        helper.setText(R.id.game_item_label4, s.getFuli().get(1));
                        helper.getView(R.id.game_item_label4).setVisibility(View.VISIBLE);
                    case 1:
                        helper.setText(R.id.game_item_label2, s.getFuli().get(0));
                        helper.getView(R.id.game_item_label2).setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
