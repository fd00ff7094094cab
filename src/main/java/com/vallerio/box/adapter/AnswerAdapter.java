/*
 * Binds each question row with its text and date. Only the first entry of its reply list goes into
 * the answer area. A null or empty reply list hides that area and shows the nobody view instead.
 * Each branch sets both views, so a recycled row never shows the answer area and the nobody view
 * together.
 */
package com.vallerio.box.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.CommentsResult;

import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> {

    public AnswerAdapter(List<CommentsResult.CBean.ListsBean> data) {
        super(R.layout.item_question_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsResult.CBean.ListsBean item) {
        helper.setText(R.id.tv_question, item.getContent())
                .setText(R.id.answer_date, item.getCreatetime());
        if (item.getListscomments() == null || item.getListscomments().size() == 0) {
            helper.getView(R.id.cl_content).setVisibility(View.GONE);
            helper.getView(R.id.nobody).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.cl_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.nobody).setVisibility(View.GONE);
            helper.setText(R.id.tv_answer, item.getListscomments().get(0).getContent());
        }
    }
}
