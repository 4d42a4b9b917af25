/*
 * Task list response split into two lists of TaskItemInfo, one for active tasks and one for daily
 * tasks, each set and read as a whole.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

public class TaskListDataInfo extends BaseDataInfo {
    /**
     * Either list stays null until set.
     */
    public List<TaskItemInfo> activeTaskList ;
    public List<TaskItemInfo> dailyTaskList ;

    public List<TaskItemInfo> getActiveTaskList() {
        return activeTaskList;
    }

    public List<TaskItemInfo> getDailyTaskList() {
        return dailyTaskList;
    }

    public void setActiveTaskList(List<TaskItemInfo> activeTaskList) {
        this.activeTaskList = activeTaskList;
    }

    public void setDailyTaskList(List<TaskItemInfo> dailyTaskList) {
        this.dailyTaskList = dailyTaskList;
    }
}
