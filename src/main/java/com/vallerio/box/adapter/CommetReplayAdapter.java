/*
 * Binds each reply row with the replier's full name and the reply content. The content is prefixed
 * with a full-width colon so the pair reads as name：text.
 */
package com.vallerio.box.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.CommentsResult;

import java.util.List;

public class CommetReplayAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean.listscomments, BaseViewHolder> {
    public CommetReplayAdapter(List<CommentsResult.CBean.ListsBean.listscomments> data) {
        super(R.layout.item_comments_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsResult.CBean.ListsBean.listscomments item) {
        helper.setText(R.id.reply_name, item.getFull_name())
                .setText(R.id.reply_content, "：" + item.getContent());

    }
}
