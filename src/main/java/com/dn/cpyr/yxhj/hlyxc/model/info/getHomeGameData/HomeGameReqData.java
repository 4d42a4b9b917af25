/*
 * Request for one page of home games, with page and offset kept as strings as the caller gives
 * them.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getHomeGameData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class HomeGameReqData extends BaseReqDataInfo {

    public String page;
    public String offset;

    public HomeGameReqData(String page, String offset) {
        this.page = page;
        this.offset = offset;
    }
}
