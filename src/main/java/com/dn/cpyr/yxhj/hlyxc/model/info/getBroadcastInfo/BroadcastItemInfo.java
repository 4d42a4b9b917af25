package com.dn.cpyr.yxhj.hlyxc.model.info.getBroadcastInfo;

import com.dn.cpyr.yxhj.hlyxc.common.base.BaseData;

/**
 * One broadcast line shown in the in-game float.
 */
public class BroadcastItemInfo extends BaseData {
    public String title;

    public String getTitle() {
        return title;
    }
}
