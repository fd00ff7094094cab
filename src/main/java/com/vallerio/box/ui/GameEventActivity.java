/*
 * Shows a game's activity entries in a RecyclerView and opens the tapped entry's URL in
 * MessageDetailsActivity. The gid extra is stored, the adapter starts with an empty list, and its
 * load-more hook calls getData.
 */
package com.vallerio.box.ui;

import android.content.Intent;

import com.vallerio.box.R;
import com.vallerio.box.adapter.DetailsActivityAdapter;
import com.vallerio.box.databinding.ActivityRvBinding;

import java.util.ArrayList;

public class GameEventActivity extends BaseDataBindingActivity<ActivityRvBinding> {
    private DetailsActivityAdapter giftAdapter;
    private int page = 1;
    private String gid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void init() {
        gid = getIntent().getStringExtra("gid");
        mBinding.navigation.setTitle("游戏活动");
        giftAdapter = new DetailsActivityAdapter(R.layout.item_game_activity, new ArrayList<>());
        mBinding.rv.setAdapter(giftAdapter);

        // Each item carries its own openurl, which is passed on as the url extra.
        giftAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, MessageDetailsActivity.class);
            intent.putExtra("url", giftAdapter.getItem(position).getOpenurl());
            startActivity(intent);
        });
        giftAdapter.setOnLoadMoreListener(this::getData, mBinding.rv);
    }

    private void getData() {
    }


}
