/*
 * Wraps a list of broadcast items in one field with a getter and setter.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

public class BroadcastInfo extends BaseDataInfo {
    /**
     * The getter and setter share this list by reference, and it may be null.
     */
    public List<BroadcastItemInfo> BroadcastList;

    public List<BroadcastItemInfo> getBroadcastList() {
        return BroadcastList;
    }

    public void setBroadcastList(List<BroadcastItemInfo> broadcastList) {
        BroadcastList = broadcastList;
    }
}
