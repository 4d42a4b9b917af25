/*
 * Carries the home-screen header values as strings: gold, red balance, interval time, reward time
 * and a time value. Four of the getters return "0" when StringUtil.isStringEmpty reports the
 * stored text empty, so display code and numeric parsing get a zero instead. getTime alone passes
 * the raw value through.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getHomeTopData;

import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

@SuppressWarnings({"WeakerAccess", "unused"})
public class HomeTopDataInfo extends BaseDataInfo {

    public String gold;
    public String intervalTime;
    public String redBalance;
    public String rewardTime;
    public String time;

    public String getGold() {
        return StringUtil.isStringEmpty(gold) ? "0" : gold;
    }

    public String getIntervalTime() {
        return StringUtil.isStringEmpty(intervalTime) ? "0" : intervalTime;
    }

    public String getRedBalance() {
        return StringUtil.isStringEmpty(redBalance) ? "0" : redBalance;
    }

    public String getRewardTime() {
        return StringUtil.isStringEmpty(rewardTime) ? "0" : rewardTime;
    }

    // There is no fallback here: a missing time is returned as stored, so callers must handle null
    // or empty text themselves.
    public String getTime() {
        return time;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public void setRedBalance(String redBalance) {
        this.redBalance = redBalance;
    }

    public void setRewardTime(String rewardTime) {
        this.rewardTime = rewardTime;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
