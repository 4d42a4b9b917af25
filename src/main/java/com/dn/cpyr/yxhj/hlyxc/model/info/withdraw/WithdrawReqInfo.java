/*
 * Withdrawal request carrying only the amount, kept as a string.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.withdraw;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class WithdrawReqInfo extends BaseReqDataInfo {

    public String amount;

    public WithdrawReqInfo(String amount) {
        this.amount = amount;
    }
}
