/*
 * Binds filtered game results through CommonRecyclerAdapter: each row shows the game name, the
 * otherpay text in the discount view, the flag in the tag view and the picture. A row click passes
 * only the game name to the inherited mListener.
 */
package com.vallerio.box.adapter;

import android.view.View;

import com.vallerio.box.R;
import com.vallerio.box.domain.FilterGameBean;
import com.vallerio.box.util.CommonRecyclerAdapter;

import java.util.Collection;

public class FilterAdapter extends CommonRecyclerAdapter<FilterGameBean.CBean> {
    public FilterAdapter(Collection<FilterGameBean.CBean> data, int itemLayout) {
        super(data, itemLayout);
    }

    @Override
    protected void onItemViewClick(View view, FilterGameBean.CBean cBean) {
        mListener.onClick(cBean.getGamename());
    }

    @Override
    protected void bindData(CommonHolder holder, final FilterGameBean.CBean cBean) {
        holder.setText(R.id.item_filter_game_name, cBean.getGamename());

        holder.setText(R.id.item_filter_discount, cBean.getOtherpay());
        holder.setText(R.id.item_filter_tag, cBean.getFlag());
        holder.setImage(R.id.filter_game, cBean.getPic());
    }
}
