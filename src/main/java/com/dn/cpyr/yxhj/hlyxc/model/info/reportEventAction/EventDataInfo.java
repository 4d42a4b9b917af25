package com.dn.cpyr.yxhj.hlyxc.model.info.reportEventAction;

import com.dn.cpyr.yxhj.hlyxc.common.base.BaseData;

/**
 * One reported event: the event name op and its data as a JSON string.
 */
public class EventDataInfo extends BaseData {
    public String op;
    public String data;

    public EventDataInfo(String op, String data) {
        this.op = op;
        this.data = data;
    }
}
