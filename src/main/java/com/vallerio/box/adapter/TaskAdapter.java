package com.vallerio.box.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.TaskResult;

import java.util.List;

/**
 * Task rows of TaskClassifyActivity. The state button is the child click: finished "-1" means
 * still to do, "0" done and claimable, "1" already claimed.
 */
public class TaskAdapter extends BaseQuickAdapter<TaskResult.CBean, BaseViewHolder> {

    public TaskAdapter(List<TaskResult.CBean> data) {
        super(R.layout.item_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskResult.CBean item) {
        String state;
        if ("1".equals(item.getFinished())) {
            state = "已领取";
        } else if ("0".equals(item.getFinished())) {
            state = "领取";
        } else {
            state = "去完成";
        }
        helper.setText(R.id.tv_task_title, item.getTitle())
                .setText(R.id.tv_task_excerpt, item.getExcerpt())
                .setText(R.id.tv_task_state, state)
                .addOnClickListener(R.id.tv_task_state);
    }
}
