/*
 * Timing and play data for the TampEgg screen: interval, play count, play time, play icon URL and
 * a time value, all kept as strings with plain accessors. Unlike TampEggAwardDataInfo, no getter
 * here substitutes a default, so unset fields come back as null.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

public class TampEggDataInfo extends BaseDataInfo {
    public String intervalTime;
    public String playIconUrl;
    public String playNum;
    public String playTime;
    /**
     * Separate from playTime and intervalTime; set and returned as is.
     */
    public String time;

    public String getIntervalTime() {
        return intervalTime;
    }

    public String getPlayIconUrl() {
        return playIconUrl;
    }

    public String getPlayNum() {
        return playNum;
    }

    public String getPlayTime() {
        return playTime;
    }

    public String getTime() {
        return time;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setPlayIconUrl(String playIconUrl) {
        this.playIconUrl = playIconUrl;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
