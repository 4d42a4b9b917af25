/*
 * Holds a keyword search request: the keyword, a page number and an offset within that page, all
 * as strings with plain getters and setters. There is no constructor, so all three start null
 * until set.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.searchKeyData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class SearchKeyReqData extends BaseReqDataInfo {
    public String keyword;
    public String offset;//当前页的偏移量
    public String page;//获取第page页的游戏列表

    public String getKeyword() {
        return keyword;
    }

    public String getOffset() {
        return offset;
    }

    public String getPage() {
        return page;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
