/*
 * Shows one topic and its paged comments. getTopic asks for topicId, which is empty at first. It
 * stores the returned id in both topicId and shownTopicId, fills the header, and then calls
 * reloadComments, which clears the list and fetches page 1; getComments appends later pages as the
 * user scrolls. Picking a past topic sets topicId and calls getTopic again, and returning from the
 * comment writer reloads the comments. topicId is the id to ask for and shownTopicId is the one on
 * screen; a failed fetch restores topicId so the comment button and paging keep to the shown
 * topic.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.R;
import com.vallerio.box.adapter.TopicSecondReplyAdapter;
import com.vallerio.box.domain.TopicCommentDetail;
import com.vallerio.box.domain.TopicResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 话题: the current topic (or one picked in PastTopicActivity) with its comments. "参与讨论"
 * (login) writes a comment through WriteCommentsActivity.
 */
public class TopicActivity extends BaseActivity implements View.OnClickListener {

    /** PastTopicActivity answers with this result code and the "topicId" extra. */
    private static final int RESULT_PAST_TOPIC = 777;
    /**
     * Request codes that tell the two onActivityResult cases apart.
     */
    private static final int REQUEST_PAST_TOPIC = 1;
    private static final int REQUEST_COMMENT = 2;

    /** Empty asks the server for the current topic. */
    private String topicId = "";
    /** Id of the topic now on screen. */
    private String shownTopicId = "";
    private TextView tvTopicTitle;
    private TextView tvTopicContent;
    private List<TopicCommentDetail.CBean.ListsBean> datas = new ArrayList<>();
    private TopicSecondReplyAdapter adapter;
    /**
     * The next comment page. reloadComments resets it to 1, and it is raised only after a
     * non-empty page has been appended.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        initTitle(R.id.navigation_title, R.id.tv_back, "话题");
        tvTopicTitle = (TextView) findViewById(R.id.tv_topic_title);
        tvTopicContent = (TextView) findViewById(R.id.tv_topic_content);
        findViewById(R.id.tv_past).setOnClickListener(this);
        findViewById(R.id.btn_comment).setOnClickListener(this);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TopicSecondReplyAdapter(R.layout.item_topic_reply, datas);
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getComments();
            }
        }, rv);
        getTopic();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_past:
                startActivityForResult(new Intent(this, PastTopicActivity.class), REQUEST_PAST_TOPIC);
                break;
            case R.id.btn_comment:
                if (MyApplication.isLogined) {
                    // No "gid" extra: WriteCommentsActivity then posts a topic comment.
                    startActivityForResult(new Intent(this, WriteCommentsActivity.class).putExtra("topicId", topicId), REQUEST_COMMENT);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new id is taken only when PastTopicActivity answers with its own result code and
        // data; backing out keeps the current topic.
        if (requestCode == REQUEST_PAST_TOPIC && resultCode == RESULT_PAST_TOPIC && data != null) {
            topicId = data.getStringExtra("topicId");
            getTopic();
        } else if (requestCode == REQUEST_COMMENT) {
            reloadComments();
        }
    }

    private void getTopic() {
        NetWork.getInstance().getTopicDetail("1", topicId, new OkHttpClientManager.ResultCallback<TopicResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Falls back to the shown topic so that the comment button and later comment loads
                // do not use an id whose topic never loaded.
                topicId = shownTopicId;
            }

            @Override
            public void onResponse(TopicResult response) {
                if (response == null || response.getC() == null) {
                    topicId = shownTopicId;
                    return;
                }
                // The server's id replaces the requested value; when topicId was empty, this is
                // how the current topic's id becomes known.
                topicId = response.getC().getId();
                shownTopicId = topicId;
                tvTopicTitle.setText(response.getC().getTitle());
                tvTopicContent.setText(response.getC().getContent());
                reloadComments();
            }
        });
    }

    private void reloadComments() {
        // Clearing before fetching page 1 keeps a previous topic's comments from mixing with the
        // new topic's comments.
        page = 1;
        datas.clear();
        adapter.notifyDataSetChanged();
        getComments();
    }

    /**
     * Comments of the topic ("0" = not a reply to another comment), a page at a time until a
     * page comes back empty.
     */
    private void getComments() {
        NetWork.getInstance().getTopicCommentDetail(page, topicId, "0", new OkHttpClientManager.ResultCallback<TopicCommentDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(TopicCommentDetail response) {
                // Paging stops at the first empty page; this list has no total-page check.
                if (response == null || response.getC() == null || response.getC().getLists() == null
                        || response.getC().getLists().isEmpty()) {
                    adapter.loadMoreEnd();
                    return;
                }
                datas.addAll(response.getC().getLists());
                adapter.notifyDataSetChanged();
                page++;
                adapter.loadMoreComplete();
            }
        });
    }
}
