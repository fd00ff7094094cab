/*
 * Shows a paged list of trial tasks. onCreate wires the adapter, the row clicks and load-more, and
 * then getData fetches the page held in page and appends it to datas, which the adapter renders.
 * Each page that arrives moves page on by one. The adapter's load-more state is then set by
 * comparing now_page with total_page, so scrolling to the end asks for the next page until the
 * last one has come.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.TaskTryResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 试玩任务: paged list of trial tasks; a row opens TaskDetailActivity with its tid.
 */
public class TaskTryActivity extends BaseActivity {

    /**
     * This is the same list object the adapter renders: getData appends to it, and row clicks read
     * from it by position.
     */
    private List<TaskTryResult.CBean.ListsBean> datas = new ArrayList<>();
    private TaskTryAdapter adapter;
    /**
     * The next page to request, starting at 1. It is raised only after a page arrives, so after a
     * failed request the same page is asked for again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_try);
        initTitle(R.id.navigation_title, R.id.tv_back, "试玩任务");
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskTryAdapter(datas);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                startActivity(new Intent(context, TaskDetailActivity.class).putExtra("tid", datas.get(position).getTid()));
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, rv);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getTryTasks(String.valueOf(page), new OkHttpClientManager.ResultCallback<TaskTryResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(TaskTryResult response) {
                // A reply without a list ends paging for good instead of marking the load as
                // failed, so no retry is offered.
                if (response == null || response.getC() == null || response.getC().getLists() == null) {
                    adapter.loadMoreEnd();
                    return;
                }
                datas.addAll(response.getC().getLists());
                adapter.notifyDataSetChanged();
                page++;
                // Example: now_page 2 of total_page 3 keeps load-more open for page 3, while 3 of
                // 3 ends it.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    /**
     * Row: game icon, game name and the reward.
     */
    static class TaskTryAdapter extends BaseQuickAdapter<TaskTryResult.CBean.ListsBean, BaseViewHolder> {

        TaskTryAdapter(List<TaskTryResult.CBean.ListsBean> data) {
            super(R.layout.item_task_try, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaskTryResult.CBean.ListsBean item) {
            helper.setText(R.id.tv_name, item.getGamename())
                    .setText(R.id.tv_score, "+" + item.getScore() + "金币");
            Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.iv_icon));
        }
    }
}
