/*
 * Binds rows of xiaohao accounts with nickname and recharge total, and marks the row whose
 * xiaohao_id equals checkXiaohao with the checked icon. Other rows get the unchecked icon.
 */
package com.vallerio.box.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.DealsellXiaohao;

import java.util.List;

public class DealsellXiaohaoAdapter extends BaseQuickAdapter<DealsellXiaohao.ListsBean, BaseViewHolder> {
    private String checkXiaohao = "";

    public DealsellXiaohaoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealsellXiaohao.ListsBean item) {
        if (item.getXiaohao_id().equals(checkXiaohao)) {
            helper.setImageResource(R.id.image_check, R.mipmap.deal_check1);
        } else {
            helper.setImageResource(R.id.image_check, R.mipmap.deal_check2);
        }
        helper.setText(R.id.text_nickname, item.getNickname());
        // The hint is inserted into a fixed Chinese label as the total recharge amount.
        helper.setText(R.id.text_hint, String.format("累计充值%s元", item.getHint()));
    }

    /**
     * Set the check xiaohao
     *
     * @param checkXiaohao xiaohao_id
     */
    public void setCheckXiaohao(String checkXiaohao) {
        // Only the field changes here. Rows that are already bound keep their icon until they are
        // bound again.
        this.checkXiaohao = checkXiaohao;
    }
}
