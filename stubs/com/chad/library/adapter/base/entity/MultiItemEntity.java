// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served in the 2.x API: an item that names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
