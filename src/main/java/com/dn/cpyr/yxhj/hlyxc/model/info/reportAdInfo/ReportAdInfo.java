package com.dn.cpyr.yxhj.hlyxc.model.info.reportAdInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

/**
 * 上报广告
 */

public class ReportAdInfo extends BaseDataInfo {
}
