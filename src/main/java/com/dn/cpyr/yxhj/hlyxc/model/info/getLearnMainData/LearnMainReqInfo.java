/*
 * Paged request whose page and offset are strings that the constructor leaves null until they are
 * set through the setters or the public fields. Nothing here checks that they are set.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getLearnMainData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

@SuppressWarnings({"unused"})
public class LearnMainReqInfo extends BaseReqDataInfo {

    public String offset;
    public String page;

    public LearnMainReqInfo() {
    }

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
