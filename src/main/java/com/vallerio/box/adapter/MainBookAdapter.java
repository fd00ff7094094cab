/*
 * Fills item_main_book rows for upcoming games. Each row shows a formatted name and an optional
 * suffix. It also shows a book button whose label follows the booking flag and which is registered
 * as a child click target. A first-release time and two Glide-loaded images complete the row, with
 * the banner clipped to its outline where the platform allows.
 */
package com.vallerio.box.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.GameBean;
import com.vallerio.box.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MainBookAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {

    public MainBookAdapter() {
        super(R.layout.item_main_book);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameBean item) {
        // newgame holds seconds; multiplying by 1000L does the product in long, so a value such as
        // 1,700,000,000 becomes 1,700,000,000,000 ms without int wraparound.
        Date date = new Date(item.getNewgame() * 1000L);
        // The pattern prints month-day and hour:minute followed by a literal first-release suffix,
        // formatted in the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm首发");
        helper.setText(R.id.tv_name, Util.formatGameName(item.getGamename()))
                .setText(R.id.tv_suffix, Util.getGameSuffix(item.getGamename()))
                .setGone(R.id.tv_suffix, !TextUtils.isEmpty(Util.getGameSuffix(item.getGamename())))
                .setText(R.id.tv_book, "1".equals(item.getBooking()) ? "已预约" : "预约")
                .addOnClickListener(R.id.tv_book)
                .setText(R.id.tv_time, simpleDateFormat.format(date));
        Glide.with(mContext).load(item.getPic1()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)).into((ImageView) helper.getView(R.id.iv_game));
        Glide.with(mContext).load(item.getPic4()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)).into((ImageView) helper.getView(R.id.iv_banner));
        // setClipToOutline exists only from API 21; on older devices the banner is drawn
        // unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            helper.getView(R.id.iv_banner).setClipToOutline(true);
        }
    }
}
