/*
 * Sign-in request parameters: whether the sign-in is doubled and the sign-in date, both kept as
 * strings.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.userSignAction;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 用户签到的参数
 */
public class UserSignActionReqData extends BaseReqDataInfo {
//    isDouble  是否是双倍签到
//    signTime   签到的日期

    public String isDouble;
    public String signTime;

    /**
     * Returned as stored; no default is applied when the value is unset.
     */
    public String getIsDouble() {
        return isDouble;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setIsDouble(String isDouble) {
        this.isDouble = isDouble;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }
}
