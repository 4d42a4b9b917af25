/*
 * Adds no fields; a gold convert request carries only what BaseReqDataInfo holds.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.goldConvert;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class GoldConvertReqInfo extends BaseReqDataInfo {
}
