/*
 * Implements all three OnItemClickListener callbacks as empty methods, so a subclass overrides
 * only the ones it needs.
 */
package com.vallerio.box.myinterface;

/**
 * 条目点击事件 的适配器
 */
public abstract class OnItemClickListenerImp implements OnItemClickListener {
    @Override
    public void onItemLongClick() {
    }

    @Override
    public void onItemClick(String game_id) {
    }

    @Override
    public void onItemClick(int position) {

    }

}
