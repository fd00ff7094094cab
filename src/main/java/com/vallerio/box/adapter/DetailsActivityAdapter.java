/*
 * Binds each news result row to a single text view holding only the post title, with the layout id
 * passed in and inflation and recycling left to BaseQuickAdapter.
 */
package com.vallerio.box.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.MessageNewsResult;

import java.util.List;

public class DetailsActivityAdapter extends BaseQuickAdapter<MessageNewsResult.ListsBean, BaseViewHolder> {
    public DetailsActivityAdapter(int layoutResId, List<MessageNewsResult.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageNewsResult.ListsBean item) {
        helper.setText(R.id.activity_name, item.getPost_title());
    }
}
