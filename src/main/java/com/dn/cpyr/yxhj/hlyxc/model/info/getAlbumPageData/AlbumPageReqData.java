/*
 * Carries page and offset as strings on top of BaseReqDataInfo, with plain getters and setters.
 * There are no defaults, so both start as null.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getAlbumPageData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class AlbumPageReqData  extends BaseReqDataInfo {

    public String page;
    public String offset;

    public String getOffset() {
        return offset;
    }

    public String getPage() {
        return page;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
