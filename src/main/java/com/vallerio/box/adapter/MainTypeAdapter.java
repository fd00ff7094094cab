/*
 * Binds each MainBean.Type into an item_main_type row by writing its name to the single text view
 * tv; no other field is shown.
 */
package com.vallerio.box.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallerio.box.R;
import com.vallerio.box.domain.MainBean;

public class MainTypeAdapter extends BaseQuickAdapter<MainBean.Type, BaseViewHolder> {

    public MainTypeAdapter() {
        super(R.layout.item_main_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean.Type item) {
        helper.setText(R.id.tv, item.getName());
    }
}
