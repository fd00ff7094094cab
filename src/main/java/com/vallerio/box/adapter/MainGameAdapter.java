/*
 * Shows each GameBean as a tile in item_main_game2: the formatted name, a box-discount label shown
 * only when a discount is present, and the pic1 cover loaded by Glide. The same placeholder
 * appears while the cover loads and if it fails.
 */
package com.vallerio.box.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.util.Util;

public class MainGameAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {

    public MainGameAdapter() {
        super(R.layout.item_main_game2);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameBean item) {
        helper.setText(R.id.tv_game_name, Util.formatGameName(item.getGamename()))
                .setGone(R.id.game_item_discount, !TextUtils.isEmpty(item.getBox_discount()))
                .setText(R.id.game_item_discount, item.getBox_discount());
        Glide.with(mContext).load(item.getPic1()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)).into((ImageView) helper.getView(R.id.game_item_sdv));
    }
}
