/*
 * Sign-in response carrying the gold awarded, returned as a string.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.userSignAction;

import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 用户签到返回数据信息
 */
public class UserSignActionDataInfo extends BaseDataInfo {
//     奖励的金币数
    public String goldNum;

    /**
     * A missing or empty amount is reported as "0" rather than null.
     */
    public String getGoldNum() {
        return StringUtil.isStringEmpty(goldNum) ? "0" : goldNum;
    }

    public void setGoldNum(String goldNum) {
        this.goldNum = goldNum;
    }
}
