/*
 * Shows GameBean rows in two data-bound layouts: item type 1 uses item_game_video and type 0 uses
 * item_game, with the type taken from each bean as BaseMultiItemQuickAdapter requires. convert
 * casts the holder's binding to the class for that layout, sets the bean, and executes pending
 * bindings at once so the row is filled before it is measured and drawn.
 */
package com.vallerio.box.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.vallerio.box.R;
import com.vallerio.box.databinding.ItemGameBinding;
import com.vallerio.box.databinding.ItemGameVideoBinding;
import com.vallerio.box.domain.GameBean;

import java.util.List;

public class HomeGameListAdapter extends BaseMultiItemQuickAdapter<GameBean, BaseDataBindingHolder> {

    public HomeGameListAdapter(List<GameBean> data) {
        super(data);
        addItemType(1, R.layout.item_game_video);
        addItemType(0, R.layout.item_game);
    }

    @Override
    protected void convert(BaseDataBindingHolder helper, GameBean item) {
        // Any view type other than 1 takes the else branch and is treated as an ItemGameBinding.
        if (helper.getItemViewType() == 1) {
            ItemGameVideoBinding binding = (ItemGameVideoBinding) helper.getDataBinding();
            binding.setData(item);
            binding.executePendingBindings();
        } else {
            ItemGameBinding binding = (ItemGameBinding) helper.getDataBinding();
            binding.setData(item);
            binding.executePendingBindings();
        }
    }
}
