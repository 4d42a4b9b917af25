/*
 * Holds one page of keyword search results: the games found, as ItemTypeGameInfo items, and a
 * hasNext flag that tells whether another page exists.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.ItemTypeGameInfo;

import java.util.List;

public class SearchKeyDataInfo extends BaseDataInfo {
    public List<ItemTypeGameInfo> gameList;
    public String hasNext;//	是否有下一页 0:否,1:是

    public List<ItemTypeGameInfo> getGameList() {
        return gameList;
    }

    /**
     * Returned raw with no default, so it is null when the field was never set.
     */
    public String getHasNext() {
        return hasNext;
    }

    public void setGameList(List<ItemTypeGameInfo> gameList) {
        this.gameList = gameList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }
}
