package com.dn.cpyr.yxhj.hlyxc.model.info.getTampEggData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * Adds no fields beyond those inherited from BaseReqDataInfo.
 */
public class TampEggReqData extends BaseReqDataInfo {
}
