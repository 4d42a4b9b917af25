/*
 * Request body that submits the task with the given id.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.submitTask;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class SubmitTaskReqData extends BaseReqDataInfo {

    public String taskId;

    public SubmitTaskReqData(String taskId) {
        this.taskId = taskId;
    }
}
