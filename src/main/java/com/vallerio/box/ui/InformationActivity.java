/*
 * Lists news items page by page in a RecyclerView and opens a detail screen for the one tapped.
 * onCreate builds the list and its listeners, then asks for page 1. Each load-more request bumps
 * pagecode and calls getdata again, whose callback appends the new items to datas, the same list
 * the adapter shows. A failed request steps pagecode back so the same page is asked for next time,
 * and the load-more footer is ended once the server reports the last page.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.NewInformationResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.APPUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class InformationActivity extends AppCompatActivity {

    private RecyclerView list;
    private listAdapter adapter;
    /**
     * Shared by the adapter and getdata: the adapter was built on this list, so items appended
     * here appear once notifyDataSetChanged runs.
     */
    private List<NewInformationResult.ListsBean> datas = new ArrayList<>();
    private boolean isOver = false;
    private int pagecode = 1;
    private ImageView tv_back;
    private TextView text_back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        APPUtil.settoolbar(getWindow(),this);


        init();


        getdata();
    }

    public void init() {
        list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new listAdapter(R.layout.information_item, datas);
        list.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(InformationActivity.this, InformaitonDetailsActivity.class);
                // position indexes datas directly; it matches the tapped row because the adapter
                // reads the same list.
                intent.putExtra("url", datas.get(position).getOpenurl());
                startActivity(intent);

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // While isOver is false, the page number is raised before the request, for example
                // from 2 to 3, so getdata sends the next page.
                if (!isOver) {
                    pagecode++;
                    getdata();

                } else {
                    adapter.loadMoreEnd();
                }

            }
        }, list);

        text_back=(TextView) findViewById(R.id.text_back);
        text_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_back=(ImageView) findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    public void getdata() {

        NetWork.getInstance().GetNewInformation(pagecode + "", new OkHttpClientManager.ResultCallback<NewInformationResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Undoes the increment made in onLoadMoreRequested, so after a failed page 3 the
                // retry asks for page 3 again; page 1 is never taken below 1.
                if (pagecode > 1) {
                    pagecode--;
                }
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(NewInformationResult response) {

                if (response != null) {
                    if (response.getLists() != null) {
                        datas.addAll(response.getLists());
                        adapter.notifyDataSetChanged();
                    }

                }
                adapter.loadMoreComplete();
                // Checked after loadMoreComplete so the footer ends on the final page: with
                // now_page 4 of total_page 4, no further load-more request is made.
                if (response != null && response.getNow_page() == response.getTotal_page()) {
                    adapter.loadMoreEnd();
                }

            }
        });


    }


    /**
     * Binds one news item per row: the first picture is loaded by Glide into the image view, and
     * the title and excerpt go into the two text views.
     */
    class listAdapter extends BaseQuickAdapter<NewInformationResult.ListsBean, BaseViewHolder> {


        public listAdapter(int layoutResId, List<NewInformationResult.ListsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewInformationResult.ListsBean item) {
            ImageView imageView = helper.getView(R.id.image);
            Glide.with(InformationActivity.this).load(item.getPic1()).into(imageView);
            helper.setText(R.id.gamename,item.getPost_title());
            helper.setText(R.id.game_content,item.getPost_excerpt());
        }
    }
}
