// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.entity.MultiItemEntity),
// written from how com.vallerio.box calls it; the real library is not served.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
