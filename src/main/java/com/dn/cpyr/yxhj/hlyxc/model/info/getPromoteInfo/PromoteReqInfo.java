package com.dn.cpyr.yxhj.hlyxc.model.info.getPromoteInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseReqDataInfo;
import com.brilavan.core.kinetic.common.param.Utils;

public class PromoteReqInfo extends BaseReqDataInfo {
    public String gameId   ;

    public PromoteReqInfo(){
        // the game id is the last "_"-separated part of the sub channel
        String[] sp = Utils.getSubChannel().split("_");
        // The length is 0 only when the sub channel is nothing but underscores. In that case the
        // whole string is used as the id.
        if(sp.length > 0){
            gameId = sp[sp.length-1];
        }else{
            gameId = Utils.getSubChannel();
        }
    }
}
