/*
 * Holds a page of app entries, their category entries and a text paging flag, reusing the game
 * item and type item classes from the home data. Because ItemGameInfo is shared, its app-name
 * normalization and entity conversion also apply to the entries here. The accessors store and
 * return values unchanged.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getLearnMainData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemTypeInfo;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class LearnMainDataInfo extends BaseDataInfo {
    public List<ItemGameInfo> appList;
    public List<ItemTypeInfo> appTypes;
    public String hasNext;

    public List<ItemGameInfo> getAppList() {
        return appList;
    }

    public List<ItemTypeInfo> getAppTypes() {
        return appTypes;
    }

    public String getHasNext() {
        return hasNext;
    }

    public void setAppList(List<ItemGameInfo> appList) {
        this.appList = appList;
    }

    public void setAppTypes(List<ItemTypeInfo> appTypes) {
        this.appTypes = appTypes;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }
}
