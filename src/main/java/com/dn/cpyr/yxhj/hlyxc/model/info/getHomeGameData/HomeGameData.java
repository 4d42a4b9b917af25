/*
 * Carries a home-screen game page: album entries, game entries, category entries and a paging
 * flag. Every accessor returns the stored value unchanged, so a missing list stays null rather
 * than empty.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class HomeGameData extends BaseDataInfo {

    public List<ItemAlbumData> albumList;
    public List<ItemGameInfo> gameList;
    public List<ItemTypeInfo> gameTypes;
    // Paging flag kept as text; nothing here parses it, so callers decide which string means that
    // another page exists.
    public String hasNext;

    public List<ItemAlbumData> getAlbumList() {
        return albumList;
    }

    public List<ItemGameInfo> getGameList() {
        return gameList;
    }

    public List<ItemTypeInfo> getGameTypes() {
        return gameTypes;
    }

    public String getHasNext() {
        return hasNext;
    }

    public void setAlbumList(List<ItemAlbumData> albumList) {
        this.albumList = albumList;
    }

    public void setGameList(List<ItemGameInfo> gameList) {
        this.gameList = gameList;
    }

    public void setGameTypes(List<ItemTypeInfo> gameTypes) {
        this.gameTypes = gameTypes;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }
}
