/*
 * Lists the logged-in user's rebate entries, with pull-to-refresh and an empty-state view.
 * dealView builds the list and captures the user name. onResume reloads using the current
 * MyApplication.username whenever the user is logged in, while pull-to-refresh reloads using the
 * captured userName. getData replaces or appends entries from the reply, then stops the spinner
 * and shows the empty view when no entries remain. Tapping an entry posts it as a sticky event and
 * opens RebateInfoActivity with its fields.
 */
package com.vallerio.box.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.vallerio.box.R;
import com.vallerio.box.adapter.RebateApplyAdapter;
import com.vallerio.box.domain.RebateBean;
import com.vallerio.box.myinterface.OnItemClickListenerImp;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.RebateInfoActivity;
import com.vallerio.box.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class RebateApplyFragment extends WishesBaseFragment{

    /**
     * Backing list shared with RebateApplyAdapter; getData changes it and then notifies the
     * adapter.
     */
    private List<RebateBean.CBean> mBeans = new ArrayList<>();

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;
    private RebateApplyAdapter mAdapter;
    private ConstraintLayout emptyView;

    private String date;
    /**
     * Captured in dealView and again on each pull-to-refresh, only when logged in. Pull-to-refresh
     * uses this value, while onResume reads MyApplication.username afresh.
     */
    private String userName;
    @Override
    protected int setLayout() {
        return R.layout.fragment_rebate_apply;
    }

    @Override
    protected void dealView(View view) {
        refreshLayout=(SwipeRefreshLayout) findViewById(R.id.rebate_refresh);
        emptyView=(ConstraintLayout) findViewById(R.id.empty_root);
        mRecyclerView= (RecyclerView) findViewById(R.id.recycler_rebate);

        mAdapter=new RebateApplyAdapter(mContext,mBeans);
        mAdapter.setClickListener(new OnItemClickListenerImp(){
            @Override
            public void onItemClick(int position) {
                // The entry is posted as sticky before the activity starts, so a subscriber there
                // can still read it after registering; its fields are also passed as launch
                // arguments.
                EventBus.getDefault().postSticky(mBeans.get(position));
                RebateInfoActivity.startSelf(mContext
                 ,MyApplication.username, mBeans.get(position).getDate(),
                        mBeans.get(position).getGid(), mBeans.get(position).getAddition(),
                        mBeans.get(position).getUser_amount(),
                        mBeans.get(position).getGamename(),
                        mBeans.get(position).getServername(),
                        mBeans.get(position).getRolename(),
                        mBeans.get(position).getRoleid());
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean loading=false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (MyApplication.isLogined){
                    userName= MyApplication.username;
                }
                // With userName null, getData sends no request, so the spinner stops here.
                getData(true,userName);
                if (userName == null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        // No load is started here; data arrives through onResume or pull-to-refresh.
        if (MyApplication.isLogined){
            userName= MyApplication.username;
        }
    }

     /*
     *是否需要清空 mBeans
     */
    private void getData(final Boolean isNeedClear,String userName) {
        if (userName != null) {
            NetWork.getInstance().getRebateData(new OkHttpClientManager.ResultCallback<RebateBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    e.printStackTrace();
                    refreshLayout.setRefreshing(false);
                    Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(RebateBean response) {

                    if (isNeedClear){
                        mBeans.clear();
                    }
                    // A reply without a list still goes through the clear step above. For example,
                    // 3 old entries plus a null list with isNeedClear set leaves 0 entries and
                    // shows the empty view.
                    List<RebateBean.CBean> c = response != null ? response.getC() : null;
                    if (response!=null&&c!=null){

                        mBeans.addAll(c);
                        mAdapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        emptyView.setVisibility(mBeans.isEmpty() ? View.VISIBLE : View.GONE);
                    }else{
                        mAdapter.notifyDataSetChanged();
                        refreshLayout.setRefreshing(false);
                        emptyView.setVisibility(mBeans.isEmpty() ? View.VISIBLE : View.GONE);
                    }


                }
            }, userName);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads with clearing on every resume while logged in, so returning from
        // RebateInfoActivity shows freshly fetched entries.
        if (MyApplication.isLogined){
            getData(true, MyApplication.username);
        }
    }
}
