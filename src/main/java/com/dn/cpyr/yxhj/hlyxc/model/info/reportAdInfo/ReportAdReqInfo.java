/*
 * Holds an ad report request with an ad id and an ad type, both set by the constructor, public,
 * and without getters or setters.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.reportAdInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 上报广告
 */

public class ReportAdReqInfo extends BaseReqDataInfo {
    public String aid;
    public String adType;//	广告类型

    public ReportAdReqInfo(String aid, String adType) {
        this.aid = aid;
        this.adType = adType;
    }
}
