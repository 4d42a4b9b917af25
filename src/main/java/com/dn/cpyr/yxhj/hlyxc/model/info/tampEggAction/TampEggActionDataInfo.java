/*
 * Holds the egg-smashing result the server returns: how much was won and of which type, the icon
 * lists, whether it was a win, and an extra amount. Each field has a plain getter and setter,
 * except getAwardNum, which never returns an empty amount.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.tampEggAction;

import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

/**
 * 砸蛋的返回信息
 */
public class TampEggActionDataInfo extends BaseDataInfo {

//      awardNum  奖励的数量
//      awardType  奖励的类型
//      awardIconList   奖励的图标列表
//      isWinning   是否中奖


    public String awardNum;
    /**
     * Award type as returned, with no default applied.
     */
    public String awardType;
    public List<String> awardIconList;
    public List<Integer> eggIconIndex;
    public String isWinning;
    public String extraGlod;

    public List<String> getAwardIconList() {
        return awardIconList;
    }

    /**
     * A null or empty amount reads as "0", so callers can display or parse it without a null
     * check; for example, an absent awardNum gives "0", while "15" is returned unchanged.
     */
    public String getAwardNum() {
        return StringUtil.isStringEmpty(awardNum) ? "0" : awardNum;
    }

    public String getAwardType() {
        return awardType;
    }

    public List<Integer> getEggIconIndex() {
        return eggIconIndex;
    }

    public String getExtraGlod() {
        return extraGlod;
    }

    public String getIsWinning() {
        return isWinning;
    }

    public void setAwardIconList(List<String> awardIconList) {
        this.awardIconList = awardIconList;
    }

    public void setAwardNum(String awardNum) {
        this.awardNum = awardNum;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public void setEggIconIndex(List<Integer> eggIconIndex) {
        this.eggIconIndex = eggIconIndex;
    }

    public void setExtraGlod(String extraGlod) {
        this.extraGlod = extraGlod;
    }

    public void setIsWinning(String isWinning) {
        this.isWinning = isWinning;
    }
}
