/*
 * Binds each row of games that can be sold with the game's icon and name. The icon uses the same
 * fallback image while loading and on failure.
 */
package com.vallerio.box.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.DealsellGame;

import java.util.List;

public class DealSellGameAdapter extends BaseQuickAdapter<DealsellGame.ListsBean, BaseViewHolder> {
    public DealSellGameAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealsellGame.ListsBean item) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.no_png) //占位图
                .error(R.mipmap.no_png); //加载失败图
        // Any exception from starting the icon load is discarded, so the name is still set.
        try {
            Glide.with(mContext).load(item.getPic()).apply(options).into((ImageView) helper.getView(R.id.image_game));
        } catch (Exception e) {

        }
        helper.setText(R.id.text_game, item.getGamename());
    }
}
