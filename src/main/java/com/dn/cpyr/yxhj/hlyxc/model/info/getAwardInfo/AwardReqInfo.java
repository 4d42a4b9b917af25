/*
 * Carries the three string parameters of an award request. The only constructor sets them
 * together, and setters or the public fields can change them later.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getAwardInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class AwardReqInfo extends BaseReqDataInfo {
    public String actType;
    public String operateNum;
    public String gamePackage;

    /**
     * No no-argument constructor is declared, so every instance must be given all three values.
     * Nulls are stored as given.
     */
    public AwardReqInfo(String actType,String operateNum,String gamePackage) {
        this.actType = actType;
        this.operateNum = operateNum;
        this.gamePackage = gamePackage;
    }

    public String getActType() {
        return actType;
    }

    public String getGamePackage() {
        return gamePackage;
    }

    public String getOperateNum() {
        return operateNum;
    }

    public void setActType(String actType) {
        this.actType = actType;
    }

    public void setGamePackage(String gamePackage) {
        this.gamePackage = gamePackage;
    }

    public void setOperateNum(String operateNum) {
        this.operateNum = operateNum;
    }


}
