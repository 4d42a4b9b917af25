/*
 * Holds a task submission result: the award type code and the number awarded, both kept as strings
 * with plain getters and setters.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.submitTask;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

public class SubmitTaskDataInfo extends BaseDataInfo {
    public String awardType; //返回的类型 1、红包
    public String awardNum;//奖励的红包数

    public String getAwardNum() {
        return awardNum;
    }

    public String getAwardType() {
        return awardType;
    }

    public void setAwardNum(String awardNum) {
        this.awardNum = awardNum;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }
}
