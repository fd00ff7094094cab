/*
 * Shows one game collection as a paged list, fetched from the network by collection id, with a
 * header for the collection's title, excerpt and banner. getdata requests the current page, and
 * its callback fills the header and replaces the rows on page 1 or appends rows on later pages,
 * then advances page. Pull-to-refresh and load-more both go through getdata. A generation counter
 * makes responses to requests sent before a refresh get dropped. Video playback is released on
 * page-change events, on refresh and when the fragment is hidden, and resumed when it becomes
 * visible.
 */
package com.vallerio.box.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.CollectionListResult;
import com.vallerio.box.domain.MainPageChangeBean;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.ui.SampleCoverVideo;
import com.vallerio.box.util.Util;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionFragment extends BaseFragment {
    private View containerView;
    /**
     * Collection id sent with every request; it is set only by the factory methods and is not put
     * in the arguments bundle.
     */
    private String id;
    private SwipeRefreshLayout refresh;
    /**
     * Page number the next getdata call asks for; it starts at 1, goes up by one after each
     * accepted response and goes back to 1 on refresh.
     */
    private int page = 1;
    private RecyclerView rv;
    private TextView post_title;
    private ImageView image_top;
    private TextView Collection_Explain;
    private ListAdapter listAdapter;
    /**
     * Bumped on each refresh, and each getdata callback compares it with the value it captured.
     * Example: a page 3 request is sent under generation 0, then the user refreshes, making it 1;
     * when the page 3 response arrives, 0 != 1, so it neither appends rows nor advances page.
     */
    private int loadGeneration;

    public static CollectionFragment newInstance(String id) {
        CollectionFragment collectionFragment = new CollectionFragment();
        collectionFragment.setId(id);
        return collectionFragment;
    }

    /**
     * The empty Bundle still makes getArguments() non-null, and init uses that to push the list
     * down below a 40dp bar and the status bar; newInstance leaves the arguments null, so no
     * margin is added.
     */
    public static CollectionFragment newInstance2(String id) {
        Bundle args = new Bundle();
        CollectionFragment fragment = new CollectionFragment();
        fragment.setId(id);
        fragment.setArguments(args);
        return fragment;
    }

    private void setId(String id) {
        this.id = id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        containerView = inflater.inflate(R.layout.fragment_collection, container, false);
        // The check avoids a second register call if onCreateView runs again on the same instance,
        // because EventBus rejects registering a subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // init must run first, because getdata's callbacks use refresh, listAdapter and the header
        // views that init creates.
        init();
        getdata();
        return containerView;
    }

    /**
     * Delivered on the main thread; any page change stops every playing video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageChange(MainPageChangeBean pageChangeBean) {
        GSYVideoManager.releaseAllVideos();
    }

    public void init() {
        refresh = (SwipeRefreshLayout) containerView.findViewById(R.id.refresh);
        // Load-more is switched off during a refresh, and responses to requests sent before it are
        // ignored. Both response callbacks switch it back on.
        refresh.setOnRefreshListener(() -> {
            loadGeneration++;
            listAdapter.setEnableLoadMore(false);
            GSYVideoManager.releaseAllVideos();
            page = 1;
            getdata();
        });
        if (getArguments() != null) {
            refresh.getParent();
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) refresh.getLayoutParams();
            // Adds to the existing top margin rather than replacing it, e.g. 40dp plus the status
            // bar height in pixels.
            layoutParams.topMargin += Util.dpToPx(mContext, 40) + getStatusBarHeight();
            refresh.setLayoutParams(layoutParams);
        }
        rv = (RecyclerView) containerView.findViewById(R.id.Collection_list);
        // Inflated with the list's parent only for layout params and not attached; the adapter
        // shows it as a header that scrolls with the rows.
        View inflate = getLayoutInflater().inflate(R.layout.layout_collection_top, (ViewGroup) rv.getParent(), false);

        post_title = inflate.findViewById(R.id.post_title);
        image_top = inflate.findViewById(R.id.image_top);
        Collection_Explain = inflate.findViewById(R.id.Collection_Explain);

        // Starts with no rows; the first accepted page fills it through setNewData.
        listAdapter = new ListAdapter(null);
        rv.setAdapter(listAdapter);
        listAdapter.addHeaderView(inflate);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), GameDetailsLIActivity.class);
            intent.putExtra("gid", listAdapter.getItem(position).getGameid());
            startActivity(intent);
        });
        // Load-more reuses getdata with the current page, which the previous accepted response has
        // already advanced.
        listAdapter.setOnLoadMoreListener(() -> getdata(), rv);

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    public void getdata() {
        // The generation at send time, compared in both callbacks to spot a refresh that happened
        // in between.
        final int generation = loadGeneration;
        NetWork.getInstance().getCollection(page + "", id, "0", new OkHttpClientManager.ResultCallback<CollectionListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                if (generation != loadGeneration) return;
                refresh.setRefreshing(false);
                listAdapter.setEnableLoadMore(true);
            }

            @Override
            public void onResponse(CollectionListResult response) {
                // The header and Glide need an attached activity, so the response is also dropped
                // once the fragment has lost it.
                if (generation != loadGeneration || getActivity() == null) return;
                listAdapter.setEnableLoadMore(true);
                refresh.setRefreshing(false);
                // With a null response the spinners are reset but page is unchanged, so the next
                // load asks for the same page again.
                if (response == null) return;
                if (page == 1) {
                    if (response.getDetails() != null) {
                        post_title.setText(response.getDetails().getPost_title());
                        Collection_Explain.setText("  " + response.getDetails().getPost_excerpt());

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image_top.getLayoutParams();
                        // Banner height keeps a 2.76:1 ratio to its current width, e.g. 1080px
                        // wide gives 391px; if the view has not been laid out yet, the width is 0
                        // and so is the height.
                        layoutParams.height = (int) (image_top.getWidth() / 2.76);
                        image_top.setLayoutParams(layoutParams);

                        RequestOptions options = new RequestOptions();
                        // Glide's RoundedCorners radius is in pixels.
                        options.transform(new RoundedCorners(30));
                        Glide.with(getActivity()).load(response.getDetails().getPic1()).apply(options).into(image_top);
                    }
                    // Replacing the rows, rather than appending, is what makes a refresh drop the
                    // pages loaded before it.
                    listAdapter.setNewData(response.getLists());
                } else {
                    if (response.getLists().size() > 0)
                        listAdapter.addData(response.getLists());
                }
                // Advanced on page 1 and on later pages alike, so the next load-more asks for the
                // following page.
                page++;
                // Both page counts arrive as strings. Example: now 3 of 3 calls loadMoreEnd, so no
                // further loads are triggered; now 2 of 3 calls loadMoreComplete, so scrolling to
                // the bottom calls getdata for page 3.
                if (Integer.parseInt(response.getNow_page()) >= Integer.parseInt(response.getTotal_page())) {
                    listAdapter.loadMoreEnd();
                } else {
                    listAdapter.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Binds one game row: cover, name, optional percentage badge, a 16:9 video or image card, and
     * up to three labels.
     */
    class ListAdapter extends BaseQuickAdapter<CollectionListResult.ListsBean, BaseViewHolder> {

        public ListAdapter(List<CollectionListResult.ListsBean> data) {
            super(R.layout.collection_game_item, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CollectionListResult.ListsBean item) {
            // The badge is visible only when billion is non-empty; e.g. "85" shows as "85%".
            boolean b = !TextUtils.isEmpty(item.getBillion());
            helper.setGone(R.id.ll_billion, b)
                    .setText(R.id.tv_billion, item.getBillion() + "%");

            ImageView image = helper.getView(R.id.game_item_sdv);
            Glide.with(mContext).load(item.getPic1()).error(R.mipmap.no_png).into(image);
            helper.setText(R.id.gamename, Util.formatGameName(item.getGamename()));
            helper.setText(R.id.game_intro, Util.getGameSuffix(item.getGamename()));
            LinearLayout lin_sum = helper.getView(R.id.lin_sum);

            CardView card = helper.getView(R.id.card);
            // Delayed by 500ms so the card has a measured width; the height is then width * 9 /
            // 16, e.g. 1040px gives 585px. Each bind posts this again for the recycled card.
            card.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) card.getLayoutParams();
                    layoutParams.height = card.getWidth() * 9 / 16;
                    card.setLayoutParams(layoutParams);
                }
            }, 500);

            //视频
            if (item.getVideo() != null) {
                // With a video, the still cover is hidden and the player is set up lazily, so the
                // stream is not prepared until played.
                helper.setGone(R.id.video_image, false);
                SampleCoverVideo video = helper.getView(R.id.video);
                video.loadCoverImage(item.getVideo().getPic(), R.mipmap.wancms_video_fengmian_moren);
                video.setUpLazy(item.getVideo().getUrl(), false, null, null, "这是title");
                video.getTitleTextView().setVisibility(View.GONE);
                video.getBackButton().setVisibility(View.GONE);
                // Tag and play position come from the holder position, tying the player to this
                // row.
                video.setPlayTag(""+helper.getPosition());
                video.setPlayPosition(helper.getPosition());
                video.setAutoFullWithSize(true);
                video.setReleaseWhenLossAudio(false);
                video.setShowFullAnimation(true);
                video.setIsTouchWiget(false);
            } else {
                // Without a video, pic4 is shown in the cover view instead.
                ImageView cover = helper.getView(R.id.video_image);
                Glide.with(mContext).load(item.getPic4()).into(cover);
                helper.setGone(R.id.video_image, true);
            }
            // All labels are hidden first because holders are recycled and would otherwise keep
            // the previous row's labels.
            helper.getView(R.id.game_item_label1).setVisibility(View.GONE);
            helper.getView(R.id.game_item_label2).setVisibility(View.GONE);
            helper.getView(R.id.game_item_label3).setVisibility(View.GONE);

            if (item.getFuli() != null) {
                int size = item.getFuli().size();
                // Size 1 fills label2 with entry 0. Size 4 fills label1 with entry 3, then falls
                // through to the size 2 and 3 case, which fills label3 with entry 1 and label2
                // with entry 0. With size 3, entry 2 is not shown; with 0 or more than 4 entries,
                // all labels stay hidden.
                switch (size) {
                    case 1:
                        helper.setText(R.id.game_item_label2, item.getFuli().get(0));
                        helper.getView(R.id.game_item_label2).setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        helper.setText(R.id.game_item_label1, item.getFuli().get(3));
                        helper.setVisible(R.id.game_item_label1, true);
                    case 3:
                    case 2:
                        helper.setText(R.id.game_item_label3, item.getFuli().get(1));
                        helper.getView(R.id.game_item_label3).setVisibility(View.VISIBLE);
                        helper.setText(R.id.game_item_label2, item.getFuli().get(0));
                        helper.getView(R.id.game_item_label2).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible resumes the shared player and being hidden releases all videos, so a
        // hidden page keeps no video playing.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            GSYVideoManager.onResume();
        } else {
            GSYVideoManager.releaseAllVideos();
        }
    }
}
