/*
 * Binds trade listing rows with the image, title, game name split into name and suffix by Util,
 * and price. The time label and its color depend on whether the item has sold.
 */
package com.vallerio.box.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.DealBean;
import com.vallerio.box.util.Util;

import java.util.List;

public class DealAdapter extends BaseQuickAdapter<DealBean.CBean.ListsBean, BaseViewHolder> {
    public DealAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealBean.CBean.ListsBean item) {
        Glide.with(mContext).load(item.getPic1()).into((ImageView) helper.getView(R.id.image_deal));
        helper.setText(R.id.text_deal_title, item.getTitle());
        helper.setText(R.id.text_deal_game_name, Util.formatGameName(item.getGamename()));
        helper.setText(R.id.tv_suffix, Util.getGameSuffix(item.getGamename()));
        helper.setText(R.id.text_deal_price, item.getPrices());
        // A sell value of 1 labels the time as the deal time in the primary color. Any other value
        // labels it as the listing time in color_text_3.
        if (item.getSell() == 1) {
            helper.setText(R.id.text_deal_time, "成交时间 : " + item.getTime());
            helper.setTextColor(R.id.text_deal_time, mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setText(R.id.text_deal_time, "上架时间:" + item.getTime());
            helper.setTextColor(R.id.text_deal_time, mContext.getResources().getColor(R.color.color_text_3));

        }
    }
}
