/*
 * Shows a list of past topics fetched from the network and, when one is tapped, hands that topic's
 * id back to the calling screen. onCreate wires the back button, title and a vertical RecyclerView
 * whose adapter is built over the data field, then starts the fetch. The response callback appends
 * posts to that same list and refreshes the adapter. The item click handler reads from the list by
 * adapter position, so list and adapter contents must stay in step.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.R;
import com.vallerio.box.adapter.TopicAdapter;
import com.vallerio.box.domain.PastTopicResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class PastTopicActivity extends BaseActivity {

    private ImageView tvBack;
    private TextView navigationTitle;
    private RecyclerView rv_past_topic;
    private TopicAdapter adapter;
    /**
     * Backing list given to TopicAdapter at construction. It is filled only by getData's callback,
     * which appends to it.
     */
    private List<PastTopicResult.PostsBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_topic);
        context = this;
        tvBack= (ImageView) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        navigationTitle = (TextView) findViewById(R.id.navigation_title);
        navigationTitle.setText("往期话题");
        rv_past_topic = (RecyclerView) findViewById(R.id.rv_past_topic);
        rv_past_topic.addItemDecoration(new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL));
        adapter = new TopicAdapter(R.layout.item_topic, data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_past_topic.setLayoutManager(linearLayoutManager);
        rv_past_topic.setAdapter(adapter);
        // Starts the request. Rows appear only when onResponse later adds posts and notifies the
        // adapter.
        getData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Position indexes data directly, which holds because data is the only source of
                // rows, in the same order.
                intent.putExtra("topicId",data.get(position).getId());
                // Result code 777 with extra "topicId" is how the caller learns the chosen topic.
                // Finishing right after delivers it.
                setResult(777,intent);
                finish();
            }
        });
    }

    private void getData() {
        NetWork.getInstance().getPastTopic(new OkHttpClientManager.ResultCallback<PastTopicResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(PastTopicResult response) {
                // A null response or null posts list leaves the screen unchanged rather than
                // throwing.
                if (response!= null && response.getPosts() != null) {
                    // Appends rather than replaces, so a second call would duplicate rows.
                    data.addAll(response.getPosts());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
