/*
 * Paged response data: a list of WithdrawHistoryItemInfo entries and a hasNext flag stored as a
 * string, both returned unchanged by their getters.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getWithdrawHistory;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

/**
 * No constructor is declared, so the default one leaves both fields null until they are set.
 */
public class WithdrawHistoryInfo extends BaseDataInfo {

    public String hasNext;

    public List<WithdrawHistoryItemInfo> withdrawHistory;


    public String getHasNext() {
        return hasNext;
    }

    public List<WithdrawHistoryItemInfo> getWithdrawHistory() {
        return withdrawHistory;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setWithdrawHistory(List<WithdrawHistoryItemInfo> withdrawHistory) {
        this.withdrawHistory = withdrawHistory;
    }
}
