/*
 * Response data holding a list of ItemTypeGameInfo entries and a hasNext flag, both passed through
 * their accessors unchanged.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

public class TypeGameListData extends BaseDataInfo {

    public List<ItemTypeGameInfo> gameList;

    /**
     * Stored as a String rather than a boolean, so callers have to compare its text; nothing here
     * parses it.
     */
    public String hasNext;

    public List<ItemTypeGameInfo> getGameList() {
        return gameList;
    }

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
