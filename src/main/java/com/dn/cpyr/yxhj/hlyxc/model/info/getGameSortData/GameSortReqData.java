/*
 * Request type that adds no fields or behaviour to its base request class.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameSortData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;

public class GameSortReqData extends BaseReqDataInfo {

    public GameSortReqData() {
    }
}
