/*
 * Shows newly released games: a header with up to three featured games above a list split into day
 * sections. onCreate runs in a fixed order: initRV creates listAdapter, getListTitle builds the
 * seven section titles, then getData requests the data, and its callback needs both of them. The
 * response's top3 fills the header view. Each of its lists is paired by index with a title and
 * becomes one header entry followed by one entry per game in the flat GameData list that the
 * section adapter draws. Tapping a game row or a featured game's download button opens
 * GameDetailsLIActivity with that game's id.
 */
package com.vallerio.box.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerio.box.R;
import com.vallerio.box.domain.NewGameResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Request;

public class NewGameActivity extends AppCompatActivity {

    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_white)
                .statusBarDarkFont(true)
                .init();
        initView();
        initRV();
        getListTitle();
        getData();
    }

    public void initView() {
        TextView textBack = findViewById(R.id.text_back);
        ImageView imgBack = findViewById(R.id.tv_back);
        textBack.setOnClickListener(v -> finish());
        imgBack.setOnClickListener(v -> finish());
    }

    private void initTop(List<NewGameResult.Top3Bean> top3) {
        // Inflated without a parent; it is attached only when it is added as the adapter's header
        // view at the end.
        View view = getLayoutInflater().inflate(R.layout.layout_newgame_top, null, false);
        ImageView icon1 = view.findViewById(R.id.game_icon1);
        ImageView icon2 = view.findViewById(R.id.game_icon2);
        ImageView icon3 = view.findViewById(R.id.game_icon3);
        TextView gn1 = view.findViewById(R.id.game_name1);
        TextView gn2 = view.findViewById(R.id.game_name2);
        TextView gn3 = view.findViewById(R.id.game_name3);
        TextView gt1 = view.findViewById(R.id.game_type1);
        TextView gt2 = view.findViewById(R.id.game_type2);
        TextView gt3 = view.findViewById(R.id.game_type3);
        TextView db1 = view.findViewById(R.id.down_button1);
        TextView db2 = view.findViewById(R.id.down_button2);
        TextView db3 = view.findViewById(R.id.down_button3);
        TextView[] ns = new TextView[]{gn1, gn2, gn3};
        TextView[] ts = new TextView[]{gt1, gt2, gt3};
        TextView[] bs = new TextView[]{db1, db2, db3};
        ImageView[] is = new ImageView[]{icon1, icon2, icon3};
        // With fewer than three games, the remaining slots stay as laid out; games beyond three
        // are ignored.
        int k = Math.min(top3.size(), 3);
        for (int i = 0; i < k; i++) {
            ns[i].setText(top3.get(i).getGamename());
            ts[i].setText(top3.get(i).getGametype());
            // Copied to a local so that each listener keeps its own game's id.
            String id = top3.get(i).getId();
            bs[i].setOnClickListener(v -> GameDetailsLIActivity.startSelf(this, id));
            Glide.with(this).load(top3.get(i).getPic1())
                    .apply(new RequestOptions().placeholder(R.mipmap.no_png).error(R.mipmap.no_png))
                    .into(is[i]);
        }
        // Needs listAdapter from initRV, which onCreate runs before getData.
        listAdapter.addHeaderView(view);
    }

    public void getData() {
        NetWork.getInstance().getNewGame(new OkHttpClientManager.ResultCallback<NewGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(NewGameActivity.this.getLocalClassName() + e.toString());
            }

            @Override
            public void onResponse(NewGameResult response) {
                // A screen closed before the reply loads no images.
                if (response == null || isDestroyed()) return;

                initTop(response.getTop3());

                List<GameData> gameDataList = new ArrayList<>();

                // Titles and lists pair by index, and k is the shorter length: 7 titles with 5
                // lists give 5 sections, and surplus lists get no section.
                for (int i = 0, k = Math.min(titles.size(), response.getLists().size()); i < k; i++) {
                    gameDataList.add(new GameData(true, titles.get(i)));
                    for (NewGameResult.ListsBean query : response.getLists().get(i)) {
                        gameDataList.add(new GameData(query));
                    }
                }
                // Replaces the adapter's data in a single call.
                listAdapter.setNewData(gameDataList);
            }
        });
    }


    ListAdapter listAdapter;

    private void initRV() {
        listAdapter = new ListAdapter(new ArrayList<>());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Section header entries carry only a title and no game, so taps on them are ignored.
            if (listAdapter.getItem(position).isHeader) return;
            GameDetailsLIActivity.startSelf(this, listAdapter.getItem(position).t.getId());
        });
        listAdapter.bindToRecyclerView(rv);
    }

    class ListAdapter extends BaseSectionQuickAdapter<GameData, BaseViewHolder> {
        ListAdapter(List<GameData> data) {
            // The first layout is for game rows, the second for section headers.
            super(R.layout.new_game_item, R.layout.item_newgame_head, data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, GameData item) {
            helper.setText(R.id.tv, item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameData item) {
            NewGameResult.ListsBean t = item.t;
            helper.setText(R.id.tv_game_name, t.getGamename());
            ImageView gameIcon = helper.getView(R.id.game_item_sdv);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.no_png)
                    .error(R.mipmap.no_png);
            Glide.with(mContext).load(t.getPic1()).apply(requestOptions).into(gameIcon);

            // The discount label shows only for a non-null, non-empty value; both other cases hide
            // it.
            if (t.getBox_discount() != null) {
                if (!"".equals(t.getBox_discount())) {
                    helper.setText(R.id.game_item_discount, t.getBox_discount());
                    helper.setVisible(R.id.game_item_discount, true);
                } else {
                    helper.getView(R.id.game_item_discount).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.game_item_discount).setVisibility(View.GONE);
            }
            helper.setText(R.id.game_intro, t.getGametype());
            helper.setText(R.id.game_down, t.getDownloadnum() + "次下载");
            // Every label is reset to hidden or empty before the welfare list is applied, since a
            // recycled row may still show the previous game's labels.
            helper.getView(R.id.game_item_label1).setVisibility(View.GONE);
            helper.setText(R.id.typeword, "");
            helper.getView(R.id.game_item_label4).setVisibility(View.GONE);
            helper.getView(R.id.game_item_label2).setVisibility(View.GONE);

            // A null welfare list leaves every label as reset, and sizes of 0 or above 4 match no
            // case below, with the same result.
            if (t.getFuli() != null) {
                // Each larger size also fills the labels of the smaller sizes
                switch (t.getFuli().size()) {
                    case 4:
                        helper.setText(R.id.game_item_label1, t.getFuli().get(3));
                        helper.setVisible(R.id.game_item_label1, true);
                    case 3:
                        helper.setText(R.id.typeword, t.getFuli().get(2));
                    case 2:
                        helper.setText(R.id.game_item_label4, t.getFuli().get(1));
                        helper.getView(R.id.game_item_label4).setVisibility(View.VISIBLE);
                    case 1:
                        helper.setText(R.id.game_item_label2, t.getFuli().get(0));
                        helper.getView(R.id.game_item_label2).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    class GameData extends SectionEntity<NewGameResult.ListsBean> {
        /**
         * Header entry: isHeader marks it, and header is the section title that convertHead shows.
         */
        public GameData(boolean isHeader, String header) {
            super(isHeader, header);
        }

        /**
         * Game entry: the data is stored as t and drawn by convert.
         */
        public GameData(NewGameResult.ListsBean data) {
            super(data);
        }
    }

    private void getListTitle() {
        titles = new ArrayList<>();
        titles.add("今日首发");
        titles.add("昨日首发");
        // The first two titles are fixed words for today and yesterday; the loop adds dates for 2
        // to 6 days back, giving seven titles in all.
        long day = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.CHINA);
        LogUtils.e(day + "");
        for (int i = 2; i < 7; i++) {
            // i * 86400000 is i days in milliseconds, at most 518,400,000, which fits in an int
            // before it is subtracted from the long; for example, i = 2 formats the time two days
            // ago as month-day.
            titles.add(format.format(day - (i * 86400000)));
        }
    }
}
