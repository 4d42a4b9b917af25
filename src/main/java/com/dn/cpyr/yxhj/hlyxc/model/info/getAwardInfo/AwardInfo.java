/*
 * Holds an award result as plain string fields with getters and setters. Two getters replace null
 * with a default, so callers reading through them never get null for those values.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

public class AwardInfo extends BaseDataInfo {
    public String award;
    public String awardId;
    public String awardType;
    public String desc;
    public String multiple;
    public String todayGoldNum;

    public String getAward(){
        return award;
    }

    public String getAwardId() {
        return awardId;
    }

    public String getAwardType() {
        return awardType;
    }

    public String getDesc() {
        return desc;
    }

    public String getMultiple() {
        // Null yields the fixed label "翻" instead of null. An empty string passes through
        // unchanged, and reading the public field directly skips this default.
        return multiple == null ? "翻" : multiple;
    }

    public String getTodayGoldNum() {
        // The same null-only check applies here: null gives "0", and "" is returned as is.
        return todayGoldNum == null ? "0" : todayGoldNum;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public void setTodayGoldNum(String todayGoldNum) {
        this.todayGoldNum = todayGoldNum;
    }
}
