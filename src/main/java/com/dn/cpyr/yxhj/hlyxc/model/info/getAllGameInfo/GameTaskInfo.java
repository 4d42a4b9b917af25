/*
 * Holds one game task's completion flag, title, description, award and start and end times, all as
 * strings with plain getters and setters. It extends no base class, and GameBean carries it in its
 * taskInfo field.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getAllGameInfo;

/**
 * 游戏任务信息
 */
public class GameTaskInfo {

    /**
     * isComplete is a string, not a boolean, and this class parses neither it nor the time fields,
     * so their format is left to callers.
     */
    public String isComplete;
    public String taskTitle;
    public String taskDesc;
    public String taskAward;
    public String taskStartTime;
    public String taskEndTime;

    public String getIsComplete() {
        return isComplete;
    }

    public String getTaskAward() {
        return taskAward;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTaskEndTime() {
        return taskEndTime;
    }

    public String getTaskStartTime() {
        return taskStartTime;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public void setTaskAward(String taskAward) {
        this.taskAward = taskAward;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    public void setTaskStartTime(String taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }
}
