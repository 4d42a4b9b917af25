package com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory;

import com.dn.cpyr.yxhj.hlyxc.common.base.BaseData;

/**
 * One withdrawal record: amount in 元, description, time and the state text shown on the row.
 */
public class WithdrawHistoryItemInfo extends BaseData {
    public String amount;
    public String desc;
    public String time;
    public String state;

    public String getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public String getTime() {
        return time;
    }

    public String getState() {
        return state;
    }
}
