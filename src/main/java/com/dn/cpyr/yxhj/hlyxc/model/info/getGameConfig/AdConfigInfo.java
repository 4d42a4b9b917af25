/*
 * Holds three count-like values as strings, and only the in-game count has a default.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getGameConfig;

import com.dn.cpyr.yxhj.hlyxc.common.base.BaseData;
import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;

public class AdConfigInfo extends BaseData {
    public String gameDownNum;
    public String gameFailNum;
    public String gameInNum;

    public String getGameDownNum() {
        return gameDownNum;
    }

    public String getGameFailNum() {
        return gameFailNum;
    }

    public String getGameInNum() {
        // When StringUtil.isStringEmpty reports the value empty, "0" is returned instead, giving a
        // numeric string. The other two getters return their raw values, possibly null.
        return StringUtil.isStringEmpty(gameInNum) ? "0" : gameInNum;
    }

    public void setGameDownNum(String gameDownNum) {
        this.gameDownNum = gameDownNum;
    }

    public void setGameFailNum(String gameFailNum) {
        this.gameFailNum = gameFailNum;
    }

    public void setGameInNum(String gameInNum) {
        this.gameInNum = gameInNum;
    }
}
