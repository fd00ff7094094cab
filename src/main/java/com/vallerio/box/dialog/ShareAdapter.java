/*
 * Quick adapter that binds each ShareListBean's name and icon resource to the tv_share and
 * iv_share views of the given row layout.
 */
package com.vallerio.box.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.ShareListBean;

import java.util.List;

class ShareAdapter extends BaseQuickAdapter<ShareListBean, BaseViewHolder> {
    public ShareAdapter(int layoutResId, List<ShareListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareListBean item) {
        helper.setText(R.id.tv_share, item.getShareName())
                .setImageResource(R.id.iv_share, item.getShareIcon());
    }

}
