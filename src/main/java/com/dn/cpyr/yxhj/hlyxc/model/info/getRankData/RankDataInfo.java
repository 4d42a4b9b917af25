/*
 * One page of rank results, carried as a list of ItemRankInfo entries plus a hasNext value, each
 * settable directly or through its accessor.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getRankData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

public class RankDataInfo extends BaseDataInfo {
    /**
     * A String, not a boolean, so callers must compare its text.
     */
    public String hasNext;
    public List<ItemRankInfo> rankList;

    public String getHasNext() {
        return hasNext;
    }

    public List<ItemRankInfo> getRankList() {
        return rankList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setRankList(List<ItemRankInfo> rankList) {
        this.rankList = rankList;
    }

}
