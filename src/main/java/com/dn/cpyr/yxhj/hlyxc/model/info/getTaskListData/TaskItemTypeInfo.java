/*
 * Wraps a TaskItemInfo with a title and an integer type so a multi-item list adapter can tell rows
 * apart; the type is given at construction and can be changed later.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TaskItemTypeInfo implements MultiItemEntity {
    public String title ;
    public TaskItemInfo itemInfo ;
    public int itemType ;

    public TaskItemTypeInfo(String title, TaskItemInfo itemInfo, int itemType) {
        this.title = title;
        this.itemInfo = itemInfo;
        this.itemType = itemType;
    }

    public TaskItemInfo getItemInfo() {
        return itemInfo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setItemInfo(TaskItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
