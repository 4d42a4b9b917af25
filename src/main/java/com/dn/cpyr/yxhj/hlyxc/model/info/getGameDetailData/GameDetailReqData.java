/*
 * Request body that names the game whose details are wanted, by its id.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameDetailData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class GameDetailReqData extends BaseReqDataInfo {

    public String gameId;

    public GameDetailReqData(String gameId) {
        this.gameId = gameId;
    }
}
