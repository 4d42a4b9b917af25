/*
 * Response data that pairs a list of SignItemData entries with a todayIsSign flag; the accessors
 * pass values through unchanged, so a missing list stays null.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData;

import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

import java.util.List;

public class UserSignDataInfo extends BaseDataInfo {

    public List<SignItemData> signList;

    /**
     * A String, not a boolean, so callers have to compare its text.
     */
    public String todayIsSign;

    public UserSignDataInfo() {
        super();
    }

    public List<SignItemData> getSignList() {
        return signList;
    }

    public String getTodayIsSign() {
        return todayIsSign;
    }

    public void setSignList(List<SignItemData> signList) {
        this.signList = signList;
    }

    public void setTodayIsSign(String todayIsSign) {
        this.todayIsSign = todayIsSign;
    }
}
