/*
 * Describes one category group: a type id and display name plus the games in it, reusing the
 * home-screen game item class. The accessors pass values straight through with no defaults, so any
 * field may be null.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData;

import com.dn.cpyr.yxhj.hlyxc.common.base.BaseData;
import com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData.ItemGameInfo;

import java.util.List;

@SuppressWarnings("unused")
public class SortListItemData extends BaseData {

    public List<ItemGameInfo> gameList;
    public String typeId;
    public String typeName;

    public List<ItemGameInfo> getGameList() {
        return gameList;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setGameList(List<ItemGameInfo> gameList) {
        this.gameList = gameList;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
