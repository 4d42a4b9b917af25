/*
 * Holds a list of ItemAlbumData entries plus a hasNext string as a BaseDataInfo. The accessors
 * store and return the list reference itself, so changes made through one holder are seen by every
 * other holder.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

public class AlbumPageDataInfo extends BaseDataInfo {

    /**
     * Kept as a raw string, and this class gives no meaning to its values.
     */
    public String hasNext;
    public List<ItemAlbumData> albumList;

    public List<ItemAlbumData> getAlbumList() {
        return albumList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public void setAlbumList(List<ItemAlbumData> albumList) {
        this.albumList = albumList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }
}
