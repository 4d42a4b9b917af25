/*
 * Describes a TampEgg award: its id, description and icon, along with play icon, count and time
 * values and retry and interval limits. Every value is a string, so callers parse any numbers
 * themselves. Only getNeedPlayVideo changes what it returns; each other getter hands back its
 * field exactly as stored, and each setter stores its argument unchanged.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggAwardData;

import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

public class TampEggAwardDataInfo extends BaseDataInfo {
    public String awardDesc;
    public String awardIconUrl;
    public String awardId;
    public String intervalTime;
    public String maxRetryNum;
    /**
     * Read through getNeedPlayVideo to get the "0" default; reading this public field directly
     * sees the raw value, which may be null.
     */
    public String needPlayVideo;
    public String playIconUrl;
    public String playNum;
    public String playTime;

    public String getAwardDesc() {
        return awardDesc;
    }

    public String getAwardIconUrl() {
        return awardIconUrl;
    }

    public String getAwardId() {
        return awardId;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public String getMaxRetryNum() {
        return maxRetryNum;
    }

    public String getNeedPlayVideo() {
        // When StringUtil.isStringEmpty reports the stored value empty, "0" is returned instead,
        // so callers comparing this flag against a string get a definite value; a stored "1" comes
        // back unchanged.
        if(StringUtil.isStringEmpty(needPlayVideo)){
            return "0" ;
        }
        return needPlayVideo;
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

    public void setAwardDesc(String awardDesc) {
        this.awardDesc = awardDesc;
    }

    public void setAwardIconUrl(String awardIconUrl) {
        this.awardIconUrl = awardIconUrl;
    }

    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setMaxRetryNum(String maxRetryNum) {
        this.maxRetryNum = maxRetryNum;
    }

    public void setNeedPlayVideo(String needPlayVideo) {
        this.needPlayVideo = needPlayVideo;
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
}
