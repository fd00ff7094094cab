/*
 * Shows a game's media carousel, where each photo item picks its layout by item type: type 0
 * inflates a video row and type 1 a picture row. convert branches on the holder's view type,
 * loading pictures with Glide and passing video rows to DataBindingHelper.setVideo with the URL
 * and alt text.
 */
package com.vallerio.box.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.GameDetail;
import com.vallerio.box.util.DataBindingHelper;
import com.vallerio.box.view.WancmsStandardPlayer;

import java.util.List;

public class GameBannerAdapter extends BaseMultiItemQuickAdapter<GameDetail.CBean.PhotoBean, BaseViewHolder> {
    public GameBannerAdapter(List<GameDetail.CBean.PhotoBean> data) {
        super(data);
        addItemType(0, R.layout.item_banner_video);
        addItemType(1, R.layout.item_banner_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameDetail.CBean.PhotoBean item) {
        // Any view type other than 1 is treated as a video row.
        if (helper.getItemViewType() == 1) {
            Glide.with(mContext).load(item.getUrl()).into((ImageView) helper.getView(R.id.iv));
        } else {
            DataBindingHelper.setVideo((WancmsStandardPlayer) helper.getView(R.id.player), item.getUrl(), item.getAlt());
        }
    }
}
