/*
 * Binds recommended games into item_main_recommend tiles. Each tile's width is set to a quarter of
 * the width left after taking off 40dp, so four tiles fit across. Each tile shows the formatted
 * name, the name's suffix as its description, and a type-word tag only when one exists. The pic1
 * cover is loaded with a shared placeholder.
 */
package com.vallerio.box.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.util.DimensionUtil;
import com.vallerio.box.util.Util;

public class MainRecommendAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {

    public MainRecommendAdapter() {
        super(R.layout.item_main_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameBean item) {
        // The cast to RecyclerView.LayoutParams holds only when bg is the row's root view,
        // directly inside the RecyclerView.
        RecyclerView.LayoutParams bg_lp = (RecyclerView.LayoutParams) helper.getView(R.id.bg).getLayoutParams();
        // Integer division gives the width: for example, getWidth 1080 and dpToPx 120 give (1080 -
        // 120) / 4 = 240, and any remainder is dropped.
        bg_lp.width = (DimensionUtil.getWidth(mContext) - Util.dpToPx(mContext, 40)) / 4;
        helper.getView(R.id.bg).setLayoutParams(bg_lp);

        helper.setText(R.id.tv_game, Util.formatGameName(item.getGamename()))
                .setText(R.id.tv_desc, Util.getGameSuffix(item.getGamename()))
                .setText(R.id.tv_sup, item.getTypeword())
                .setGone(R.id.tv_sup, !TextUtils.isEmpty(item.getTypeword()));
        Glide.with(mContext).load(item.getPic1()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)).into((ImageView) helper.getView(R.id.iv_game));
    }
}
