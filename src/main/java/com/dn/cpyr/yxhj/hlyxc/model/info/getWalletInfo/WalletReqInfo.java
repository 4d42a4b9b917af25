/*
 * Request data with no fields of its own; the constructor only calls BaseReqDataInfo's no-argument
 * constructor.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getWalletInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class WalletReqInfo extends BaseReqDataInfo {

    public WalletReqInfo() {
        super();
    }
}
