/*
 * Holds a quick award result: the award type code and the award amount, both as strings, each with
 * a plain getter and setter.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.quickAward;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

public class QuickAwardInfo extends BaseDataInfo {
    public String awardType;//奖励类型 1.红包 2.金币
    public String award;//奖励数量

    public String getAward() {
        return award;
    }

    public String getAwardType() {
        return awardType;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }
}
