/*
 * Data for the search page: a list of hot categories as ItemTypeInfo entries, a list of hot search
 * strings, and a single searchText value, each reachable through public fields or accessors.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getSearchPageData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemTypeInfo;

import java.util.List;

public class SearchPageDataInfo extends BaseDataInfo {
    public List<ItemTypeInfo> hotSortList;
    public List<String> hotTextList;
    /**
     * Kept apart from the hotTextList entries; the list setters store the given list itself, so
     * later changes to it show here.
     */
    public String searchText;

    public List<ItemTypeInfo> getHotSortList() {
        return hotSortList;
    }

    public List<String> getHotTextList() {
        return hotTextList;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setHotSortList(List<ItemTypeInfo> hotSortList) {
        this.hotSortList = hotSortList;
    }

    public void setHotTextList(List<String> hotTextList) {
        this.hotTextList = hotTextList;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
