/*
 * Sign-task progress kept as strings on top of BaseData. Two getters substitute defaults when
 * StringUtil.isStringEmpty reports the stored value as empty. The other getters return their
 * fields unchanged.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo;

import com.dn.cpyr.yxhj.hlyxc.common.base.BaseData;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;

public class SignTask extends BaseData {

    public String maxDay;

    /**
     * 已签到天数
     */
    public String signDay;

    public String taskComplete;

    public String needDobNum;

    public String todyDobNum;


    public SignTask() {
        super();
    }

    public String getMaxDay() {

        return maxDay;
    }

    /**
     * Falls back to "3" when needDobNum is empty, so an object that never had it set reads as "3";
     * a stored "5" is returned as is.
     */
    public String getNeedDobNum() {

        return StringUtil.isStringEmpty(needDobNum) ? "3" : needDobNum;
    }

    public String getSignDay() {

        return signDay;
    }

    public String getTaskComplete() {
        return taskComplete;
    }

    /**
     * Falls back to "0" when todyDobNum is empty, so on a bare object this getter and
     * getNeedDobNum read "0" and "3".
     */
    public String getTodyDobNum() {

        return StringUtil.isStringEmpty(todyDobNum) ? "0" : todyDobNum;
    }

    public void setMaxDay(String maxDay) {
        this.maxDay = maxDay;
    }

    public void setNeedDobNum(String needDobNum) {
        this.needDobNum = needDobNum;
    }

    public void setSignDay(String signDay) {
        this.signDay = signDay;
    }

    public void setTaskComplete(String taskComplete) {
        this.taskComplete = taskComplete;
    }

    public void setTodyDobNum(String todyDobNum) {
        this.todyDobNum = todyDobNum;
    }

    /**
     * Sets only maxDay and signDay; the other three fields stay null, which the two defaulting
     * getters turn into "3" and "0".
     */
    public SignTask(String maxDay, String signDay) {
        this.maxDay = maxDay;
        this.signDay = signDay;
    }
}
