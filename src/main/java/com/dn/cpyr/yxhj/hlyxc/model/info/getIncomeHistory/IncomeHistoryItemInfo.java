package com.dn.cpyr.yxhj.hlyxc.model.info.getIncomeHistory;

import com.dn.cpyr.yxhj.hlyxc.common.base.BaseData;

/**
 * One income record. amount is numeric text; type "0" is red packet money (元), "1" gold.
 */
public class IncomeHistoryItemInfo extends BaseData {
    public String amount;
    public String desc;
    public String date;
    public String type;

    public String getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}
