// Stand-in for the BaseRecyclerViewAdapterHelper 2.x library (not served): an item that names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
