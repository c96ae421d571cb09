// Stand-in for BaseRecyclerViewAdapterHelper 2.x (the registry serves only 3.x, with another API), written from the project's callers.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
