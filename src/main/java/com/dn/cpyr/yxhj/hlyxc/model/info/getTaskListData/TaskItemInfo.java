/*
 * Describes one task: id, icon, title, description, award amount and type, state, maximum and
 * completed counts, plus an action and its button text. The full constructor fills all but action
 * and actionBtnDesc, which only their setters fill. getTaskMaxNum and getTaskCompleteNum return
 * "0" for empty values; every other getter returns its field as stored.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTaskListData;

import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

public class TaskItemInfo extends BaseDataInfo {
    public String taskId ;
    public String taskIconUrl ;
    public String taskTitle ;
    public String taskDesc ;
    public String taskAwardNum ;
    public String taskAwardType ;
    public String taskState ;
    public String taskMaxNum ;
    public String taskCompleteNum ;
    public String action ;
    public String actionBtnDesc ;

    /**
     * Leaves action and actionBtnDesc null, so code showing an action button must call setAction
     * and setActionBtnDesc after building an item this way.
     */
    public TaskItemInfo(String taskId, String taskIconUrl, String taskTitle, String taskDesc, String taskAwardNum, String taskAwardType, String taskState, String taskMaxNum, String taskCompleteNum) {
        this.taskId = taskId;
        this.taskIconUrl = taskIconUrl;
        this.taskTitle = taskTitle;
        this.taskDesc = taskDesc;
        this.taskAwardNum = taskAwardNum;
        this.taskAwardType = taskAwardType;
        this.taskState = taskState;
        this.taskMaxNum = taskMaxNum;
        this.taskCompleteNum = taskCompleteNum;
    }

    /**
     * Every field starts null; values are then supplied through setters or the public fields.
     */
    public TaskItemInfo() {
    }

    public String getAction() {
        return action;
    }

    public String getActionBtnDesc() {
        return actionBtnDesc;
    }

    public String getTaskAwardNum() {
        return taskAwardNum;
    }

    public String getTaskAwardType() {
        return taskAwardType;
    }

    public String getTaskCompleteNum() {
        // An empty completion count reads as "0", so a caller forming a progress figure such as
        // completed out of max sees "0" rather than an empty string.
        if(StringUtil.isStringEmpty(taskCompleteNum)){
            return "0" ;
        }
        return taskCompleteNum;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTaskIconUrl() {
        return taskIconUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskMaxNum() {
        // Same default as getTaskCompleteNum: an empty maximum reads as "0", while the public
        // field itself keeps the raw value.
        if(StringUtil.isStringEmpty(taskMaxNum)){
            return "0" ;
        }
        return taskMaxNum;
    }

    public String getTaskState() {
        return taskState;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionBtnDesc(String actionBtnDesc) {
        this.actionBtnDesc = actionBtnDesc;
    }

    public void setTaskAwardNum(String taskAwardNum) {
        this.taskAwardNum = taskAwardNum;
    }

    public void setTaskAwardType(String taskAwardType) {
        this.taskAwardType = taskAwardType;
    }

    public void setTaskCompleteNum(String taskCompleteNum) {
        this.taskCompleteNum = taskCompleteNum;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTaskIconUrl(String taskIconUrl) {
        this.taskIconUrl = taskIconUrl;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskMaxNum(String taskMaxNum) {
        this.taskMaxNum = taskMaxNum;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }
}
