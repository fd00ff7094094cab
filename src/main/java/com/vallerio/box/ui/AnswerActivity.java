/*
 * Lists the questions about one game page by page, with load-more fetching the next page on a
 * background task. The game id comes in the "gid" extra and is also copied into the static gid,
 * which AskDialog reads. onResume copies it back, so when several of these screens are stacked,
 * the one on top sets gid. A tapped question is posted as a sticky EventBus event before
 * AnswerDetailActivity starts.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vallerio.box.R;
import com.vallerio.box.adapter.AnswerAdapter;
import com.vallerio.box.domain.CommentsResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.view.AskDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答: the questions about the game in the "gid" extra. A question opens AnswerDetailActivity;
 * "我要提问" (login) opens AskDialog, which posts to gid.
 */
public class AnswerActivity extends BaseActivity {

    /** The game asked about; AskDialog sends its question and answers to it. */
    public static String gid = "";

    /** The game this screen shows. */
    private String gameId;

    private List<CommentsResult.CBean.ListsBean> datas = new ArrayList<>();
    private AnswerAdapter adapter;
    /**
     * Next page to request; starts at 1 and only moves on after a successful reply.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        initTitle(R.id.navigation_title, R.id.tv_back, "问答");
        gameId = getIntent().getStringExtra("gid");
        gid = gameId;

        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AnswerAdapter(datas);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // AnswerDetailActivity takes the question as a sticky event.
                EventBus.getDefault().postSticky(datas.get(position));
                startActivity(new Intent(context, AnswerDetailActivity.class).putExtra("gid", gameId));
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, rv);
        findViewById(R.id.btn_ask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ask dialog opens only for a logged-in user; otherwise the login screen opens
                // and no question is asked.
                if (MyApplication.isLogined) {
                    new AskDialog(context, R.style.style_dialog, "1").show();
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        gid = gameId;
    }

    private void getData() {
        // Copied into a final local so the background task sends the page number current when this
        // load began.
        final int pagecode = page;
        new AsyncTask<Void, Void, CommentsResult>() {
            @Override
            protected CommentsResult doInBackground(Void... voids) {
                return GetDataImpl.getInstance(context).getAnswerList(pagecode, gameId, "0");
            }

            @Override
            protected void onPostExecute(CommentsResult result) {
                // Only a reply whose a is "1" and that carries c counts. Anything else marks the
                // load as failed, and because page is not advanced, the next load-more asks for
                // the same page again.
                if (result == null || !"1".equals(result.getA()) || result.getC() == null) {
                    adapter.loadMoreFail();
                    return;
                }
                // A reply with no lists still counts as a page: page advances and the end check
                // below still runs.
                if (result.getC().getLists() != null) {
                    datas.addAll(result.getC().getLists());
                }
                adapter.notifyDataSetChanged();
                page++;
                // Example: with total_page 3, pages 1, 2 and 3 load; after page 3, now_page equals
                // total_page and load-more stops.
                if (result.getC().getNow_page() >= result.getC().getTotal_page()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        }.execute();
    }
}
