/*
 * Holds one page of income history entries together with a text paging flag. The accessors return
 * stored values unchanged, so a missing list stays null and nothing here interprets the flag.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

@SuppressWarnings("unused")
public class IncomeHistoryInfo extends BaseDataInfo {

    public String hasNext;
    public List<IncomeHistoryItemInfo> incomeHistory;

    public String getHasNext() {
        return hasNext;
    }

    public List<IncomeHistoryItemInfo> getIncomeHistory() {
        return incomeHistory;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setIncomeHistory(List<IncomeHistoryItemInfo> incomeHistory) {
        this.incomeHistory = incomeHistory;
    }
}
