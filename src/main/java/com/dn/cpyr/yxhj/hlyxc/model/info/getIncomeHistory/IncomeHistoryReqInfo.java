/*
 * Income history request whose page, offset and type are all strings, set in that order by the
 * only constructor.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class IncomeHistoryReqInfo extends BaseReqDataInfo {

    public String page;
    public String offset;
    public String type;

    public IncomeHistoryReqInfo(String page, String offset, String type) {
        this.page = page;
        this.offset = offset;
        this.type = type;
    }
}
