/*
 * Holds a quick award request with an award id, a quick type and a game package name. The only
 * constructor sets all three from its arguments without checking them, so a null argument leaves
 * that field null. Setters can change the fields later.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.quickAward;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class QuickAwardReqInfo extends BaseReqDataInfo {
    public String awardId;//奖励Id
    public String quickType;
    public String gamePackage;//游戏包名

    public QuickAwardReqInfo(String awardId, String quickType, String gamePackage) {
        this.awardId = awardId;
        this.quickType = quickType;
        this.gamePackage = gamePackage;
    }

    public String getAwardId() {
        return awardId;
    }

    public String getGamePackage() {
        return gamePackage;
    }

    public String getQuickType() {
        return quickType;
    }

    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }

    public void setGamePackage(String gamePackage) {
        this.gamePackage = gamePackage;
    }

    public void setQuickType(String quickType) {
        this.quickType = quickType;
    }
}
