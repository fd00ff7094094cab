/*
 * Shows the current user's complaints in pages, adding each page to the adapter as it arrives and
 * asking for the next one when the list reaches its end. ComplainListResult holds the parsed
 * reply, and ListAdapter binds each entry, hiding the reply line when no reply text has come. page
 * counts up only after a page succeeds, so a failed load retries the same page.
 */
package com.vallerio.box.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;

import java.util.List;

import okhttp3.Request;

/**
 * 我的投诉: the complaints the user sent from ComplainActivity, with the reply when there is one.
 */
public class ComplainListActivity extends BaseActivity {

    private ListAdapter adapter;
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_list);
        initTitle(R.id.navigation_title, R.id.tv_back, "我的投诉");
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_complain);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter();
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, rv);
        // Shown while the adapter holds no items, for example when the user has sent no
        // complaints.
        adapter.setEmptyView(R.layout.view_empty);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getComplainList(page, new OkHttpClientManager.ResultCallback<ComplainListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(ComplainListResult response) {
                // A reply needs a equal to "1", a c and a lists value to count; any gap is treated
                // like a network failure.
                if (response == null || !"1".equals(response.getA()) || response.getC() == null
                        || response.getC().getLists() == null) {
                    adapter.loadMoreFail();
                    return;
                }
                // Pages are appended in the order they arrive, so earlier pages stay above later
                // ones.
                adapter.addData(response.getC().getLists());
                page++;
                // now_page at or past total_page ends paging; for example, now_page 2 of
                // total_page 2 calls loadMoreEnd, so no third request is made.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    class ListAdapter extends BaseQuickAdapter<ComplainListResult.CBean.ListsBean, BaseViewHolder> {

        ListAdapter() {
            // Starts with no data; getData adds each page with addData.
            super(R.layout.item_complain_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComplainListResult.CBean.ListsBean item) {
            // The reply text is always set with its prefix, but the view stays visible only when
            // reply is non-null and non-empty; a null or "" reply hides it.
            helper.setText(R.id.tv_complain_description, item.getDescription())
                    .setText(R.id.tv_complain_time, item.getTime())
                    .setText(R.id.tv_complain_reply, "回复：" + item.getReply())
                    .setGone(R.id.tv_complain_reply, item.getReply() != null && item.getReply().length() > 0);
        }
    }

    /**
     * Reply of august/question: {a, b, c:{lists:[{description, time, reply}], now_page, total_page}}.
     */
    public static class ComplainListResult {
        private String a;
        private String b;
        private CBean c;

        public String getA() {
            return a;
        }

        public String getB() {
            return b;
        }

        public CBean getC() {
            return c;
        }

        public static class CBean {
            private List<ListsBean> lists;
            private int now_page;
            private int total_page;

            public List<ListsBean> getLists() {
                return lists;
            }

            public int getNow_page() {
                return now_page;
            }

            public int getTotal_page() {
                return total_page;
            }

            public static class ListsBean {
                private String description;
                private String time;
                private String reply;

                public String getDescription() {
                    return description;
                }

                public String getTime() {
                    return time;
                }

                public String getReply() {
                    return reply;
                }
            }
        }
    }
}
