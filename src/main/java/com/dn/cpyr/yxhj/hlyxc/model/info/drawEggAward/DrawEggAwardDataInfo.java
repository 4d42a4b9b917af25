/*
 * Holds the result fields of an award as four public strings on top of BaseDataInfo. The getters
 * and setters each read or write one field directly and do no parsing or checks.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.drawEggAward;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

public class DrawEggAwardDataInfo extends BaseDataInfo {

    /**
     * The fields are public, so code can assign them without the setters, and any string, null
     * included, is kept as given.
     */
    public String isWinning;
    public String awardNum;
    public String awardType;
    public String extraGlod;

    public String getAwardNum() {
        return awardNum;
    }

    public String getAwardType() {
        return awardType;
    }

    public String getExtraGlod() {
        return extraGlod;
    }

    public String getIsWinning() {
        return isWinning;
    }

    public void setAwardNum(String awardNum) {
        this.awardNum = awardNum;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public void setExtraGlod(String extraGlod) {
        this.extraGlod = extraGlod;
    }

    public void setIsWinning(String isWinning) {
        this.isWinning = isWinning;
    }
}
