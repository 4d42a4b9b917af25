/*
 * Request parameters for fetching rank data: offset, page and rank type, all held as strings and
 * sent alongside whatever BaseReqDataInfo adds.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getRankData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class RankDataReqInfo extends BaseReqDataInfo {
    /**
     * No defaults here: any of these left unset stays null.
     */
    public String offset;
    public String page;
    public String rankType;


    public String getOffset() {
        return offset;
    }

    public String getPage() {
        return page;
    }

    public String getRankType() {
        return rankType;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }
}
