/*
 * Lists the user's collected games in a paged RecyclerView and opens a game's detail page on tap.
 * onCreate builds the list and requests page 1. Each usable response replaces the list for page 1
 * or appends later pages, sets the load-more state from now_page and total_page, and advances the
 * page field; the load-more listener then calls getData again. The nested ListAdapter binds a
 * GameBean into a game_item row, and CollectedGameResult is the response type given to the network
 * callback.
 */
package com.vallerio.box.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.adapter.GameAdapter;
import com.vallerio.box.domain.AllGameResult;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CollectedGameActivity extends BaseActivity {
    private GameAdapter listAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collected_game);
        initView();
        getData();
    }

    private void initView() {
        initTitle("我的收藏");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list; the empty view shows while it has no items.
        listAdapter = new GameAdapter(R.layout.game_item, new ArrayList<>());
        rv.setAdapter(listAdapter);
        // Load-more calls getData, which requests whatever page the field holds.
        listAdapter.setOnLoadMoreListener(() -> getData(), rv);
        listAdapter.setEmptyView(R.layout.view_empty);
        // Tapping a row opens the detail screen for that row's game id.
        listAdapter.setOnItemClickListener((adapter, view, position) -> GameDetailsLIActivity.startSelf(context, listAdapter.getItem(position).getId()));
    }

    class ListAdapter extends BaseQuickAdapter<GameBean,BaseViewHolder>{

        public ListAdapter(List<GameBean> data) {
            super(R.layout.game_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameBean item) {
            helper.setText(R.id.tv_game_name, item.getGamename());
            ImageView  iv = helper.getView(R.id.game_item_sdv);
            // no_png is shown while the cover loads and when it fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(mContext.getResources().getDrawable(R.mipmap.no_png))
                    .error(mContext.getResources().getDrawable(R.mipmap.no_png));
            Glide.with(mContext).load(item.getPic1()).apply(options).into(iv);

            // The discount badge is visible only for a non-null, non-empty value; otherwise it is
            // GONE.
            if (item.getBox_discount()!=null) {
                if (!"".equals(item.getBox_discount())){
                    helper.setText(R.id.game_item_discount,item.getBox_discount());
                    helper.setVisible(R.id.game_item_discount,true);
                }
                else
                    helper.getView(R.id.game_item_discount).setVisibility(View.GONE);
            }
            else
                helper.getView(R.id.game_item_discount).setVisibility(View.GONE);

            if (item.getGametype()!=null)
                helper.setText(R.id.game_intro,item.getGametype());  //游戏类型
            else
                helper.setText(R.id.game_intro,"");  //游戏类型

            if (item.getWelfare()!=null)
                helper.setText(R.id.game_intro,item.getWelfare());  //游戏的福利
            else
                helper.setText(R.id.game_intro,"");  //游戏的福利


            helper.setText(R.id.game_down,item.getDownloadnum()+"次下载");

            //显示福利，最多显示三个
            if (item.getFuli()==null || item.getFuli().size() ==0){
            }else{
                //显示福利的个数
                int size = item.getFuli().size();
                // The size picks how many labels show: 1 shows label1, 2 shows labels 1 and 2, and
                // any larger size shows the first three entries. For example, five entries show
                // entries 0 to 2 and drop the rest. A null or empty list skips this block.
                switch (size){
                    case 1:
                        helper.setText(R.id.game_item_label1,item.getFuli().get(0));
                        helper.getView(R.id.game_item_label1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.game_item_label2).setVisibility(View.GONE);
                        helper.getView(R.id.game_item_label3).setVisibility(View.GONE);
                        break;

                    case 2:
                        helper.setText(R.id.game_item_label1,item.getFuli().get(0));
                        helper.getView(R.id.game_item_label1).setVisibility(View.VISIBLE);

                        helper.setText(R.id.game_item_label2,item.getFuli().get(1));
                        helper.getView(R.id.game_item_label2).setVisibility(View.VISIBLE);

                        helper.getView(R.id.game_item_label3).setVisibility(View.GONE);
                        break;

                    default:
                        helper.setText(R.id.game_item_label1,item.getFuli().get(0));
                        helper.getView(R.id.game_item_label1).setVisibility(View.VISIBLE);

                        helper.setText(R.id.game_item_label2,item.getFuli().get(1));
                        helper.getView(R.id.game_item_label2).setVisibility(View.VISIBLE);

                        helper.setText(R.id.game_item_label3,item.getFuli().get(2));
                        helper.getView(R.id.game_item_label3).setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**
     * Next page to request, starting at 1; page 1 replaces the adapter data and later pages
     * append.
     */
    private int page=1;
    private void getData() {
        NetWork.getInstance().getGameCollectList(page, new OkHttpClientManager.ResultCallback<CollectedGameResult>() {
            @Override
            public void onResponse(CollectedGameResult response) {
                // A null response, or one without c or lists, changes nothing, so page is not
                // advanced.
                if (response != null && response.getC() != null && response.getC().getLists() != null) {
                    if (page == 1) {
                        listAdapter.setNewData(response.getC().getLists());

                    } else {
                        // An empty later page adds nothing but still reaches the end check.
                        if (response.getC().getLists() != null && response.getC().getLists().size() > 0)
                            listAdapter.addData(response.getC().getLists());
                    }

                    // For example, now_page 2 of total_page 2 stops load-more, while 1 of 2 allows
                    // the next request.
                    if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                        listAdapter.loadMoreEnd();
                    } else {
                        listAdapter.loadMoreComplete();
                    }
                    // Advanced after every usable response, so the next getData asks for the
                    // following page: after page 1, page is 2.
                    page++;
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // A failed request keeps page as it is, so retrying load-more asks for the same
                // page.
                listAdapter.loadMoreFail();

            }
        });
    }

    /**
     * Response envelope for the collect list. getData reads only getC(), whose lists and page
     * counters drive the adapter; a and b are carried but not read there.
     */
    public class CollectedGameResult {
        private String a;
        private String b;
        private AllGameResult c;

        public String getA() {
            return a;
        }

        public void setA(String a) {
            this.a = a;
        }

        public String getB() {
            return b;
        }

        public void setB(String b) {
            this.b = b;
        }

        public AllGameResult getC() {
            return c;
        }

        public void setC(AllGameResult c) {
            this.c = c;
        }
    }
}
