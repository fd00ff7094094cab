/*
 * Fills rows of recyclable games through BaseQuickAdapter. convert loads the icon with Glide, sets
 * the name and shows up to three benefit labels from the item's fuli list.
 */
package com.vallerio.box.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.RecycleGameResult;

import java.util.List;

public class RecycleGameAdapter extends BaseQuickAdapter<RecycleGameResult.CBean, BaseViewHolder> {


    public RecycleGameAdapter(int layoutResId, List<RecycleGameResult.CBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecycleGameResult.CBean item) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.no_png)
                .error(R.mipmap.no_png);
        Glide.with(mContext).load( item.getPic1() ).apply( options ).into( (ImageView) helper.getView( R.id.game_icon ) );
        helper.setText(R.id.game_name, item.getGamename());
        // All three labels are hidden first, so a reused row does not keep labels from an earlier
        // item. A null fuli list returns with all of them hidden.
        helper.setVisible(R.id.benefit_1, false).setVisible(R.id.benefit_2, false).setVisible(R.id.benefit_3, false);
        if (item.getFuli() == null) {
            return;
        }
        int length = item.getFuli().size();
        // 依次向下贯穿，显示前 length 个福利标签；超过 3 个时不显示
        switch (length) {
            // Example: two entries enter at case 2 and set benefit_2 from index 1, then fall into
            // case 1 for benefit_1, leaving benefit_3 hidden.
            case 3:
                helper.setText(R.id.benefit_3, item.getFuli().get(2)).setVisible(R.id.benefit_3, true);
            case 2:
                helper.setText(R.id.benefit_2, item.getFuli().get(1)).setVisible(R.id.benefit_2, true);
            case 1:
                helper.setText(R.id.benefit_1, item.getFuli().get(0)).setVisible(R.id.benefit_1, true);
                break;
            default:
                break;
        }
    }
}
