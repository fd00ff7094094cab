/*
 * Lists the comments of one game, whose id is read from the arguments, loading pages on an
 * AsyncTask and appending them to a list that the adapter shares. The first request is sent,
 * load-more requests the next page, and each result either appends rows and updates the load-more
 * state or rolls the page counter back for a retry. canLoadMore keeps only one request in flight
 * at a time. Tapping a comment posts it as a sticky EventBus event before opening the detail
 * screen.
 */
package com.vallerio.box.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.R;
import com.vallerio.box.adapter.GameDetailsCommentsAdapter;
import com.vallerio.box.domain.CommentsResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.ui.CommentDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentsFragment extends BaseFragment {

    private RecyclerView rvComments;
    private LinearLayout imageView;
    /**
     * Per instance, read back from the arguments when the view is created.
     */
    private String gid;
    private GameDetailsCommentsAdapter adapter;
    private List<CommentsResult.CBean.ListsBean> mCommentsDatas;
    private int pagecode = 1;
    /**
     * Gate for load-more. It is true after a page succeeded and more pages remain, or after a page
     * failed so it can be retried, which keeps a second request from starting while one is in flight.
     */
    private boolean canLoadMore = false;

    /**
     * The id travels in the arguments bundle, where onCreateView reads it back.
     */
    public static Fragment getInstance(String gid) {
        Fragment fragment = new CommentsFragment();
        Bundle extras = new Bundle();
        extras.putString("gid", gid);
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_comments, container, false);
        // mContext is set before initData, because both the request and the adapter use it.
        mContext = getActivity();
        gid = getArguments().getString("gid");
        initView();
        initData();
        return mRootView;
    }


    private void initData() {
        mCommentsDatas = new ArrayList<>();
        // Sending the request before the adapter exists still works: onPostExecute runs on the
        // main thread after this method has returned, by which time adapter is assigned.
        getCommentsData(pagecode);
        // The adapter shares mCommentsDatas, so onPostExecute appends to this list and then calls
        // notifyDataSetChanged.
        adapter = new GameDetailsCommentsAdapter(R.layout.rv_comments_item, mCommentsDatas, gid);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvComments.setHasFixedSize(true);
        rvComments.setItemAnimator(null);
        rvComments.setLayoutManager(manager);
        rvComments.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Posted as sticky so the detail activity can still receive the comment when it
                // registers after being started.
                EventBus.getDefault().postSticky(mCommentsDatas.get(position));
                Intent intent = new Intent(mContext, CommentDetailActivity.class);
                intent.putExtra("gid", gid);
                startActivity(intent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // False until the first page reports more pages, and cleared as soon as a request
                // starts, so repeated load-more callbacks do not send overlapping requests.
                if (canLoadMore) {
                    pagecode++;
                    getCommentsData(pagecode);
                    canLoadMore = false;
                }
            }
        }, rvComments);

    }

    private void initView() {
        imageView = (LinearLayout) mRootView.findViewById(R.id.deal_noresuorce);
        rvComments = (RecyclerView) mRootView.findViewById(R.id.fragment_comments);
    }


    /**
     * The pagecode parameter shadows the field; the callback uses it to roll the field back when a
     * load fails.
     */
    private void getCommentsData(final int pagecode) {
        new AsyncTask<Void, Void, CommentsResult>() {

            @Override
            protected CommentsResult doInBackground(Void... params) {
                // Runs on the background thread.
                CommentsResult data = GetDataImpl.getInstance(mContext).getCommentUrl(gid, pagecode);
                return data;

            }

            @Override
            protected void onPostExecute(CommentsResult s) {
                super.onPostExecute(s);

                if (s != null) {
                    if (s.getA() != null) {
                        if (s.getA().equals(SUCCED)) {

                            // The empty-state view is decided only by the first page.
                            if (pagecode == 1) {
                                if (s.getC().getLists().size() == 0) {
                                    imageView.setVisibility(View.VISIBLE);
                                } else {
                                    imageView.setVisibility(View.GONE);
                                }
                            }

                            mCommentsDatas.addAll(s.getC().getLists());
                            adapter.notifyDataSetChanged();

                            // Example: now 2 of 5 completes and sets canLoadMore, so page 3 can be
                            // asked for; now 5 of 5 ends load-more and leaves canLoadMore false.
                            if (s.getC().getNow_page() >= s.getC().getTotal_page()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                                canLoadMore = true;
                            }
                        } else {
                            // Rolls the field back so that the retry's increment asks for the same
                            // page again, e.g. a failed page 3 sets it to 2 and the next load-more
                            // asks for 3.
                            CommentsFragment.this.pagecode = pagecode - 1;
                            canLoadMore = true;
                            adapter.loadMoreFail();
                        }
                    }

                } else {
                    // A null result is handled like a failed one: the page is rolled back and a
                    // retry is allowed.
                    CommentsFragment.this.pagecode = pagecode - 1;
                    canLoadMore = true;
                    adapter.loadMoreFail();
                }
            }
        }.execute();
    }
}
