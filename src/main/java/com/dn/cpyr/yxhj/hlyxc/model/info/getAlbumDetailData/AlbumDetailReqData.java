/*
 * Bundles an album id with page and offset values as string fields on top of BaseReqDataInfo, and
 * the accessors pass values through unchanged.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumDetailData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class AlbumDetailReqData  extends BaseReqDataInfo {

    public String albumId;
    /**
     * Page and offset are strings, so nothing here checks that they hold numbers or are
     * non-negative.
     */
    public String page;
    public String offset;

    public String getAlbumId() {
        return albumId;
    }

    public String getOffset() {
        return offset;
    }

    public String getPage() {
        return page;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
