/*
 * Rank entry whose isH5 holds only when getAppSort returns "2"; a null sort gives false.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getRankData;

import com.dn.cpyr.yxhj.hlyxc.model.info.getTypeGameListData.ItemTypeGameInfo;

public class ItemRankInfo extends ItemTypeGameInfo {
    public boolean isH5(){
        return "2".equals(getAppSort());
    }
}
