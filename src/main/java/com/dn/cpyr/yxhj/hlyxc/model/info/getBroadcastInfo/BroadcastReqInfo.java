/*
 * Request type with no fields beyond what it inherits from BaseReqDataInfo.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class BroadcastReqInfo extends BaseReqDataInfo {
    // 无参数
}
