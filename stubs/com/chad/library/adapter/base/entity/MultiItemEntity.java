/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no registry serves:
 * a row of a multi-type list tells its view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /**
     * The view type registered with BaseMultiItemQuickAdapter.addItemType for this row.
     */
    int getItemType();
}
