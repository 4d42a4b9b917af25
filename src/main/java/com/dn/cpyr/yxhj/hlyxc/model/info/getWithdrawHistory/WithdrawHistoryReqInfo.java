/*
 * Request for one page of withdrawal history; page and offset are strings and are set only in the
 * constructor.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class WithdrawHistoryReqInfo extends BaseReqDataInfo {

    public String page;
    public String offset;

    public WithdrawHistoryReqInfo(String page, String offset) {
        this.page = page;
        this.offset = offset;
    }
}
