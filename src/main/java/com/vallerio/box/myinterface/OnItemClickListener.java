/*
 * Item click callback with two variants, by game id string or by position, plus a long click that
 * takes no argument.
 */
package com.vallerio.box.myinterface;

/**
 * 条目点击事件
 */
public interface OnItemClickListener {
    void onItemClick(String game_id);
    void onItemClick(int position);
    void onItemLongClick();
}
