/*
 * Withdrawal response holding a message and a success flag, both as raw strings with no defaults.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.withdraw;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

public class WithdrawInfo extends BaseDataInfo {

    public String withdrawMessage;
    /**
     * A string flag with no default, so callers must handle null themselves.
     */
    public String withdrawSucc;

    public String getWithdrawMessage() {
        return withdrawMessage;
    }

    public String getWithdrawSucc() {
        return withdrawSucc;
    }

    public void setWithdrawMessage(String withdrawMessage) {
        this.withdrawMessage = withdrawMessage;
    }

    public void setWithdrawSucc(String withdrawSucc) {
        this.withdrawSucc = withdrawSucc;
    }
}
