/*
 * Shows a game's member levels as a two-type list, where each VipBean picks the head or the body
 * layout by its item type, and both types fill tv_1 with the level and tv_2 with the condition.
 */
package com.vallerio.box.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.GameDetail;

import java.util.List;

public class VipAdapter extends BaseMultiItemQuickAdapter<GameDetail.CBean.VipBean, BaseViewHolder> {

    public VipAdapter(List<GameDetail.CBean.VipBean> data) {
        super(data);
        // Both layouts must contain tv_1 and tv_2, because convert sets them without checking the
        // type.
        addItemType(GameDetail.CBean.VipBean.BODY, R.layout.item_game_vip);
        addItemType(GameDetail.CBean.VipBean.HEAD, R.layout.layout_game_vip_head);
    }
    @Override
    protected void convert(BaseViewHolder helper, GameDetail.CBean.VipBean item) {
        helper.setText(R.id.tv_1,item.getViplevel())
                .setText(R.id.tv_2,item.getCondition());

    }
}
