/*
 * Request parameters for an egg-smashing call: the award id and a retry count, both kept as
 * strings.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.tampEggAction;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 砸蛋的接口参数
 */
public class TampEggActionReqData extends BaseReqDataInfo {

    public String awardId;
    public String retryNum;

    /**
     * Both values are stored exactly as given, with no check for null or format.
     */
    public TampEggActionReqData(String awardId, String retryNum) {
        this.awardId = awardId;
        this.retryNum = retryNum;
    }

    public String getAwardId() {
        return awardId;
    }

    public String getRetryNum() {
        return retryNum;
    }

    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }

    public void setRetryNum(String retryNum) {
        this.retryNum = retryNum;
    }
}
