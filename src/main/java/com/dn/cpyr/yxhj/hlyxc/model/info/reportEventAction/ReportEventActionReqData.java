/*
 * Holds an event report request: the list of events passed in, plus an id from AppUtils.getAndId
 * and the lsn from Utils. Both are filled at construction through DataCenter's context.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.reportEventAction;

import com.dn.cpyr.yxhj.hlyxc.model.data.DataCenter;
import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.utils.AppUtils;
import com.brilavan.core.kinetic.common.param.Utils;

import java.util.List;

public class ReportEventActionReqData extends BaseReqDataInfo {
    public List<EventDataInfo> eventList;
    public String andrId;
    public String lsn;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here. Unlike GuestLoginReqInfo, failures in the two lookups propagate to the caller.
     */
    public ReportEventActionReqData(List<EventDataInfo> eventList) {
        this.eventList = eventList;
        this.andrId = AppUtils.getAndId(DataCenter.getInstance().getContext());
        this.lsn = Utils.get_lsn();
    }

    public String getAndrId() {
        return andrId;
    }

    public List<EventDataInfo> getEventList() {
        return eventList;
    }

    public String getLsn() {
        return lsn;
    }

    public void setAndrId(String andrId) {
        this.andrId = andrId;
    }

    public void setEventList(List<EventDataInfo> eventList) {
        this.eventList = eventList;
    }

    public void setLsn(String lsn) {
        this.lsn = lsn;
    }
}
