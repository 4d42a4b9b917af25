/*
 * Pairs a tab title with a rank type string.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig;

import com.dn.cpyr.yxhj.hlyxc.common.base.BaseData;

public class RankTabInfo extends BaseData {
    public String rankType;
    public String tabTitle;

    /**
     * The argument order is title first, then rank type, which is the reverse of the field
     * declarations. Swapping them still compiles, since both are strings.
     */
    public RankTabInfo(String tabTitle, String rankType) {
        this.tabTitle = tabTitle;
        this.rankType = rankType;
    }

    public String getRankType() {
        return rankType;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setRankType(String rankType) {
        this.rankType = rankType;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }
}
