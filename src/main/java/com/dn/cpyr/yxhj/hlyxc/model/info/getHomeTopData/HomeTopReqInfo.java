/*
 * Request type for the header data that adds nothing beyond its base request class.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getHomeTopData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

@SuppressWarnings("unused")
public class HomeTopReqInfo extends BaseReqDataInfo {

    public HomeTopReqInfo() {
    }
}
