/*
 * Binds rows of rebate applications with the game name, amount, time, role, server, note and icon,
 * and turns the state code into a status label. A rejected row is drawn red. Because rows are
 * recycled, the default status color is kept once and restored on each bind before any red is
 * applied.
 */
package com.vallerio.box.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.RebateRecord;

import java.util.List;

public class ApplyRecordBrvah extends BaseQuickAdapter<RebateRecord.CBean, BaseViewHolder> {
    private ColorStateList mStatusColors;
    public ApplyRecordBrvah(int layoutResId, List<RebateRecord.CBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RebateRecord.CBean item) {
        helper.setText(R.id.text_rebate_game_name, item.getGamename());
        helper.setText(R.id.text_rebate_money, item.getMoney());
        helper.setText(R.id.text_rebate_time, item.getUptime());
        helper.setText(R.id.text_apply_status, item.getState());

        helper.setText(R.id.tv_note, item.getExt_pt());
        // The note area appears only when ext_pt is non-empty; TextUtils.isEmpty treats both null
        // and an empty string as empty.
        helper.setGone(R.id.ll_note, !TextUtils.isEmpty(item.getExt_pt()));
        helper.setText(R.id.tv_role, item.getRolename())
                .setText(R.id.tv_server, item.getServername());
        // Taps on the copy button go to the adapter's child click listener, not to the row click.
        helper.addOnClickListener(R.id.tv_copy);
        ImageView imageView = helper.getView(R.id.game_icon);

        // Any exception from starting the image load is discarded, so the status is still bound
        // below.
        try {
            Glide.with(mContext)
                    .load(item.getImage())
                    .error(R.mipmap.no_png)
                    .into(imageView);
        } catch (Exception e) {

        }
        TextView statusView = helper.getView(R.id.text_apply_status);
        // The text colors are captured from the first status view bound, before any row can turn
        // red. They are reapplied on every bind, so a recycled rejected row loses its red.
        if (mStatusColors == null) {
            mStatusColors = statusView.getTextColors();
        }
        statusView.setTextColor(mStatusColors);
        // The codes -1, 0, 1 and 2 replace the raw state set earlier with a label. Any other value
        // keeps the raw state text.
        if (item.getState().equals("-1")) {
            helper.setText(R.id.text_apply_status, "被驳回,点击重新申请");
            ((TextView) helper.getView(R.id.text_apply_status)).setTextColor(Color.parseColor("#e21242"));
        } else if (item.getState().equals("0")) {
            helper.setText(R.id.text_apply_status, "审核中");
        } else if (item.getState().equals("1")) {
            helper.setText(R.id.text_apply_status, "申请成功");
        } else if (item.getState().equals("2")) {
            helper.setText(R.id.text_apply_status, "处理中");
        }
    }
}
