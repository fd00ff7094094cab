/*
 * Lets the user pick a game name for DealFragment's filter. On open it runs a search with an empty
 * name, and each later search replaces the list with a new FilterAdapter built from the reply.
 * Tapping an entry sets result code RESULT_GAME with the text the adapter passes under "gameName"
 * and then finishes, so the caller gets the chosen name.
 */
package com.vallerio.box.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.vallerio.box.R;
import com.vallerio.box.adapter.FilterAdapter;
import com.vallerio.box.domain.FilterGameBean;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;
import com.vallerio.box.util.CommonRecyclerAdapter;

import java.util.ArrayList;

import okhttp3.Request;

/**
 * Game filter for DealFragment: search games by name; a tap returns result code 2 with the
 * extra "gameName", which DealFragment reads in onActivityResult.
 */
public class DealGameFilterActivity extends BaseActivity {

    /**
     * The caller must check for this code, not RESULT_OK, to read the chosen name.
     */
    public static final int RESULT_GAME = 2;

    private EditText editSearch;
    private RecyclerView rvGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_game_filter);
        initTitle(R.id.navigation_title, R.id.tv_back, "游戏筛选");
        editSearch = (EditText) findViewById(R.id.edit_search);
        rvGame = (RecyclerView) findViewById(R.id.rv_filter_game);
        rvGame.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                // The text is trimmed, so a blank entry sends "" just like the first load.
                search(editSearch.getText().toString().trim());
            }
        });
        // The first search goes out with an empty name as soon as the screen opens.
        search("");
    }

    private void search(String gameName) {
        NetWork.getInstance().requestGameList(gameName, new OkHttpClientManager.ResultCallback<FilterGameBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed search keeps whatever list was shown before.
                toast("搜索失败，请稍后再试");
            }

            @Override
            public void onResponse(FilterGameBean response) {
                // FilterAdapter copies its data when built, so every result gets a new adapter.
                FilterAdapter adapter = new FilterAdapter(response == null || response.getC() == null
                        ? new ArrayList<FilterGameBean.CBean>() : response.getC(), R.layout.item_deal_game_filter);
                adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(String text) {
                        Intent intent = new Intent();
                        intent.putExtra("gameName", text);
                        setResult(RESULT_GAME, intent);
                        finish();
                    }
                });
                // A null reply or one without c yields an empty adapter, so the old results are
                // cleared rather than kept.
                rvGame.setAdapter(adapter);
            }
        });
    }
}
