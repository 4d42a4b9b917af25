/*
 * Holds one album's id, name, icon URL and description, its list of games, and a hasNext string,
 * as a BaseDataInfo. Each getter and setter reads or writes one field directly, with no copying or
 * validation. The list handed to setGameList is the same object that getGameList later returns.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;
import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.ItemTypeGameInfo;

import java.util.List;

public class AlbumDetailDataInfo extends BaseDataInfo {

    public String albumId;
    public String albumName;
    public String albumIconUrl;
    public String albumDesc;
    /**
     * This is a string, not a boolean, and nothing here interprets it, so callers decide which
     * values mean more pages follow.
     */
    public String hasNext;
    /**
     * Entries reuse ItemTypeGameInfo from the type game list model, and the field is null until
     * assigned.
     */
    public List<ItemTypeGameInfo> gameList;

    public String getAlbumDesc() {
        return albumDesc;
    }

    public String getAlbumIconUrl() {
        return albumIconUrl;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public List<ItemTypeGameInfo> getGameList() {
        return gameList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public void setAlbumDesc(String albumDesc) {
        this.albumDesc = albumDesc;
    }

    public void setAlbumIconUrl(String albumIconUrl) {
        this.albumIconUrl = albumIconUrl;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setGameList(List<ItemTypeGameInfo> gameList) {
        this.gameList = gameList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }
}
