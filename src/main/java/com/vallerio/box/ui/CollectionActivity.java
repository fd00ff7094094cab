/*
 * Shows one collection: a header with title, excerpt and banner image, then a paged list of games
 * whose cards show either a video player or an image. The first getdata call fills the header and
 * later calls append pages. The scroll listener picks which card's video should autoplay, using
 * the measured header height and item height, and asks for the next page when the exact bottom is
 * reached. When a video ends, the adapter's listener starts the next card that has one. The page,
 * isLoading and isOver fields are shared between the scroll listener and the network callback.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.vallerio.box.R;
import com.vallerio.box.domain.CollectionListResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.Util;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CollectionActivity extends AppCompatActivity {
    private RecyclerView Collection_list;
    private List<CollectionListResult.ListsBean> datas = new ArrayList<>();
    private ListAdapter adapter;
    private ImageView image_top, back;
    private String edition;
    private String id;
    /**
     * Becomes true once a response reports its current page equal to the total, after which bottom
     * hits only end load-more.
     */
    private boolean isOver = false;
    /**
     * Stays true while a request is in flight so that bottom hits during that time do not advance
     * page again.
     */
    private boolean isLoading = false;
    private int page = 1;
    /**
     * Index of the card last chosen for autoplay; -1 makes the first computed index count as a
     * change.
     */
    private int isplay = -1;
    /**
     * Stays 0 until the first bound card has been measured, and while it is 0 the autoplay logic
     * is skipped.
     */
    private int itemheight = 0;
    private NestedScrollView scrollview;
    private LinearLayout lin_top;
    private int top_height;
    private TextView title,Collection_Explain, post_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(true, 0).init();
        id = getIntent().getStringExtra("id");
        edition = getIntent().getStringExtra("edition");
        // init must run first because the network callback writes into the views and adapter that
        // it creates.
        init();
        getdata();
    }

    public void init() {
        lin_top = ((LinearLayout) findViewById(R.id.lin_top));
        // The header height is read one second later, after layout has given it a real size, and
        // top_height stays 0 until then.
        lin_top.postDelayed(new Runnable() {
            @Override
            public void run() {
                top_height = lin_top.getHeight();
            }
        }, 1000);
        scrollview = ((NestedScrollView) findViewById(R.id.scrollview));
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // item height is only known once the first item has been laid out
                if (itemheight > 0 && ((scrollY - top_height + itemheight / 3) / itemheight) != isplay) {
                    if (datas != null && datas.size()>0) {
                            // The card index is the scroll offset below the header, shifted by a
                            // third of a card, divided by the card height. For example, with
                            // top_height 600 and itemheight 900, scrollY 1200 gives
                            // (1200-600+300)/900 = 1. Java division truncates toward zero, so
                            // numerators between -899 and 899 all give 0.
                            isplay = (scrollY - top_height + itemheight / 3) / itemheight;
                            if (isplay >= 0 && isplay < datas.size()) {
                                CollectionListResult.ListsBean listBean = datas.get(isplay);
                                if (listBean.getVideo() != null) {
                                    // Clicking the start button starts the player through the same
                                    // path as a user tap.
                                    SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) adapter.getViewByPosition(Collection_list, isplay, R.id.video);
                                    sampleCoverVideo.getStartButton().performClick();
                                } else {
                                    // A card with no video pauses whatever is playing.
                                    GSYVideoManager.onPause();
                                }
                            }
                    }
                }
                // Only the exact bottom offset (content height minus viewport height) counts. Each
                // exact hit either ends loading or, unless a page is still loading, requests page + 1.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    //滑动到了底部
                    if (isOver) {
                        adapter.loadMoreEnd();
                    } else if (!isLoading) {
                        page++;
                        getdata();
                    }
                }

            }
        });
        post_title = ((TextView) findViewById(R.id.post_title));
        back = ((ImageView) findViewById(R.id.back));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title = ((TextView) findViewById(R.id.title));
        Collection_Explain = ((TextView) findViewById(R.id.Collection_Explain));
        image_top = ((ImageView) findViewById(R.id.image_top));
        Collection_list = ((RecyclerView) findViewById(R.id.Collection_list));
        Collection_list.setLayoutManager(new LinearLayoutManager(CollectionActivity.this, LinearLayoutManager.VERTICAL, false));
        // Called when a card's video finishes. It looks for the next card that has a video,
        // scrolls to it and starts it.
        adapter = new ListAdapter(datas, new SampleCoverVideo.VideoPlayEndLiener() {
            @Override
            public void SeedMessage(int videoposition, int vedioheight) {
                // The search starts just after the finished position and stops at the first video
                // found, so image-only cards are skipped. If no later card has a video, nothing
                // starts.
                for (int i = videoposition + 1; i < adapter.getData().size(); i++) {
                    CollectionListResult.ListsBean listBean = adapter.getData().get(i);
                    if (listBean.getVideo() != null) {
                        Collection_list.smoothScrollToPosition(i);
                        SampleCoverVideo sampleCoverVideo = (SampleCoverVideo) adapter.getViewByPosition(Collection_list, i, R.id.video);
                        sampleCoverVideo.getStartButton().callOnClick();
                        break;
                    }
                }
            }
        });
        Collection_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CollectionActivity.this, GameDetailsLIActivity.class);
                // The detail screen receives the game's id under the "gid" extra.
                intent.putExtra("gid", datas.get(position).getGameid());
                startActivity(intent);
            }
        });
    }

    public void getdata() {
        // Set before the request so that the scroll listener will not start another one until a
        // callback clears it.
        isLoading = true;
        NetWork.getInstance().getCollection(page + "", id, edition, new OkHttpClientManager.ResultCallback<CollectionListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                isLoading = false;
                if (page > 1) {
                    // The scroll listener has already advanced the page. Stepping back on error
                    // makes the next bottom hit ask for the same page again, while page 1 is never
                    // reduced.
                    page--;
                }
            }

            @Override
            public void onResponse(CollectionListResult response) {
                isLoading = false;
                if (response != null) {
                    // The header is only filled from the first page's details.
                    if (page == 1) {
                        post_title.setText(response.getDetails().getPost_title());
                        title.setText(response.getDetails().getPost_title());
                        Collection_Explain.setText("  " + response.getDetails().getPost_excerpt());
                        //设置宽高
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image_top.getLayoutParams();
                        // The banner keeps a 2.76:1 ratio of its current width; for example, a
                        // width of 1080 gives a height of 391.
                        layoutParams.height = (int) (image_top.getWidth() / 2.76);
                        image_top.setLayoutParams(layoutParams);
                        RequestOptions rOptions = new RequestOptions();
                        // Glide takes this rounding radius in pixels.
                        rOptions.transform(new RoundedCorners(30));
                        Glide.with(CollectionActivity.this)
                                .load(response.getDetails().getPic1())  //设置管理中的图片地址
                                .apply(rOptions)
                                .into(image_top);       //设置给当前的imageView
                    }
                    if (response.getLists() != null) {
                        // New items are appended to the same list the adapter holds, so a refresh
                        // of the data set is enough to show them.
                        datas.addAll(response.getLists());
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreComplete();
                    }
                    // The two page values are compared with equals, so they must match exactly for
                    // loading to end.
                    if (response.getNow_page().equals(response.getTotal_page())) { //当前页 等于 总页数 显示end
                        isOver = true;
                        adapter.loadMoreEnd();
                    }
                }


            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player manager so that nothing keeps playing behind another screen.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the manager when the screen goes away.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Binds each game card. It also reports the first card's height back to the activity, which
     * uses it for the autoplay index.
     */
    class ListAdapter extends BaseQuickAdapter<CollectionListResult.ListsBean, BaseViewHolder> {
        private SampleCoverVideo.VideoPlayEndLiener videoPlayEndLiener = null;//视频播放完成监听

        public ListAdapter(List<CollectionListResult.ListsBean> data, SampleCoverVideo.VideoPlayEndLiener videoPlayEndLiener) {
            super(R.layout.collection_game_item, data);
            this.videoPlayEndLiener = videoPlayEndLiener;
        }

        /**
         * Height of the first card, read after a delay. It stays 0 for any card bound before that.
         */
        private int height;

        @Override
        protected void convert(final BaseViewHolder helper, final CollectionListResult.ListsBean item) {
            // The billion row is visible only when the value is non-empty.
            helper.setGone(R.id.ll_billion, !TextUtils.isEmpty(item.getBillion()));
            helper.setText(R.id.tv_billion, item.getBillion() + "%");
            ImageView sd = (ImageView) helper.getView(R.id.game_item_sdv);//图
            Glide.with(mContext).load(item.getPic1()).error(R.mipmap.no_png).into(sd);
            helper.setText(R.id.gamename, Util.formatGameName(item.getGamename()));//游戏名称
            helper.setText(R.id.game_intro, Util.getGameSuffix(item.getGamename()));
            final LinearLayout lin_sum = ((LinearLayout) helper.getView(R.id.lin_sum));
            // Only position 0 is measured, after 200 ms, so the activity's itemheight assumes all
            // cards are as tall as the first.
            if (helper.getAdapterPosition() == 0) {
                lin_sum.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        height = lin_sum.getHeight();
                        CollectionActivity.this.itemheight = lin_sum.getHeight();
                    }
                }, 200);
            }
            final CardView card = (CardView) helper.getView(R.id.card);
            // After 500 ms the card height is set to 9/16 of its width; for example, a width of
            // 960 becomes 540.
            card.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) card.getLayoutParams();
                    layoutParams.height = card.getWidth() * 9 / 16;
                    card.setLayoutParams(layoutParams);
                }
            }, 500);
            // Cards with a video hide the static image and set up a lazy player. Other cards show
            // the pic4 image instead.
            if (item.getVideo() != null) {
                helper.setGone(R.id.video_image, false);
                final SampleCoverVideo videoPlayer = helper.getView(R.id.video);
                videoPlayer.loadCoverImage(item.getVideo().getPic(), R.mipmap.wancms_video_fengmian_moren);
                // The position and the current height are handed to the player so that its end
                // callback can report which card finished.
                videoPlayer.setVideoPlayEndLiener(videoPlayEndLiener, helper.getAdapterPosition(), height);//设置视频播放完成监听
                videoPlayer.setUpLazy(item.getVideo().getUrl(), false, null, null, "这是title");
                //设置返回键
                videoPlayer.getTitleTextView().setVisibility(View.GONE);
                videoPlayer.getBackButton().setVisibility(View.GONE);
                // Tag and position tie this player to its list slot for the shared manager.
                videoPlayer.setPlayTag(helper.getPosition() + "");
                videoPlayer.setPlayPosition(helper.getPosition());
                videoPlayer.setAutoFullWithSize(true);
                //音频焦点冲突时是否释放
                videoPlayer.setReleaseWhenLossAudio(false);
                //全屏动画
                videoPlayer.setShowFullAnimation(true);
                //小屏时不触摸滑动
                videoPlayer.setIsTouchWiget(false);
            }
            else {
                ImageView image = (ImageView) helper.getView(R.id.video_image);
                Glide.with(mContext).load(item.getPic4()).into(image);
                helper.setGone(R.id.video_image, true);
            }
            // All three labels are hidden first because recycled views may still show labels from
            // an earlier item.
            helper.getView(R.id.game_item_label1).setVisibility(View.GONE);
            helper.getView(R.id.game_item_label2).setVisibility(View.GONE);
            helper.getView(R.id.game_item_label3).setVisibility(View.GONE);
            if (item.getFuli() != null) {
                // The cases fall through. Size 4 also sets label1 from index 3, sizes 2 to 4 set
                // label3 from index 1, and sizes 1 to 4 set label2 from index 0. Any other size
                // shows no labels.
                switch (item.getFuli().size()) {
                    case 4:
                        helper.setText(R.id.game_item_label1, item.getFuli().get(3));
                        helper.setVisible(R.id.game_item_label1, true);
                    case 3:
                    case 2:
                        helper.setText(R.id.game_item_label3, item.getFuli().get(1));
                        helper.getView(R.id.game_item_label3).setVisibility(View.VISIBLE);//游戏福利
                    case 1:
                        helper.setText(R.id.game_item_label2, item.getFuli().get(0));
                        helper.getView(R.id.game_item_label2).setVisibility(View.VISIBLE);//游戏福利
                }
            }
        }
    }
}
