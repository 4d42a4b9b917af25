package com.dn.cpyr.yxhj.hlyxc.model.info.checkUpdate;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

/**
 * 检查更新
 */
public class CheckUpdateReqInfo extends BaseReqDataInfo {

}
