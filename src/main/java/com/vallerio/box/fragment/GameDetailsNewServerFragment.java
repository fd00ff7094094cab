/*
 * Fetches the server-opening list for one game id and shows it in a vertical list. onCreate reads
 * the id from the arguments. onCreateView then builds the list and adapter in initView, which
 * requests the data. Results are appended to mNewServerDatas before the adapter is notified.
 */
package com.vallerio.box.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallerio.box.R;
import com.vallerio.box.adapter.GameDetailsServerAdapter;
import com.vallerio.box.domain.NewServerResult;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 开服-游戏详情
 */
public class GameDetailsNewServerFragment extends BaseFragment {
    private LinearLayoutManager mLayoutManager;
    private GameDetailsServerAdapter adapter;
    private List<NewServerResult> mNewServerDatas;
    private RecyclerView recyclerView;
    private String gid = "";
    private Context context;

    /**
     * The list is created here so that it exists before initView hands it to the adapter.
     */
    public GameDetailsNewServerFragment() {
        // Required empty public constructor
        mNewServerDatas = new ArrayList<>();
    }

    public static Fragment getInstance(String gid) {
        GameDetailsNewServerFragment instance = new GameDetailsNewServerFragment();
        Bundle args = new Bundle();
        args.putString("gid", gid);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments, gid stays empty and getData skips the request.
        if (bundle != null) {
            gid = bundle.getString("gid");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_gamedetail_newserver, container, false);
        context = getActivity();
        initView();
        return mRootView;
    }

    /**
     * 初始化控件
     */
    private void initView() {

        recyclerView = (RecyclerView) mRootView.findViewById(R.id.rv_newserver);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        adapter = new GameDetailsServerAdapter(context, mNewServerDatas);
        recyclerView.setAdapter(adapter);
        // The request starts only after the adapter is set, so the response callback always has an
        // adapter to notify.
        getData();
    }

    /**
     * 从服务器获取游戏详情-开服数据
     */
    private void getData() {
        // Clearing first means a view rebuilt by a later onCreateView does not show old rows on
        // top of the new ones.
        mNewServerDatas.clear();
        if (gid.equals(""))
            return;
        NetWork.getInstance().requestGameDetailServerUrl(gid, new OkHttpClientManager.ResultCallback<List<NewServerResult>>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(List<NewServerResult> response) {
                // A null body leaves the list empty. Otherwise every item is appended in response
                // order and the adapter is told to redraw.
                if(response==null)
                    return;
                for (int i = 0; i < response.size(); i++) {
                    mNewServerDatas.add(response.get(i));
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

}
