/*
 * Shows a pull-to-refresh list of game server openings for one category set by getInstance's flag.
 * Each row holds a two-column grid of games, and tapping a game opens a details screen. dealView
 * wires the views and adapter, then loads page 1. The network callback fills the shared mBean
 * list, which ListAdapter reads directly, and then notifies the adapter. For the TODAY category,
 * move() finds the first entry whose code is "1", and one second later a Timer posts a message to
 * the handler, which scrolls the list to that entry.
 */
package com.vallerio.box.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.OldServerResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.ui.GameDetailsLIActivity;
import com.vallerio.box.util.AndroidVersionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;

public class PerOpenServiceFragment extends WishesBaseFragment {
    private LinearLayout empty;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Page number sent with each request; pull-to-refresh resets it to 1.
     */
    private int page = 1;//默认页

    private RecyclerView serviceRecycler;
    private List<String> datas = new ArrayList<>();
    private ListAdapter adapter;
    /**
     * Backing list shared with ListAdapter by reference, so it is changed in place with clear and
     * addAll, each time followed by notifyDataSetChanged, and never replaced.
     */
    private List<OldServerResult.ServerBean> mBean;
    private int totalPage = -1;// 总页数
    private boolean isLollipop;
    /**
     * Index that move() scrolls to; keeps its previous value (0 at first) when no entry has code
     * "1".
     */
    private int current;
    /**
     * Receives the message the Timer thread posts in move() and runs the scroll on the thread
     * whose looper the handler was created on, so views are not touched from the Timer's thread.
     */
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                serviceRecycler.scrollToPosition(current);
            }
        }
    };

    /**
     * The flag is sent as the category parameter of each request and decides whether loading
     * auto-scrolls, which happens only when it equals WishesServerFragment.TODAY.
     */
    public static PerOpenServiceFragment getInstance(int flag) {
        PerOpenServiceFragment serviceFragment = new PerOpenServiceFragment();
        serviceFragment.setFlag(flag);
        return serviceFragment;

    }

    private int mFlag;
    private void setFlag(int flag){
            mFlag=flag;
    }
    @Override
    protected void dealView(View inflate) {
        isLollipop = AndroidVersionUtils.overLollipop();
        mBean = new ArrayList<>();
        initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        serviceRecycler.setLayoutManager(layoutManager);
        serviceRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Guards against re-entry while a bottom reach is handled; it is set and cleared
            // within the same call.
            boolean loading = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (loading)
                    return;

                // canScrollVertically(1) returning false means the list cannot move further down,
                // so the user has reached the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    loading = true;
                    page++;
                    if (page > totalPage && page == totalPage + 1) {
                        Toast.makeText(mContext, "数据已加载完成", Toast.LENGTH_SHORT).show();
                    }
                    loading = false;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        adapter = new ListAdapter(mBean);
        serviceRecycler.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page and passes needClear=true, so old rows are
                // dropped before the new page is added.
                page = 1;
                getData(true, page);
                // The spinner is hidden as soon as the request is issued, not when its callback
                // arrives.
                refreshLayout.setRefreshing(false);
            }
        });
        // The first load appends to the still-empty list, so nothing needs clearing.
        getData(false, page);

    }

    private void initView() {
        empty=(LinearLayout)findViewById(R.id.empty);
        serviceRecycler = (RecyclerView) findViewById(R.id.recycler_service);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.service_refresh_layout);
    }

    /**
     * needClear decides whether the response replaces mBean or is appended to it.
     */
    private void getData(final boolean needClear, int page) {
        NetWork.getInstance().requestOpenService(page, String.valueOf(mFlag),new OkHttpClientManager.ResultCallback<OldServerResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
                // The empty view appears on failure only when nothing is loaded yet, so a failed
                // reload keeps existing rows visible.
                if (mBean.isEmpty()) {
                    empty.setVisibility(View.VISIBLE);
                    serviceRecycler.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse(OldServerResult response) {
                // A null response or a null server list is ignored, leaving the list and view
                // visibility unchanged.
                if (response == null || response.getServer() == null) {
                } else {
                    // Visibility follows the size of this response alone, so an empty page shows
                    // the empty view even when earlier rows are still in mBean.
                    if (response.getServer().size() == 0) {
                        empty.setVisibility(View.VISIBLE);
                        serviceRecycler.setVisibility(View.GONE);
                    } else {
                        empty.setVisibility(View.GONE);
                        serviceRecycler.setVisibility(View.VISIBLE);
                    }
                    if (needClear) {
                        mBean.clear();
                    }
                    mBean.addAll(response.getServer());
                    adapter.notifyDataSetChanged();
                    if (mFlag==WishesServerFragment.TODAY){
                        move();
                    }

                }

            }
        });
    }
    /**
     * Takes the first entry with code "1" in list order; for example, codes ["0","0","1","1"] give
     * current=2. It then schedules the scroll 1000 ms later through the handler.
     */
    public void move(){
        for (int i=0;i<mBean.size();i++){
            if (mBean.get(i).getCode().equals("1")){
                current=i;
                Log.i("aaa",""+current);
                break;
            }
        }
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
                // The timer cancels itself after its single run, ending its background thread.
                timer.cancel();
            }
        };

        timer.schedule(task,1000);
    }
    class ListAdapter extends BaseQuickAdapter<OldServerResult.ServerBean, BaseViewHolder> {

        public ListAdapter(List<OldServerResult.ServerBean> data) {
            super(R.layout.item_recycler_service, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final OldServerResult.ServerBean ServerBean) {
            // Each row builds a fresh inner adapter and a two-column grid for that server entry's
            // games.
            ListGameAdapter listGameAdapter = new ListGameAdapter(ServerBean.getGame());
            RecyclerView mRecycler = baseViewHolder.getView(R.id.game_list);
            mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mRecycler.setAdapter(listGameAdapter);
            listGameAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent i = new Intent(getActivity(), GameDetailsLIActivity.class);
                    // position comes from the inner grid, so it indexes the same game list the
                    // inner adapter was built from.
                    i.putExtra("gid",ServerBean.getGame().get(position).getGid());
                    startActivity(i);
                }
            });

            baseViewHolder.setText(R.id.Server_time, ServerBean.getStart_time());
        }
    }

    class ListGameAdapter extends BaseQuickAdapter<OldServerResult.ServerBean.GameBean, BaseViewHolder> {

        public ListGameAdapter(List<OldServerResult.ServerBean.GameBean> data) {
            super(R.layout.item_server_item_game, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, OldServerResult.ServerBean.GameBean gameBean) {
            ImageView view = baseViewHolder.getView(R.id.game_icon);
            Glide.with(getActivity()).load(gameBean.getPic1()).into(view);

            baseViewHolder.setText(R.id.game_name, gameBean.getGamename());
            // The game type cell is always set to an empty string.
            baseViewHolder.setText(R.id.game_type, "");
            baseViewHolder.setText(R.id.game_server, gameBean.getServername());
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_server_today;
    }

}
