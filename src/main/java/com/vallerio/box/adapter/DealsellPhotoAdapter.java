/*
 * Binds a photo picker grid. A FLAG_NEW item is the add tile: it shows the default image, hides
 * delete and reports clicks on the photo. Any other item loads its path, shows delete and reports
 * clicks on the delete icon only.
 */
package com.vallerio.box.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.DealsellPhotoBean;

import java.util.List;

public class DealsellPhotoAdapter extends BaseQuickAdapter<DealsellPhotoBean, BaseViewHolder> {
    public DealsellPhotoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealsellPhotoBean item) {
        if (item.getFlag() == DealsellPhotoBean.FLAG_NEW) {
            helper.setGone(R.id.image_delete, false);
            helper.setImageResource(R.id.image_photo, R.mipmap.deal_photo_default);
            helper.addOnClickListener(R.id.image_photo);
        } else {
            helper.setGone(R.id.image_delete, true);
            Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.image_photo));
            helper.addOnClickListener(R.id.image_delete);
        }
    }
}
