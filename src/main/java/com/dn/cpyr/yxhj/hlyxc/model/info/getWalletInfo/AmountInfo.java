/*
 * Describes one amount entry in the wallet data: amount and description text, a selection flag, a
 * string-array type, task fields and optional AdTask and SignTask details. The two field-setting
 * constructors fill different subsets, so which fields are null depends on how the object was
 * built. The accessors do no conversion.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo;

import com.dn.cpyr.yxhj.hlyxc.common.base.BaseData;

public class AmountInfo extends BaseData {

    public String     amount;
    public String     desc;
    /**
     * The only boolean field; its accessors are named isCheck and setCheck, and it stays false
     * unless the three-argument constructor or setCheck sets it.
     */
    public boolean    isCheck;

    public String[]   type;
    public String     tipDesc;

    public String     taskType;

    public String     isComplete;

    public AdTask     adTask;

    public SignTask   signTask;


    public AmountInfo() {
        super();
    }

    public AdTask getAdTask() {
        return adTask;
    }

    public String getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public String getIsComplete() {
        return isComplete;
    }

    public SignTask getSignTask() {
        return signTask;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTipDesc() {
        return tipDesc;
    }

    /**
     * Returns the array itself, so changes a caller makes to its elements are seen by this object.
     */
    public String[] getType() {
        return type;
    }


    public boolean isCheck() {
        return isCheck;
    }

    public void setAdTask(AdTask adTask) {
        this.adTask = adTask;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIsComplete(String isComplete) {
        this.isComplete = isComplete;
    }

    public void setSignTask(SignTask signTask) {
        this.signTask = signTask;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTipDesc(String tipDesc) {
        this.tipDesc = tipDesc;
    }

    public void setType(String[] type) {
        this.type = type;
    }

    /**
     * Leaves type, tipDesc, taskType, isComplete, adTask and signTask null.
     */
    public AmountInfo(String amount, String desc, boolean check) {
        this.amount = amount;
        this.desc = desc;
        isCheck = check;
    }

    /**
     * Sets every field except isCheck and tipDesc, so isCheck stays false and tipDesc stays null.
     */
    public AmountInfo(String amount, String desc, String[] type, String taskType, String isComplete, AdTask adTask, SignTask signTask) {
        this.amount = amount;
        this.desc = desc;
        this.type = type;
        this.taskType = taskType;
        this.isComplete = isComplete;
        this.adTask = adTask;
        this.signTask = signTask;
    }
}
