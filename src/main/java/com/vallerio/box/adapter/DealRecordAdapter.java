/*
 * Binds the user's own trade records. Each bind first resets the status color and hides the audit
 * remark and the modify, off-shelf and how-to-use areas. The numeric status then reopens only the
 * areas that apply, so a recycled row never keeps actions from its previous item.
 */
package com.vallerio.box.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.DealRecordBean;

import java.util.List;

public class DealRecordAdapter extends BaseQuickAdapter<DealRecordBean.CBean.ListsBean, BaseViewHolder> {
    public DealRecordAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, DealRecordBean.CBean.ListsBean item) {

        viewHolder.setText(R.id.text_status, item.getStatus_str());
        viewHolder.setTextColor(R.id.text_status, mContext.getResources().getColor(R.color.color_text_1));
        viewHolder.setGone(R.id.text_auditing_remark, false);
        viewHolder.setGone(R.id.ll_modify, false);
        viewHolder.setGone(R.id.ll_offshelf, false);
        viewHolder.setGone(R.id.ll_howtouse, false);

        // Click listeners are registered on every bind. A button inside a hidden area cannot be
        // reached, because its container stays gone.
        viewHolder.addOnClickListener(R.id.text_howtouse);
        viewHolder.addOnClickListener(R.id.text_offshelf);
        viewHolder.addOnClickListener(R.id.text_modify);

        // The status string is parsed as an int. For example, -1 turns the status red, shows the
        // audit remark and opens modify and off-shelf. Values other than 0, 1, -1, 3 and -2 leave
        // every action area hidden and the default color.
        switch (Integer.parseInt(item.getStatus())) {
            case 0://审核中
                viewHolder.setGone(R.id.ll_modify, true);
                viewHolder.setGone(R.id.ll_offshelf, true);

                break;
            case 1://成功
                viewHolder.setGone(R.id.ll_offshelf, true);

                break;
            case -1://未通过
                viewHolder.setTextColor(R.id.text_status, mContext.getResources().getColor(R.color.common_red));
                viewHolder.setGone(R.id.text_auditing_remark, true);
                viewHolder.setText(R.id.text_auditing_remark, item.getAuditing_remark());
                viewHolder.setGone(R.id.ll_modify, true);
                viewHolder.setGone(R.id.ll_offshelf, true);


                break;
            case 3://交易完成
                viewHolder.setGone(R.id.ll_howtouse, true);

                break;
            // -2 opens only modify, not off-shelf, and sets the status color to color_text_3.
            case -2://不可出售
                viewHolder.setTextColor(R.id.text_status, mContext.getResources().getColor(R.color.color_text_3));
                viewHolder.setGone(R.id.ll_modify, true);

                break;
        }
        Glide.with(mContext).load(item.getPic()).into((ImageView) viewHolder.getView(R.id.image_deal));
        viewHolder.setText(R.id.text_deal_title, item.getTitle());
        viewHolder.setText(R.id.text_deal_game_name, item.getGamename());
        viewHolder.setText(R.id.text_deal_price, item.getPrices());
    }

}
