/*
 * Lets an implementer register itself as the click listener on several views by id.
 * setOnClickListener finds each view with the implementer's own findViewById, so each id must
 * resolve to an existing view. onClick defaults to doing nothing.
 */
package com.vallerio.box.myinterface;

import android.view.View;

public interface ClickAction extends View.OnClickListener {

    /**
     * 设置点击事件
     */
    default void setOnClickListener(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * 单击回调
     */
    @Override
    default void onClick(View view) {}

    /**
     * 获取 View 对象（子类自己实现）
     */
    <V extends View> V findViewById(int id);
}
