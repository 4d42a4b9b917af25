/*
 * Request body with no fields of its own; everything it sends comes from BaseReqDataInfo.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getRandomRedAward;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class RandomRedAwardReqData extends BaseReqDataInfo {
}
