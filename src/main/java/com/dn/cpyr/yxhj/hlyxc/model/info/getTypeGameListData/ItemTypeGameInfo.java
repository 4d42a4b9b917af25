/*
 * Extends ItemGameInfo with three extra string fields, each exposed through a plain getter and
 * setter pair that does no conversion or defaulting.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData;

import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;

public class ItemTypeGameInfo extends ItemGameInfo {

    /**
     * All three fields are public, so callers can read or write them directly as well as through
     * the accessors, and null is returned unchanged.
     */
    public String apkSize;

    public String appDesc;

    public String playNumInfo;

    public String getApkSize() {
        return apkSize;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getPlayNumInfo() {
        return playNumInfo;
    }

    public void setApkSize(String apkSize) {
        this.apkSize = apkSize;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public void setPlayNumInfo(String playNumInfo) {
        this.playNumInfo = playNumInfo;
    }
}
