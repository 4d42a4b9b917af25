/*
 * Describes one album entry by id, name and icon URL as a BaseData subclass. AlbumPageDataInfo
 * keeps these entries in its albumList, and each accessor passes its string through unchanged.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData;

import com.dn.cpyr.yxhj.hlyxc.common.base.BaseData;

public class ItemAlbumData extends BaseData {

    public String albumId;
    public String albumName;
    public String albumIconUrl;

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
