/*
 * One entry of a sign-in list, holding a title, a gold value and a state as strings; only the gold
 * getter changes what it returns.
 */
package com.dn.cpyr.yxhj.hlyxc.model.info.getUserSignData;

import com.dn.cpyr.yxhj.hlyxc.common.util.StringUtil;
import com.dn.cpyr.yxhj.hlyxc.model.info.base.BaseDataInfo;

public class SignItemData extends BaseDataInfo {


    public String signTitle;

    public String signGold;

    public String signState;



    public SignItemData() {
        super();
    }

    /**
     * Returns "0" when StringUtil.isStringEmpty reports signGold as empty, so callers always get
     * some text here; a stored "15" is returned as is.
     */
    public String getSignGold() {

        return StringUtil.isStringEmpty(signGold) ? "0" : signGold;
    }

    public String getSignState() {
        return signState;
    }

    public String getSignTitle() {
        return signTitle;
    }


    public void setSignGold(String signGold) {
        this.signGold = signGold;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }

    public void setSignTitle(String signTitle) {
        this.signTitle = signTitle;
    }

    /**
     * Stores the values as given, including an empty gold value; the "0" default applies only when
     * reading through getSignGold.
     */
    public SignItemData(String signTitle, String signGold, String signState) {
        this.signTitle = signTitle;
        this.signGold = signGold;
        this.signState = signState;
    }
}
