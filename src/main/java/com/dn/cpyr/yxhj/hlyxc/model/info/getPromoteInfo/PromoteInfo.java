/*
 * Holds the promotion payload for one game: a game id plus the text and image URL to show,
 * readable either through the public fields or through the matching getters and setters.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getPromoteInfo;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

public class PromoteInfo extends BaseDataInfo {
    public String gameId   ;
    public String pushDesc ;
    public String pushImgUrl ;

    public String getGameId() {
        return gameId;
    }

    public String getPushDesc() {
        return pushDesc;
    }

    public String getPushImgUrl() {
        return pushImgUrl;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setPushDesc(String pushDesc) {
        this.pushDesc = pushDesc;
    }

    public void setPushImgUrl(String pushImgUrl) {
        this.pushImgUrl = pushImgUrl;
    }
}
