/*
 * Holds one album entry with an icon address, an identifier and a name, all as strings. Getters
 * and setters store and return values unchanged, with no null or empty fallback, unlike the
 * app-name getter on the game item.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData;

import com.dn.cpyr.yxhj.hlyxc.common.base.BaseData;

@SuppressWarnings("unused")
public class ItemAlbumData extends BaseData {

    public String albumIconUrl;
    public String albumId;
    public String albumName;

    public String getAlbumIconUrl() {
        return albumIconUrl;
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getAlbumName() {
        return albumName;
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
}
