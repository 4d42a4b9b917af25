/*
 * Carries one award id string on top of BaseReqDataInfo, stored and returned unchanged by a plain
 * getter and setter.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.drawEggAward;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 自定义 砸蛋奖品模型
 */
public class DrawEggAwardReqDataInfo extends BaseReqDataInfo {

    public String awardId;

    public String getAwardId() {
        return awardId;
    }

    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }
}
