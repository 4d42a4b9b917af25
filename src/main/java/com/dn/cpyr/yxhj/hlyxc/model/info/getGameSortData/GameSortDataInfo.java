/*
 * Holds a response payload that pairs a search text with a list of category groups, where each
 * group carries its own game list. The fields are public and also exposed through plain accessors
 * that perform no checks.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

@SuppressWarnings("unused")
public class GameSortDataInfo extends BaseDataInfo {

    public String searchText;
    /**
     * Null until it is set; the getter returns this same list reference, so any change made
     * through it shows in this object.
     */
    public List<SortListItemData> sortListData;

    public String getSearchText() {
        return searchText;
    }

    public List<SortListItemData> getSortListData() {
        return sortListData;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setSortListData(List<SortListItemData> sortListData) {
        this.sortListData = sortListData;
    }
}
