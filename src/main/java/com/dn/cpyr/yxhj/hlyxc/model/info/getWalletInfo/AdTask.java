/*
 * Holds ad-task counts and timing values as strings on top of BaseData: a target count, a
 * completed count, an interval and a last-watch value, plus a separate time field. The accessors
 * return the fields unchanged.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo;

import com.dn.cpyr.yxhj.hlyxc.common.base.BaseData;

public class AdTask extends BaseData {

    /**
     * 格式化后的时间
     */
    public String     time;

    public String adNum;

    public String completeNum;

    /**
     * Kept as text; any arithmetic with adInterval or lastWatchTime has to parse it first and
     * handle null.
     */
    public String adInterval;

    public String lastWatchTime;


    public AdTask() {
        super();
    }

    public String getAdInterval() {
        return adInterval;
    }

    public String getAdNum() {
        return adNum;
    }

    public String getCompleteNum() {
        return completeNum;
    }

    public String getLastWatchTime() {
        return lastWatchTime;
    }

    public String getTime() {
        return time;
    }

    public void setAdInterval(String adInterval) {
        this.adInterval = adInterval;
    }

    public void setAdNum(String adNum) {
        this.adNum = adNum;
    }

    public void setCompleteNum(String completeNum) {
        this.completeNum = completeNum;
    }

    public void setLastWatchTime(String lastWatchTime) {
        this.lastWatchTime = lastWatchTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Sets the two counts and the two timing fields only; time stays null here and is filled
     * through setTime.
     */
    public AdTask(String adNum, String completeNum, String adInterval, String lastWatchTime) {
        this.adNum = adNum;
        this.completeNum = completeNum;
        this.adInterval = adInterval;
        this.lastWatchTime = lastWatchTime;
    }
}
